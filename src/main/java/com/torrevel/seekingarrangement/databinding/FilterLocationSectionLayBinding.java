/*
 * Holds typed references to the location filter section's views under a LinearLayout root. The
 * section has a GPS row, three numbered location rows, an other-location row and a
 * selected-location row; each numbered row has a plain View, a RelativeLayout, a TextView and a
 * switch. inflate builds the tree from R.layout.filter_location_section_lay and hands the root to
 * bind. bind looks up eighteen child ids in a fixed order. It either returns a binding whose
 * fields are all non-null or throws naming the first id it could not find. All fields are final,
 * so a binding stays tied to the one tree it was built from.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for filter_location_section_lay.xml (written from its callers, in the style of the generated ones).
 */
public final class FilterLocationSectionLayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a layout whose top element is
   * another type fails with ClassCastException before any field is set.
   */
  private final LinearLayout rootView;

  public final TextView tvGps;

  public final SwitchCompat swGps;

  public final View viewOne;

  public final RelativeLayout layOne;

  public final TextView tvFirstLoc;

  public final SwitchCompat swLocationone;

  public final View viewTwo;

  public final RelativeLayout layTwo;

  public final TextView tvSecLoc;

  public final SwitchCompat swLocationtwo;

  public final View viewThree;

  public final RelativeLayout layThree;

  public final TextView tvThirdLoc;

  public final SwitchCompat swLocationThree;

  public final TextView tvOtherLoc;

  public final SwitchCompat swLocationOther;

  public final RelativeLayout laySelectedLocation;

  public final TextView tvSelectedLocation;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null.
   */
  private FilterLocationSectionLayBinding(LinearLayout rootView, TextView tvGps, SwitchCompat swGps, View viewOne, RelativeLayout layOne, TextView tvFirstLoc, SwitchCompat swLocationone, View viewTwo, RelativeLayout layTwo, TextView tvSecLoc, SwitchCompat swLocationtwo, View viewThree, RelativeLayout layThree, TextView tvThirdLoc, SwitchCompat swLocationThree, TextView tvOtherLoc, SwitchCompat swLocationOther, RelativeLayout laySelectedLocation, TextView tvSelectedLocation) {
    this.rootView = rootView;
    this.tvGps = tvGps;
    this.swGps = swGps;
    this.viewOne = viewOne;
    this.layOne = layOne;
    this.tvFirstLoc = tvFirstLoc;
    this.swLocationone = swLocationone;
    this.viewTwo = viewTwo;
    this.layTwo = layTwo;
    this.tvSecLoc = tvSecLoc;
    this.swLocationtwo = swLocationtwo;
    this.viewThree = viewThree;
    this.layThree = layThree;
    this.tvThirdLoc = tvThirdLoc;
    this.swLocationThree = swLocationThree;
    this.tvOtherLoc = tvOtherLoc;
    this.swLocationOther = swLocationOther;
    this.laySelectedLocation = laySelectedLocation;
    this.tvSelectedLocation = tvSelectedLocation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add it to a parent itself.
   */
  public static FilterLocationSectionLayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FilterLocationSectionLayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater returns the parent instead of the
    // new root when it attaches, and bind needs the new root; passing the parent still lets the
    // root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.filter_location_section_lay, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before the lookup, so when a lookup returns null and breaks out of
   * missingId, id still holds the failing one. For example, if tv_gps is present but sw_gps is
   * not, the second step breaks with id equal to R.id.sw_gps, and the remaining sixteen ids are
   * never searched.
   */
  public static FilterLocationSectionLayBinding bind(View rootView) {
    int id;
    // The labelled block is the single exit for every missing view; breaking out of it skips the
    // constructor and falls through to the error path after the block.
    missingId: {
      id = R.id.tv_gps;
      TextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.sw_gps;
      SwitchCompat swGps = ViewBindings.findChildViewById(rootView, id);
      if (swGps == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.lay_one;
      RelativeLayout layOne = ViewBindings.findChildViewById(rootView, id);
      if (layOne == null) {
        break missingId;
      }

      id = R.id.tv_first_loc;
      TextView tvFirstLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLoc == null) {
        break missingId;
      }

      id = R.id.sw_locationone;
      SwitchCompat swLocationone = ViewBindings.findChildViewById(rootView, id);
      if (swLocationone == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.lay_two;
      RelativeLayout layTwo = ViewBindings.findChildViewById(rootView, id);
      if (layTwo == null) {
        break missingId;
      }

      id = R.id.tv_sec_loc;
      TextView tvSecLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecLoc == null) {
        break missingId;
      }

      id = R.id.sw_locationtwo;
      SwitchCompat swLocationtwo = ViewBindings.findChildViewById(rootView, id);
      if (swLocationtwo == null) {
        break missingId;
      }

      id = R.id.view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.lay_three;
      RelativeLayout layThree = ViewBindings.findChildViewById(rootView, id);
      if (layThree == null) {
        break missingId;
      }

      id = R.id.tv_third_loc;
      TextView tvThirdLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLoc == null) {
        break missingId;
      }

      id = R.id.sw_location_three;
      SwitchCompat swLocationThree = ViewBindings.findChildViewById(rootView, id);
      if (swLocationThree == null) {
        break missingId;
      }

      id = R.id.tv_other_loc;
      TextView tvOtherLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLoc == null) {
        break missingId;
      }

      id = R.id.sw_location_other;
      SwitchCompat swLocationOther = ViewBindings.findChildViewById(rootView, id);
      if (swLocationOther == null) {
        break missingId;
      }

      id = R.id.lay_selected_location;
      RelativeLayout laySelectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (laySelectedLocation == null) {
        break missingId;
      }

      id = R.id.tv_selected_location;
      TextView tvSelectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLocation == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so the constructor never receives a null
      // view.
      return new FilterLocationSectionLayBinding((LinearLayout) rootView, tvGps, swGps, viewOne, layOne, tvFirstLoc, swLocationone, viewTwo, layTwo, tvSecLoc, swLocationtwo, viewThree, layThree, tvThirdLoc, swLocationThree, tvOtherLoc, swLocationOther, laySelectedLocation, tvSelectedLocation);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name, so a crash log shows which view the inflated layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
