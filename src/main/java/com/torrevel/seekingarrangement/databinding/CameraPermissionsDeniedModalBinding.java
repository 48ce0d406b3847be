/*
 * Holds typed references to the views of the camera-permissions-denied layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads inflate the layout detached and then call bind. bind
 * looks up desc, goToSettings and title in that order. It either returns a binding holding all
 * three or throws a NullPointerException naming the first one not found.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class CameraPermissionsDeniedModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final MaterialButton goToSettings;

  @NonNull
  public final AppCompatTextView title;

  private CameraPermissionsDeniedModalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView desc, @NonNull MaterialButton goToSettings,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.goToSettings = goToSettings;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPermissionsDeniedModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPermissionsDeniedModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params, while the view is
    // added, if at all, by addView below. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.camera_permissions_denied_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPermissionsDeniedModalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so after a break id names the first missing view;
    // e.g. if desc exists but goToSettings does not, the message reports goToSettings and title is
    // never examined.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        break missingId;
      }

      id = R.id.goToSettings;
      MaterialButton goToSettings = ViewBindings.findChildViewById(rootView, R.id.goToSettings);
      if (goToSettings == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // LinearLayoutCompat.
      return new CameraPermissionsDeniedModalBinding((LinearLayoutCompat) rootView, desc,
          goToSettings, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
