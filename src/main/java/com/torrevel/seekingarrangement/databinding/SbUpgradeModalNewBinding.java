/*
 * Wraps the upgrade modal layout so callers reach its close image, list, two text views, button
 * and divider view without repeated lookups. inflate always returns what bind produces. bind
 * resolves each required child by ID and casts the root to RelativeLayout partway through. Any
 * missing child ends bind with a NullPointerException naming its resource, so a returned binding
 * always holds non-null views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * A view binding class for the view {@code sb_upgrade_modal_new.xml}. A viewbinding can be used
 * to work with views directly without having to call {@link android.view.View#findViewById(int)}
 * each time.
 */
public final class SbUpgradeModalNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by looking up an
   * ID.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RecyclerView rvlist;

  @NonNull
  public final TextView tvRemindMeLater;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialButton upgrade;

  /**
   * Typed as plain View, so any view class under view_line satisfies bind; only its absence fails.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every reference has been checked.
   */
  private SbUpgradeModalNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout parent, @NonNull RecyclerView rvlist,
      @NonNull TextView tvRemindMeLater, @NonNull TextView tvTitle,
      @NonNull MaterialButton upgrade, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.parent = parent;
    this.rvlist = rvlist;
    this.tvRemindMeLater = tvRemindMeLater;
    this.tvTitle = tvTitle;
    this.upgrade = upgrade;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbUpgradeModalNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the modal root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbUpgradeModalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned root is its own top view. attachToParent
    // true then adds it with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sb_upgrade_modal_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbUpgradeModalNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup the ID goes into id, so after a break it identifies the first child that
    // was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast right after iv_close is found and before the remaining lookups. A root
      // that is not a RelativeLayout therefore throws ClassCastException ahead of any later
      // missing view.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.rvlist;
      RecyclerView rvlist = ViewBindings.findChildViewById(rootView, id);
      if (rvlist == null) {
        break missingId;
      }

      id = R.id.tv_remind_me_later;
      TextView tvRemindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindMeLater == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upgrade;
      MaterialButton upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new SbUpgradeModalNewBinding((RelativeLayout) rootView, ivClose, parent, rvlist,
          tvRemindMeLater, tvTitle, upgrade, viewLine);
    }
    // Example: if iv_close and rvlist are found but tv_remind_me_later is not, id is
    // R.id.tv_remind_me_later and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
