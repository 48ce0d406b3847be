/*
 * Holds typed references to the item_member_about layout's ConstraintLayout root and six children:
 * two card views, two image views and two material text views. Either inflate overload inflates
 * the layout and hands the root to bind; bind also accepts a root inflated elsewhere. bind
 * resolves the children one at a time in a fixed order and stops at the first missing one with an
 * exception that names it. As a result, a constructed instance never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.torrevel.seekingarrangement.R;

public final class ItemMemberAboutBinding implements ViewBinding {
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
  public final MaterialTextView tvMemberAbout;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemMemberAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardFavoriteBottom, @NonNull CardView cardFavoriteTop,
      @NonNull ImageView imageButtonFavorite, @NonNull ImageView ivAddSectionFavorite,
      @NonNull MaterialTextView tvMemberAbout, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.cardFavoriteBottom = cardFavoriteBottom;
    this.cardFavoriteTop = cardFavoriteTop;
    this.imageButtonFavorite = imageButtonFavorite;
    this.ivAddSectionFavorite = ivAddSectionFavorite;
    this.tvMemberAbout = tvMemberAbout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind expects;
    // attaching is done separately with addView. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_member_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and left unchanged on a break, so the code after this block
    // knows which view was missing. Lookups run in declaration order, so if both cards were absent
    // only cardFavoriteBottom would be reported.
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

      // The layout ID uses underscores while the field uses camel case; it is the ID that must
      // match the layout.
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

      id = R.id.tvMemberAbout;
      MaterialTextView tvMemberAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberAbout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMemberAboutBinding((ConstraintLayout) rootView, cardFavoriteBottom,
          cardFavoriteTop, imageButtonFavorite, ivAddSectionFavorite, tvMemberAbout, tvTitle);
    }
    // getResourceName gives a name of the form package:id/entry, so the message names the layout
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
