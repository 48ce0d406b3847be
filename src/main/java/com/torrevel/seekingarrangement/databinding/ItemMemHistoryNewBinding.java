/*
 * Gives typed access to the views of the item_mem_history_new layout: an image view, three text
 * views and a plain view under a ConstraintLayout root. Both inflate overloads inflate the layout
 * and pass its root to bind, and bind can also be called on a root inflated elsewhere. bind looks
 * up each child by ID in a fixed order and throws on the first one that is missing. The private
 * constructor runs only after every lookup succeeds, so each public field is non-null once an
 * instance exists.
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

import com.torrevel.seekingarrangement.R;

public final class ItemMemHistoryNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lastMessagedLabel;

  @NonNull
  public final TextView startConversation;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final View viewLine;

  private ItemMemHistoryNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView lastMessagedLabel, @NonNull TextView startConversation,
      @NonNull TextView tvTimeAgo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.icon = icon;
    this.lastMessagedLabel = lastMessagedLabel;
    this.startConversation = startConversation;
    this.tvTimeAgo = tvTimeAgo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root, which
    // bind needs, rather than the parent; the parent still supplies layout params, and attaching
    // happens afterwards with addView. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mem_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemHistoryNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the view that
    // was missing. For example, if icon and lastMessagedLabel resolve but startConversation does
    // not, the exception names startConversation.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lastMessagedLabel;
      TextView lastMessagedLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastMessagedLabel == null) {
        break missingId;
      }

      id = R.id.startConversation;
      TextView startConversation = ViewBindings.findChildViewById(rootView, id);
      if (startConversation == null) {
        break missingId;
      }

      id = R.id.tvTimeAgo;
      TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemMemHistoryNewBinding((ConstraintLayout) rootView, icon, lastMessagedLabel,
          startConversation, tvTimeAgo, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
