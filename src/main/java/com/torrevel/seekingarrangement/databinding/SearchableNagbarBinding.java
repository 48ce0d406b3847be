/*
 * Binds the small searchable_nagbar layout. inflate builds the layout and passes its root to bind,
 * which collects three required children by id plus the RelativeLayout root, also stored as
 * searchableNag. A missing child ends bind with an exception naming that child's resource id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class SearchableNagbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView findOutLabel;

  /**
   * The root itself, not a child, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout searchableNag;

  @NonNull
  public final TextView tvTitle;

  private SearchableNagbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView findOutLabel, @NonNull RelativeLayout searchableNag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.findOutLabel = findOutLabel;
    this.searchableNag = searchableNag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchableNagbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchableNagbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. If attachToParent is true, the root
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.searchable_nagbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchableNagbarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. If arrow is
    // absent, findOutLabel and tvTitle are never searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.findOutLabel;
      TextView findOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (findOutLabel == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after arrow and findOutLabel are found but before tvTitle is checked.
      RelativeLayout searchableNag = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SearchableNagbarBinding((RelativeLayout) rootView, arrow, findOutLabel,
          searchableNag, tvTitle);
    }
    // Converts the failed id to its package:type/entry name for the message. An id unknown to the
    // root's resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
