/*
 * Binds the fragment_view_profile layout, exposing a progress-bar container and the RecyclerView
 * for the member profile alongside the ConstraintLayout root. inflate builds the tree, and bind
 * resolves the two children by ID and throws if either is absent, so a returned binding always has
 * both.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class FragmentViewProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout lytUserProgressBar;

  @NonNull
  public final RecyclerView rvMemberProfile;

  private FragmentViewProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout lytUserProgressBar, @NonNull RecyclerView rvMemberProfile) {
    this.rootView = rootView;
    this.lytUserProgressBar = lytUserProgressBar;
    this.rvMemberProfile = rvMemberProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies the parent's layout parameters
    // without adding the root twice.
    View root = inflater.inflate(R.layout.fragment_view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewProfileBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. Example: if lytUserProgressBar is found but rvMemberProfile
    // is not, id is R.id.rvMemberProfile when the exception is built.
    int id;
    missingId: {
      id = R.id.lytUserProgressBar;
      FrameLayout lytUserProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lytUserProgressBar == null) {
        break missingId;
      }

      id = R.id.rvMemberProfile;
      RecyclerView rvMemberProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberProfile == null) {
        break missingId;
      }

      return new FragmentViewProfileBinding((ConstraintLayout) rootView, lytUserProgressBar,
          rvMemberProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
