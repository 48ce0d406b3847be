/*
 * Gives typed access to the views of the dialog_confirm_block_popup_legacy layout: a close area,
 * block and hide-instead buttons, a button row and two text views under a ConstraintLayout root.
 * The inflate overloads build the root view and hand it to bind. bind checks each required id in
 * turn and either passes every view to the private constructor or throws a NullPointerException
 * naming the first id not found. The result holds no state beyond these fixed view references.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class DialogConfirmBlockPopupLegacyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout btnClose;

    /**
     * Declared as android.widget.Button, so the view under button_block must be a Button or a
     * subclass of it; otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final Button buttonBlock;

    @NonNull
    public final Button buttonHideInstead;

    @NonNull
    public final LinearLayout buttonView;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView50;

    private DialogConfirmBlockPopupLegacyBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout btnClose, @NonNull Button buttonBlock, @NonNull Button buttonHideInstead,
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
    public static DialogConfirmBlockPopupLegacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attach, so the root carries no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBlockPopupLegacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the parent shape the root's layout params
        // without adding it; addView then attaches only on request, and a null parent at that
        // point throws.
        View root = inflater.inflate(R.layout.dialog_confirm_block_popup_legacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmBlockPopupLegacyBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // btn_close is checked first, so a layout lacking several of these ids reports
            // btn_close before any later one.
            id = R.id.btn_close;
            RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.button_block;
            Button buttonBlock = ViewBindings.findChildViewById(rootView, id);
            if (buttonBlock == null) {
                break missingId;
            }

            id = R.id.button_hide_instead;
            Button buttonHideInstead = ViewBindings.findChildViewById(rootView, id);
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

            // Runs only once all six views were found; the cast of the root to ConstraintLayout
            // comes last and throws ClassCastException if the root is of another type.
            return new DialogConfirmBlockPopupLegacyBinding((ConstraintLayout) rootView, btnClose, buttonBlock,
                    buttonHideInstead, buttonView, textView14, textView50);
        }
        // Only a break reaches here, leaving id at the lookup that failed; the resource name makes
        // the message readable instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
