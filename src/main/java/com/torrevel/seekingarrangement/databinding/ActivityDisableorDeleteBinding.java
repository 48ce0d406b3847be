/*
 * Binds the activity_disableor_delete layout, a screen with back, delete and disable controls, a
 * header layout and two text views. inflate builds the tree and hands its root to bind. bind
 * fetches six children by id and casts the root to RelativeLayout for both rootView and parent. It
 * fails with a NullPointerException naming the first id it cannot find.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Seven public view references plus the private root, all final and non-null once the private
 * constructor has run.
 */
public final class ActivityDisableorDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final Button buttonDisable;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Same object as rootView, exposed under the layout's root id; no separate view exists.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView tvDesc;

  /**
   * Reachable only from bind, after each child has been found.
   */
  private ActivityDisableorDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull TextView buttonDelete, @NonNull Button buttonDisable,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout parent,
      @NonNull TextView textForgotPassword, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonDelete = buttonDelete;
    this.buttonDisable = buttonDisable;
    this.headerLayout = headerLayout;
    this.parent = parent;
    this.textForgotPassword = textForgotPassword;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisableorDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params to the inflated root; it is added to parent afterwards and
   * only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityDisableorDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root instead of parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_disableor_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisableorDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Order of checks is button_back, button_delete, button_disable, header_Layout,
    // text_forgot_password, tv_desc; the earliest absent one decides the reported id.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_delete;
      TextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_disable;
      Button buttonDisable = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisable == null) {
        break missingId;
      }

      id = R.id.header_Layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Cast without a lookup; a root of any other type fails here with ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.text_forgot_password;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // All six lookups succeeded, so no field can be null.
      return new ActivityDisableorDeleteBinding((RelativeLayout) rootView, buttonBack, buttonDelete,
          buttonDisable, headerLayout, parent, textForgotPassword, tvDesc);
    }
    // Resolves the stored id to its package:type/entry name, for example one ending in
    // :id/text_forgot_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
