/*
 * Binds the selfie-verification sheet, whose root is a MaterialCardView. The sheet holds a title,
 * a description, terms text, a close icon, two buttons and several nested layouts. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up each child by ID in
 * declaration order and takes the root itself as parent. The first lookup that returns null ends
 * binding with an exception naming that ID. Callers therefore get either every view or none.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torrevel.seekingarrangement.R;

public final class SelfieVerificationBottomSheetBinding implements ViewBinding {
  /**
   * Same object as parent; exposed through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView LabelDescription;

  @NonNull
  public final LinearLayoutCompat bottomLay;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonMaybeLater;

  @NonNull
  public final ImageView closeSheet;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final ConstraintLayout landingMainLayout;

  /**
   * The root card itself, not a separate child; it holds the same object as rootView.
   */
  @NonNull
  public final MaterialCardView parent;

  @NonNull
  public final LinearLayoutCompat requiredLayout;

  @NonNull
  public final LinearLayoutCompat selfieBenefits;

  @NonNull
  public final LinearLayoutCompat skipableLayout;

  @NonNull
  public final TextView textTermsPrivacy;

  private SelfieVerificationBottomSheetBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView LabelDescription, @NonNull LinearLayoutCompat bottomLay,
      @NonNull MaterialButton buttonContinue, @NonNull MaterialButton buttonMaybeLater,
      @NonNull ImageView closeSheet, @NonNull RelativeLayout containerLayout,
      @NonNull TextView labelTitle, @NonNull ConstraintLayout landingMainLayout,
      @NonNull MaterialCardView parent, @NonNull LinearLayoutCompat requiredLayout,
      @NonNull LinearLayoutCompat selfieBenefits, @NonNull LinearLayoutCompat skipableLayout,
      @NonNull TextView textTermsPrivacy) {
    this.rootView = rootView;
    this.LabelDescription = LabelDescription;
    this.bottomLay = bottomLay;
    this.buttonContinue = buttonContinue;
    this.buttonMaybeLater = buttonMaybeLater;
    this.closeSheet = closeSheet;
    this.containerLayout = containerLayout;
    this.labelTitle = labelTitle;
    this.landingMainLayout = landingMainLayout;
    this.parent = parent;
    this.requiredLayout = requiredLayout;
    this.selfieBenefits = selfieBenefits;
    this.skipableLayout = skipableLayout;
    this.textTermsPrivacy = textTermsPrivacy;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfieVerificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfieVerificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below through addView, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.selfie_verification_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfieVerificationBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error at the end.
    int id;
    // Each step records its ID in id before searching, so a break leaves the missing ID in place;
    // for example, if closeSheet is absent, the first four lookups succeed, id holds
    // R.id.closeSheet, and the message names it.
    missingId: {
      id = R.id.LabelDescription;
      TextView LabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (LabelDescription == null) {
        break missingId;
      }

      id = R.id.bottomLay;
      LinearLayoutCompat bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonMaybeLater;
      MaterialButton buttonMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonMaybeLater == null) {
        break missingId;
      }

      id = R.id.closeSheet;
      ImageView closeSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeSheet == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.landingMainLayout;
      // landingMainLayout is looked up like the other children, so a ConstraintLayout here is a
      // child of the card, unlike parent below, which is the root.
      ConstraintLayout landingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (landingMainLayout == null) {
        break missingId;
      }

      // parent is the root view itself, cast instead of looked up; a root that is not a
      // MaterialCardView throws ClassCastException before the later lookups for requiredLayout,
      // selfieBenefits, skipableLayout and textTermsPrivacy.
      MaterialCardView parent = (MaterialCardView) rootView;

      id = R.id.requiredLayout;
      LinearLayoutCompat requiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredLayout == null) {
        break missingId;
      }

      id = R.id.selfieBenefits;
      LinearLayoutCompat selfieBenefits = ViewBindings.findChildViewById(rootView, id);
      if (selfieBenefits == null) {
        break missingId;
      }

      id = R.id.skipableLayout;
      LinearLayoutCompat skipableLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipableLayout == null) {
        break missingId;
      }

      id = R.id.textTermsPrivacy;
      TextView textTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textTermsPrivacy == null) {
        break missingId;
      }

      // The root is cast again and stored as rootView, so rootView and parent refer to one card.
      return new SelfieVerificationBottomSheetBinding((MaterialCardView) rootView,
          LabelDescription, bottomLay, buttonContinue, buttonMaybeLater, closeSheet, containerLayout,
          labelTitle, landingMainLayout, parent, requiredLayout, selfieBenefits, skipableLayout,
          textTermsPrivacy);
    }
    // getResourceName converts the remaining ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
