/*
 * Turns the start-seeking screen layout into typed references to its views. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required child by id, in a
 * fixed order, and throws at the first one it cannot find; otherwise it gives every view to the
 * private constructor. Callers then read the final fields directly, and getRoot returns the root
 * for the host to display.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

@SuppressWarnings("ALL")
public final class StartSeekingFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  private final ConstraintLayout rootView;

  public final ImageView bgImage;

  /**
   * This is the same object as rootView: bind sets it by casting the root, not by looking it up,
   * so it is never reported missing.
   */
  public final ConstraintLayout constraintLayout;

  public final ConstraintLayout container;

  public final ImageView seekingLogo;

  public final MaterialButton startSeekingButton;

  public final TextView subtitleText;

  public final TextView welcome;

  private StartSeekingFragmentBinding(ConstraintLayout rootView, ImageView bgImage,
      ConstraintLayout constraintLayout, ConstraintLayout container, ImageView seekingLogo,
      MaterialButton startSeekingButton, TextView subtitleText, TextView welcome) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.seekingLogo = seekingLogo;
    this.startSeekingButton = startSeekingButton;
    this.subtitleText = subtitleText;
    this.welcome = welcome;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StartSeekingFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StartSeekingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters, and inflate returns the
    // layout's own root rather than the parent. That root is what bind needs, so attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.start_seeking_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static StartSeekingFragmentBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-view
      // error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.seekingLogo;
      ImageView seekingLogo = ViewBindings.findChildViewById(rootView, id);
      if (seekingLogo == null) {
        break missingId;
      }

      id = R.id.startSeekingButton;
      MaterialButton startSeekingButton = ViewBindings.findChildViewById(rootView, id);
      if (startSeekingButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      return new StartSeekingFragmentBinding((ConstraintLayout) rootView, bgImage, constraintLayout,
          container, seekingLogo, startSeekingButton, subtitleText, welcome);
    }
    // Reached only by a break. If both seekingLogo and welcome were absent, id would still hold
    // R.id.seekingLogo, because checking stops at the first gap, so the message names only that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
