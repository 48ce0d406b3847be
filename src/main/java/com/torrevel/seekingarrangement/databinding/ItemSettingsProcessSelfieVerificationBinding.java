/*
 * Binds the item_settings_process_selfie_verification layout: a LinearLayout root and one required
 * button, looked up by id. The root is exposed both through getRoot and as the public field
 * parent.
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

public final class ItemSettingsProcessSelfieVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final MaterialButton startSelfieVerification;

  private ItemSettingsProcessSelfieVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parent, @NonNull MaterialButton startSelfieVerification) {
    this.rootView = rootView;
    this.parent = parent;
    this.startSelfieVerification = startSelfieVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsProcessSelfieVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsProcessSelfieVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than the parent; addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_settings_process_selfie_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsProcessSelfieVerificationBinding bind(@NonNull View rootView) {
    // parent is rootView itself, so parent and getRoot return the same object. This cast runs
    // before the lookup, so a root that is not a LinearLayout fails with a ClassCastException
    // before the button is checked.
    LinearLayout parent = (LinearLayout) rootView;

    // With a single lookup, a failure throws directly, with the resource name from getResourceName
    // in the message.
    int id = R.id.startSelfieVerification;
    MaterialButton startSelfieVerification = ViewBindings.findChildViewById(rootView, id);
    if (startSelfieVerification == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSettingsProcessSelfieVerificationBinding((LinearLayout) rootView, parent,
        startSelfieVerification);
  }
}
