/*
 * Finds and keeps all views of the fragment_seeking_new layout: a card stack, a loading progress
 * bar and shimmer, and several alternative panels such as incomplete profile, location turned off,
 * no connection and out-of-matches. All of these are included in the binding, so a caller can
 * toggle them through fields instead of id lookups. inflate builds the view tree and then calls
 * bind, while bind can also be called directly on an existing root. bind checks ids in a fixed
 * order and fails on the first absent one, naming it. Five included layouts are exposed as nested
 * binding objects rather than as plain views.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrevel.seekingarrangement.R;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Cannot be built directly, since its constructor is private; a successful bind guarantees that
 * all twenty-four public fields are non-null.
 */
public final class FragmentSeekingNewBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, and the viewRoot field refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonSetting;

  @NonNull
  public final CardView cardOutOfMatches;

  @NonNull
  public final CardView cardSpamPrevention1;

  @NonNull
  public final CardView cardSpamPrevention2;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ImageButton expandCollapseButton;

  @NonNull
  public final FrameLayout fragmentContainerLocation;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imageLogoWide;

  /**
   * Nested binding over the incompleteProfileView include; the widgets inside it are reached
   * through this object's own fields.
   */
  @NonNull
  public final SeekingIncompleteProfileNewBinding incompleteProfileView;

  @NonNull
  public final CardSpamPrevention1Binding layCardPreventionOne;

  @NonNull
  public final FragmentLocationTurnedOffBinding locationTurnedOff;

  /**
   * Nested binding for the no-connection include; viewNoconnection below is a separate lookup by a
   * different id.
   */
  @NonNull
  public final ActivityNoInternetBinding noConnectionInclude;

  @NonNull
  public final CardOutOfMatchesBinding noDataUI;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView titleCompleteYourProfile;

  @NonNull
  public final ConstraintLayout viewIncompleteProfileMain;

  @NonNull
  public final RelativeLayout viewIncompleteProfileTop;

  @NonNull
  public final ConstraintLayout viewMain;

  @NonNull
  public final ConstraintLayout viewNoconnection;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ConstraintLayout viewSeekingCards;

  @NonNull
  public final RelativeLayout viewTop;

  /**
   * Only assigns its arguments; bind has already done the presence checks, and the casts on the
   * root.
   */
  private FragmentSeekingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonSetting, @NonNull CardView cardOutOfMatches,
      @NonNull CardView cardSpamPrevention1, @NonNull CardView cardSpamPrevention2,
      @NonNull CardStackView cardStackView, @NonNull ImageButton expandCollapseButton,
      @NonNull FrameLayout fragmentContainerLocation, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView imageLogoWide, @NonNull SeekingIncompleteProfileNewBinding incompleteProfileView,
      @NonNull CardSpamPrevention1Binding layCardPreventionOne,
      @NonNull FragmentLocationTurnedOffBinding locationTurnedOff,
      @NonNull ActivityNoInternetBinding noConnectionInclude,
      @NonNull CardOutOfMatchesBinding noDataUI, @NonNull ProgressBar progressBar,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView titleCompleteYourProfile, @NonNull ConstraintLayout viewIncompleteProfileMain,
      @NonNull RelativeLayout viewIncompleteProfileTop, @NonNull ConstraintLayout viewMain,
      @NonNull ConstraintLayout viewNoconnection, @NonNull ConstraintLayout viewRoot,
      @NonNull ConstraintLayout viewSeekingCards, @NonNull RelativeLayout viewTop) {
    this.rootView = rootView;
    this.buttonSetting = buttonSetting;
    this.cardOutOfMatches = cardOutOfMatches;
    this.cardSpamPrevention1 = cardSpamPrevention1;
    this.cardSpamPrevention2 = cardSpamPrevention2;
    this.cardStackView = cardStackView;
    this.expandCollapseButton = expandCollapseButton;
    this.fragmentContainerLocation = fragmentContainerLocation;
    this.headerLayout = headerLayout;
    this.imageLogoWide = imageLogoWide;
    this.incompleteProfileView = incompleteProfileView;
    this.layCardPreventionOne = layCardPreventionOne;
    this.locationTurnedOff = locationTurnedOff;
    this.noConnectionInclude = noConnectionInclude;
    this.noDataUI = noDataUI;
    this.progressBar = progressBar;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleCompleteYourProfile = titleCompleteYourProfile;
    this.viewIncompleteProfileMain = viewIncompleteProfileMain;
    this.viewIncompleteProfileTop = viewIncompleteProfileTop;
    this.viewMain = viewMain;
    this.viewNoconnection = viewNoconnection;
    this.viewRoot = viewRoot;
    this.viewSeekingCards = viewSeekingCards;
    this.viewTop = viewTop;
  }

  /**
   * Returns the ConstraintLayout that inflate or bind received, and the caller places it in the
   * window, such as a fragment returning it as its view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root has no layout params until a caller adds
   * it somewhere.
   */
  @NonNull
  public static FragmentSeekingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Whether or not attachToParent is set, the returned binding wraps the newly inflated root, not
   * the parent.
   */
  @NonNull
  public static FragmentSeekingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater build the root's layout params from
    // it without adding the view to it.
    View root = inflater.inflate(R.layout.fragment_seeking_new, parent, false);
    // Requires a non-null parent when true, since the view is added by hand and a null parent
    // throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry all the ids below; a missing view gives a
   * NullPointerException, and a non-ConstraintLayout root gives a ClassCastException.
   */
  @NonNull
  public static FragmentSeekingNewBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button_setting;
      // The search covers rootView's descendants only, and returns null when the id is absent,
      // which triggers the jump to the error path.
      ImageView buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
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

      id = R.id.expandCollapseButton;
      ImageButton expandCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseButton == null) {
        break missingId;
      }

      id = R.id.fragmentContainerLocation;
      FrameLayout fragmentContainerLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerLocation == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_logo_wide;
      ImageView imageLogoWide = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoWide == null) {
        break missingId;
      }

      id = R.id.incompleteProfileView;
      View incompleteProfileView = ViewBindings.findChildViewById(rootView, id);
      if (incompleteProfileView == null) {
        break missingId;
      }
      // Runs only after the include's root was found; any checks on that layout's children happen
      // inside its own bind.
      SeekingIncompleteProfileNewBinding binding_incompleteProfileView = SeekingIncompleteProfileNewBinding.bind(incompleteProfileView);

      id = R.id.layCardPreventionOne;
      View layCardPreventionOne = ViewBindings.findChildViewById(rootView, id);
      if (layCardPreventionOne == null) {
        break missingId;
      }
      // The included layout's root carries the layCardPreventionOne id, while the
      // card_spam_prevention1 found above is a separate view.
      CardSpamPrevention1Binding binding_layCardPreventionOne = CardSpamPrevention1Binding.bind(layCardPreventionOne);

      id = R.id.locationTurnedOff;
      View locationTurnedOff = ViewBindings.findChildViewById(rootView, id);
      if (locationTurnedOff == null) {
        break missingId;
      }
      FragmentLocationTurnedOffBinding binding_locationTurnedOff = FragmentLocationTurnedOffBinding.bind(locationTurnedOff);

      id = R.id.noConnectionInclude;
      View noConnectionInclude = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionInclude == null) {
        break missingId;
      }
      ActivityNoInternetBinding binding_noConnectionInclude = ActivityNoInternetBinding.bind(noConnectionInclude);

      id = R.id.noDataUI;
      View noDataUI = ViewBindings.findChildViewById(rootView, id);
      if (noDataUI == null) {
        break missingId;
      }
      // noDataUI wraps an included out-of-matches layout; the cardOutOfMatches field above is a
      // different view found by its own id.
      CardOutOfMatchesBinding binding_noDataUI = CardOutOfMatchesBinding.bind(noDataUI);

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

      id = R.id.titleCompleteYourProfile;
      TextView titleCompleteYourProfile = ViewBindings.findChildViewById(rootView, id);
      if (titleCompleteYourProfile == null) {
        break missingId;
      }

      id = R.id.view_incomplete_profile_main;
      ConstraintLayout viewIncompleteProfileMain = ViewBindings.findChildViewById(rootView, id);
      if (viewIncompleteProfileMain == null) {
        break missingId;
      }

      id = R.id.view_incomplete_profile_top;
      RelativeLayout viewIncompleteProfileTop = ViewBindings.findChildViewById(rootView, id);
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

      // Placed between the other lookups but never fails on absence; a root of another type stops
      // bind here with ClassCastException once the earlier ids have resolved.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.view_seeking_cards;
      ConstraintLayout viewSeekingCards = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekingCards == null) {
        break missingId;
      }

      id = R.id.view_top;
      RelativeLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Only reached with every lookup successful, so no argument passed here is null.
      return new FragmentSeekingNewBinding((ConstraintLayout) rootView, buttonSetting,
          cardOutOfMatches, cardSpamPrevention1, cardSpamPrevention2, cardStackView,
          expandCollapseButton, fragmentContainerLocation, headerLayout, imageLogoWide,
          binding_incompleteProfileView, binding_layCardPreventionOne, binding_locationTurnedOff,
          binding_noConnectionInclude, binding_noDataUI, progressBar, shimmerViewContainer,
          titleCompleteYourProfile, viewIncompleteProfileMain, viewIncompleteProfileTop, viewMain,
          viewNoconnection, viewRoot, viewSeekingCards, viewTop);
    }
    // id is the value set just before the failing break, for example R.id.card_spam_prevention1 if
    // that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, such as package:id/card_spam_prevention1,
    // pointing straight at the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
