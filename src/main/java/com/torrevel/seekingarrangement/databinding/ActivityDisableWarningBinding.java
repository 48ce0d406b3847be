/*
 * Wraps the activity_disable_warning layout so callers reach its buttons, texts, icons and
 * sub-layouts through typed fields instead of their own id lookups. inflate turns the XML into a
 * view tree and passes its root to bind. bind fetches each required child by id, stores it in a
 * final field, and builds the binding. getRoot then hands back that same root, for example to
 * setContentView. The root must be a RelativeLayout, because bind casts it. Any required child
 * that is absent stops binding with a NullPointerException that names the first missing id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * All eighteen fields are final and set once by the private constructor, which only bind calls
 * after every lookup has succeeded, so each instance holds only non-null references.
 */
public final class ActivityDisableWarningBinding implements ViewBinding {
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

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final RelativeLayout layFour;

  @NonNull
  public final RelativeLayout layThree;

  /**
   * Same object as rootView, exposed publicly under the layout's own id name; bind fills it by
   * casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Private, so the only way to get an instance is through bind or the inflate methods that end in
   * it.
   */
  private ActivityDisableWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull TextView buttonDelete, @NonNull Button buttonDisable,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView ivFour, @NonNull ImageView ivOne,
      @NonNull ImageView ivThree, @NonNull ImageView ivTwo, @NonNull RelativeLayout layFour,
      @NonNull RelativeLayout layThree, @NonNull RelativeLayout parent,
      @NonNull TextView textHeading, @NonNull TextView tvDesc, @NonNull TextView tvFour,
      @NonNull TextView tvOne, @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonDelete = buttonDelete;
    this.buttonDisable = buttonDisable;
    this.headerLayout = headerLayout;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.layFour = layFour;
    this.layThree = layThree;
    this.parent = parent;
    this.textHeading = textHeading;
    this.tvDesc = tvDesc;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  /**
   * Returns the inflated root itself; an activity passes this to setContentView to show the whole
   * screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_* attributes and nothing is attached;
   * this suits setContentView, which applies its own parameters.
   */
  @NonNull
  public static ActivityDisableWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching happens afterwards through
   * addView, so a caller passing true must also pass a non-null parent.
   */
  @NonNull
  public static ActivityDisableWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return parent rather than
    // the new root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_disable_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already built from this layout, such as one from inflate or setContentView,
   * and searches only under rootView.
   */
  @NonNull
  public static ActivityDisableWarningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Lookups run in field order, so when several views are missing only the first, for example
    // button_back ahead of button_delete, is reported.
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

      id = R.id.iv_four;
      ImageView ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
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

      id = R.id.lay_four;
      RelativeLayout layFour = ViewBindings.findChildViewById(rootView, id);
      if (layFour == null) {
        break missingId;
      }

      id = R.id.lay_three;
      RelativeLayout layThree = ViewBindings.findChildViewById(rootView, id);
      if (layThree == null) {
        break missingId;
      }

      // No lookup happens here; if the root is not a RelativeLayout this throws ClassCastException
      // instead of the missing-view error.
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

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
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

      // Reached only once all sixteen lookups have returned non-null, so every field gets a real
      // view.
      return new ActivityDisableWarningBinding((RelativeLayout) rootView, buttonBack, buttonDelete,
          buttonDisable, headerLayout, ivFour, ivOne, ivThree, ivTwo, layFour, layThree, parent,
          textHeading, tvDesc, tvFour, tvOne, tvThree, tvTwo);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_desc is reported with a
    // name ending in :id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
