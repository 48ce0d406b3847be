/*
 * Binds add_new_card_fragment: a LinearLayout root with an ImageButton with id closeNewCard, an
 * included card form exposed as an ActivityCardDetailsBinding, and a MaterialButton with id
 * addCard. inflate and bind follow the same path as the single-level bindings, with one extra
 * step: the include's root is found first as a plain View and then passed to
 * ActivityCardDetailsBinding.bind. Callers reach the form's own views through cardDetails.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for add_new_card_fragment: close, the card form (activity_card_details, bound as
 * its own binding) and "Add card".
 */
public final class AddNewCardFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeNewCard;

  /**
   * A nested binding rather than a view; the included form's children are reached through its
   * fields, not through this class.
   */
  @NonNull
  public final ActivityCardDetailsBinding cardDetails;

  @NonNull
  public final MaterialButton addCard;

  private AddNewCardFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeNewCard,
      @NonNull ActivityCardDetailsBinding cardDetails, @NonNull MaterialButton addCard) {
    this.rootView = rootView;
    this.closeNewCard = closeNewCard;
    this.cardDetails = cardDetails;
    this.addCard = addCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. parent only supplies layout params, and addView attaches
    // afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.add_new_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewCardFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeNewCard;
      ImageButton closeNewCard = ViewBindings.findChildViewById(rootView, id);
      if (closeNewCard == null) {
        break missingId;
      }
      id = R.id.cardDetails;
      // Found as a plain View because its type is decided by the included layout. A missing
      // include is reported under cardDetails before the nested bind is tried.
      View cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }
      // The nested bind runs before addCard is checked, so it happens even when addCard then
      // proves missing.
      ActivityCardDetailsBinding binding_cardDetails = ActivityCardDetailsBinding.bind(cardDetails);
      id = R.id.addCard;
      MaterialButton addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }
      // Reached only when all three ids resolved; the cast also requires a LinearLayout root.
      return new AddNewCardFragmentBinding((LinearLayout) rootView, closeNewCard, binding_cardDetails, addCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
