/*
 * Wraps the item_profile_long_text layout, whose root must be a RelativeLayout, in an object
 * holding five of its descendant views. inflate creates the tree and passes it to bind. bind looks
 * each ID up beneath the root in turn and builds the instance only when every lookup found a view.
 * Otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class ItemProfileLongTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imageButtonExpand;

  @NonNull
  public final RelativeLayout layExpand;

  @NonNull
  public final TextView textLong;

  @NonNull
  public final View viewRaw;

  @NonNull
  public final View viewShadow;

  /**
   * Private, so instances exist only after bind has confirmed all five views are present.
   */
  private ItemProfileLongTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageButtonExpand, @NonNull RelativeLayout layExpand,
      @NonNull TextView textLong, @NonNull View viewRaw, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.imageButtonExpand = imageButtonExpand;
    this.layExpand = layExpand;
    this.textLong = textLong;
    this.viewRaw = viewRaw;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileLongTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; parent only supplies layout params, and a true
   * attachToParent with a null parent makes addView throw.
   */
  @NonNull
  public static ItemProfileLongTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_long_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The reported name is the resource entry, not the field. For example, if textLong's view is
   * absent, the message ends in id/text_long.
   */
  @NonNull
  public static ItemProfileLongTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so breaking out of this block leaves the failing ID
    // in id for the message.
    missingId: {
      id = R.id.image_button_expand;
      ImageButton imageButtonExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonExpand == null) {
        break missingId;
      }

      id = R.id.layExpand;
      RelativeLayout layExpand = ViewBindings.findChildViewById(rootView, id);
      if (layExpand == null) {
        break missingId;
      }

      id = R.id.text_long;
      TextView textLong = ViewBindings.findChildViewById(rootView, id);
      if (textLong == null) {
        break missingId;
      }

      id = R.id.viewRaw;
      View viewRaw = ViewBindings.findChildViewById(rootView, id);
      if (viewRaw == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a RelativeLayout fails at
      // this cast with ClassCastException.
      return new ItemProfileLongTextBinding((RelativeLayout) rootView, imageButtonExpand, layExpand,
          textLong, viewRaw, viewShadow);
    }
    // Only reached through a break; getResourceName converts the numeric ID into a readable
    // qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
