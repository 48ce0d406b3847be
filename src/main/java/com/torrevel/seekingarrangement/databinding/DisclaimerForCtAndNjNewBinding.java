/*
 * Gives typed access to the disclaimer_for_ct_and_nj_new layout: a NestedScrollView root with an
 * accept control, an agree checkbox, a LinearLayoutCompat container and a body text. The inflate
 * overloads build the root and delegate to bind. bind resolves the children in order, casts the
 * root itself into the parent field between the third and fourth lookups, and either fills the
 * private constructor or throws a NullPointerException naming the first absent id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.torrevel.seekingarrangement.R;

public final class DisclaimerForCtAndNjNewBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as MaterialTextView, so the view under btnIAccept must be that class or a subclass; a
     * button-type view there fails with ClassCastException during bind.
     */
    @NonNull
    public final MaterialTextView btnIAccept;

    @NonNull
    public final AppCompatCheckBox cbAgree;

    @NonNull
    public final LinearLayoutCompat cvList;

    /**
     * Refers to the root itself; no separate child view is looked up for it.
     */
    @NonNull
    public final NestedScrollView parent;

    @NonNull
    public final TextView tvBody;

    private DisclaimerForCtAndNjNewBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialTextView btnIAccept, @NonNull AppCompatCheckBox cbAgree,
            @NonNull LinearLayoutCompat cvList, @NonNull NestedScrollView parent, @NonNull TextView tvBody) {
        this.rootView = rootView;
        this.btnIAccept = btnIAccept;
        this.cbAgree = cbAgree;
        this.cvList = cvList;
        this.parent = parent;
        this.tvBody = tvBody;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DisclaimerForCtAndNjNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the root detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DisclaimerForCtAndNjNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false here, so parent only supplies layout params; addView below attaches
        // it and throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.disclaimer_for_ct_and_nj_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisclaimerForCtAndNjNewBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The first of four lookups, so a layout missing both btnIAccept and tvBody reports
            // btnIAccept.
            id = R.id.btnIAccept;
            MaterialTextView btnIAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnIAccept == null) {
                break missingId;
            }

            id = R.id.cbAgree;
            AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.cv_list;
            LinearLayoutCompat cvList = ViewBindings.findChildViewById(rootView, id);
            if (cvList == null) {
                break missingId;
            }

            // Placed after the first three lookups, so a root of the wrong type throws
            // ClassCastException only if those three children were present.
            NestedScrollView parent = (NestedScrollView) rootView;

            id = R.id.tvBody;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            // All four children were found; the root is cast again for rootView and ends up
            // identical to parent.
            return new DisclaimerForCtAndNjNewBinding((NestedScrollView) rootView, btnIAccept, cbAgree, cvList, parent,
                    tvBody);
        }
        // Reached only via a break, with id set to the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
