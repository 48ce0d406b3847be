/*
 * Binds the onboarding host layout to typed references for its child views. Each inflate overload
 * builds the view tree and passes the root to bind. bind resolves every required child by ID in a
 * fixed order and then calls the private constructor, which stores them in final fields. If any
 * child is absent, bind throws a NullPointerException naming the first missing ID. The header
 * child is an included layout, so it is held as its own SeekingLogoWithBackHeaderBinding rather
 * than as a plain view.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class OnboardingHostActivityBinding implements ViewBinding {
  /**
   * Always the same object as the public parent field, because bind passes the cast rootView for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding made by passing the found header view to SeekingLogoWithBackHeaderBinding.bind,
   * not the raw view.
   */
  @NonNull
  public final SeekingLogoWithBackHeaderBinding header;

  @NonNull
  public final ImageView icJoy;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final FragmentContainerView navContainer;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it can never be the missing
   * child.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView skipOption;

  @NonNull
  public final RoundCornerProgressBar stepBar;

  @NonNull
  public final TextView tvLabel;

  private OnboardingHostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekingLogoWithBackHeaderBinding header, @NonNull ImageView icJoy,
      @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout loadingLayout,
      @NonNull FragmentContainerView navContainer, @NonNull ConstraintLayout parent,
      @NonNull CircularProgressIndicator progress, @NonNull TextView skipOption,
      @NonNull RoundCornerProgressBar stepBar, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.header = header;
    this.icJoy = icJoy;
    this.layoutHeader = layoutHeader;
    this.loadingLayout = loadingLayout;
    this.navContainer = navContainer;
    this.parent = parent;
    this.progress = progress;
    this.skipOption = skipOption;
    this.stepBar = stepBar;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the inflater has no parent to take layout
   * params from for the root.
   */
  @NonNull
  public static OnboardingHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the returned view is the layout's own root and can
   * go straight to bind; a non-null parent is used only for the root's layout params. If
   * attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static OnboardingHostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the ID of the lookup in progress, so a break out of the labelled block reports
   * exactly that ID. Lookups run in field order, so only the first missing child is named. For
   * example, if icJoy is absent, id is still R.id.icJoy at the break, and the message ends with a
   * name of the form package:id/icJoy.
   */
  @NonNull
  public static OnboardingHostActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      SeekingLogoWithBackHeaderBinding headerBinding = SeekingLogoWithBackHeaderBinding.bind(header);

      id = R.id.icJoy;
      ImageView icJoy = ViewBindings.findChildViewById(rootView, id);
      if (icJoy == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.navContainer;
      FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its previous value. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.skipOption;
      TextView skipOption = ViewBindings.findChildViewById(rootView, id);
      if (skipOption == null) {
        break missingId;
      }

      id = R.id.stepBar;
      RoundCornerProgressBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new OnboardingHostActivityBinding((ConstraintLayout) rootView, headerBinding, icJoy,
          layoutHeader, loadingLayout, navContainer, parent, progress, skipOption, stepBar, tvLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, and it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
