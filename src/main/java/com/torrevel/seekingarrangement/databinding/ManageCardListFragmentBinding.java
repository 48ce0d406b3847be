/*
 * Binds the saved-card list screen, giving typed access to its buttons, text action and card
 * RecyclerView under a LinearLayout root. Both inflate overloads end in bind. bind checks the four
 * children in declaration order and only then constructs the instance, so every public field is
 * non-null. The first child not found stops the lookups and raises a NullPointerException with
 * that child's resource name.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for manage_card_list_fragment: the saved cards, "add new card", "update payment
 * method" and back.
 */
public final class ManageCardListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addNewCard;

  @NonNull
  public final MaterialButton btnUpdatePaymentMethod;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final RecyclerView rvCards;

  private ManageCardListFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView addNewCard,
      @NonNull MaterialButton btnUpdatePaymentMethod, @NonNull ImageButton buttonBack, @NonNull RecyclerView rvCards) {
    this.rootView = rootView;
    this.addNewCard = addNewCard;
    this.btnUpdatePaymentMethod = btnUpdatePaymentMethod;
    this.buttonBack = buttonBack;
    this.rvCards = rvCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageCardListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageCardListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflation uses the parent only for layout params. When attachToParent is
    // true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.manage_card_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageCardListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. For example, if rvCards is absent, the three earlier
    // lookups succeed, id is R.id.rvCards at the break, and the message names that resource.
    missingId: {
      id = R.id.addNewCard;
      TextView addNewCard = ViewBindings.findChildViewById(rootView, id);
      if (addNewCard == null) {
        break missingId;
      }
      id = R.id.btnUpdatePaymentMethod;
      MaterialButton btnUpdatePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePaymentMethod == null) {
        break missingId;
      }
      id = R.id.buttonBack;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed. The cast to LinearLayout throws a
      // ClassCastException if the root has another type.
      return new ManageCardListFragmentBinding((LinearLayout) rootView, addNewCard, btnUpdatePaymentMethod, buttonBack, rvCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
