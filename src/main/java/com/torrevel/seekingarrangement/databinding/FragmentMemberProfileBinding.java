/*
 * Binds the fragment_member_profile layout to typed fields: a message button and its container, a
 * back control, a RecyclerView and a ShimmerFrameLayout. The inflate overloads build the view tree
 * and pass its root to bind. bind finds all five children by ID in a fixed order and constructs
 * the holder only when every one is present. Otherwise it throws a NullPointerException that names
 * the first absent ID.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class FragmentMemberProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMessage;

  @NonNull
  public final LinearLayout imageButtonBack;

  @NonNull
  public final ConstraintLayout layMessage;

  @NonNull
  public final RecyclerView rvMemberProfile;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentMemberProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMessage, @NonNull LinearLayout imageButtonBack,
      @NonNull ConstraintLayout layMessage, @NonNull RecyclerView rvMemberProfile,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.imageButtonBack = imageButtonBack;
    this.layMessage = layMessage;
    this.rvMemberProfile = rvMemberProfile;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: the parent only supplies layout parameters, and the view is
    // added by hand below. Passing attachToParent as true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.fragment_member_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberProfileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the missing view. If
    // rvMemberProfile is absent, id holds R.id.rvMemberProfile and shimmer_view_container is never
    // searched.
    missingId: {
      id = R.id.btnMessage;
      MaterialButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.image_button_back;
      LinearLayout imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.layMessage;
      ConstraintLayout layMessage = ViewBindings.findChildViewById(rootView, id);
      if (layMessage == null) {
        break missingId;
      }

      id = R.id.rvMemberProfile;
      RecyclerView rvMemberProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberProfile == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when all five children exist.
      return new FragmentMemberProfileBinding((ConstraintLayout) rootView, btnMessage,
          imageButtonBack, layMessage, rvMemberProfile, shimmerViewContainer);
    }
    // getResourceName yields the full package:type/entry name, so the error message identifies
    // which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
