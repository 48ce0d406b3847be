/*
 * Binds item_edit_profile_attribute to a holder for its root ConstraintLayout, an attribute row,
 * label and value text views, and a plain View. bind checks lytAttribute, tvLabel, tvValue and
 * view in that order, and throws with the resource name of the first one that is missing.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class ItemEditProfileAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lytAttribute;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View view;

  /**
   * Private; only bind constructs it, after all four lookups returned non-null.
   */
  private ItemEditProfileAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lytAttribute, @NonNull TextView tvLabel, @NonNull TextView tvValue,
      @NonNull View view) {
    this.rootView = rootView;
    this.lytAttribute = lytAttribute;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditProfileAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditProfileAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The parent, when given, only shapes layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.item_edit_profile_attribute, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditProfileAttributeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.lytAttribute;
      LinearLayout lytAttribute = ViewBindings.findChildViewById(rootView, id);
      if (lytAttribute == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view;
      // Kept as a plain View, so any view class under this id is accepted without a cast failure.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemEditProfileAttributeBinding((ConstraintLayout) rootView, lytAttribute, tvLabel,
          tvValue, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
