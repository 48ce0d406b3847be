/*
 * Binds the card_seeking_item_new layout, rooted at a RelativeLayout, to twenty-two typed view
 * fields. inflate inflates detached, optionally attaches the root to parent and hands it to bind.
 * bind looks up twenty-one views by ID in a fixed order and takes the root itself as cardHQ. It
 * either builds a binding whose fields are all non-null or throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevel.seekingarrangement.R;

public final class CardSeekingItemNewBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout, the same object bind casts from its
   * argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView camera;

  /**
   * Same object as rootView, exposed under its own name; bind takes it from the root instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout cardHQ;

  @NonNull
  public final CardView cardImageButtonFavorite;

  @NonNull
  public final CardView cardImageButtonMessage;

  @NonNull
  public final CardView cardImageButtonPass;

  @NonNull
  public final RelativeLayout cardViewStack;

  /**
   * Typed RelativeLayout; the type, not the name, is what the assignment in bind checks against
   * the view in the layout.
   */
  @NonNull
  public final RelativeLayout constraintLayout7;

  @NonNull
  public final LinearLayout guideline;

  /**
   * Bound as ImageView here, while CardNewInterestBinding binds the same ID as an ImageButton. IDs
   * are app-wide, but each lookup searches only under this root.
   */
  @NonNull
  public final ImageView imageButtonFavorite;

  @NonNull
  public final ImageView imageButtonMessage;

  @NonNull
  public final ImageView imageButtonPass;

  @NonNull
  public final ImageView imageHeart;

  @NonNull
  public final ImageView imagePass;

  @NonNull
  public final SimpleDraweeView imageProfile;

  @NonNull
  public final TextView imageUserType;

  @NonNull
  public final LinearLayout layBadges;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final TextView textAgeLocation;

  @NonNull
  public final TextView textNumberPhoto;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final LinearLayout viewNumberPhoto;

  /**
   * Only bind calls this constructor, with twenty-three arguments. Their order must match the
   * parameter order, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private CardSeekingItemNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView camera,
      @NonNull RelativeLayout cardHQ, @NonNull CardView cardImageButtonFavorite,
      @NonNull CardView cardImageButtonMessage, @NonNull CardView cardImageButtonPass,
      @NonNull RelativeLayout cardViewStack, @NonNull RelativeLayout constraintLayout7,
      @NonNull LinearLayout guideline, @NonNull ImageView imageButtonFavorite,
      @NonNull ImageView imageButtonMessage, @NonNull ImageView imageButtonPass,
      @NonNull ImageView imageHeart, @NonNull ImageView imagePass,
      @NonNull SimpleDraweeView imageProfile, @NonNull TextView imageUserType,
      @NonNull LinearLayout layBadges, @NonNull FrameLayout leftOverlay,
      @NonNull FrameLayout rightOverlay, @NonNull TextView textAgeLocation,
      @NonNull TextView textNumberPhoto, @NonNull TextView textUsername,
      @NonNull LinearLayout viewNumberPhoto) {
    this.rootView = rootView;
    this.camera = camera;
    this.cardHQ = cardHQ;
    this.cardImageButtonFavorite = cardImageButtonFavorite;
    this.cardImageButtonMessage = cardImageButtonMessage;
    this.cardImageButtonPass = cardImageButtonPass;
    this.cardViewStack = cardViewStack;
    this.constraintLayout7 = constraintLayout7;
    this.guideline = guideline;
    this.imageButtonFavorite = imageButtonFavorite;
    this.imageButtonMessage = imageButtonMessage;
    this.imageButtonPass = imageButtonPass;
    this.imageHeart = imageHeart;
    this.imagePass = imagePass;
    this.imageProfile = imageProfile;
    this.imageUserType = imageUserType;
    this.layBadges = layBadges;
    this.leftOverlay = leftOverlay;
    this.rightOverlay = rightOverlay;
    this.textAgeLocation = textAgeLocation;
    this.textNumberPhoto = textNumberPhoto;
    this.textUsername = textUsername;
    this.viewNumberPhoto = viewNumberPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSeekingItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSeekingItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the card root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.card_seeking_item_new, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSeekingItemNewBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block can report which ID was missing.
    int id;
    missingId: {
      id = R.id.camera;
      // findChildViewById's generic result is cast at this assignment, so a view of the wrong
      // class under this ID throws ClassCastException here rather than returning null.
      ImageView camera = ViewBindings.findChildViewById(rootView, R.id.camera);
      if (camera == null) {
        break missingId;
      }

      // The root doubles as cardHQ, so there is no lookup or missing-ID check for it. id still
      // holds R.id.camera, but the next step resets it before any later break.
      RelativeLayout cardHQ = (RelativeLayout) rootView;

      id = R.id.card_image_button_favorite;
      CardView cardImageButtonFavorite = ViewBindings.findChildViewById(rootView, R.id.card_image_button_favorite);
      if (cardImageButtonFavorite == null) {
        break missingId;
      }

      id = R.id.card_image_button_message;
      CardView cardImageButtonMessage = ViewBindings.findChildViewById(rootView, R.id.card_image_button_message);
      if (cardImageButtonMessage == null) {
        break missingId;
      }

      id = R.id.card_image_button_pass;
      CardView cardImageButtonPass = ViewBindings.findChildViewById(rootView, R.id.card_image_button_pass);
      if (cardImageButtonPass == null) {
        break missingId;
      }

      id = R.id.card_view_stack;
      RelativeLayout cardViewStack = ViewBindings.findChildViewById(rootView, R.id.card_view_stack);
      if (cardViewStack == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      RelativeLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout7);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.guideline;
      LinearLayout guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_button_favorite;
      ImageView imageButtonFavorite = ViewBindings.findChildViewById(rootView, R.id.image_button_favorite);
      if (imageButtonFavorite == null) {
        break missingId;
      }

      id = R.id.image_button_message;
      ImageView imageButtonMessage = ViewBindings.findChildViewById(rootView, R.id.image_button_message);
      if (imageButtonMessage == null) {
        break missingId;
      }

      id = R.id.image_button_pass;
      ImageView imageButtonPass = ViewBindings.findChildViewById(rootView, R.id.image_button_pass);
      if (imageButtonPass == null) {
        break missingId;
      }

      id = R.id.image_heart;
      ImageView imageHeart = ViewBindings.findChildViewById(rootView, R.id.image_heart);
      if (imageHeart == null) {
        break missingId;
      }

      id = R.id.image_pass;
      ImageView imagePass = ViewBindings.findChildViewById(rootView, R.id.image_pass);
      if (imagePass == null) {
        break missingId;
      }

      id = R.id.image_profile;
      // Must be a Fresco SimpleDraweeView in the layout, since the assignment checks that class.
      SimpleDraweeView imageProfile = ViewBindings.findChildViewById(rootView, R.id.image_profile);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.image_user_type;
      TextView imageUserType = ViewBindings.findChildViewById(rootView, R.id.image_user_type);
      if (imageUserType == null) {
        break missingId;
      }

      id = R.id.lay_badges;
      LinearLayout layBadges = ViewBindings.findChildViewById(rootView, R.id.lay_badges);
      if (layBadges == null) {
        break missingId;
      }

      // left_overlay and right_overlay are checked separately and in this order, so a layout
      // lacking both reports left_overlay.
      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, R.id.left_overlay);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, R.id.right_overlay);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.text_age_location;
      TextView textAgeLocation = ViewBindings.findChildViewById(rootView, R.id.text_age_location);
      if (textAgeLocation == null) {
        break missingId;
      }

      id = R.id.text_number_photo;
      TextView textNumberPhoto = ViewBindings.findChildViewById(rootView, R.id.text_number_photo);
      if (textNumberPhoto == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = ViewBindings.findChildViewById(rootView, R.id.text_username);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.view_number_photo;
      LinearLayout viewNumberPhoto = ViewBindings.findChildViewById(rootView, R.id.view_number_photo);
      if (viewNumberPhoto == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. rootView and cardHQ receive the same
      // RelativeLayout, and the argument list must follow the constructor's parameter order.
      return new CardSeekingItemNewBinding((RelativeLayout) rootView, camera, cardHQ,
          cardImageButtonFavorite, cardImageButtonMessage, cardImageButtonPass, cardViewStack,
          constraintLayout7, guideline, imageButtonFavorite, imageButtonMessage, imageButtonPass,
          imageHeart, imagePass, imageProfile, imageUserType, layBadges, leftOverlay, rightOverlay,
          textAgeLocation, textNumberPhoto, textUsername, viewNumberPhoto);
    }
    // Example: if text_username is the first missing view in lookup order, id equals
    // R.id.text_username and the message ends with :id/text_username; views checked later are not
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
