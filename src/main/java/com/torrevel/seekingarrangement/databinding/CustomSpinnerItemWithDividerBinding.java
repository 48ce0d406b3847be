/*
 * Binds the custom_spinner_item_with_divider row: a RelativeLayout root with a name text view and
 * a bottom line view. bind resolves the line first and the text second, and throws a
 * NullPointerException naming the first id absent under the root.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class CustomSpinnerItemWithDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView tvSavedItemName;

  private CustomSpinnerItemWithDividerBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView tvSavedItemName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tvSavedItemName = tvSavedItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemWithDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemWithDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_spinner_item_with_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemWithDividerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the most recent lookup, which is the one that failed when control
    // breaks out.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tvSavedItemName;
      // If a view with this id exists but is not a TextView, the assignment fails with
      // ClassCastException instead of the missing-id exception.
      TextView tvSavedItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedItemName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new CustomSpinnerItemWithDividerBinding((RelativeLayout) rootView, bottomLine,
          tvSavedItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
