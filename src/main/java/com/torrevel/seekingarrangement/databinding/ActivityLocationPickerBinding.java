/*
 * Wraps an inflated activity_location_picker hierarchy as a LinearLayout root plus four typed
 * child views, found by ids image_button_back, auto_source_places, ib_clear and button_reset. Both
 * inflate overloads end in bind, which does every lookup; bind can also be called directly on a
 * hierarchy that was inflated elsewhere. The constructor is private and only bind calls it, so an
 * instance exists only when all four views were found.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for activity_location_picker.xml (written from its callers, in the style of the generated ones).
 */
public final class ActivityLocationPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageButtonBack;

  public final AutoCompleteTextView autoSourcePlaces;

  public final ImageView ibClear;

  public final MaterialButton buttonReset;

  private ActivityLocationPickerBinding(LinearLayout rootView, ImageView imageButtonBack, AutoCompleteTextView autoSourcePlaces, ImageView ibClear, MaterialButton buttonReset) {
    this.rootView = rootView;
    this.imageButtonBack = imageButtonBack;
    this.autoSourcePlaces = autoSourcePlaces;
    this.ibClear = ibClear;
    this.buttonReset = buttonReset;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLocationPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent is still passed so the root gets layout
   * params from it. Attaching is done by addView afterwards, and only on request, so
   * attachToParent true with a null parent fails at addView.
   */
  public static ActivityLocationPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLocationPickerBinding bind(View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    // With several missing, only the first in this order is reported.
    int id;
    missingId: {
      id = R.id.image_button_back;
      ImageView imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.auto_source_places;
      AutoCompleteTextView autoSourcePlaces = ViewBindings.findChildViewById(rootView, id);
      if (autoSourcePlaces == null) {
        break missingId;
      }

      id = R.id.ib_clear;
      ImageView ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.button_reset;
      MaterialButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-id error.
      return new ActivityLocationPickerBinding((LinearLayout) rootView, imageButtonBack, autoSourcePlaces, ibClear, buttonReset);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so a missing
    // ib_clear ends the message with package:id/ib_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
