/*
 * Binds activity_saved_card, a LinearLayout root with one required RecyclerView with id
 * rv_saved_cards, the only child this binding exposes. inflate produces the hierarchy, and bind
 * checks for the list and throws when it is absent.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for activity_saved_card, the saved-card list of the card checkout.
 */
public final class ActivitySavedCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSavedCards;

  private ActivitySavedCardBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSavedCards) {
    this.rootView = rootView;
    this.rvSavedCards = rvSavedCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it is added to parent afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_saved_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedCardBinding bind(@NonNull View rootView) {
    int id;
    // There is a single required view, so a break can only come from rv_saved_cards, and the
    // exception always names that id.
    missingId: {
      id = R.id.rv_saved_cards;
      RecyclerView rvSavedCards = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedCards == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivitySavedCardBinding((LinearLayout) rootView, rvSavedCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
