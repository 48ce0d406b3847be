/*
 * Gives typed, null-checked access to the views of the fragment_seeking_with_swipe layout. Callers
 * either inflate the layout through an inflate overload, which ends in bind, or hand an already
 * inflated tree straight to bind. bind looks up each required child by id in a fixed order and
 * builds an instance only when every lookup succeeds. Otherwise it throws, naming the first id it
 * could not find. The instance holds only final references, fixed to the tree it was bound from.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrevel.seekingarrangement.R;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Instances come only from bind, because the constructor is private. Every field is assigned once
 * there and never changes afterwards.
 */
public final class FragmentSeekingWithSwipeBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is kept private and handed out through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonSetting;

  @NonNull
  public final ImageButton buttonShowDetails;

  @NonNull
  public final CardView cardOutOfMatches;

  @NonNull
  public final CardView cardSpamPrevention1;

  @NonNull
  public final CardView cardSpamPrevention2;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final FrameLayout fragmentContainerLocation;

  @NonNull
  public final ImageView imageLogoWide;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final ConstraintLayout viewIncompleteProfileMain;

  @NonNull
  public final ConstraintLayout viewIncompleteProfileTop;

  @NonNull
  public final ConstraintLayout viewMain;

  @NonNull
  public final ConstraintLayout viewNoconnection;

  /**
   * This is the same object as rootView. bind takes it by casting the root rather than by id
   * lookup, so the root is reachable under two names.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ConstraintLayout viewSeekingCards;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Only stores its arguments. bind has already checked that none of them is null.
   */
  private FragmentSeekingWithSwipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonSetting, @NonNull ImageButton buttonShowDetails,
      @NonNull CardView cardOutOfMatches, @NonNull CardView cardSpamPrevention1,
      @NonNull CardView cardSpamPrevention2, @NonNull CardStackView cardStackView,
      @NonNull FrameLayout fragmentContainerLocation, @NonNull ImageView imageLogoWide,
      @NonNull View line, @NonNull ProgressBar progressBar,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView textView11,
      @NonNull ConstraintLayout viewIncompleteProfileMain,
      @NonNull ConstraintLayout viewIncompleteProfileTop, @NonNull ConstraintLayout viewMain,
      @NonNull ConstraintLayout viewNoconnection, @NonNull ConstraintLayout viewRoot,
      @NonNull ConstraintLayout viewSeekingCards, @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.buttonSetting = buttonSetting;
    this.buttonShowDetails = buttonShowDetails;
    this.cardOutOfMatches = cardOutOfMatches;
    this.cardSpamPrevention1 = cardSpamPrevention1;
    this.cardSpamPrevention2 = cardSpamPrevention2;
    this.cardStackView = cardStackView;
    this.fragmentContainerLocation = fragmentContainerLocation;
    this.imageLogoWide = imageLogoWide;
    this.line = line;
    this.progressBar = progressBar;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textView11 = textView11;
    this.viewIncompleteProfileMain = viewIncompleteProfileMain;
    this.viewIncompleteProfileTop = viewIncompleteProfileTop;
    this.viewMain = viewMain;
    this.viewNoconnection = viewNoconnection;
    this.viewRoot = viewRoot;
    this.viewSeekingCards = viewSeekingCards;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentSeekingWithSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false and attaches by hand afterwards. That way the value
   * returned by LayoutInflater.inflate is the layout root itself, which is what bind needs, rather
   * than the parent. A non-null parent still supplies the root's layout params.
   */
  @NonNull
  public static FragmentSeekingWithSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_seeking_with_swipe, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException. Callers
    // must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view that exists but has a different type under a known id fails with ClassCastException at
   * its assignment, not with the missing-id error below.
   */
  @NonNull
  public static FragmentSeekingWithSwipeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so breaking out of this block lets the code after it
    // report exactly the view that was absent. Example: if button_setting is found but
    // button_show_details is not, the block exits with id set to R.id.button_show_details, and the
    // message names that entry.
    missingId: {
      id = R.id.button_setting;
      ImageView buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.button_show_details;
      ImageButton buttonShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowDetails == null) {
        break missingId;
      }

      id = R.id.card_out_of_matches;
      CardView cardOutOfMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardOutOfMatches == null) {
        break missingId;
      }

      id = R.id.card_spam_prevention1;
      CardView cardSpamPrevention1 = ViewBindings.findChildViewById(rootView, id);
      if (cardSpamPrevention1 == null) {
        break missingId;
      }

      id = R.id.card_spam_prevention2;
      CardView cardSpamPrevention2 = ViewBindings.findChildViewById(rootView, id);
      if (cardSpamPrevention2 == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerLocation;
      FrameLayout fragmentContainerLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerLocation == null) {
        break missingId;
      }

      id = R.id.image_logo_wide;
      ImageView imageLogoWide = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoWide == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.view_incomplete_profile_main;
      ConstraintLayout viewIncompleteProfileMain = ViewBindings.findChildViewById(rootView, id);
      if (viewIncompleteProfileMain == null) {
        break missingId;
      }

      id = R.id.view_incomplete_profile_top;
      ConstraintLayout viewIncompleteProfileTop = ViewBindings.findChildViewById(rootView, id);
      if (viewIncompleteProfileTop == null) {
        break missingId;
      }

      id = R.id.view_main;
      ConstraintLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      id = R.id.view_noconnection;
      ConstraintLayout viewNoconnection = ViewBindings.findChildViewById(rootView, id);
      if (viewNoconnection == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it can never take the missing-id path. A root that
      // is not a ConstraintLayout throws ClassCastException here, after the earlier lookups have
      // already succeeded.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.view_seeking_cards;
      ConstraintLayout viewSeekingCards = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekingCards == null) {
        break missingId;
      }

      id = R.id.view_top;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what backs the @NonNull
      // markings on the fields.
      return new FragmentSeekingWithSwipeBinding((ConstraintLayout) rootView, buttonSetting,
          buttonShowDetails, cardOutOfMatches, cardSpamPrevention1, cardSpamPrevention2,
          cardStackView, fragmentContainerLocation, imageLogoWide, line, progressBar,
          shimmerViewContainer, textView11, viewIncompleteProfileMain, viewIncompleteProfileTop,
          viewMain, viewNoconnection, viewRoot, viewSeekingCards, viewTop);
    }
    // Converts the failing id into its full resource name for the message. The exception type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
