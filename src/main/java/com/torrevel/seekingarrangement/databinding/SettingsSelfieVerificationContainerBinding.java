/*
 * Binds the settings_selfie_verification_container layout. Its LinearLayout root holds five
 * included layouts and a ShimmerFrameLayout. For each included layout, bind finds the included
 * view by id and passes it to that layout's own binding class, so callers reach nested views
 * through binding fields such as selfieProcessLayout. Both inflate overloads end in bind. The root
 * is also stored as parent, so getRoot() and parent are the same object.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrevel.seekingarrangement.R;

public final class SettingsSelfieVerificationContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding object built from the header_Layout view, not the view itself.
   */
  @NonNull
  public final HeaderLeftAlignedBinding headerLayout;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ItemSettingsProcessSelfieVerificationBinding selfieProcessLayout;

  @NonNull
  public final ItemSettingsSelfieVerifiedBinding selfieVerifiedLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ItemSettingsTryAgainSelfieVerificationBinding tryAgainLayout;

  @NonNull
  public final ItemSettingsUploadNewPhotoBinding uploadNewPhotoLayout;

  private SettingsSelfieVerificationContainerBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLeftAlignedBinding headerLayout, @NonNull LinearLayout parent,
      @NonNull ItemSettingsProcessSelfieVerificationBinding selfieProcessLayout,
      @NonNull ItemSettingsSelfieVerifiedBinding selfieVerifiedLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ItemSettingsTryAgainSelfieVerificationBinding tryAgainLayout,
      @NonNull ItemSettingsUploadNewPhotoBinding uploadNewPhotoLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.parent = parent;
    this.selfieProcessLayout = selfieProcessLayout;
    this.selfieVerifiedLayout = selfieVerifiedLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tryAgainLayout = tryAgainLayout;
    this.uploadNewPhotoLayout = uploadNewPhotoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSelfieVerificationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSelfieVerificationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root rather than parent. A given
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.settings_selfie_verification_container, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSelfieVerificationContainerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.header_Layout;
      // The included view is found as a plain View and checked for null before the nested bind, so
      // a missing include is reported under its own id.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the remaining ids are
      // looked up.
      HeaderLeftAlignedBinding binding_headerLayout = HeaderLeftAlignedBinding.bind(headerLayout);

      // The root doubles as the parent field, so no lookup or null check is needed. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.selfieProcessLayout;
      View selfieProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfieProcessLayout == null) {
        break missingId;
      }
      ItemSettingsProcessSelfieVerificationBinding binding_selfieProcessLayout = ItemSettingsProcessSelfieVerificationBinding.bind(selfieProcessLayout);

      id = R.id.selfieVerifiedLayout;
      View selfieVerifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfieVerifiedLayout == null) {
        break missingId;
      }
      ItemSettingsSelfieVerifiedBinding binding_selfieVerifiedLayout = ItemSettingsSelfieVerifiedBinding.bind(selfieVerifiedLayout);

      id = R.id.shimmer_view_container;
      // The shimmer container is kept as the view itself, not wrapped in a nested binding like the
      // included layouts.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tryAgainLayout;
      View tryAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainLayout == null) {
        break missingId;
      }
      ItemSettingsTryAgainSelfieVerificationBinding binding_tryAgainLayout = ItemSettingsTryAgainSelfieVerificationBinding.bind(tryAgainLayout);

      id = R.id.uploadNewPhotoLayout;
      View uploadNewPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadNewPhotoLayout == null) {
        break missingId;
      }
      ItemSettingsUploadNewPhotoBinding binding_uploadNewPhotoLayout = ItemSettingsUploadNewPhotoBinding.bind(uploadNewPhotoLayout);

      // Reached only after all six lookups and five nested binds have returned.
      return new SettingsSelfieVerificationContainerBinding((LinearLayout) rootView,
          binding_headerLayout, parent, binding_selfieProcessLayout, binding_selfieVerifiedLayout,
          shimmerViewContainer, binding_tryAgainLayout, binding_uploadNewPhotoLayout);
    }
    // id holds the first missing id. For example, it holds tryAgainLayout's id if the three
    // earlier includes and the shimmer container were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
