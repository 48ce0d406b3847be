/*
 * Gives typed access to the views of the activity_seeking_match layout so callers do not have to
 * look each one up by ID. Both inflate methods end in bind, and a caller that already has an
 * inflated root can call bind directly. bind resolves every required child in a fixed order and
 * builds the binding only when all of them are present. If any is absent, it throws an exception
 * that names the first missing ID. getRoot hands back the root ConstraintLayout, which every other
 * field was found under.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevel.seekingarrangement.R;

/**
 * Every field is final and is set once in the private constructor, so a binding always describes
 * the single view tree that was given to bind.
 */
public final class ActivitySeekingMatchBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; it is the same object held in the
     * public parent field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView buttonClose;

    @NonNull
    public final Button buttonNotRightNow;

    @NonNull
    public final Button buttonSendMessages;

    @NonNull
    public final CardView carViewUser1;

    @NonNull
    public final CardView carViewUser2;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ConstraintLayout constraintLayout6;

    @NonNull
    public final EditText editTextMessage;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final SimpleDraweeView imageUser1;

    @NonNull
    public final SimpleDraweeView imageUser2;

    @NonNull
    public final ImageView imageView6;

    /**
     * This field is not found by an ID lookup: bind fills it by casting the root itself, so it is
     * identical to rootView and is not a child view.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final TextView textAgeLocation;

    @NonNull
    public final TextView textUserName;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final CardView viewStatus;

    /**
     * Private, so instances only come from bind, which checks every view argument for null before
     * calling here.
     */
    private ActivitySeekingMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonClose,
            @NonNull Button buttonNotRightNow, @NonNull Button buttonSendMessages, @NonNull CardView carViewUser1,
            @NonNull CardView carViewUser2, @NonNull ConstraintLayout constraintLayout3,
            @NonNull ConstraintLayout constraintLayout6, @NonNull EditText editTextMessage, @NonNull Guideline guideline2,
            @NonNull SimpleDraweeView imageUser1, @NonNull SimpleDraweeView imageUser2, @NonNull ImageView imageView6,
            @NonNull ConstraintLayout parent, @NonNull TextView textAgeLocation, @NonNull TextView textUserName,
            @NonNull TextView textView13, @NonNull CardView viewStatus) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonNotRightNow = buttonNotRightNow;
        this.buttonSendMessages = buttonSendMessages;
        this.carViewUser1 = carViewUser1;
        this.carViewUser2 = carViewUser2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout6 = constraintLayout6;
        this.editTextMessage = editTextMessage;
        this.guideline2 = guideline2;
        this.imageUser1 = imageUser1;
        this.imageUser2 = imageUser2;
        this.imageView6 = imageView6;
        this.parent = parent;
        this.textAgeLocation = textAgeLocation;
        this.textUserName = textUserName;
        this.textView13 = textView13;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root gets no layout params from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivitySeekingMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because it is dereferenced for
     * addView below.
     */
    @NonNull
    public static ActivitySeekingMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing the attach flag to false lets the inflater build layout
        // params suited to that container; attaching, if wanted, is done separately on the next
        // lines.
        View root = inflater.inflate(R.layout.activity_seeking_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same checks as an externally supplied one.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout; otherwise the casts below throw ClassCastException
     * after all the lookups have succeeded.
     */
    @NonNull
    public static ActivitySeekingMatchBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        // Control only leaves this labeled block through a break, because a run in which every
        // view is found returns inside it. After a break, id still holds the ID that failed.
        missingId: {
            id = R.id.button_close;
            ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_not_right_now;
            Button buttonNotRightNow = ViewBindings.findChildViewById(rootView, id);
            if (buttonNotRightNow == null) {
                break missingId;
            }

            id = R.id.button_send_messages;
            Button buttonSendMessages = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendMessages == null) {
                break missingId;
            }

            id = R.id.car_view_user1;
            CardView carViewUser1 = ViewBindings.findChildViewById(rootView, id);
            if (carViewUser1 == null) {
                break missingId;
            }

            id = R.id.car_view_user2;
            CardView carViewUser2 = ViewBindings.findChildViewById(rootView, id);
            if (carViewUser2 == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.constraintLayout6;
            ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout6 == null) {
                break missingId;
            }

            id = R.id.edit_text_message;
            EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (editTextMessage == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.image_user1;
            SimpleDraweeView imageUser1 = ViewBindings.findChildViewById(rootView, id);
            if (imageUser1 == null) {
                break missingId;
            }

            id = R.id.image_user2;
            SimpleDraweeView imageUser2 = ViewBindings.findChildViewById(rootView, id);
            if (imageUser2 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            // The root supplies this value directly, so there is no null check and no ID is
            // recorded for it.
            ConstraintLayout parent = (ConstraintLayout) rootView;

            id = R.id.text_age_location;
            TextView textAgeLocation = ViewBindings.findChildViewById(rootView, id);
            if (textAgeLocation == null) {
                break missingId;
            }

            id = R.id.text_user_name;
            TextView textUserName = ViewBindings.findChildViewById(rootView, id);
            if (textUserName == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.view_status;
            CardView viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // Reached only when all sixteen ID lookups returned a view.
            return new ActivitySeekingMatchBinding((ConstraintLayout) rootView, buttonClose, buttonNotRightNow,
                    buttonSendMessages, carViewUser1, carViewUser2, constraintLayout3, constraintLayout6, editTextMessage,
                    guideline2, imageUser1, imageUser2, imageView6, parent, textAgeLocation, textUserName, textView13,
                    viewStatus);
        }
        // getResourceName turns the integer ID into its full package:id/entry name, so a missing
        // text_user_name is reported by that name rather than as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
