/*
 * Gives typed access to the views of the activity_send_feedback layout, including a nested binding
 * for its included header. Both inflate methods end in bind, which resolves each required child in
 * a fixed order and builds the binding only when all of them are found. The header is first found
 * as a plain view and then handed to HeaderLeftAlignedBinding.bind, so the header's own children
 * are resolved by that class. The first missing ID ends the process with an exception naming it.
 * getRoot returns the root ConstraintLayout.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * The fields are immutable references into the one view tree that was given to bind.
 */
public final class ActivitySendFeedbackBinding implements ViewBinding {
    /**
     * Same object as the public parent field; getRoot exposes it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonSendFeedback;

    @NonNull
    public final EditText etDescription;

    @NonNull
    public final EditText etSubject;

    /**
     * Holds a nested binding, not a raw view, so the header's children are reached through this
     * object's own fields.
     */
    @NonNull
    public final HeaderLeftAlignedBinding headerLay;

    /**
     * Filled by casting the root and not by an ID lookup, so it is identical to rootView.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final RelativeLayout relative2;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Spinner spReportreason;

    @NonNull
    public final NestedScrollView svEto;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView tvErrorSubject;

    /**
     * Typed as a plain View, so any kind of widget carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View viewSub;

    /**
     * Private, so bind is the only way to create a binding, after every argument has been checked
     * for null.
     */
    private ActivitySendFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonSendFeedback, @NonNull EditText etDescription, @NonNull EditText etSubject,
            @NonNull HeaderLeftAlignedBinding headerLay, @NonNull ConstraintLayout parent,
            @NonNull RelativeLayout relative2, @NonNull NestedScrollView scrollView, @NonNull Spinner spReportreason,
            @NonNull NestedScrollView svEto, @NonNull TextView textDescription, @NonNull TextView textTitle,
            @NonNull TextView tvErrorSubject, @NonNull View viewSub) {
        this.rootView = rootView;
        this.buttonSendFeedback = buttonSendFeedback;
        this.etDescription = etDescription;
        this.etSubject = etSubject;
        this.headerLay = headerLay;
        this.parent = parent;
        this.relative2 = relative2;
        this.scrollView = scrollView;
        this.spReportreason = spReportreason;
        this.svEto = svEto;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
        this.tvErrorSubject = tvErrorSubject;
        this.viewSub = viewSub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root has no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySendFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching
        // happens below, and only when requested.
        View root = inflater.inflate(R.layout.activity_send_feedback, parent, false);
        if (attachToParent) {
            // parent must be non-null here, because addView is called on it whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySendFeedbackBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        // Leaving this block by break means a lookup failed, and id names that lookup; a complete
        // run returns from inside the block.
        missingId: {
            id = R.id.button_send_feedback;
            MaterialButton buttonSendFeedback = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendFeedback == null) {
                break missingId;
            }

            id = R.id.et_description;
            EditText etDescription = ViewBindings.findChildViewById(rootView, id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.et_subject;
            EditText etSubject = ViewBindings.findChildViewById(rootView, id);
            if (etSubject == null) {
                break missingId;
            }

            id = R.id.header_lay;
            // Only the include's root is checked here; the header's inner views are resolved by
            // the nested bind on the following line.
            View headerLay = ViewBindings.findChildViewById(rootView, id);
            if (headerLay == null) {
                break missingId;
            }
            // This runs before the remaining lookups, so a problem inside the header surfaces
            // before any later missing view is reported.
            HeaderLeftAlignedBinding binding_headerLay = HeaderLeftAlignedBinding.bind(headerLay);

            // Cast instead of looked up; if rootView is not a ConstraintLayout, this throws
            // ClassCastException rather than the missing-view exception.
            ConstraintLayout parent = (ConstraintLayout) rootView;

            id = R.id.relative2;
            RelativeLayout relative2 = ViewBindings.findChildViewById(rootView, id);
            if (relative2 == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sp_reportreason;
            Spinner spReportreason = ViewBindings.findChildViewById(rootView, id);
            if (spReportreason == null) {
                break missingId;
            }

            id = R.id.sv_eto;
            NestedScrollView svEto = ViewBindings.findChildViewById(rootView, id);
            if (svEto == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.tv_error_subject;
            TextView tvErrorSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorSubject == null) {
                break missingId;
            }

            id = R.id.view_sub;
            View viewSub = ViewBindings.findChildViewById(rootView, id);
            if (viewSub == null) {
                break missingId;
            }

            // Reached only when all twelve ID lookups succeeded and the nested header binding was
            // built.
            return new ActivitySendFeedbackBinding((ConstraintLayout) rootView, buttonSendFeedback, etDescription,
                    etSubject, binding_headerLay, parent, relative2, scrollView, spReportreason, svEto, textDescription,
                    textTitle, tvErrorSubject, viewSub);
        }
        // Converts the failing integer ID to its package:id/entry resource name, for example so
        // that a missing et_subject is reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
