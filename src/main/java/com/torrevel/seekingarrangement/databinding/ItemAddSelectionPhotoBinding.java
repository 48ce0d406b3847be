/*
 * Binds item_add_selection_photo to a holder for its root ConstraintLayout, a favorite card, a
 * favorite image view, a SimpleDraweeView and a label. bind looks up the four children in order
 * and stops at the first missing one, throwing with its resource name. If all four are found, it
 * builds the holder.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevel.seekingarrangement.R;

public final class ItemAddSelectionPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardFavoriteBottom;

  @NonNull
  public final ImageView imageButtonFavorite;

  @NonNull
  public final SimpleDraweeView profileImageView;

  @NonNull
  public final TextView tvAddFvtLabel;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private ItemAddSelectionPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardFavoriteBottom, @NonNull ImageView imageButtonFavorite,
      @NonNull SimpleDraweeView profileImageView, @NonNull TextView tvAddFvtLabel) {
    this.rootView = rootView;
    this.cardFavoriteBottom = cardFavoriteBottom;
    this.imageButtonFavorite = imageButtonFavorite;
    this.profileImageView = profileImageView;
    this.tvAddFvtLabel = tvAddFvtLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddSelectionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddSelectionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. When attaching is asked for, it
    // happens through addView below.
    View root = inflater.inflate(R.layout.item_add_selection_photo, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddSelectionPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order. If several children are missing, only the first one is
      // named in the exception; here that would be cardFavoriteBottom.
      id = R.id.cardFavoriteBottom;
      CardView cardFavoriteBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardFavoriteBottom == null) {
        break missingId;
      }

      id = R.id.image_button_favorite;
      ImageView imageButtonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFavorite == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      // findChildViewById is generic, so the SimpleDraweeView type comes from the variable. A view
      // of another class under this id fails with a ClassCastException.
      SimpleDraweeView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.tvAddFvtLabel;
      TextView tvAddFvtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFvtLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemAddSelectionPhotoBinding((ConstraintLayout) rootView, cardFavoriteBottom,
          imageButtonFavorite, profileImageView, tvAddFvtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
