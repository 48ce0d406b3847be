/*
 * Binds the activity_forgot_password layout: an email field, a retrieve button, error and
 * description texts, and a left-aligned header. bind looks up each view inside the given root and
 * wraps the header's view in its own HeaderLeftAlignedBinding, so the header's inner views are
 * reached through a nested binding. inflate builds the tree and then calls bind. The instance is
 * immutable after construction, and getRoot returns the root passed to bind.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRetrievePassword;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText editEmailAddress;

  /**
   * Found by lookup inside the root under id frameLayout, so it is a descendant, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  /**
   * A nested binding, not a view; its root is the view found under header_lay.
   */
  @NonNull
  public final HeaderLeftAlignedBinding headerLay;

  /**
   * Same object as rootView; both come from the one cast in bind.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView tvCantaccess;

  @NonNull
  public final TextView tvError;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonRetrievePassword, @NonNull TextView description,
      @NonNull EditText editEmailAddress, @NonNull ConstraintLayout frameLayout,
      @NonNull HeaderLeftAlignedBinding headerLay, @NonNull ConstraintLayout parent,
      @NonNull TextView textEmail, @NonNull TextView tvCantaccess, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.buttonRetrievePassword = buttonRetrievePassword;
    this.description = description;
    this.editEmailAddress = editEmailAddress;
    this.frameLayout = frameLayout;
    this.headerLay = headerLay;
    this.parent = parent;
    this.textEmail = textEmail;
    this.tvCantaccess = tvCantaccess;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams; addView below does the attaching, so bind still gets the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.button_retrieve_password;
      MaterialButton buttonRetrievePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetrievePassword == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit_email_address;
      EditText editEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAddress == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header_lay;
      // Looked up as a plain View because only the nested binding needs its type; it must be
      // non-null before it is passed to HeaderLeftAlignedBinding.bind.
      View headerLay = ViewBindings.findChildViewById(rootView, id);
      if (headerLay == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method at once, before the views below are
      // checked.
      HeaderLeftAlignedBinding binding_headerLay = HeaderLeftAlignedBinding.bind(headerLay);

      // A cast of the root; a root that is not a ConstraintLayout throws ClassCastException here
      // instead of the missing-view error.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.tv_cantaccess;
      TextView tvCantaccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCantaccess == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView,
          buttonRetrievePassword, description, editEmailAddress, frameLayout, binding_headerLay,
          parent, textEmail, tvCantaccess, tvError);
    }
    // Example: if tv_error is absent, id is R.id.tv_error at the break, and the message ends with
    // id/tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
