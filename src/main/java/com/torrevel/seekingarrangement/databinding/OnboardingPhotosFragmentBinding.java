/*
 * Binds the photos fragment layout, a ConstraintLayout root, to typed references for three text
 * labels, a continue button and a RecyclerView grid. Each inflate overload builds the view tree
 * and passes the root to bind. bind finds each child by ID in declaration order and passes them
 * all to the private constructor. If any child is absent, it throws a NullPointerException naming
 * the first missing ID instead of returning a partly filled binding.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class OnboardingPhotosFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView LabelDescription;

  /**
   * Like LabelDescription, keeps the capitalised form of its layout ID R.id.LabelTip.
   */
  @NonNull
  public final TextView LabelTip;

  @NonNull
  public final MaterialButton continuePhotos;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final RecyclerView photoGrid;

  private OnboardingPhotosFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LabelDescription, @NonNull TextView LabelTip,
      @NonNull MaterialButton continuePhotos, @NonNull TextView labelTitle,
      @NonNull RecyclerView photoGrid) {
    this.rootView = rootView;
    this.LabelDescription = LabelDescription;
    this.LabelTip = LabelTip;
    this.continuePhotos = continuePhotos;
    this.labelTitle = labelTitle;
    this.photoGrid = photoGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind receives the layout root, then adds it to parent only on request.
   * parent may be null only when attachToParent is false; otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static OnboardingPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_photos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, and a null result breaks out of the labelled block. For
   * example, with LabelDescription present but LabelTip absent, the break happens with id equal to
   * R.id.LabelTip, so the thrown message names LabelTip and no later child is checked.
   */
  @NonNull
  public static OnboardingPhotosFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.LabelDescription;
      TextView LabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (LabelDescription == null) {
        break missingId;
      }

      id = R.id.LabelTip;
      TextView LabelTip = ViewBindings.findChildViewById(rootView, id);
      if (LabelTip == null) {
        break missingId;
      }

      id = R.id.continuePhotos;
      MaterialButton continuePhotos = ViewBindings.findChildViewById(rootView, id);
      if (continuePhotos == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.photoGrid;
      RecyclerView photoGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoGrid == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so it runs only when every child was found.
      return new OnboardingPhotosFragmentBinding((ConstraintLayout) rootView, LabelDescription,
          LabelTip, continuePhotos, labelTitle, photoGrid);
    }
    // Resolves the failing numeric ID to its resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
