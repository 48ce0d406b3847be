/*
 * Binds a card layout to typed fields for its title, description, list, close icon and okay
 * button. inflate creates the tree detached, adds it to a parent only on request, and hands the
 * root to bind. bind finds the five children in a fixed order and throws NullPointerException
 * naming the first one not found. The root card is exposed both by getRoot and by the public
 * parent field.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class WhyLayoutLegacyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonOkay;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView, set from a cast of the root in bind.
   */
  @NonNull
  public final CardView parent;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvlist;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private WhyLayoutLegacyBinding(@NonNull CardView rootView, @NonNull MaterialButton buttonOkay,
      @NonNull ImageView ivClose, @NonNull CardView parent, @NonNull RecyclerView rvlist,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonOkay = buttonOkay;
    this.ivClose = ivClose;
    this.parent = parent;
    this.rvlist = rvlist;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WhyLayoutLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhyLayoutLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation, so passing true with a null parent
    // fails on that call.
    View root = inflater.inflate(R.layout.why_layout_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhyLayoutLegacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id at the value assigned just before the failed lookup. For example, it is
    // R.id.rvlist if the list is absent, since button_okay and iv_close were found first.
    missingId: {
      id = R.id.button_okay;
      MaterialButton buttonOkay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the lookup helper searches children only. A root
      // of another type throws ClassCastException here.
      CardView parent = (CardView) rootView;

      id = R.id.rvlist;
      RecyclerView rvlist = ViewBindings.findChildViewById(rootView, id);
      if (rvlist == null) {
        break missingId;
      }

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

      return new WhyLayoutLegacyBinding((CardView) rootView, buttonOkay, ivClose, parent, rvlist,
          tvDesc, tvTitle);
    }
    // Maps the id that remains after the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
