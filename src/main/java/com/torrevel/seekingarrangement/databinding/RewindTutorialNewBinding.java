/*
 * Gives typed access to the views of the newer rewind tutorial layout: a button, two images, two
 * text views and the RelativeLayout root. Both inflate overloads end in bind, which resolves each
 * required child by ID in a fixed order. bind constructs the binding only when all of them exist.
 * Otherwise it throws a NullPointerException whose message names the first ID that could not be
 * found.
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

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * A view binding class for the view {@code rewind_tutorial_new.xml}. A viewbinding can be used
 * to work with views directly without having to call {@link android.view.View#findViewById(int)}
 * each time.
 */
public final class RewindTutorialNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btAllow;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final ImageView ivShake;

  /**
   * The same object as rootView, filled by casting the root in bind rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private RewindTutorialNewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btAllow, @NonNull ImageView closeX, @NonNull ImageView ivShake,
      @NonNull RelativeLayout parent, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAllow = btAllow;
    this.closeX = closeX;
    this.ivShake = ivShake;
    this.parent = parent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is RelativeLayout, so callers can use layout-specific methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static RewindTutorialNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewindTutorialNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true, addView attaches
    // it afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rewind_tutorial_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewindTutorialNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before every lookup lets the error path after this block report exactly which
    // view broke the chain.
    missingId: {
      id = R.id.bt_allow;
      MaterialButton btAllow = ViewBindings.findChildViewById(rootView, id);
      if (btAllow == null) {
        break missingId;
      }

      id = R.id.closeX;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.iv_shake;
      ImageView ivShake = ViewBindings.findChildViewById(rootView, id);
      if (ivShake == null) {
        break missingId;
      }

      // This cast runs before tv_desc and tv_title are looked up, so a root of the wrong class
      // throws ClassCastException before any later missing view is reported.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RewindTutorialNewBinding((RelativeLayout) rootView, btAllow, closeX, ivShake,
          parent, tvDesc, tvTitle);
    }
    // Example: if bt_allow is found but closeX is not, the block exits with id equal to
    // R.id.closeX. The message names closeX, and iv_shake and the rest are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
