/*
 * Wraps the on-hold subscription banner layout and exposes its background container, its cross
 * container and its text as typed fields. inflate creates the tree and optionally adds it to a
 * parent, then bind looks up the three IDs in order. bind hands the results to the private
 * constructor, or throws a NullPointerException naming the first ID it could not find.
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

/**
 * Typed handles for header_subs_onhold, the host's banner for a subscription on hold.
 */
public final class HeaderSubsOnholdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layBackground;

  /**
   * A RelativeLayout container, distinct from layBackground, looked up under its own ID.
   */
  @NonNull
  public final RelativeLayout layCrossOnhold;

  @NonNull
  public final TextView tvOnhold;

  /**
   * Called only from bind, once all three lookups have returned non-null views.
   */
  private HeaderSubsOnholdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layBackground, @NonNull RelativeLayout layCrossOnhold,
      @NonNull TextView tvOnhold) {
    this.rootView = rootView;
    this.layBackground = layBackground;
    this.layCrossOnhold = layCrossOnhold;
    this.tvOnhold = tvOnhold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root carries no LayoutParams from a container.
   */
  @NonNull
  public static HeaderSubsOnholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent informs LayoutParams only. The root is added by addView just when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static HeaderSubsOnholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_subs_onhold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSubsOnholdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the child that came back null.
    // If lay_background is absent, no later lookup runs.
    missingId: {
      id = R.id.lay_background;
      RelativeLayout layBackground = ViewBindings.findChildViewById(rootView, id);
      if (layBackground == null) {
        break missingId;
      }

      id = R.id.lay_cross_onhold;
      RelativeLayout layCrossOnhold = ViewBindings.findChildViewById(rootView, id);
      if (layCrossOnhold == null) {
        break missingId;
      }

      id = R.id.tv_onhold;
      TextView tvOnhold = ViewBindings.findChildViewById(rootView, id);
      if (tvOnhold == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new HeaderSubsOnholdBinding((RelativeLayout) rootView, layBackground, layCrossOnhold,
          tvOnhold);
    }
    // Runs only after a break, and puts the failing ID's resource name into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
