/*
 * Gives typed access to one photo library item: a FrameLayout root holding a photoContainer frame,
 * a Fresco SimpleDraweeView preview and a ProgressBar loader. Inflating goes through inflate,
 * which always ends in bind. bind finds the three children in a fixed order and fails on the first
 * one that is absent.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for photo_library_item.xml (written from its callers, in the style of the generated ones).
 */
public final class PhotoLibraryItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout photoContainer;

  public final SimpleDraweeView photoPreview;

  public final ProgressBar loader;

  private PhotoLibraryItemBinding(FrameLayout rootView, FrameLayout photoContainer, SimpleDraweeView photoPreview, ProgressBar loader) {
    this.rootView = rootView;
    this.photoContainer = photoContainer;
    this.photoPreview = photoPreview;
    this.loader = loader;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PhotoLibraryItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the item's root are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  public static PhotoLibraryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives matching LayoutParams and still
    // returns the item's own root, which bind expects as its argument.
    View root = inflater.inflate(R.layout.photo_library_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhotoLibraryItemBinding bind(View rootView) {
    int id;
    // Order matters for reporting: photoContainer, then photoPreview, then loader; if several are
    // absent, the first in this order is named.
    missingId: {
      id = R.id.photoContainer;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photoPreview;
      SimpleDraweeView photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type throws
      // ClassCastException even when all three children exist.
      return new PhotoLibraryItemBinding((FrameLayout) rootView, photoContainer, photoPreview, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
