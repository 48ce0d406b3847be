/*
 * Wraps the item_settings_try_again_selfie_verification layout, a LinearLayout root holding one
 * MaterialButton with id confirmUsername, in a ViewBinding. inflate builds the tree and hands it
 * to bind. bind looks up the button, then builds the binding. If the button cannot be found, bind
 * throws a NullPointerException naming the missing resource instead of returning a partial
 * binding.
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

public final class ItemSettingsTryAgainSelfieVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmUsername;

  @NonNull
  public final LinearLayout parent;

  private ItemSettingsTryAgainSelfieVerificationBinding(@NonNull LinearLayout rootView,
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
  public static ItemSettingsTryAgainSelfieVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsTryAgainSelfieVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater apply the parent's layout params while still returning the
    // inflated root. If attachToParent is true, the root is added to parent afterwards, which
    // fails when parent is null.
    View root = inflater.inflate(R.layout.item_settings_try_again_selfie_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsTryAgainSelfieVerificationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // The labelled block lets any failed lookup jump past the return to the shared error path,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.confirmUsername;
      MaterialButton confirmUsername = ViewBindings.findChildViewById(rootView, id);
      if (confirmUsername == null) {
        break missingId;
      }

      // parent is not looked up; it is the root itself after a cast, so parent and rootView are
      // always the same LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      return new ItemSettingsTryAgainSelfieVerificationBinding((LinearLayout) rootView,
          confirmUsername, parent);
    }
    // Turns the numeric id back into its full resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
