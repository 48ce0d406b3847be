/*
 * Holds typed references to the activity_push_settings views: an included header bound through its
 * own HeaderLeftAlignedBinding, a ShimmerFrameLayout, a NestedScrollView, a RelativeLayout with id
 * parent, and three SwitchCompat toggles. inflate creates the hierarchy and passes it to bind.
 * bind checks the seven child ids in a fixed order and either builds the instance or throws,
 * naming the first id it could not find. Every field is final and set once in the private
 * constructor, so the references stay the views found at bind time.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrevel.seekingarrangement.R;

/**
 * Binding for activity_push_settings: the header, the loading shimmer and the three push switches.
 */
public final class ActivityPushSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but a nested binding over the included header's root; the header's children are
   * reached through its fields.
   */
  @NonNull
  public final HeaderLeftAlignedBinding headerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final NestedScrollView nvContainer;

  /**
   * The view with id parent inside this layout; it is unrelated to the parent argument of inflate,
   * which is the container the root may be added to.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final SwitchCompat swSendsMessage;

  @NonNull
  public final SwitchCompat swFav;

  @NonNull
  public final SwitchCompat swViews;

  private ActivityPushSettingsBinding(@NonNull LinearLayout rootView, @NonNull HeaderLeftAlignedBinding headerLayout, @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull NestedScrollView nvContainer, @NonNull RelativeLayout parent, @NonNull SwitchCompat swSendsMessage, @NonNull SwitchCompat swFav, @NonNull SwitchCompat swViews) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.nvContainer = nvContainer;
    this.parent = parent;
    this.swSendsMessage = swSendsMessage;
    this.swFav = swFav;
    this.swViews = swViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // container without adding it. The optional addView below does the attaching, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_layout;
      // The include is looked up as a plain View because its root type belongs to the header
      // layout. It is wrapped only after it is found, so a missing include is reported under
      // header_layout.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // This nested bind runs before the remaining six lookups, so it happens even when a later
      // view then turns out to be missing.
      HeaderLeftAlignedBinding binding_headerLayout = HeaderLeftAlignedBinding.bind(headerLayout);

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.nv_container;
      NestedScrollView nvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nvContainer == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.sw_sends_message;
      SwitchCompat swSendsMessage = ViewBindings.findChildViewById(rootView, id);
      if (swSendsMessage == null) {
        break missingId;
      }

      id = R.id.sw_fav;
      SwitchCompat swFav = ViewBindings.findChildViewById(rootView, id);
      if (swFav == null) {
        break missingId;
      }

      id = R.id.sw_views;
      SwitchCompat swViews = ViewBindings.findChildViewById(rootView, id);
      if (swViews == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast also requires a
      // LinearLayout root.
      return new ActivityPushSettingsBinding((LinearLayout) rootView, binding_headerLayout, shimmerViewContainer, nvContainer, parent, swSendsMessage, swFav, swViews);
    }
    // id still holds the failing lookup's id. For example, if the first five views were found but
    // sw_fav was not, the message names sw_fav, and sw_views is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
