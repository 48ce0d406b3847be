/*
 * Inflates the item_member_profile_viewpager layout, or wraps a copy that is already inflated, and
 * hands each required child view out as a typed public field, so callers need no lookups or casts
 * of their own. Both inflate overloads end in bind. bind finds every child by id in a fixed order
 * and only then calls the private constructor, so a binding object exists only when every child
 * was found. The root must be a ConstraintLayout, and getRoot returns it as the item's view.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class ItemMemberProfileViewpagerBinding implements ViewBinding {
  /**
   * This is the root that bind received, cast to ConstraintLayout. It stays private and is reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is set once by the constructor from a lookup that succeeded in
   * bind, so none is null on a returned binding. A field name can differ from its layout id.
   */
  @NonNull
  public final ImageView icMembershipType;

  @NonNull
  public final SimpleDraweeView imgMemberProfilePhoto;

  @NonNull
  public final ImageView ivEyes;

  @NonNull
  public final ImageView ivHeartlock;

  @NonNull
  public final RelativeLayout layMemberProfileView;

  @NonNull
  public final LinearLayoutCompat layUname;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout lytPrivateIcon;

  @NonNull
  public final CircularProgressIndicator pbLoad;

  @NonNull
  public final RelativeLayout premiumLayout;

  @NonNull
  public final ConstraintLayout privateAccessLayout;

  @NonNull
  public final TextView textHeadline;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionAccept;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvmembershipStatus;

  @NonNull
  public final View viewGradient;

  private ItemMemberProfileViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icMembershipType, @NonNull SimpleDraweeView imgMemberProfilePhoto,
      @NonNull ImageView ivEyes, @NonNull ImageView ivHeartlock,
      @NonNull RelativeLayout layMemberProfileView, @NonNull LinearLayoutCompat layUname,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout lytPrivateIcon,
      @NonNull CircularProgressIndicator pbLoad, @NonNull RelativeLayout premiumLayout,
      @NonNull ConstraintLayout privateAccessLayout, @NonNull TextView textHeadline,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionAccept, @NonNull TextView tvRequest,
      @NonNull TextView tvUsername, @NonNull TextView tvmembershipStatus,
      @NonNull View viewGradient) {
    this.rootView = rootView;
    this.icMembershipType = icMembershipType;
    this.imgMemberProfilePhoto = imgMemberProfilePhoto;
    this.ivEyes = ivEyes;
    this.ivHeartlock = ivHeartlock;
    this.layMemberProfileView = layMemberProfileView;
    this.layUname = layUname;
    this.linearLayout2 = linearLayout2;
    this.lytPrivateIcon = lytPrivateIcon;
    this.pbLoad = pbLoad;
    this.premiumLayout = premiumLayout;
    this.privateAccessLayout = privateAccessLayout;
    this.textHeadline = textHeadline;
    this.topLayout = topLayout;
    this.tvDescription = tvDescription;
    this.tvDescriptionAccept = tvDescriptionAccept;
    this.tvRequest = tvRequest;
    this.tvUsername = tvUsername;
    this.tvmembershipStatus = tvmembershipStatus;
    this.viewGradient = viewGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout params from. The
   * layout_ attributes declared on the root are therefore not turned into layout params.
   */
  @NonNull
  public static ItemMemberProfileViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberProfileViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is requested. A non-null parent still lets the inflater
    // build the root's layout params, and inflating unattached makes it return the new root rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_member_profile_viewpager, parent, false);
    // Attaching is done by hand here. If attachToParent is true, parent must not be null, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberProfileViewpagerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. The label and the String missingId below share a name without clashing, since Java
    // keeps labels and variables apart.
    missingId: {
      // The id is stored before each lookup, so on a break it names the view that was missing.
      id = R.id.icMembershipType;
      ImageView icMembershipType = ViewBindings.findChildViewById(rootView, id);
      if (icMembershipType == null) {
        break missingId;
      }

      id = R.id.imgMemberProfilePhoto;
      SimpleDraweeView imgMemberProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgMemberProfilePhoto == null) {
        break missingId;
      }

      id = R.id.ivEyes;
      ImageView ivEyes = ViewBindings.findChildViewById(rootView, id);
      if (ivEyes == null) {
        break missingId;
      }

      // The lookup uses the layout id iv_heartlock, not the field name ivHeartlock. Renaming the
      // id in the layout means changing this line.
      id = R.id.iv_heartlock;
      ImageView ivHeartlock = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartlock == null) {
        break missingId;
      }

      id = R.id.layMemberProfileView;
      RelativeLayout layMemberProfileView = ViewBindings.findChildViewById(rootView, id);
      if (layMemberProfileView == null) {
        break missingId;
      }

      id = R.id.layUname;
      LinearLayoutCompat layUname = ViewBindings.findChildViewById(rootView, id);
      if (layUname == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lytPrivateIcon;
      LinearLayout lytPrivateIcon = ViewBindings.findChildViewById(rootView, id);
      if (lytPrivateIcon == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      CircularProgressIndicator pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.premiumLayout;
      RelativeLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.privateAccessLayout;
      ConstraintLayout privateAccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateAccessLayout == null) {
        break missingId;
      }

      // The layout id text_headline also differs from its field textHeadline, and tv_request below
      // differs from tvRequest in the same way.
      id = R.id.text_headline;
      TextView textHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textHeadline == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionAccept;
      TextView tvDescriptionAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAccept == null) {
        break missingId;
      }

      id = R.id.tv_request;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvmembershipStatus;
      TextView tvmembershipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvmembershipStatus == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ItemMemberProfileViewpagerBinding((ConstraintLayout) rootView, icMembershipType,
          imgMemberProfilePhoto, ivEyes, ivHeartlock, layMemberProfileView, layUname, linearLayout2,
          lytPrivateIcon, pbLoad, premiumLayout, privateAccessLayout, textHeadline, topLayout,
          tvDescription, tvDescriptionAccept, tvRequest, tvUsername, tvmembershipStatus,
          viewGradient);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. For example,
    // if ivEyes were absent, the name would end in id/ivEyes.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying that name, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
