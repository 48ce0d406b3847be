/*
 * Binds the nag-bar header layout, exposing two ImageViews, two RelativeLayouts and a TextView as
 * typed fields. inflate builds the tree without attaching, adds it to the parent only when asked,
 * then delegates to bind. bind resolves each ID in a fixed order and passes the results to the
 * private constructor. An absent ID stops binding with a NullPointerException naming that ID, so a
 * returned binding never holds a null field.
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

/**
 * Typed handles for header_nagbar, the CMS nag bar above the host's screens.
 */
public final class HeaderNagbarBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout because bind casts to that class; layBackgroundNag and
   * layCross are separate RelativeLayouts found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCrossicon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout layBackgroundNag;

  /**
   * layCross is a RelativeLayout container looked up separately from the ivCrossicon image, so the
   * two can be reached and configured independently.
   */
  @NonNull
  public final RelativeLayout layCross;

  @NonNull
  public final TextView tvContent;

  private HeaderNagbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCrossicon,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout layBackgroundNag,
      @NonNull RelativeLayout layCross, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCrossicon = ivCrossicon;
    this.ivIcon = ivIcon;
    this.layBackgroundNag = layBackgroundNag;
    this.layCross = layCross;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root has no container LayoutParams until it is
   * added somewhere.
   */
  @NonNull
  public static HeaderNagbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNagbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach false builds LayoutParams that match the parent's
    // type, while the actual add stays under this method's control. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.header_nagbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNagbarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the return. id still holds the ID just
    // tried, for example R.id.lay_cross if only that view is absent.
    missingId: {
      id = R.id.iv_crossicon;
      ImageView ivCrossicon = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossicon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lay_background_nag;
      RelativeLayout layBackgroundNag = ViewBindings.findChildViewById(rootView, id);
      if (layBackgroundNag == null) {
        break missingId;
      }

      id = R.id.lay_cross;
      RelativeLayout layCross = ViewBindings.findChildViewById(rootView, id);
      if (layCross == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new HeaderNagbarBinding((RelativeLayout) rootView, ivCrossicon, ivIcon,
          layBackgroundNag, layCross, tvContent);
    }
    // Only reachable after a break. getResourceName renders the failing ID as its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
