/*
 * Binds the item_photo_zoom layout to typed fields. The inflate overloads pass the new view to
 * bind, which looks up two child views by ID and reuses the root as the third field. If either
 * lookup fails, bind throws a NullPointerException naming the first missing ID.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class ItemPhotoZoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView ivCarousellimage;

  /**
   * The same object as rootView; bind takes it from the root by cast, because the child lookup
   * only searches beneath the root.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final CircularProgressIndicator pbCenterShow;

  private ItemPhotoZoomBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView ivCarousellimage, @NonNull RelativeLayout parent,
      @NonNull CircularProgressIndicator pbCenterShow) {
    this.rootView = rootView;
    this.ivCarousellimage = ivCarousellimage;
    this.parent = parent;
    this.pbCenterShow = pbCenterShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called without attaching, so parent only shapes layout params; a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemPhotoZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoZoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource entry is iv_carousellimage, so a failure message names that and not the field
      // name.
      id = R.id.iv_carousellimage;
      PhotoView ivCarousellimage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarousellimage == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here rather than the missing-ID exception
      // below.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.pb_center_show;
      CircularProgressIndicator pbCenterShow = ViewBindings.findChildViewById(rootView, id);
      if (pbCenterShow == null) {
        break missingId;
      }

      return new ItemPhotoZoomBinding((RelativeLayout) rootView, ivCarousellimage, parent,
          pbCenterShow);
    }
    // Only reached via break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
