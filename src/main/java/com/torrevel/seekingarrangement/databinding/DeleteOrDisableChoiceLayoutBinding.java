/*
 * Binds the delete_or_disable_choice_layout view tree, whose root is a RelativeLayout, to nine
 * public fields: an ImageButton, two MaterialButtons, container layouts and three TextViews.
 * inflate builds the tree and delegates to bind. bind resolves each child ID in a fixed order and
 * returns a holder only when every one is found. The root is exposed twice, through getRoot() and
 * through the public field parent, and both are the same object.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class DeleteOrDisableChoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonDisable;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout limitedExposure;

  /**
   * Not looked up by ID: bind fills this with the root view itself, cast to RelativeLayout, so it
   * is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView touText;

  @NonNull
  public final TextView tvDesc;

  private DeleteOrDisableChoiceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull MaterialButton buttonDelete,
      @NonNull MaterialButton buttonDisable, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout limitedExposure, @NonNull RelativeLayout parent,
      @NonNull TextView textForgotPassword, @NonNull TextView touText, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonDelete = buttonDelete;
    this.buttonDisable = buttonDisable;
    this.headerLayout = headerLayout;
    this.limitedExposure = limitedExposure;
    this.parent = parent;
    this.textForgotPassword = textForgotPassword;
    this.touText = touText;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteOrDisableChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteOrDisableChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; when attachToParent is true, the root is added manually
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.delete_or_disable_choice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteOrDisableChoiceLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that returns null ends the block, so later
      // IDs are never checked.
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonDisable;
      MaterialButton buttonDisable = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisable == null) {
        break missingId;
      }

      id = R.id.header_Layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.limitedExposure;
      LinearLayout limitedExposure = ViewBindings.findChildViewById(rootView, id);
      if (limitedExposure == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing; the cast throws ClassCastException if bind
      // is handed a view that is not a RelativeLayout.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.text_forgot_password;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.touText;
      TextView touText = ViewBindings.findChildViewById(rootView, id);
      if (touText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed; rootView is passed both as the root
      // and as parent.
      return new DeleteOrDisableChoiceLayoutBinding((RelativeLayout) rootView, buttonBack,
          buttonDelete, buttonDisable, headerLayout, limitedExposure, parent, textForgotPassword,
          touText, tvDesc);
    }
    // Converts the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
