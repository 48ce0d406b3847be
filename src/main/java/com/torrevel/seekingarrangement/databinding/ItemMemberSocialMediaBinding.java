/*
 * Inflates or wraps the item_member_social_media layout and exposes its required children,
 * including the RecyclerView rvVerifications, as typed final fields. Every path to an instance
 * goes through bind. bind looks up each child in a fixed order and throws on the first one it
 * cannot find, so a returned binding never holds a null view.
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

import com.torrevel.seekingarrangement.R;

public final class ItemMemberSocialMediaBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept as a ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and cannot be reassigned. Code that
   * needs a different view must bind again.
   */
  @NonNull
  public final ConstraintLayout lytBackGroundVerified;

  @NonNull
  public final RecyclerView rvVerifications;

  @NonNull
  public final TextView tvBackgroundVerifiedDate;

  @NonNull
  public final TextView tvBackgroundVerifiedLabel;

  @NonNull
  public final TextView tvMemberSinceDate;

  @NonNull
  public final TextView tvMemberSinceLabel;

  @NonNull
  public final TextView tvReVerify;

  @NonNull
  public final TextView tvVerificationsLabel;

  @NonNull
  public final View vSeparator1;

  @NonNull
  public final View vSeparator2;

  private ItemMemberSocialMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lytBackGroundVerified, @NonNull RecyclerView rvVerifications,
      @NonNull TextView tvBackgroundVerifiedDate, @NonNull TextView tvBackgroundVerifiedLabel,
      @NonNull TextView tvMemberSinceDate, @NonNull TextView tvMemberSinceLabel,
      @NonNull TextView tvReVerify, @NonNull TextView tvVerificationsLabel,
      @NonNull View vSeparator1, @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.lytBackGroundVerified = lytBackGroundVerified;
    this.rvVerifications = rvVerifications;
    this.tvBackgroundVerifiedDate = tvBackgroundVerifiedDate;
    this.tvBackgroundVerifiedLabel = tvBackgroundVerifiedLabel;
    this.tvMemberSinceDate = tvMemberSinceDate;
    this.tvMemberSinceLabel = tvMemberSinceLabel;
    this.tvReVerify = tvReVerify;
    this.tvVerificationsLabel = tvVerificationsLabel;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's declared layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the inflater returns the new root, which bind needs, rather than
    // the parent. Passing true together with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_member_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSocialMediaBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. On a break it holds the id of the first child not
    // found, and later children are not searched.
    missingId: {
      id = R.id.lytBackGroundVerified;
      ConstraintLayout lytBackGroundVerified = ViewBindings.findChildViewById(rootView, id);
      if (lytBackGroundVerified == null) {
        break missingId;
      }

      id = R.id.rvVerifications;
      // Only the view is looked up here. Setting an adapter or layout manager on it is left to the
      // caller.
      RecyclerView rvVerifications = ViewBindings.findChildViewById(rootView, id);
      if (rvVerifications == null) {
        break missingId;
      }

      id = R.id.tvBackgroundVerifiedDate;
      TextView tvBackgroundVerifiedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundVerifiedDate == null) {
        break missingId;
      }

      id = R.id.tvBackgroundVerifiedLabel;
      TextView tvBackgroundVerifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundVerifiedLabel == null) {
        break missingId;
      }

      id = R.id.tvMemberSinceDate;
      TextView tvMemberSinceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSinceDate == null) {
        break missingId;
      }

      id = R.id.tvMemberSinceLabel;
      TextView tvMemberSinceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSinceLabel == null) {
        break missingId;
      }

      id = R.id.tvReVerify;
      TextView tvReVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvReVerify == null) {
        break missingId;
      }

      id = R.id.tvVerificationsLabel;
      TextView tvVerificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationsLabel == null) {
        break missingId;
      }

      id = R.id.vSeparator1;
      View vSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator1 == null) {
        break missingId;
      }

      id = R.id.vSeparator2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ItemMemberSocialMediaBinding((ConstraintLayout) rootView, lytBackGroundVerified,
          rvVerifications, tvBackgroundVerifiedDate, tvBackgroundVerifiedLabel, tvMemberSinceDate,
          tvMemberSinceLabel, tvReVerify, tvVerificationsLabel, vSeparator1, vSeparator2);
    }
    // getResourceName gives a readable name such as one ending in id/tvReVerify, so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
