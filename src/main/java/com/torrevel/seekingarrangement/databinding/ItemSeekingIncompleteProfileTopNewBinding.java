/*
 * Wraps the inflated item_seeking_incomplete_profile_top_new layout in an object with typed, final
 * references to its ConstraintLayout root and eighteen child views, so callers reach them without
 * their own findViewById calls. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up every child by id in a fixed order and calls the private constructor only after
 * all of them are found, so every public field of a returned instance refers to a found view. The
 * first missing view ends binding with a NullPointerException that names its id.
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

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ItemSeekingIncompleteProfileTopNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind gets it by casting the view it
   * was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNextSteps;

  @NonNull
  public final TextView changeEmailAddress;

  @NonNull
  public final TextView completeProfileWithTimer;

  @NonNull
  public final TextView emailSentTxt;

  @NonNull
  public final CardView emailStatusLayout;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final CardView profileStatusLayout;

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

  @NonNull
  public final ProgressBar verifyProgressBar;

  @NonNull
  public final TextView verifyTxt;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * Only bind calls this, after each lookup has succeeded, so it just stores the references. The
   * argument order must match the call at the end of bind: many parameters share a type, such as
   * the TextViews, so swapping two would still compile but wire fields to the wrong views.
   */
  private ItemSeekingIncompleteProfileTopNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNextSteps, @NonNull TextView changeEmailAddress,
      @NonNull TextView completeProfileWithTimer, @NonNull TextView emailSentTxt,
      @NonNull CardView emailStatusLayout, @NonNull ImageView imageViewTop,
      @NonNull CardView profileStatusLayout, @NonNull TextView resendEmailLink,
      @NonNull TextView statusPercentage, @NonNull TextView stepsLeft, @NonNull TextView userEmailId,
      @NonNull RelativeLayout verifyEmailSection, @NonNull TextView verifyEmailTitle,
      @NonNull RelativeLayout verifyProfileSection, @NonNull ProgressBar verifyProgressBar,
      @NonNull TextView verifyTxt, @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.btnNextSteps = btnNextSteps;
    this.changeEmailAddress = changeEmailAddress;
    this.completeProfileWithTimer = completeProfileWithTimer;
    this.emailSentTxt = emailSentTxt;
    this.emailStatusLayout = emailStatusLayout;
    this.imageViewTop = imageViewTop;
    this.profileStatusLayout = profileStatusLayout;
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

  /**
   * Returns the root typed as ConstraintLayout instead of plain View, which a covariant return
   * type allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the XML root are not applied and nothing
   * is attached.
   */
  @NonNull
  public static ItemSeekingIncompleteProfileTopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeekingIncompleteProfileTopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params for the root, and inflate returns the layout's own root rather than the
    // parent, which is the view that bind must receive.
    View root = inflater.inflate(R.layout.item_seeking_incomplete_profile_top_new, parent, false);
    // If attachToParent is true, parent must be non-null because addView is called on it.
    // Attaching happens before bind, so if binding then throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * inflate calls this, and it also works on a tree of this layout inflated elsewhere.
   * findChildViewById searches within each child of rootView and never matches rootView itself, so
   * the root needs no id.
   */
  @NonNull
  public static ItemSeekingIncompleteProfileTopNewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when several views are missing the exception
      // names the first in this sequence. For example, if btn_nextSteps is found but
      // change_email_address is not, id still holds change_email_address's id at the break, and
      // the other sixteen lookups are skipped.
      id = R.id.btn_nextSteps;
      MaterialButton btnNextSteps = ViewBindings.findChildViewById(rootView, id);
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
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast comes after them, so a
      // root of another type fails here with a ClassCastException instead of the missing-view
      // message.
      return new ItemSeekingIncompleteProfileTopNewBinding((ConstraintLayout) rootView, btnNextSteps,
          changeEmailAddress, completeProfileWithTimer, emailSentTxt, emailStatusLayout,
          imageViewTop, profileStatusLayout, resendEmailLink, statusPercentage, stepsLeft,
          userEmailId, verifyEmailSection, verifyEmailTitle, verifyProfileSection,
          verifyProgressBar, verifyTxt, viewLine, viewLine1);
    }
    // Reached only through a break, so id is the missing view's id; getResourceName turns it into
    // a package:type/entry name, ending in id/change_email_address in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
