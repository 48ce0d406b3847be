/*
 * Binds the seeking_incomplete_profile_new layout. Its ConstraintLayout root holds twelve
 * TextViews, two CardViews, two RelativeLayouts, a ProgressBar, an ImageView and two plain Views.
 * bind walks those twenty child ids in a fixed order and stops at the first one not found,
 * throwing with its resource name. Otherwise it passes all twenty into the private constructor.
 * Both inflate overloads create the tree and finish in bind, so any instance a caller holds has
 * every field filled.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class SeekingIncompleteProfileNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnNextStepText and btnNextSteps are both plain TextViews, so callers reach them only through
   * the TextView API without a cast.
   */
  @NonNull
  public final TextView btnNextStepText;

  @NonNull
  public final TextView btnNextSteps;

  @NonNull
  public final TextView changeEmailAddress;

  @NonNull
  public final TextView completeProfileWithTimer;

  @NonNull
  public final TextView emailSentTxt;

  /**
   * Resolved as a CardView. If a view of another type carried this id, the lookup in bind would
   * throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CardView emailStatusLayout;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final CardView profileStatusLayout;

  @NonNull
  public final TextView resendEmail;

  @NonNull
  public final TextView resendEmailLink;

  @NonNull
  public final TextView statusPercentage;

  @NonNull
  public final TextView stepsLeft;

  @NonNull
  public final TextView userEmailId;

  @NonNull
  public final RelativeLayout verifyEmailSection;

  @NonNull
  public final TextView verifyEmailTitle;

  @NonNull
  public final RelativeLayout verifyProfileSection;

  /**
   * An android.widget.ProgressBar, the only progress view in this binding.
   */
  @NonNull
  public final ProgressBar verifyProgressBar;

  @NonNull
  public final TextView verifyTxt;

  /**
   * viewLine and viewLine1 are typed as plain View, so only View methods such as visibility are
   * available without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * Takes the twenty children in the same order bind looks them up. Adding a view means changing
   * the field, this parameter list and the constructor call in bind together.
   */
  private SeekingIncompleteProfileNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNextStepText, @NonNull TextView btnNextSteps,
      @NonNull TextView changeEmailAddress, @NonNull TextView completeProfileWithTimer,
      @NonNull TextView emailSentTxt, @NonNull CardView emailStatusLayout,
      @NonNull ImageView imageViewTop, @NonNull CardView profileStatusLayout,
      @NonNull TextView resendEmail, @NonNull TextView resendEmailLink,
      @NonNull TextView statusPercentage, @NonNull TextView stepsLeft,
      @NonNull TextView userEmailId, @NonNull RelativeLayout verifyEmailSection,
      @NonNull TextView verifyEmailTitle, @NonNull RelativeLayout verifyProfileSection,
      @NonNull ProgressBar verifyProgressBar, @NonNull TextView verifyTxt,
      @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.btnNextStepText = btnNextStepText;
    this.btnNextSteps = btnNextSteps;
    this.changeEmailAddress = changeEmailAddress;
    this.completeProfileWithTimer = completeProfileWithTimer;
    this.emailSentTxt = emailSentTxt;
    this.emailStatusLayout = emailStatusLayout;
    this.imageViewTop = imageViewTop;
    this.profileStatusLayout = profileStatusLayout;
    this.resendEmail = resendEmail;
    this.resendEmailLink = resendEmailLink;
    this.statusPercentage = statusPercentage;
    this.stepsLeft = stepsLeft;
    this.userEmailId = userEmailId;
    this.verifyEmailSection = verifyEmailSection;
    this.verifyEmailTitle = verifyEmailTitle;
    this.verifyProfileSection = verifyProfileSection;
    this.verifyProgressBar = verifyProgressBar;
    this.verifyTxt = verifyTxt;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekingIncompleteProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and carries no container layout params
    // until the caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekingIncompleteProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply while attaching stays false. When attachToParent
    // is true, the root is added by addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.seeking_incomplete_profile_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekingIncompleteProfileNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one here is
      // reported.
      id = R.id.btnNextStepText;
      TextView btnNextStepText = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStepText == null) {
        break missingId;
      }

      id = R.id.btn_nextSteps;
      TextView btnNextSteps = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSteps == null) {
        break missingId;
      }

      id = R.id.change_email_address;
      TextView changeEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailAddress == null) {
        break missingId;
      }

      id = R.id.complete_profile_with_timer;
      TextView completeProfileWithTimer = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileWithTimer == null) {
        break missingId;
      }

      id = R.id.email_sent_txt;
      TextView emailSentTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailSentTxt == null) {
        break missingId;
      }

      id = R.id.email_status_layout;
      // findChildViewById returns whatever type the target asks for. A view of another type under
      // this id throws ClassCastException at this assignment rather than reaching the null check.
      CardView emailStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailStatusLayout == null) {
        break missingId;
      }

      id = R.id.imageViewTop;
      ImageView imageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      id = R.id.profile_status_layout;
      CardView profileStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileStatusLayout == null) {
        break missingId;
      }

      id = R.id.resendEmail;
      TextView resendEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendEmail == null) {
        break missingId;
      }

      id = R.id.resend_email_link;
      TextView resendEmailLink = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailLink == null) {
        break missingId;
      }

      id = R.id.status_percentage;
      TextView statusPercentage = ViewBindings.findChildViewById(rootView, id);
      if (statusPercentage == null) {
        break missingId;
      }

      id = R.id.steps_left;
      TextView stepsLeft = ViewBindings.findChildViewById(rootView, id);
      if (stepsLeft == null) {
        break missingId;
      }

      id = R.id.user_email_id;
      TextView userEmailId = ViewBindings.findChildViewById(rootView, id);
      if (userEmailId == null) {
        break missingId;
      }

      id = R.id.verify_email_section;
      RelativeLayout verifyEmailSection = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailSection == null) {
        break missingId;
      }

      id = R.id.verify_email_title;
      TextView verifyEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailTitle == null) {
        break missingId;
      }

      id = R.id.verify_profile_section;
      RelativeLayout verifyProfileSection = ViewBindings.findChildViewById(rootView, id);
      if (verifyProfileSection == null) {
        break missingId;
      }

      id = R.id.verify_progressBar;
      ProgressBar verifyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verifyProgressBar == null) {
        break missingId;
      }

      id = R.id.verifyTxt;
      TextView verifyTxt = ViewBindings.findChildViewById(rootView, id);
      if (verifyTxt == null) {
        break missingId;
      }

      id = R.id.view_line;
      // A plain View target accepts any view type, so only absence, not type, can make this step
      // fail.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The root cast is the last step, after all twenty lookups succeed. A root that is not a
      // ConstraintLayout therefore passes every check and fails only here.
      return new SeekingIncompleteProfileNewBinding((ConstraintLayout) rootView, btnNextStepText,
          btnNextSteps, changeEmailAddress, completeProfileWithTimer, emailSentTxt, emailStatusLayout,
          imageViewTop, profileStatusLayout, resendEmail, resendEmailLink, statusPercentage,
          stepsLeft, userEmailId, verifyEmailSection, verifyEmailTitle, verifyProfileSection,
          verifyProgressBar, verifyTxt, viewLine, viewLine1);
    }
    // Suppose verify_progressBar is the first missing id. The sixteen earlier checks pass, id was
    // last set to R.id.verify_progressBar, and the message names it in the form
    // package:id/verify_progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
