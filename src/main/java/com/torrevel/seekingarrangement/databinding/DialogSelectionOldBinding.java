/*
 * Gives typed access to dialog_selection_old's heading, divider view and choices list. Inflation
 * always happens detached and then goes through bind. bind looks up the three ids in order inside
 * a labelled block and throws a NullPointerException naming the first missing one, so no binding
 * exists with a null field.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrevel.seekingarrangement.R;

/**
 * Binding for dialog_selection_old: a heading, a divider and the list of choices.
 */
public final class DialogSelectionOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTopheading;

  /**
   * Typed as a plain View, so any widget with id view_one satisfies the lookup.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final ListView lvSelectionchoice;

  private DialogSelectionOldBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTopheading, @NonNull View viewOne, @NonNull ListView lvSelectionchoice) {
    this.rootView = rootView;
    this.tvTopheading = tvTopheading;
    this.viewOne = viewOne;
    this.lvSelectionchoice = lvSelectionchoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectionOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed to inflate so that the inflated root, not parent, reaches bind; parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static DialogSelectionOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_selection_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectionOldBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the lookup that failed, for example R.id.lv_selectionchoice when
    // only the list is missing.
    missingId: {
      id = R.id.tv_topheading;
      TextView tvTopheading = ViewBindings.findChildViewById(rootView, id);
      if (tvTopheading == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.lv_selectionchoice;
      ListView lvSelectionchoice = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectionchoice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogSelectionOldBinding((LinearLayout) rootView, tvTopheading, viewOne, lvSelectionchoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
