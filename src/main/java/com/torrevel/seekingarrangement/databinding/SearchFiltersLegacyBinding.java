/*
 * Gives typed access to the views of the search_filters_legacy layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind, which looks up 25 required
 * children by id. If all are found, bind wraps them and the RelativeLayout root in one object with
 * final fields, and the root is stored twice, as rootView and as parentFilters. The lookups share
 * one id variable, so when a lookup fails that variable still holds the id of the view that was
 * not found, and bind reports it by resource name.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class SearchFiltersLegacyBinding implements ViewBinding {
  /**
   * Same object as parentFilters; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btApplyfilters;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final CardView cvSearchEdittext;

  @NonNull
  public final TextView etLocked;

  @NonNull
  public final EditText etProfiletext;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final ImageView icSearchStatus;

  @NonNull
  public final RelativeLayout layAdvancedFilters;

  @NonNull
  public final RelativeLayout layApplyfilters;

  @NonNull
  public final RelativeLayout layBasicFilters;

  @NonNull
  public final RelativeLayout layDistance;

  @NonNull
  public final RelativeLayout layDistanceHeading;

  @NonNull
  public final RelativeLayout layEditable;

  @NonNull
  public final RelativeLayout layFiltersAdvanced;

  @NonNull
  public final RelativeLayout layFiltersBasic;

  @NonNull
  public final RelativeLayout layLocation;

  @NonNull
  public final RelativeLayout layNoneditable;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parentFilters;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView tvAdvancedfilter;

  @NonNull
  public final TextView tvBasicfilter;

  @NonNull
  public final TextView tvDistanceheader;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReset;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * constructor itself checks nothing.
   */
  private SearchFiltersLegacyBinding(@NonNull RelativeLayout rootView, @NonNull Button btApplyfilters,
      @NonNull ImageButton buttonBack, @NonNull CardView cvSearchEdittext, @NonNull TextView etLocked,
      @NonNull EditText etProfiletext, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView icLock, @NonNull ImageView icSearchStatus,
      @NonNull RelativeLayout layAdvancedFilters, @NonNull RelativeLayout layApplyfilters,
      @NonNull RelativeLayout layBasicFilters, @NonNull RelativeLayout layDistance,
      @NonNull RelativeLayout layDistanceHeading, @NonNull RelativeLayout layEditable,
      @NonNull RelativeLayout layFiltersAdvanced, @NonNull RelativeLayout layFiltersBasic,
      @NonNull RelativeLayout layLocation, @NonNull RelativeLayout layNoneditable,
      @NonNull RelativeLayout parentFilters, @NonNull ScrollView svMain,
      @NonNull TextView textForgotPassword, @NonNull TextView tvAdvancedfilter,
      @NonNull TextView tvBasicfilter, @NonNull TextView tvDistanceheader,
      @NonNull TextView tvLocation, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.btApplyfilters = btApplyfilters;
    this.buttonBack = buttonBack;
    this.cvSearchEdittext = cvSearchEdittext;
    this.etLocked = etLocked;
    this.etProfiletext = etProfiletext;
    this.headerLayout = headerLayout;
    this.icLock = icLock;
    this.icSearchStatus = icSearchStatus;
    this.layAdvancedFilters = layAdvancedFilters;
    this.layApplyfilters = layApplyfilters;
    this.layBasicFilters = layBasicFilters;
    this.layDistance = layDistance;
    this.layDistanceHeading = layDistanceHeading;
    this.layEditable = layEditable;
    this.layFiltersAdvanced = layFiltersAdvanced;
    this.layFiltersBasic = layFiltersBasic;
    this.layLocation = layLocation;
    this.layNoneditable = layNoneditable;
    this.parentFilters = parentFilters;
    this.svMain = svMain;
    this.textForgotPassword = textForgotPassword;
    this.tvAdvancedfilter = tvAdvancedfilter;
    this.tvBasicfilter = tvBasicfilter;
    this.tvDistanceheader = tvDistanceheader;
    this.tvLocation = tvLocation;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, which for the inflate overloads is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static SearchFiltersLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its root-level layout attributes that
    // need a parent are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFiltersLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies LayoutParams, so the returned view is the layout root rather than the parent, and
    // bind searches the right tree.
    View root = inflater.inflate(R.layout.search_filters_legacy, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      // The view is attached before bind runs, so if a lookup then fails, the view stays in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFiltersLegacyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each step stores the id before searching, so on a break id names the one that failed.
    // Lookups run in field order and only the first missing view is reported: if both et_locked
    // and tv_reset are absent, the message names et_locked and tv_reset is never searched.
    missingId: {
      id = R.id.bt_applyfilters;
      // findChildViewById searches the descendants of rootView, never rootView itself. It returns
      // null if nothing matches or if rootView is not a ViewGroup. A match of another class throws
      // ClassCastException at this assignment instead of breaking out.
      Button btApplyfilters = ViewBindings.findChildViewById(rootView, id);
      if (btApplyfilters == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.cv_search_edittext;
      CardView cvSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchEdittext == null) {
        break missingId;
      }

      id = R.id.et_locked;
      TextView etLocked = ViewBindings.findChildViewById(rootView, id);
      if (etLocked == null) {
        break missingId;
      }

      id = R.id.et_profiletext;
      EditText etProfiletext = ViewBindings.findChildViewById(rootView, id);
      if (etProfiletext == null) {
        break missingId;
      }

      id = R.id.header_Layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ic_lock;
      ImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.ic_search_status;
      ImageView icSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (icSearchStatus == null) {
        break missingId;
      }

      id = R.id.lay_advanced_filters;
      RelativeLayout layAdvancedFilters = ViewBindings.findChildViewById(rootView, id);
      if (layAdvancedFilters == null) {
        break missingId;
      }

      id = R.id.lay_applyfilters;
      RelativeLayout layApplyfilters = ViewBindings.findChildViewById(rootView, id);
      if (layApplyfilters == null) {
        break missingId;
      }

      id = R.id.lay_basic_filters;
      RelativeLayout layBasicFilters = ViewBindings.findChildViewById(rootView, id);
      if (layBasicFilters == null) {
        break missingId;
      }

      id = R.id.lay_distance;
      RelativeLayout layDistance = ViewBindings.findChildViewById(rootView, id);
      if (layDistance == null) {
        break missingId;
      }

      id = R.id.lay_distance_heading;
      RelativeLayout layDistanceHeading = ViewBindings.findChildViewById(rootView, id);
      if (layDistanceHeading == null) {
        break missingId;
      }

      id = R.id.lay_editable;
      RelativeLayout layEditable = ViewBindings.findChildViewById(rootView, id);
      if (layEditable == null) {
        break missingId;
      }

      id = R.id.lay_filters_advanced;
      RelativeLayout layFiltersAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (layFiltersAdvanced == null) {
        break missingId;
      }

      id = R.id.lay_filters_basic;
      RelativeLayout layFiltersBasic = ViewBindings.findChildViewById(rootView, id);
      if (layFiltersBasic == null) {
        break missingId;
      }

      id = R.id.lay_location;
      RelativeLayout layLocation = ViewBindings.findChildViewById(rootView, id);
      if (layLocation == null) {
        break missingId;
      }

      id = R.id.lay_noneditable;
      RelativeLayout layNoneditable = ViewBindings.findChildViewById(rootView, id);
      if (layNoneditable == null) {
        break missingId;
      }

      // This field is the root, which findChildViewById would never return, so the root is cast
      // directly. A root that is not a RelativeLayout throws ClassCastException here rather than
      // the missing-view error.
      RelativeLayout parentFilters = (RelativeLayout) rootView;

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.text_forgot_password;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_advancedfilter;
      TextView tvAdvancedfilter = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedfilter == null) {
        break missingId;
      }

      id = R.id.tv_basicfilter;
      TextView tvBasicfilter = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicfilter == null) {
        break missingId;
      }

      id = R.id.tv_distanceheader;
      TextView tvDistanceheader = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceheader == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed, so a returned binding never holds a null view.
      return new SearchFiltersLegacyBinding((RelativeLayout) rootView, btApplyfilters, buttonBack,
          cvSearchEdittext, etLocked, etProfiletext, headerLayout, icLock, icSearchStatus,
          layAdvancedFilters, layApplyfilters, layBasicFilters, layDistance, layDistanceHeading,
          layEditable, layFiltersAdvanced, layFiltersBasic, layLocation, layNoneditable,
          parentFilters, svMain, textForgotPassword, tvAdvancedfilter, tvBasicfilter,
          tvDistanceheader, tvLocation, tvReset);
    }
    // getResourceName turns the int id into a package:type/entry string, for example one ending in
    // id/sv_main when that lookup failed. It throws Resources.NotFoundException if the id is
    // unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so bind either returns a complete binding or throws; it never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
