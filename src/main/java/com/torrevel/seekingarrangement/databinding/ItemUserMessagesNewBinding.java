/*
 * Provides the ViewBinding for item_user_messages_new, a RelativeLayout root with fifteen bound
 * views. Fourteen are children found by id. The fifteenth, cellParent, is the root itself. inflate
 * builds the tree and delegates to bind. bind checks each child in a fixed order and throws a
 * NullPointerException naming the first missing id, so a binding is only returned with every field
 * non-null.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevel.seekingarrangement.R;

public final class ItemUserMessagesNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat badgesAndMembershipLay;

  @NonNull
  public final HorizontalScrollView badgesView;

  /**
   * Holds the root itself after a cast, not a separately found child, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout cellParent;

  /**
   * A SimpleDraweeView from the Fresco image library, so the view under image_profile must be of
   * that type.
   */
  @NonNull
  public final SimpleDraweeView imageProfile;

  /**
   * Although its name says iv, the view under iv_type is read and stored as a TextView.
   */
  @NonNull
  public final TextView ivType;

  @NonNull
  public final LinearLayout layBadges;

  @NonNull
  public final RelativeLayout layImage;

  @NonNull
  public final LinearLayoutCompat layName;

  @NonNull
  public final RelativeLayout layRight;

  @NonNull
  public final RelativeLayout locationAndShield;

  @NonNull
  public final ImageView shield;

  @NonNull
  public final TextView textAgeLocation;

  @NonNull
  public final TextView textTimeAgo;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final TextView tvMsg;

  private ItemUserMessagesNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat badgesAndMembershipLay,
      @NonNull HorizontalScrollView badgesView, @NonNull RelativeLayout cellParent,
      @NonNull SimpleDraweeView imageProfile, @NonNull TextView ivType,
      @NonNull LinearLayout layBadges, @NonNull RelativeLayout layImage,
      @NonNull LinearLayoutCompat layName, @NonNull RelativeLayout layRight,
      @NonNull RelativeLayout locationAndShield, @NonNull ImageView shield,
      @NonNull TextView textAgeLocation, @NonNull TextView textTimeAgo,
      @NonNull TextView textUsername, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.badgesAndMembershipLay = badgesAndMembershipLay;
    this.badgesView = badgesView;
    this.cellParent = cellParent;
    this.imageProfile = imageProfile;
    this.ivType = ivType;
    this.layBadges = layBadges;
    this.layImage = layImage;
    this.layName = layName;
    this.layRight = layRight;
    this.locationAndShield = locationAndShield;
    this.shield = shield;
    this.textAgeLocation = textAgeLocation;
    this.textTimeAgo = textTimeAgo;
    this.textUsername = textUsername;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMessagesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMessagesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater keeps the root detached and returns it. Manual attachment follows only when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_messages_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMessagesNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // The checks run top to bottom, and the block exits at the first null, leaving id at that
    // view's constant for the error message.
    missingId: {
      id = R.id.badgesAndMembershipLay;
      LinearLayoutCompat badgesAndMembershipLay = ViewBindings.findChildViewById(rootView, id);
      if (badgesAndMembershipLay == null) {
        break missingId;
      }

      id = R.id.badgesView;
      HorizontalScrollView badgesView = ViewBindings.findChildViewById(rootView, id);
      if (badgesView == null) {
        break missingId;
      }

      // The root cast happens only after two lookups have passed. So if badgesAndMembershipLay is
      // missing, the missing-id error is thrown before a wrong root type could raise
      // ClassCastException.
      RelativeLayout cellParent = (RelativeLayout) rootView;

      // The id is in snake case while the field is camel case; the mapping between the two exists
      // only in these lookups.
      id = R.id.image_profile;
      SimpleDraweeView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.iv_type;
      TextView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.lay_badges;
      LinearLayout layBadges = ViewBindings.findChildViewById(rootView, id);
      if (layBadges == null) {
        break missingId;
      }

      id = R.id.lay_image;
      RelativeLayout layImage = ViewBindings.findChildViewById(rootView, id);
      if (layImage == null) {
        break missingId;
      }

      id = R.id.layName;
      LinearLayoutCompat layName = ViewBindings.findChildViewById(rootView, id);
      if (layName == null) {
        break missingId;
      }

      id = R.id.lay_right;
      RelativeLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.locationAndShield;
      RelativeLayout locationAndShield = ViewBindings.findChildViewById(rootView, id);
      if (locationAndShield == null) {
        break missingId;
      }

      id = R.id.shield;
      ImageView shield = ViewBindings.findChildViewById(rootView, id);
      if (shield == null) {
        break missingId;
      }

      id = R.id.text_age_location;
      TextView textAgeLocation = ViewBindings.findChildViewById(rootView, id);
      if (textAgeLocation == null) {
        break missingId;
      }

      id = R.id.text_time_ago;
      TextView textTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (textTimeAgo == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root is cast again for rootView, so rootView
      // and cellParent are one RelativeLayout.
      return new ItemUserMessagesNewBinding((RelativeLayout) rootView, badgesAndMembershipLay,
          badgesView, cellParent, imageProfile, ivType, layBadges, layImage, layName, layRight,
          locationAndShield, shield, textAgeLocation, textTimeAgo, textUsername, tvMsg);
    }
    // Converts the failed id into its resource name so the thrown message points at the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
