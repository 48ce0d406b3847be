/*
 * Binds the item_member_history layout, which has a ConstraintLayout root and one RecyclerView
 * child. The inflate overloads inflate the layout and pass its root to bind; bind finds the
 * RecyclerView by ID and throws if it is absent, so the field is never null in a built instance.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class ItemMemberHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMemberProfileHistory;

  private ItemMemberHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMemberProfileHistory) {
    this.rootView = rootView;
    this.rvMemberProfileHistory = rvMemberProfileHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself; a non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is rv_member_profile_history while the field is rvMemberProfileHistory, so the
      // underscored ID is the one the layout must define.
      id = R.id.rv_member_profile_history;
      RecyclerView rvMemberProfileHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberProfileHistory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemMemberHistoryBinding((ConstraintLayout) rootView, rvMemberProfileHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
