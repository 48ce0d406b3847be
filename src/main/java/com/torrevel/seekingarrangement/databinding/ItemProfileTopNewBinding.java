/*
 * Binds the item_profile_top_new layout to twelve typed view fields, with a RelativeLayout as
 * root. The two inflate overloads create the view tree and pass it to bind, the only caller of the
 * private constructor. bind checks each ID beneath the root in a fixed order and stops at the
 * first absent one. It then throws a NullPointerException naming that resource, so partly matching
 * layouts never produce an instance. Every field is final and set once, so the object holds no
 * state beyond these references.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torrevel.seekingarrangement.R;

public final class ItemProfileTopNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view bind received, cast to RelativeLayout, and not among the twelve
   * looked-up fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAskMorePhoto;

  @NonNull
  public final TextView btnRequestPrivatePhoto;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final ImageView icFavoriteType;

  @NonNull
  public final ImageView imageButtonFavorite;

  @NonNull
  public final TabLayout intoTabLayout;

  @NonNull
  public final CardView ivButtonFavorite;

  @NonNull
  public final LinearLayout lytAskMorePhoto;

  @NonNull
  public final LinearLayout lytRequestPrivatePhoto;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvFavoriteStatus;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private; bind supplies all twelve views only after each one has been found.
   */
  private ItemProfileTopNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAskMorePhoto, @NonNull TextView btnRequestPrivatePhoto,
      @NonNull RelativeLayout favoriteLayout, @NonNull ImageView icFavoriteType,
      @NonNull ImageView imageButtonFavorite, @NonNull TabLayout intoTabLayout,
      @NonNull CardView ivButtonFavorite, @NonNull LinearLayout lytAskMorePhoto,
      @NonNull LinearLayout lytRequestPrivatePhoto, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvFavoriteStatus, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnAskMorePhoto = btnAskMorePhoto;
    this.btnRequestPrivatePhoto = btnRequestPrivatePhoto;
    this.favoriteLayout = favoriteLayout;
    this.icFavoriteType = icFavoriteType;
    this.imageButtonFavorite = imageButtonFavorite;
    this.intoTabLayout = intoTabLayout;
    this.ivButtonFavorite = ivButtonFavorite;
    this.lytAskMorePhoto = lytAskMorePhoto;
    this.lytRequestPrivatePhoto = lytRequestPrivatePhoto;
    this.topLayout = topLayout;
    this.tvFavoriteStatus = tvFavoriteStatus;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static ItemProfileTopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attaching switched off and then attaches by hand; attachToParent true
   * requires parent to be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemProfileTopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_top_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve lookups run in declaration order and the first absent view ends the search. For
   * example, if favoriteLayout and viewpager are both missing, only favoriteLayout is named.
   */
  @NonNull
  public static ItemProfileTopNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block keeps a single error path: each null result breaks here with id already
    // set to the failing ID.
    missingId: {
      id = R.id.btnAskMorePhoto;
      TextView btnAskMorePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAskMorePhoto == null) {
        break missingId;
      }

      id = R.id.btnRequestPrivatePhoto;
      TextView btnRequestPrivatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPrivatePhoto == null) {
        break missingId;
      }

      id = R.id.favoriteLayout;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.icFavoriteType;
      ImageView icFavoriteType = ViewBindings.findChildViewById(rootView, id);
      if (icFavoriteType == null) {
        break missingId;
      }

      // The resource entry is image_button_favorite, so a failure here is reported under that name
      // rather than the field name.
      id = R.id.image_button_favorite;
      ImageView imageButtonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFavorite == null) {
        break missingId;
      }

      // Likewise reported as into_tab_layout if absent.
      id = R.id.into_tab_layout;
      TabLayout intoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intoTabLayout == null) {
        break missingId;
      }

      id = R.id.ivButtonFavorite;
      CardView ivButtonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonFavorite == null) {
        break missingId;
      }

      id = R.id.lytAskMorePhoto;
      LinearLayout lytAskMorePhoto = ViewBindings.findChildViewById(rootView, id);
      if (lytAskMorePhoto == null) {
        break missingId;
      }

      id = R.id.lytRequestPrivatePhoto;
      LinearLayout lytRequestPrivatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (lytRequestPrivatePhoto == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvFavoriteStatus;
      TextView tvFavoriteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteStatus == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ItemProfileTopNewBinding((RelativeLayout) rootView, btnAskMorePhoto,
          btnRequestPrivatePhoto, favoriteLayout, icFavoriteType, imageButtonFavorite, intoTabLayout,
          ivButtonFavorite, lytAskMorePhoto, lytRequestPrivatePhoto, topLayout, tvFavoriteStatus,
          viewpager);
    }
    // getResourceName turns the numeric ID left in id into its qualified name, ending in id/ and
    // the entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
