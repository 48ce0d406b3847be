/*
 * Binds the selfie fragment layout, a ConstraintLayout root, to typed references for two text
 * labels, a continue button, a LinearLayoutCompat and a terms text view. Each inflate overload
 * creates the view tree and passes its root to bind. bind resolves every child by ID in a fixed
 * order and builds the instance through the private constructor. If any child is missing, it
 * throws a NullPointerException naming the first absent ID.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class OnboardingSelfieFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView LabelDescription;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final TextView labelTitle;

  /**
   * Held as a LinearLayoutCompat, so the layout's view with ID selfieBenefits must be that type or
   * a subclass.
   */
  @NonNull
  public final LinearLayoutCompat selfieBenefits;

  @NonNull
  public final TextView textTermsPrivacy;

  private OnboardingSelfieFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LabelDescription, @NonNull MaterialButton buttonContinue,
      @NonNull TextView labelTitle, @NonNull LinearLayoutCompat selfieBenefits,
      @NonNull TextView textTermsPrivacy) {
    this.rootView = rootView;
    this.LabelDescription = LabelDescription;
    this.buttonContinue = buttonContinue;
    this.labelTitle = labelTitle;
    this.selfieBenefits = selfieBenefits;
    this.textTermsPrivacy = textTermsPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; the caller is responsible for placing
   * getRoot() in a hierarchy.
   */
  @NonNull
  public static OnboardingSelfieFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so bind sees the layout root rather than the parent. Attaching
   * happens separately via addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static OnboardingSelfieFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_selfie_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and each stores its ID in id before searching. A null result
   * leaves that ID in place for the error message; for example, a layout lacking only
   * textTermsPrivacy passes four lookups and then fails naming textTermsPrivacy.
   */
  @NonNull
  public static OnboardingSelfieFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.LabelDescription;
      TextView LabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (LabelDescription == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.selfieBenefits;
      LinearLayoutCompat selfieBenefits = ViewBindings.findChildViewById(rootView, id);
      if (selfieBenefits == null) {
        break missingId;
      }

      id = R.id.textTermsPrivacy;
      TextView textTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textTermsPrivacy == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root has another type; it
      // runs only after every lookup succeeded.
      return new OnboardingSelfieFragmentBinding((ConstraintLayout) rootView, LabelDescription,
          buttonContinue, labelTitle, selfieBenefits, textTermsPrivacy);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
