/*
 * Binds the card_out_of_matches layout, rooted at a ConstraintLayout, to typed fields. inflate
 * inflates detached, optionally attaches to parent, and passes the root to bind. bind looks up six
 * child views by ID and reuses the root itself as viewCardContent. When a lookup fails, it throws
 * a NullPointerException naming the first ID not found.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class CardOutOfMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSearchMembers;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewCards;

  /**
   * Refers to the same object as rootView; bind fills it from the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout viewCardContent;

  @NonNull
  public final ConstraintLayout viewOfCardBottom;

  @NonNull
  public final ConstraintLayout viewOfCartTop;

  private CardOutOfMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSearchMembers, @NonNull ImageView imageView3,
      @NonNull TextView textView9, @NonNull TextView textViewCards,
      @NonNull ConstraintLayout viewCardContent, @NonNull ConstraintLayout viewOfCardBottom,
      @NonNull ConstraintLayout viewOfCartTop) {
    this.rootView = rootView;
    this.buttonSearchMembers = buttonSearchMembers;
    this.imageView3 = imageView3;
    this.textView9 = textView9;
    this.textViewCards = textViewCards;
    this.viewCardContent = viewCardContent;
    this.viewOfCardBottom = viewOfCardBottom;
    this.viewOfCartTop = viewOfCartTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOutOfMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params have no parent to resolve against
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOutOfMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching, when asked, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_out_of_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOutOfMatchesBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the throw after the block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.button_search_members;
      MaterialButton buttonSearchMembers = ViewBindings.findChildViewById(rootView, R.id.button_search_members);
      if (buttonSearchMembers == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewCards;
      TextView textViewCards = ViewBindings.findChildViewById(rootView, R.id.textViewCards);
      if (textViewCards == null) {
        break missingId;
      }

      // The root stands in for viewCardContent, so there is no lookup or missing-ID check for it.
      // id still holds R.id.textViewCards here, which is harmless because the next step overwrites
      // it before any further break.
      ConstraintLayout viewCardContent = (ConstraintLayout) rootView;

      id = R.id.view_of_card_bottom;
      ConstraintLayout viewOfCardBottom = ViewBindings.findChildViewById(rootView, R.id.view_of_card_bottom);
      if (viewOfCardBottom == null) {
        break missingId;
      }

      id = R.id.view_of_cart_top;
      ConstraintLayout viewOfCartTop = ViewBindings.findChildViewById(rootView, R.id.view_of_cart_top);
      if (viewOfCartTop == null) {
        break missingId;
      }

      // rootView and viewCardContent receive the same ConstraintLayout; a root of another type
      // would already have failed at the earlier cast.
      return new CardOutOfMatchesBinding((ConstraintLayout) rootView, buttonSearchMembers, imageView3, textView9, textViewCards, viewCardContent, viewOfCardBottom, viewOfCartTop);
    }
    // Example: if view_of_cart_top is the only missing view, id was last set to it, so the message
    // ends in :id/view_of_cart_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
