/*
 * Wraps the views of the accept-offer popup layout so callers reach each one through a typed,
 * non-null field instead of searching the tree themselves. Either inflate overload creates the
 * layout and hands its root to bind. bind looks up all thirteen child views and fails with a
 * NullPointerException naming the first one absent; otherwise it calls the private constructor.
 * getRoot returns the same NestedScrollView that was bound.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class AcceptOfferPopupBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * NestedScrollView, so callers get the concrete type without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionAcceptOffer;

  @NonNull
  public final MaterialButton btCancelMemberShip;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeaderLabel;

  @NonNull
  public final TextView tvLabelNextRenewal;

  @NonNull
  public final TextView tvMembershipPeriod;

  @NonNull
  public final TextView tvNextRenewalDate;

  @NonNull
  public final TextView tvNoThanks;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTagLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; each field is assigned once here and never changes.
   */
  private AcceptOfferPopupBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionAcceptOffer, @NonNull MaterialButton btCancelMemberShip,
      @NonNull AppCompatImageView closeBtn, @NonNull TextView tvDescription,
      @NonNull TextView tvHeaderLabel, @NonNull TextView tvLabelNextRenewal,
      @NonNull TextView tvMembershipPeriod, @NonNull TextView tvNextRenewalDate,
      @NonNull TextView tvNoThanks, @NonNull TextView tvPackageName, @NonNull TextView tvPrice,
      @NonNull TextView tvTagLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionAcceptOffer = actionAcceptOffer;
    this.btCancelMemberShip = btCancelMemberShip;
    this.closeBtn = closeBtn;
    this.tvDescription = tvDescription;
    this.tvHeaderLabel = tvHeaderLabel;
    this.tvLabelNextRenewal = tvLabelNextRenewal;
    this.tvMembershipPeriod = tvMembershipPeriod;
    this.tvNextRenewalDate = tvNextRenewalDate;
    this.tvNoThanks = tvNoThanks;
    this.tvPackageName = tvPackageName;
    this.tvPrice = tvPrice;
    this.tvTagLabel = tvTagLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptOfferPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptOfferPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true LayoutInflater
    // returns the parent instead of this layout's root and bind would search the wrong view;
    // passing parent still lets the root's layout parameters suit that container.
    View root = inflater.inflate(R.layout.accept_offer_popup, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptOfferPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the view that failed; if closeBtn
    // is absent, the two buttons are found, id holds R.id.closeBtn at the break, and the error
    // names closeBtn even if later views are missing too.
    missingId: {
      id = R.id.actionAcceptOffer;
      MaterialButton actionAcceptOffer = ViewBindings.findChildViewById(rootView, id);
      if (actionAcceptOffer == null) {
        break missingId;
      }

      id = R.id.btCancelMemberShip;
      MaterialButton btCancelMemberShip = ViewBindings.findChildViewById(rootView, id);
      if (btCancelMemberShip == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeaderLabel;
      TextView tvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelNextRenewal;
      TextView tvLabelNextRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNextRenewal == null) {
        break missingId;
      }

      id = R.id.tvMembershipPeriod;
      TextView tvMembershipPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipPeriod == null) {
        break missingId;
      }

      id = R.id.tvNextRenewalDate;
      TextView tvNextRenewalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextRenewalDate == null) {
        break missingId;
      }

      id = R.id.tvNoThanks;
      TextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTagLabel;
      TextView tvTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast assumes the root is a
      // NestedScrollView and throws ClassCastException for any other view passed to bind.
      return new AcceptOfferPopupBinding((NestedScrollView) rootView, actionAcceptOffer,
          btCancelMemberShip, closeBtn, tvDescription, tvHeaderLabel, tvLabelNextRenewal,
          tvMembershipPeriod, tvNextRenewalDate, tvNoThanks, tvPackageName, tvPrice, tvTagLabel,
          tvTitle);
    }
    // Turns the numeric ID left in id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
