/*
 * Gives typed access to twenty views of the delete_or_disable_info_layout tree, whose root is a
 * RelativeLayout. Callers either inflate the layout, which then calls bind, or call bind on a root
 * they already have. bind resolves nineteen children by ID in the same order as the fields and
 * builds the holder only if none is missing; otherwise it throws with the resource name of the
 * first missing ID. The root is stored privately for getRoot and also in the public field parent.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * Implements ViewBinding, so code that handles any binding can reach the root through getRoot.
 */
public final class DeleteOrDisableInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonType;

  /**
   * The section fields run One, Three, Two, and the constructor and bind use this same order, so a
   * new field must be placed consistently in all three places.
   */
  @NonNull
  public final RelativeLayout deleteSectionOne;

  @NonNull
  public final RelativeLayout deleteSectionThree;

  @NonNull
  public final RelativeLayout deleteSectionTwo;

  @NonNull
  public final TextView disableOne;

  @NonNull
  public final TextView disableTwo;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout layDisableOne;

  @NonNull
  public final LinearLayout layDisableTwo;

  /**
   * Not a separate child: bind fills this with the root cast to RelativeLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Private: instances come only from bind, which checks every looked-up argument for null first.
   */
  private DeleteOrDisableInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull MaterialButton buttonDelete,
      @NonNull MaterialButton buttonType, @NonNull RelativeLayout deleteSectionOne,
      @NonNull RelativeLayout deleteSectionThree, @NonNull RelativeLayout deleteSectionTwo,
      @NonNull TextView disableOne, @NonNull TextView disableTwo,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView ivOne, @NonNull ImageView ivThree,
      @NonNull ImageView ivTwo, @NonNull LinearLayout layDisableOne,
      @NonNull LinearLayout layDisableTwo, @NonNull RelativeLayout parent,
      @NonNull TextView textHeading, @NonNull TextView tvDesc, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonDelete = buttonDelete;
    this.buttonType = buttonType;
    this.deleteSectionOne = deleteSectionOne;
    this.deleteSectionThree = deleteSectionThree;
    this.deleteSectionTwo = deleteSectionTwo;
    this.disableOne = disableOne;
    this.disableTwo = disableTwo;
    this.headerLayout = headerLayout;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.layDisableOne = layDisableOne;
    this.layDisableTwo = layDisableTwo;
    this.parent = parent;
    this.textHeading = textHeading;
    this.tvDesc = tvDesc;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteOrDisableInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteOrDisableInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout params for the root.
    // attachToParent true with a null parent fails at addView, and the tree is added to the parent
    // before bind checks its children.
    View root = inflater.inflate(R.layout.delete_or_disable_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteOrDisableInfoLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      // Each lookup searches below rootView for its ID, and any null ends the block, skipping the
      // remaining lookups.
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

      id = R.id.buttonType;
      MaterialButton buttonType = ViewBindings.findChildViewById(rootView, id);
      if (buttonType == null) {
        break missingId;
      }

      id = R.id.deleteSectionOne;
      RelativeLayout deleteSectionOne = ViewBindings.findChildViewById(rootView, id);
      if (deleteSectionOne == null) {
        break missingId;
      }

      id = R.id.deleteSectionThree;
      RelativeLayout deleteSectionThree = ViewBindings.findChildViewById(rootView, id);
      if (deleteSectionThree == null) {
        break missingId;
      }

      id = R.id.deleteSectionTwo;
      RelativeLayout deleteSectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (deleteSectionTwo == null) {
        break missingId;
      }

      id = R.id.disableOne;
      TextView disableOne = ViewBindings.findChildViewById(rootView, id);
      if (disableOne == null) {
        break missingId;
      }

      id = R.id.disableTwo;
      TextView disableTwo = ViewBindings.findChildViewById(rootView, id);
      if (disableTwo == null) {
        break missingId;
      }

      id = R.id.header_Layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.layDisableOne;
      LinearLayout layDisableOne = ViewBindings.findChildViewById(rootView, id);
      if (layDisableOne == null) {
        break missingId;
      }

      id = R.id.layDisableTwo;
      LinearLayout layDisableTwo = ViewBindings.findChildViewById(rootView, id);
      if (layDisableTwo == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a RelativeLayout throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned views. The argument order must match the
      // constructor's parameter list, since many arguments share a type and a swap would still
      // compile.
      return new DeleteOrDisableInfoLayoutBinding((RelativeLayout) rootView, buttonBack,
          buttonDelete, buttonType, deleteSectionOne, deleteSectionThree, deleteSectionTwo,
          disableOne, disableTwo, headerLayout, ivOne, ivThree, ivTwo, layDisableOne, layDisableTwo,
          parent, textHeading, tvDesc, tvOne, tvThree, tvTwo);
    }
    // Turns the failed numeric ID into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
