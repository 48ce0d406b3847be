/*
 * Gives typed access to the views of the fragment_profile_wall layout, among them a
 * LineStepProgressBar from the project's own custom views. Either inflate overload builds the tree
 * and delegates to bind. bind looks up nine child ids in order, then passes them and the root cast
 * to ConstraintLayout to the private constructor, which stores each one in a final field. The
 * first absent id stops the lookups and becomes the subject of the thrown exception.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.kotlin.customviews.progressbars.LineStepProgressBar;

public final class FragmentProfileWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCompleteProfile;

  @NonNull
  public final TextView completeProfileWithTimer;

  /**
   * The name reads like a ConstraintLayout, but the field is typed and looked up as LinearLayout,
   * the type bind casts to.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LineStepProgressBar stepProgressbar;

  @NonNull
  public final TextView tvCountComplete;

  @NonNull
  public final TextView tvProfileStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentProfileWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCompleteProfile, @NonNull TextView completeProfileWithTimer,
      @NonNull LinearLayout constraintLayout, @NonNull LinearLayout linearLayout3,
      @NonNull LineStepProgressBar stepProgressbar, @NonNull TextView tvCountComplete,
      @NonNull TextView tvProfileStatus, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCompleteProfile = btnCompleteProfile;
    this.completeProfileWithTimer = completeProfileWithTimer;
    this.constraintLayout = constraintLayout;
    this.linearLayout3 = linearLayout3;
    this.stepProgressbar = stepProgressbar;
    this.tvCountComplete = tvCountComplete;
    this.tvProfileStatus = tvProfileStatus;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind receives the layout root. It is attached below only on request,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileWallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each failed lookup jumps out with id set to the id that failed. For example, if only
    // tvSubtitle is absent, the first seven views are found, id is R.id.tvSubtitle at the break,
    // tvTitle is never looked up, and the message names tvSubtitle.
    missingId: {
      id = R.id.btnCompleteProfile;
      MaterialButton btnCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteProfile == null) {
        break missingId;
      }

      id = R.id.completeProfileWithTimer;
      TextView completeProfileWithTimer = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileWithTimer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // LinearLayout throws ClassCastException at this assignment rather than leaving a null.
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.stepProgressbar;
      // Same lookup as the framework widgets. The cast to the custom LineStepProgressBar type
      // happens at assignment.
      LineStepProgressBar stepProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressbar == null) {
        break missingId;
      }

      id = R.id.tvCountComplete;
      TextView tvCountComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvCountComplete == null) {
        break missingId;
      }

      id = R.id.tvProfileStatus;
      TextView tvProfileStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileStatus == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine checks pass. The root cast requires the layout's top view to
      // be a ConstraintLayout.
      return new FragmentProfileWallBinding((ConstraintLayout) rootView, btnCompleteProfile,
          completeProfileWithTimer, constraintLayout, linearLayout3, stepProgressbar, tvCountComplete,
          tvProfileStatus, tvSubtitle, tvTitle);
    }
    // Turns the failing id into a readable resource name. An id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
