/*
 * Binds the choose-location screen, a NestedScrollView root, to typed fields for its title, hint,
 * confirm button, container layout and a nested location-section binding. inflate creates the tree
 * and forwards its root to bind. bind looks up each required child by id in a fixed order, wraps
 * location_section with SelectLocationComponentBinding.bind, and throws a NullPointerException
 * naming the first id it cannot find. No separate parent field is kept, so the root is reached
 * only through getRoot.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ChooseLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout chooseLocationLay;

  @NonNull
  public final MaterialButton confirmLocation;

  @NonNull
  public final TextView hint;

  /**
   * Holds the binding built from the location_section view rather than the view itself.
   */
  @NonNull
  public final SelectLocationComponentBinding locationSection;

  @NonNull
  public final TextView tvTitle;

  private ChooseLocationFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout chooseLocationLay, @NonNull MaterialButton confirmLocation,
      @NonNull TextView hint, @NonNull SelectLocationComponentBinding locationSection,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chooseLocationLay = chooseLocationLay;
    this.confirmLocation = confirmLocation;
    this.hint = hint;
    this.locationSection = locationSection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards so that bind gets the layout root; attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.choose_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLocationFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // id is assigned before each search so the error names the lookup that failed. For example, if
    // hint is missing, id is R.id.hint when the block breaks, and location_section and tvTitle are
    // never searched.
    missingId: {
      id = R.id.choose_location_lay;
      RelativeLayout chooseLocationLay = ViewBindings.findChildViewById(rootView, id);
      if (chooseLocationLay == null) {
        break missingId;
      }

      id = R.id.confirmLocation;
      MaterialButton confirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (confirmLocation == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.location_section;
      View locationSection = ViewBindings.findChildViewById(rootView, id);
      if (locationSection == null) {
        break missingId;
      }
      // The nested binding is made only after the null check, so its bind always receives a view
      // that was found.
      SelectLocationComponentBinding binding_locationSection = SelectLocationComponentBinding.bind(locationSection);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new ChooseLocationFragmentBinding((NestedScrollView) rootView, chooseLocationLay,
          confirmLocation, hint, binding_locationSection, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
