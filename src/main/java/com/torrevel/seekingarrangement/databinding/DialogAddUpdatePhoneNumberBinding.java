/*
 * Gives typed access to the views of the dialog_add_update_phone_number layout: close and next
 * buttons, two RelativeLayouts, the phone and reCAPTCHA sections, a title and two error texts.
 * Both inflate overloads create the root view and pass it to bind. bind looks up each required
 * child by id in a fixed order, wraps the phone and reCAPTCHA views in their own binding objects,
 * and hands everything to the private constructor. If any child is absent, binding stops with a
 * NullPointerException naming the first missing id, so a caller either gets every field filled or
 * no binding at all.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class DialogAddUpdatePhoneNumberBinding implements ViewBinding {
    /**
     * The inflated root; the public parent field holds this same object, taken by casting rather
     * than by lookup.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageButton buttonClose;

    @NonNull
    public final MaterialButton buttonNext;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout headerFrameLayout;

    /**
     * A nested binding built in bind from the view with id layPhone, not the raw view itself.
     */
    @NonNull
    public final ItemPhoneNumberWithCcCodeBinding layPhone;

    @NonNull
    public final LayRecaptchaBinding layRecaptcha;

    @NonNull
    public final LinearLayoutCompat parent;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvErrorCaptcha;

    @NonNull
    public final TextView tvServerError;

    private DialogAddUpdatePhoneNumberBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageButton buttonClose, @NonNull MaterialButton buttonNext,
            @NonNull RelativeLayout container, @NonNull RelativeLayout headerFrameLayout,
            @NonNull ItemPhoneNumberWithCcCodeBinding layPhone, @NonNull LayRecaptchaBinding layRecaptcha,
            @NonNull LinearLayoutCompat parent, @NonNull TextView title, @NonNull TextView tvErrorCaptcha,
            @NonNull TextView tvServerError) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonNext = buttonNext;
        this.container = container;
        this.headerFrameLayout = headerFrameLayout;
        this.layPhone = layPhone;
        this.layRecaptcha = layRecaptcha;
        this.parent = parent;
        this.title = title;
        this.tvErrorCaptcha = tvErrorCaptcha;
        this.tvServerError = tvServerError;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, so parent only supplies layout
        // params here and the explicit addView below does any attaching; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_add_update_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddUpdatePhoneNumberBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.button_close;
            // findChildViewById returns the requested widget type through an unchecked generic
            // cast, so a view of another class under button_close fails with ClassCastException at
            // this assignment rather than reaching the null check.
            AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_next;
            MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.header_frameLayout;
            RelativeLayout headerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerFrameLayout == null) {
                break missingId;
            }

            id = R.id.layPhone;
            // Fetched as a plain View because it goes straight to its own binding class on the
            // next line; the null check runs first so that bind never sees null.
            View layPhone = ViewBindings.findChildViewById(rootView, id);
            if (layPhone == null) {
                break missingId;
            }
            ItemPhoneNumberWithCcCodeBinding binding_layPhone = ItemPhoneNumberWithCcCodeBinding.bind(layPhone);

            id = R.id.lay_recaptcha;
            View layRecaptcha = ViewBindings.findChildViewById(rootView, id);
            if (layRecaptcha == null) {
                break missingId;
            }
            LayRecaptchaBinding binding_layRecaptcha = LayRecaptchaBinding.bind(layRecaptcha);

            // The root itself serves as parent, so this step cannot be the missing view, but a
            // root that is not a LinearLayoutCompat throws ClassCastException here, after the
            // first six lookups have passed.
            LinearLayoutCompat parent = (LinearLayoutCompat) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_error_captcha;
            TextView tvErrorCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorCaptcha == null) {
                break missingId;
            }

            id = R.id.tv_server_error;
            TextView tvServerError = ViewBindings.findChildViewById(rootView, id);
            if (tvServerError == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view; the root is cast a second time for
            // the private rootView field.
            return new DialogAddUpdatePhoneNumberBinding((LinearLayoutCompat) rootView, buttonClose, buttonNext,
                    container, headerFrameLayout, binding_layPhone, binding_layRecaptcha, parent, title, tvErrorCaptcha,
                    tvServerError);
        }
        // Reached only through a break, so id still holds the lookup that failed; getResourceName
        // turns the integer into a package:type/name string, so a missing title gives a message
        // ending in its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
