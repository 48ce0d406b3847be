/*
 * Gives typed access to the views of the fragment_forgot_password layout, including a nested
 * header binding. inflate creates the layout and delegates to bind, which looks up each required
 * child by id and wraps the included header view in HeaderLeftAlignedBinding. It then hands
 * everything to the private constructor. A missing view ends binding with a NullPointerException
 * that names it, so a returned instance always has every field set.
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

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * The same object that parent holds; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRetrievePassword;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText editEmailAddress;

  @NonNull
  public final ConstraintLayout frameLayout;

  /**
   * A binding for the included header rather than a bare View, so the header's own views are
   * reached through it.
   */
  @NonNull
  public final HeaderLeftAlignedBinding headerLay;

  /**
   * Holds the root view itself, typed as ConstraintLayout, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView tvCantaccess;

  @NonNull
  public final TextView tvError;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; parent
    // only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every search, so breaking out leaves it pointing at the first view, in
    // this order, that the layout lacks.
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
      View headerLay = ViewBindings.findChildViewById(rootView, id);
      if (headerLay == null) {
        break missingId;
      }
      // The header is wrapped as soon as its lookup succeeds, before text_email is searched, so
      // anything HeaderLeftAlignedBinding.bind throws ends binding first.
      HeaderLeftAlignedBinding binding_headerLay = HeaderLeftAlignedBinding.bind(headerLay);

      // findChildViewById searches only below rootView, so the root is taken by cast. The cast
      // throws ClassCastException if the root is not a ConstraintLayout, before the last three
      // lookups run.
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

      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, buttonRetrievePassword,
          description, editEmailAddress, frameLayout, binding_headerLay, parent, textEmail,
          tvCantaccess, tvError);
    }
    // Example: if edit_email_address is absent, id still holds R.id.edit_email_address at the
    // break, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
