package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

@SuppressWarnings("ALL")
public final class UnderMaintenanceLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView. No public field repeats the root in this binding.
   */
  private final NestedScrollView rootView;

  public final Button buttonRefresh;

  public final TextView underMaintenanceDesc;

  public final TextView underMaintenanceLabel;

  private UnderMaintenanceLayoutBinding(NestedScrollView rootView, Button buttonRefresh,
      TextView underMaintenanceDesc, TextView underMaintenanceLabel) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.underMaintenanceDesc = underMaintenanceDesc;
    this.underMaintenanceLabel = underMaintenanceLabel;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static UnderMaintenanceLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UnderMaintenanceLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout parameters, and attaching is done separately below. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.under_maintenance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnderMaintenanceLayoutBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // If the refresh button is absent, the block ends here and neither text view is looked up.
      id = R.id.buttonRefresh;
      Button buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.underMaintenanceDesc;
      TextView underMaintenanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (underMaintenanceDesc == null) {
        break missingId;
      }

      id = R.id.underMaintenanceLabel;
      TextView underMaintenanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (underMaintenanceLabel == null) {
        break missingId;
      }

      // The root cast comes only after all three children are found. A root of another type throws
      // ClassCastException.
      return new UnderMaintenanceLayoutBinding((NestedScrollView) rootView, buttonRefresh,
          underMaintenanceDesc, underMaintenanceLabel);
    }
    // For a missing underMaintenanceLabel, the message names a resource of the form
    // package:id/underMaintenanceLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
