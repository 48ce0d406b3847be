/*
 * Wraps the location-picker layout so callers reach its views through typed fields instead of
 * looking them up by ID. Either inflate overload inflates the layout and passes the root to bind.
 * bind can also be called on a view that already holds this layout. It resolves each required
 * child once, in a fixed order, and stores them in final fields. The first child that is not found
 * ends the process with an exception naming its ID, so an instance exists only when every child
 * was found.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class SelectLocationComponentBinding implements ViewBinding {
  /**
   * Holds the same object as locationSection; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView etLocation;

  @NonNull
  public final LinearLayoutCompat layContainer;

  @NonNull
  public final ConstraintLayout locationSection;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewCurrentLocation;

  private SelectLocationComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView etLocation, @NonNull LinearLayoutCompat layContainer,
      @NonNull ConstraintLayout locationSection, @NonNull CircularProgressIndicator progress,
      @NonNull TextView tvTitle, @NonNull TextView viewCurrentLocation) {
    this.rootView = rootView;
    this.etLocation = etLocation;
    this.layContainer = layContainer;
    this.locationSection = locationSection;
    this.progress = progress;
    this.tvTitle = tvTitle;
    this.viewCurrentLocation = viewCurrentLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static SelectLocationComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLocationComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done by
    // hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.select_location_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLocationComponentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error at the end.
    int id;
    // id is overwritten before each lookup, so at a break it still holds the ID that was not
    // found; for example, if etLocation is found but layContainer is not, the message names
    // layContainer.
    missingId: {
      id = R.id.etLocation;
      AutoCompleteTextView etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.layContainer;
      LinearLayoutCompat layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      // The root itself serves as locationSection, so it is cast rather than searched for; a root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout locationSection = (ConstraintLayout) rootView;

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCurrentLocation;
      TextView viewCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentLocation == null) {
        break missingId;
      }

      return new SelectLocationComponentBinding((ConstraintLayout) rootView, etLocation,
          layContainer, locationSection, progress, tvTitle, viewCurrentLocation);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
