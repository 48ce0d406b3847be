/*
 * Wraps boost_host_activity so callers get its FragmentContainerView without searching for it.
 * inflate creates the layout detached, and bind checks the single required id, throwing a
 * NullPointerException that names it when it is absent.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/** Typed handles for boost_host_activity: the boost host's navigation container. */
public final class BoostHostActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navContainerBoost;

  private BoostHostActivityBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView navContainerBoost) {
    this.rootView = rootView;
    this.navContainerBoost = navContainerBoost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the returned view the layout root; a non-null parent is needed only when
   * attachToParent is true.
   */
  @NonNull
  public static BoostHostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.boost_host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostHostActivityBinding bind(@NonNull View rootView) {
    // There is only one lookup, so no labelled block is needed; the id is still kept in a variable
    // for the error message.
    int id = R.id.navContainerBoost;
    FragmentContainerView navContainerBoost = ViewBindings.findChildViewById(rootView, id);
    if (navContainerBoost == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root other than a FrameLayout fails this cast with ClassCastException.
    return new BoostHostActivityBinding((FrameLayout) rootView, navContainerBoost);
  }
}
