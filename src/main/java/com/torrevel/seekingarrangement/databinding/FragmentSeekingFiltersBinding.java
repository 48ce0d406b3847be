/*
 * Looks up every widget of the fragment_seeking_filters layout once and keeps them in final
 * fields, so callers can use the filter screen without repeated findViewById calls. Callers either
 * inflate the layout through one of the inflate methods or pass an already inflated root to bind,
 * and both end in the same bind lookup. bind resolves ids in a fixed order and stops at the first
 * one it cannot find, throwing with that id's resource name. The two included sections are wrapped
 * in their own binding objects, so their inner widgets are reached through those fields.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar;

/**
 * Instances come only from bind, because the constructor is private, so every object holds a
 * complete set of non-null views taken from one inflated tree.
 */
public final class FragmentSeekingFiltersBinding implements ViewBinding {
  /**
   * The layout's top-level RelativeLayout, returned by getRoot; it is the same object as the
   * public parent field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btApplyfilters;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Wraps the included distance section's root, so its children are reached through this nested
   * binding rather than through fields here.
   */
  @NonNull
  public final FilterMaxdistanceSeekingBinding includeDistanceSection;

  @NonNull
  public final FilterLocationSectionLayBinding includedLocation;

  @NonNull
  public final RelativeLayout layAgeseeklay;

  @NonNull
  public final RelativeLayout layApplyfilters;

  @NonNull
  public final RelativeLayout layDistance;

  @NonNull
  public final RelativeLayout layLocation;

  /**
   * Not a lookup result: bind casts the root itself into this field, because the child search it
   * uses never matches the root view.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RangeSeekBar rbAge;

  @NonNull
  public final SwitchCompat swFemale;

  @NonNull
  public final SwitchCompat swMale;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView tvAgerange;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvLabelAge;

  @NonNull
  public final TextView tvLabelGender;

  @NonNull
  public final TextView tvLabelLocation;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View viewGender;

  @NonNull
  public final View viewOne;

  /**
   * Only stores its arguments; all checking of presence and type happens in bind before this is
   * called.
   */
  private FragmentSeekingFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btApplyfilters, @NonNull ImageButton buttonBack,
      @NonNull RelativeLayout headerLayout,
      @NonNull FilterMaxdistanceSeekingBinding includeDistanceSection,
      @NonNull FilterLocationSectionLayBinding includedLocation,
      @NonNull RelativeLayout layAgeseeklay, @NonNull RelativeLayout layApplyfilters,
      @NonNull RelativeLayout layDistance, @NonNull RelativeLayout layLocation,
      @NonNull RelativeLayout parent, @NonNull RangeSeekBar rbAge,
      @NonNull SwitchCompat swFemale, @NonNull SwitchCompat swMale, @NonNull TextView textHeading,
      @NonNull TextView tvAgerange, @NonNull TextView tvFemale, @NonNull TextView tvLabelAge,
      @NonNull TextView tvLabelGender, @NonNull TextView tvLabelLocation, @NonNull TextView tvMale,
      @NonNull TextView tvReset, @NonNull View viewGender, @NonNull View viewOne) {
    this.rootView = rootView;
    this.btApplyfilters = btApplyfilters;
    this.buttonBack = buttonBack;
    this.headerLayout = headerLayout;
    this.includeDistanceSection = includeDistanceSection;
    this.includedLocation = includedLocation;
    this.layAgeseeklay = layAgeseeklay;
    this.layApplyfilters = layApplyfilters;
    this.layDistance = layDistance;
    this.layLocation = layLocation;
    this.parent = parent;
    this.rbAge = rbAge;
    this.swFemale = swFemale;
    this.swMale = swMale;
    this.textHeading = textHeading;
    this.tvAgerange = tvAgerange;
    this.tvFemale = tvFemale;
    this.tvLabelAge = tvLabelAge;
    this.tvLabelGender = tvLabelGender;
    this.tvLabelLocation = tvLabelLocation;
    this.tvMale = tvMale;
    this.tvReset = tvReset;
    this.viewGender = viewGender;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentSeekingFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeekingFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching the view yet.
    View root = inflater.inflate(R.layout.fragment_seeking_filters, parent, false);
    // Attaching by hand after inflation means a true flag with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches this layout, such as a view a fragment has already
   * inflated; every required id must be present below rootView.
   */
  @NonNull
  public static FragmentSeekingFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_applyfilters;
      // findChildViewById searches only rootView's descendants and returns null, not an exception,
      // when nothing matches.
      MaterialButton btApplyfilters = ViewBindings.findChildViewById(rootView, id);
      if (btApplyfilters == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.header_Layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.includeDistanceSection;
      View includeDistanceSection = ViewBindings.findChildViewById(rootView, id);
      if (includeDistanceSection == null) {
        break missingId;
      }
      // Validation of the included layout's own children is left to that layout's bind.
      FilterMaxdistanceSeekingBinding binding_includeDistanceSection = FilterMaxdistanceSeekingBinding.bind(includeDistanceSection);

      id = R.id.includedLocation;
      View includedLocation = ViewBindings.findChildViewById(rootView, id);
      if (includedLocation == null) {
        break missingId;
      }
      FilterLocationSectionLayBinding binding_includedLocation = FilterLocationSectionLayBinding.bind(includedLocation);

      id = R.id.lay_ageseeklay;
      RelativeLayout layAgeseeklay = ViewBindings.findChildViewById(rootView, id);
      if (layAgeseeklay == null) {
        break missingId;
      }

      id = R.id.lay_applyfilters;
      RelativeLayout layApplyfilters = ViewBindings.findChildViewById(rootView, id);
      if (layApplyfilters == null) {
        break missingId;
      }

      id = R.id.lay_distance;
      RelativeLayout layDistance = ViewBindings.findChildViewById(rootView, id);
      if (layDistance == null) {
        break missingId;
      }

      id = R.id.lay_location;
      RelativeLayout layLocation = ViewBindings.findChildViewById(rootView, id);
      if (layLocation == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout this throws ClassCastException instead of the
      // missing-view error, and it does so only after the lookups above have succeeded.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.rb_age;
      RangeSeekBar rbAge = ViewBindings.findChildViewById(rootView, id);
      if (rbAge == null) {
        break missingId;
      }

      id = R.id.sw_female;
      SwitchCompat swFemale = ViewBindings.findChildViewById(rootView, id);
      if (swFemale == null) {
        break missingId;
      }

      id = R.id.sw_male;
      SwitchCompat swMale = ViewBindings.findChildViewById(rootView, id);
      if (swMale == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.tv_agerange;
      TextView tvAgerange = ViewBindings.findChildViewById(rootView, id);
      if (tvAgerange == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_label_age;
      TextView tvLabelAge = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAge == null) {
        break missingId;
      }

      id = R.id.tv_label_gender;
      TextView tvLabelGender = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGender == null) {
        break missingId;
      }

      id = R.id.tv_label_location;
      TextView tvLabelLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLocation == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.view_gender;
      View viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; any null result jumps past this return to the
      // error path below.
      return new FragmentSeekingFiltersBinding((RelativeLayout) rootView, btApplyfilters, buttonBack,
          headerLayout, binding_includeDistanceSection, binding_includedLocation, layAgeseeklay,
          layApplyfilters, layDistance, layLocation, parent, rbAge, swFemale, swMale, textHeading,
          tvAgerange, tvFemale, tvLabelAge, tvLabelGender, tvLabelLocation, tvMale, tvReset,
          viewGender, viewOne);
    }
    // id still holds the last id assigned before the break, so the message names exactly the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if sw_male is absent, the message ends with that id's full resource name in the
    // package:id/sw_male form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
