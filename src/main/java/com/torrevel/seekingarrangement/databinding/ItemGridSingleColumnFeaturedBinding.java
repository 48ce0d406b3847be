/*
 * Binds the single-column featured grid item, exposing a profile image, five text views and a
 * badge container as fields. inflate creates the tree and delegates to bind. bind looks up seven
 * IDs in a fixed order and passes them to the private constructor, or throws a
 * NullPointerException naming the first absent ID. The root must be a RelativeLayout or the final
 * cast fails.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for item_grid_single_column_featured.xml (written from its callers, in the style of the generated ones).
 */
public final class ItemGridSingleColumnFeaturedBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as SimpleDraweeView from the drawee library rather than a plain ImageView, so image
   * loading goes through that library's API on this field.
   */
  public final SimpleDraweeView imageProfile;

  public final TextView textUsername;

  public final TextView tvAgeLocation;

  public final TextView tvDaysago;

  /**
   * Declared and looked up as a TextView, so only TextView methods are available on it, and a view
   * of another class under iv_type fails in bind with ClassCastException.
   */
  public final TextView ivType;

  public final TextView textNumberPhoto;

  /**
   * A LinearLayout container, so children can be added or removed on it at runtime.
   */
  public final LinearLayout layBadges;

  /**
   * Only bind calls this, after all seven lookups returned non-null.
   */
  private ItemGridSingleColumnFeaturedBinding(RelativeLayout rootView, SimpleDraweeView imageProfile, TextView textUsername, TextView tvAgeLocation, TextView tvDaysago, TextView ivType, TextView textNumberPhoto, LinearLayout layBadges) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.textUsername = textUsername;
    this.tvAgeLocation = tvAgeLocation;
    this.tvDaysago = tvDaysago;
    this.ivType = ivType;
    this.textNumberPhoto = textNumberPhoto;
    this.layBadges = layBadges;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root gets LayoutParams only once it is added to a
   * container.
   */
  public static ItemGridSingleColumnFeaturedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for LayoutParams but does not attach, then adds the root only when
   * asked. A true flag with a null parent throws at addView.
   */
  public static ItemGridSingleColumnFeaturedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_single_column_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGridSingleColumnFeaturedBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the ID that failed. The checks run in
    // declaration order, image_profile first and lay_badges last.
    missingId: {
      id = R.id.image_profile;
      SimpleDraweeView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.tv_age_location;
      TextView tvAgeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLocation == null) {
        break missingId;
      }

      id = R.id.tv_daysago;
      TextView tvDaysago = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysago == null) {
        break missingId;
      }

      id = R.id.iv_type;
      TextView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.text_number_photo;
      TextView textNumberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textNumberPhoto == null) {
        break missingId;
      }

      id = R.id.lay_badges;
      LinearLayout layBadges = ViewBindings.findChildViewById(rootView, id);
      if (layBadges == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException for any other root class.
      return new ItemGridSingleColumnFeaturedBinding((RelativeLayout) rootView, imageProfile, textUsername, tvAgeLocation, tvDaysago, ivType, textNumberPhoto, layBadges);
    }
    // Reached only after a break. getResourceName gives the readable name of the absent ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
