/*
 * Binds the selfie-verification success sheet, a MaterialCardView root holding a done button, a
 * title and a description. bind looks up these three children by ID in order and takes the root
 * itself as parent. A missing child ends binding with an exception naming its ID.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torrevel.seekingarrangement.R;

public final class SelfieVerificationSuccessSheetBinding implements ViewBinding {
  /**
   * Holds the same card as parent; getRoot returns it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelTitle;

  /**
   * The root card itself, not a looked-up child.
   */
  @NonNull
  public final MaterialCardView parent;

  private SelfieVerificationSuccessSheetBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonDone, @NonNull TextView labelDescription,
      @NonNull TextView labelTitle, @NonNull MaterialCardView parent) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
    this.parent = parent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfieVerificationSuccessSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfieVerificationSuccessSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.selfie_verification_success_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfieVerificationSuccessSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error at the end.
    int id;
    // Order is buttonDone, labelDescription, labelTitle; for example, if only labelTitle is
    // absent, id is left at R.id.labelTitle and the message names it.
    missingId: {
      id = R.id.buttonDone;
      MaterialButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Taken from the root by cast with no null check; a root of another class throws
      // ClassCastException here.
      MaterialCardView parent = (MaterialCardView) rootView;

      return new SelfieVerificationSuccessSheetBinding((MaterialCardView) rootView, buttonDone,
          labelDescription, labelTitle, parent);
    }
    // Reached only through a break; the message carries the resource name of the ID still held in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
