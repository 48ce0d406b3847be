/*
 * Binds the item_success_missing layout, whose root is a ConstraintLayout, in a ViewBinding
 * holding fourteen child views. Among them are two MaterialButtons, several TextViews, a
 * ShimmerFrameLayout and a LineStepProgressBar. inflate builds the tree and hands it to bind. bind
 * resolves each child by id in a fixed order and only constructs the binding once every lookup has
 * succeeded. The first id that is not found is reported by resource name in a
 * NullPointerException. Every field is therefore non-null on a returned binding.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.kotlin.customviews.progressbars.LineStepProgressBar;

public final class ItemSuccessMissingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCompleteProfile;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final TextView completeProfileWithTimer;

  /**
   * Despite its name, this field holds a LinearLayout, found under the id constraintLayout.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final ImageView ivInterestShow;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * A ConstraintLayout found by id among the root's children; it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout lytParent;

  /**
   * The field name is camel case, while the id it is read from is shimmer_view_container.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LineStepProgressBar stepProgressbar;

  @NonNull
  public final TextView tvCountComplete;

  @NonNull
  public final TextView tvProfileStatus;

  @NonNull
  public final TextView tvSubTitleOne;

  @NonNull
  public final TextView tvSubTitleTwo;

  @NonNull
  public final TextView tvTitle;

  private ItemSuccessMissingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCompleteProfile, @NonNull MaterialButton btnLater,
      @NonNull TextView completeProfileWithTimer, @NonNull LinearLayout constraintLayout,
      @NonNull ImageView ivInterestShow, @NonNull LinearLayout linearLayout3,
      @NonNull ConstraintLayout lytParent, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LineStepProgressBar stepProgressbar, @NonNull TextView tvCountComplete,
      @NonNull TextView tvProfileStatus, @NonNull TextView tvSubTitleOne,
      @NonNull TextView tvSubTitleTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCompleteProfile = btnCompleteProfile;
    this.btnLater = btnLater;
    this.completeProfileWithTimer = completeProfileWithTimer;
    this.constraintLayout = constraintLayout;
    this.ivInterestShow = ivInterestShow;
    this.linearLayout3 = linearLayout3;
    this.lytParent = lytParent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.stepProgressbar = stepProgressbar;
    this.tvCountComplete = tvCountComplete;
    this.tvProfileStatus = tvProfileStatus;
    this.tvSubTitleOne = tvSubTitleOne;
    this.tvSubTitleTwo = tvSubTitleTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuccessMissingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuccessMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is given attach false, the inflated root comes back instead of parent.
    // Attaching afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_success_missing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuccessMissingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // Lookups run in the order written. If, for example, both btnLater and tvTitle are absent, the
    // block breaks at btnLater, so only that name appears in the exception.
    missingId: {
      id = R.id.btnCompleteProfile;
      MaterialButton btnCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteProfile == null) {
        break missingId;
      }

      id = R.id.btnLater;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.completeProfileWithTimer;
      TextView completeProfileWithTimer = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileWithTimer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivInterestShow;
      ImageView ivInterestShow = ViewBindings.findChildViewById(rootView, id);
      if (ivInterestShow == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.lytParent;
      ConstraintLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      // The id uses underscores, unlike the other ids in this layout, so renaming it in the layout
      // XML must be matched here through the regenerated R.id constant.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.stepProgressbar;
      // The lookup is typed to the project's LineStepProgressBar, so the view under this id must
      // be that class or a subclass.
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

      id = R.id.tvSubTitleOne;
      TextView tvSubTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleOne == null) {
        break missingId;
      }

      id = R.id.tvSubTitleTwo;
      TextView tvSubTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root is cast to
      // ConstraintLayout here, so a root of another type fails with ClassCastException rather than
      // the missing-id error.
      return new ItemSuccessMissingBinding((ConstraintLayout) rootView, btnCompleteProfile,
          btnLater, completeProfileWithTimer, constraintLayout, ivInterestShow, linearLayout3,
          lytParent, shimmerViewContainer, stepProgressbar, tvCountComplete, tvProfileStatus,
          tvSubTitleOne, tvSubTitleTwo, tvTitle);
    }
    // id still holds the constant of the failed lookup; its resource name makes the message
    // identify the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
