/*
 * Gives typed access to the views of the dialog_confirm_block_popup layout, a ConstraintLayout
 * root with a close area, block and hide-instead buttons, a button row and two text views. Both
 * inflate overloads create the root and pass it to bind. bind resolves each child by id in
 * declaration order and stops at the first absent one. On success, the private constructor stores
 * the root and all six children. On failure, a NullPointerException names the missing id. Callers
 * read the views through the public final fields and the root through getRoot.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class DialogConfirmBlockPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as RelativeLayout, so the view under btn_close must be a RelativeLayout or its
     * subclass; any other class fails with ClassCastException when bind assigns it.
     */
    @NonNull
    public final RelativeLayout btnClose;

    @NonNull
    public final MaterialButton buttonBlock;

    @NonNull
    public final MaterialButton buttonHideInstead;

    @NonNull
    public final LinearLayout buttonView;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView50;

    private DialogConfirmBlockPopupBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout btnClose,
            @NonNull MaterialButton buttonBlock, @NonNull MaterialButton buttonHideInstead,
            @NonNull LinearLayout buttonView, @NonNull TextView textView14, @NonNull TextView textView50) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.buttonBlock = buttonBlock;
        this.buttonHideInstead = buttonHideInstead;
        this.buttonView = buttonView;
        this.textView14 = textView14;
        this.textView50 = textView50;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmBlockPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBlockPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; parent only supplies layout params, and addView
        // below attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_confirm_block_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmBlockPopupBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order, so when several ids are absent the message names the
            // earliest one, btn_close before button_block and so on.
            id = R.id.btn_close;
            RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.button_block;
            MaterialButton buttonBlock = ViewBindings.findChildViewById(rootView, id);
            if (buttonBlock == null) {
                break missingId;
            }

            id = R.id.button_hide_instead;
            MaterialButton buttonHideInstead = ViewBindings.findChildViewById(rootView, id);
            if (buttonHideInstead == null) {
                break missingId;
            }

            id = R.id.button_view;
            LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView50;
            TextView textView50 = ViewBindings.findChildViewById(rootView, id);
            if (textView50 == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views; a root that is not a
            // ConstraintLayout throws ClassCastException here, after every lookup has already
            // succeeded.
            return new DialogConfirmBlockPopupBinding((ConstraintLayout) rootView, btnClose, buttonBlock,
                    buttonHideInstead, buttonView, textView14, textView50);
        }
        // id still holds the value set just before the check that broke out, which is the first
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
