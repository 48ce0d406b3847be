/*
 * Gives typed access to the item_member_profile_looking_for layout: a ConstraintLayout root with
 * ten children, including two card views, a FlexboxLayout, a LinearLayoutCompat, two image views,
 * a RelativeLayout and three material text views. Either inflate overload inflates the layout and
 * passes the root to bind, which can also be used on a root inflated elsewhere. bind resolves the
 * ten children by ID in a fixed order and throws on the first one it cannot find. Because the
 * private constructor runs only after all ten lookups succeed, every public field of a built
 * instance is non-null.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;
import com.torrevel.seekingarrangement.R;

public final class ItemMemberProfileLookingForBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardFavoriteBottom;

  @NonNull
  public final CardView cardFavoriteTop;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final LinearLayoutCompat headerLay;

  @NonNull
  public final ImageView imageButtonFavorite;

  @NonNull
  public final ImageView ivAddSectionFavorite;

  @NonNull
  public final RelativeLayout layLookingFlex;

  @NonNull
  public final MaterialTextView tvGenderPreference;

  @NonNull
  public final MaterialTextView tvLookingFor;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * exists.
   */
  private ItemMemberProfileLookingForBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardFavoriteBottom, @NonNull CardView cardFavoriteTop,
      @NonNull FlexboxLayout flexbox, @NonNull LinearLayoutCompat headerLay,
      @NonNull ImageView imageButtonFavorite, @NonNull ImageView ivAddSectionFavorite,
      @NonNull RelativeLayout layLookingFlex, @NonNull MaterialTextView tvGenderPreference,
      @NonNull MaterialTextView tvLookingFor, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.cardFavoriteBottom = cardFavoriteBottom;
    this.cardFavoriteTop = cardFavoriteTop;
    this.flexbox = flexbox;
    this.headerLay = headerLay;
    this.imageButtonFavorite = imageButtonFavorite;
    this.ivAddSectionFavorite = ivAddSectionFavorite;
    this.layLookingFlex = layLookingFlex;
    this.tvGenderPreference = tvGenderPreference;
    this.tvLookingFor = tvLookingFor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberProfileLookingForBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberProfileLookingForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root, which bind requires;
    // attaching, when asked for, happens through addView. A true attachToParent requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_member_profile_looking_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberProfileLookingForBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a break skips the rest, so id always
    // names the first view not found. For example, if the two cards and flexbox resolve but
    // headerLay does not, the exception names headerLay and the later six lookups never run.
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

      // The FlexboxLayout class comes from a library outside the platform, so the layout must use
      // that same class for the typed lookup to match.
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.headerLay;
      LinearLayoutCompat headerLay = ViewBindings.findChildViewById(rootView, id);
      if (headerLay == null) {
        break missingId;
      }

      // The layout ID is image_button_favorite, while the field is named imageButtonFavorite; only
      // the ID has to match the layout.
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

      id = R.id.layLookingFlex;
      RelativeLayout layLookingFlex = ViewBindings.findChildViewById(rootView, id);
      if (layLookingFlex == null) {
        break missingId;
      }

      id = R.id.tvGenderPreference;
      MaterialTextView tvGenderPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderPreference == null) {
        break missingId;
      }

      id = R.id.tvLookingFor;
      MaterialTextView tvLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (tvLookingFor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is another type; the
      // argument order must match the constructor parameters, which are all views of differing or
      // repeated types.
      return new ItemMemberProfileLookingForBinding((ConstraintLayout) rootView, cardFavoriteBottom,
          cardFavoriteTop, flexbox, headerLay, imageButtonFavorite, ivAddSectionFavorite,
          layLookingFlex, tvGenderPreference, tvLookingFor, tvTitle);
    }
    // getResourceName turns the failing integer ID into a readable package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
