/*
 * Provides a ViewBinding for the item_settings_upload_new_photo layout, whose root LinearLayout
 * must contain a MaterialButton with id confirmUsername. Both inflate overloads inflate the layout
 * and delegate to bind. bind finds the button among the root's children, then builds the binding.
 * When the lookup fails it throws with the resource name.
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

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ItemSettingsUploadNewPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmUsername;

  @NonNull
  public final LinearLayout parent;

  private ItemSettingsUploadNewPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmUsername, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.confirmUsername = confirmUsername;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsUploadNewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsUploadNewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root instead of parent; a true
    // attachToParent then adds it manually and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_settings_upload_new_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsUploadNewPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id at the view
    // that was not found.
    missingId: {
      id = R.id.confirmUsername;
      MaterialButton confirmUsername = ViewBindings.findChildViewById(rootView, id);
      if (confirmUsername == null) {
        break missingId;
      }

      // The root doubles as the parent field; the cast throws ClassCastException for any root that
      // is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      return new ItemSettingsUploadNewPhotoBinding((LinearLayout) rootView, confirmUsername,
          parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
