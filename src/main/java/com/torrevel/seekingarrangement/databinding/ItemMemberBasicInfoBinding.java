/*
 * Binds the item_member_basic_info layout: a ConstraintLayout root holding two card views, two
 * image views and a RecyclerView. Inflating goes through either inflate overload, which passes the
 * inflated root to bind; bind can also wrap a root that is already inflated. bind finds each child
 * by ID in a fixed sequence and throws on the first absent one, so the private constructor only
 * ever receives non-null views. The RecyclerView is exposed as-is and needs its adapter and layout
 * manager set by the caller.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class ItemMemberBasicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardFavoriteBottom;

  @NonNull
  public final CardView cardFavoriteTop;

  @NonNull
  public final ImageView imageButtonFavorite;

  @NonNull
  public final ImageView ivAddSectionFavorite;

  @NonNull
  public final RecyclerView rvBasicMemberProfile;

  private ItemMemberBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardFavoriteBottom, @NonNull CardView cardFavoriteTop,
      @NonNull ImageView imageButtonFavorite, @NonNull ImageView ivAddSectionFavorite,
      @NonNull RecyclerView rvBasicMemberProfile) {
    this.rootView = rootView;
    this.cardFavoriteBottom = cardFavoriteBottom;
    this.cardFavoriteTop = cardFavoriteTop;
    this.imageButtonFavorite = imageButtonFavorite;
    this.ivAddSectionFavorite = ivAddSectionFavorite;
    this.rvBasicMemberProfile = rvBasicMemberProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params apply and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; the parent, if
    // given, only supplies layout params until addView runs below. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_member_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBasicInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID in id first, so breaking out leaves id pointing at the view that
    // failed. If, say, only rvBasicMemberProfile were missing, the four earlier lookups would
    // succeed and the exception would name it.
    missingId: {
      id = R.id.cardFavoriteBottom;
      CardView cardFavoriteBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardFavoriteBottom == null) {
        break missingId;
      }

      id = R.id.cardFavoriteTop;
      CardView cardFavoriteTop = ViewBindings.findChildViewById(rootView, id);
      if (cardFavoriteTop == null) {
        break missingId;
      }

      id = R.id.image_button_favorite;
      ImageView imageButtonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFavorite == null) {
        break missingId;
      }

      id = R.id.ivAddSectionFavorite;
      ImageView ivAddSectionFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSectionFavorite == null) {
        break missingId;
      }

      id = R.id.rvBasicMemberProfile;
      RecyclerView rvBasicMemberProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicMemberProfile == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is some other view type.
      return new ItemMemberBasicInfoBinding((ConstraintLayout) rootView, cardFavoriteBottom,
          cardFavoriteTop, imageButtonFavorite, ivAddSectionFavorite, rvBasicMemberProfile);
    }
    // The resource name of the failed ID, not the number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
