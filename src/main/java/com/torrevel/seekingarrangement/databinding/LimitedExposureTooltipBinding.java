/*
 * Gives typed access to the limited_exposure_tooltip layout, a LinearLayout with two text views,
 * tvMessage and tvRestoreDate. bind looks both up by ID and wraps them with the root. The first
 * one that is absent ends the lookup with a NullPointerException naming its ID.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class LimitedExposureTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRestoreDate;

  private LimitedExposureTooltipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage,
      @NonNull TextView tvRestoreDate) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvRestoreDate = tvRestoreDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitedExposureTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitedExposureTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned root equal to the layout root
    // that bind expects; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.limited_exposure_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitedExposureTooltipBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view to report it.
    int id;
    // If tvMessage is missing the block exits at once, so tvRestoreDate is never checked and only
    // tvMessage is named in the exception.
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRestoreDate;
      TextView tvRestoreDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LimitedExposureTooltipBinding((LinearLayout) rootView, tvMessage, tvRestoreDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
