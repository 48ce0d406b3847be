/*
 * Binds the delete_disable_member_activity layout. Its LinearLayoutCompat root holds a header, a
 * Spinner, a description field, a Material password field, sections with ids layAuthentication and
 * layCaptcha, error and heading texts, a bottom area and an action button. inflate creates the
 * tree and passes the root to bind. bind fetches fifteen children by id in a fixed order, stores
 * them in final fields, and exposes the root through getRoot. A missing child raises a
 * NullPointerException naming its id; a root of another type makes the cast fail with
 * ClassCastException.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevel.seekingarrangement.R;

/**
 * Sixteen public fields plus the private root, all final and filled only after every lookup in
 * bind succeeds.
 */
public final class DeleteDisableMemberActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final ImageButton buttonBack;

  /**
   * Typed as TextInputLayout, a container rather than an editable field; the editable password
   * widget is etPassword.
   */
  @NonNull
  public final TextInputLayout editPassword;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final RelativeLayout headerFrameLayout;

  @NonNull
  public final RelativeLayout layAuthentication;

  @NonNull
  public final RelativeLayout layBottom;

  @NonNull
  public final LinearLayoutCompat layCaptcha;

  /**
   * Refers to the same LinearLayoutCompat as rootView, filled by a cast in bind rather than a
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat parent;

  @NonNull
  public final Spinner spDeletereason;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTop;

  /**
   * Found through the id named view and kept as a plain View, so only base View methods are
   * available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the single place that supplies these arguments, each already checked for
   * null.
   */
  private DeleteDisableMemberActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button buttonAction, @NonNull ImageButton buttonBack,
      @NonNull TextInputLayout editPassword, @NonNull EditText etDescription,
      @NonNull TextInputEditText etPassword, @NonNull RelativeLayout headerFrameLayout,
      @NonNull RelativeLayout layAuthentication, @NonNull RelativeLayout layBottom,
      @NonNull LinearLayoutCompat layCaptcha, @NonNull LinearLayoutCompat parent,
      @NonNull Spinner spDeletereason, @NonNull TextView textHeading, @NonNull TextView tvError,
      @NonNull TextView tvHeader, @NonNull TextView tvTop, @NonNull View view) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonBack = buttonBack;
    this.editPassword = editPassword;
    this.etDescription = etDescription;
    this.etPassword = etPassword;
    this.headerFrameLayout = headerFrameLayout;
    this.layAuthentication = layAuthentication;
    this.layBottom = layBottom;
    this.layCaptcha = layCaptcha;
    this.parent = parent;
    this.spDeletereason = spDeletereason;
    this.textHeading = textHeading;
    this.tvError = tvError;
    this.tvHeader = tvHeader;
    this.tvTop = tvTop;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach; the root's layout_* attributes are then ignored by
   * LayoutInflater.
   */
  @NonNull
  public static DeleteDisableMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only provides layout params while inflating. Attaching is done separately
   * through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DeleteDisableMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root, not parent, which bind needs.
    View root = inflater.inflate(R.layout.delete_disable_member_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDisableMemberActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Fifteen lookups in field order. If several views are absent, the first one in this sequence,
    // starting with button_action, is the id reported.
    missingId: {
      id = R.id.button_action;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextInputLayout editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.header_frameLayout;
      RelativeLayout headerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameLayout == null) {
        break missingId;
      }

      id = R.id.layAuthentication;
      RelativeLayout layAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (layAuthentication == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      RelativeLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCaptcha;
      LinearLayoutCompat layCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layCaptcha == null) {
        break missingId;
      }

      // Cast happens between lookups. A root that is not a LinearLayoutCompat throws
      // ClassCastException here even if earlier lookups passed.
      LinearLayoutCompat parent = (LinearLayoutCompat) rootView;

      id = R.id.sp_deletereason;
      Spinner spDeletereason = ViewBindings.findChildViewById(rootView, id);
      if (spDeletereason == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The id is literally view, so this lookup accepts any View subtype and imposes no stricter
      // type.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reaching this return means all fifteen lookups were non-null and the root cast succeeded.
      return new DeleteDisableMemberActivityBinding((LinearLayoutCompat) rootView, buttonAction,
          buttonBack, editPassword, etDescription, etPassword, headerFrameLayout, layAuthentication,
          layBottom, layCaptcha, parent, spDeletereason, textHeading, tvError, tvHeader, tvTop,
          view);
    }
    // getResourceName returns the package:type/entry form, so a missing sp_deletereason appears as
    // a name ending in :id/sp_deletereason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
