/*
 * Gives typed references to views of the fragment_message_filters layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each required descendant by id in a fixed order, wraps each included sub-layout
 * in that sub-layout's own binding type, and only then calls the private constructor. The
 * constructor is private and every field is final, so an instance can only come from bind and
 * holds the views found at that moment. One missing id makes bind throw, so a partly filled
 * binding is never returned.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * Implementing ViewBinding lets code that knows only the interface reach the root through getRoot;
 * no state is kept beyond the final fields.
 */
public final class FragmentMessageFiltersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as the public parentFilterMsg
   * field, because bind derives both from the root it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnApplyFilters;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final MaterialButton cancelFilters;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout layAllowedHeading;

  @NonNull
  public final RelativeLayout layAllowedHeadingD;

  /**
   * A field whose type is another binding holds a wrapper around an included sub-layout rather
   * than the view itself; the included view is reachable through that wrapper's getRoot.
   */
  @NonNull
  public final CustomRecyclerviewBinding layAnnualincomeNew;

  @NonNull
  public final LinearLayoutCompat layApplyfilters;

  @NonNull
  public final LinearLayout layDisabled;

  @NonNull
  public final FilterAnnualIncomeMessageBinding layDisabledincome;

  @NonNull
  public final FilterNetworthMessageBinding layDisablednetworth;

  @NonNull
  public final RelativeLayout layEnableDisable;

  @NonNull
  public final LinearLayout layEnabled;

  @NonNull
  public final RelativeLayout layExcluded;

  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final CustomRecyclerviewBinding layNetworthNew;

  @NonNull
  public final CustomRecyclerviewBinding layVerification;

  @NonNull
  public final FilterVerificationsBinding layVerificationq;

  @NonNull
  public final ItemWeightSliderBinding layWeight;

  /**
   * This field and the next share a binding type but come from different ids, so each wraps a
   * separate view subtree and changes to one do not reach the other.
   */
  @NonNull
  public final SeekbarFilterMessageBinding lySeekbarFilterMessage;

  @NonNull
  public final SeekbarFilterMessageBinding lySeekbarFilterMessageDisable;

  @NonNull
  public final CustomRecyclerviewBinding lytFilterBodytypeMessage;

  @NonNull
  public final CustomRecyclerviewBinding lytFilterEthnicityMessage;

  /**
   * Same pairing as the two seekbar fields: one binding type, two ids, two independent subtrees.
   */
  @NonNull
  public final FilterWhoDonotBinding lytFilterWhoDoNot;

  @NonNull
  public final FilterWhoDonotBinding lytFilterWhoDoNotDisable;

  /**
   * Not found by id: bind assigns the root cast to RelativeLayout, so this is the same view
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentFilterMsg;

  @NonNull
  public final ScrollView svLay;

  @NonNull
  public final SwitchCompat swEnableFilterLay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDistanceheader;

  @NonNull
  public final TextView tvDistanceheaderD;

  @NonNull
  public final TextView tvExcluded;

  @NonNull
  public final TextView tvGlobalFilter;

  @NonNull
  public final TextView tvReset;

  /**
   * Private, so bind is the only entry point; it stores each argument as is and checks nothing,
   * relying on bind to have rejected missing views.
   */
  private FragmentMessageFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnApplyFilters, @NonNull ImageButton buttonBack,
      @NonNull MaterialButton cancelFilters, @NonNull TextView description, @NonNull View divider,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout layAllowedHeading,
      @NonNull RelativeLayout layAllowedHeadingD,
      @NonNull CustomRecyclerviewBinding layAnnualincomeNew,
      @NonNull LinearLayoutCompat layApplyfilters, @NonNull LinearLayout layDisabled,
      @NonNull FilterAnnualIncomeMessageBinding layDisabledincome,
      @NonNull FilterNetworthMessageBinding layDisablednetworth,
      @NonNull RelativeLayout layEnableDisable, @NonNull LinearLayout layEnabled,
      @NonNull RelativeLayout layExcluded, @NonNull RelativeLayout layMain,
      @NonNull CustomRecyclerviewBinding layNetworthNew,
      @NonNull CustomRecyclerviewBinding layVerification,
      @NonNull FilterVerificationsBinding layVerificationq,
      @NonNull ItemWeightSliderBinding layWeight,
      @NonNull SeekbarFilterMessageBinding lySeekbarFilterMessage,
      @NonNull SeekbarFilterMessageBinding lySeekbarFilterMessageDisable,
      @NonNull CustomRecyclerviewBinding lytFilterBodytypeMessage,
      @NonNull CustomRecyclerviewBinding lytFilterEthnicityMessage,
      @NonNull FilterWhoDonotBinding lytFilterWhoDoNot,
      @NonNull FilterWhoDonotBinding lytFilterWhoDoNotDisable,
      @NonNull RelativeLayout parentFilterMsg, @NonNull ScrollView svLay,
      @NonNull SwitchCompat swEnableFilterLay, @NonNull TextView title,
      @NonNull TextView tvDistanceheader, @NonNull TextView tvDistanceheaderD,
      @NonNull TextView tvExcluded, @NonNull TextView tvGlobalFilter, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.btnApplyFilters = btnApplyFilters;
    this.buttonBack = buttonBack;
    this.cancelFilters = cancelFilters;
    this.description = description;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.layAllowedHeading = layAllowedHeading;
    this.layAllowedHeadingD = layAllowedHeadingD;
    this.layAnnualincomeNew = layAnnualincomeNew;
    this.layApplyfilters = layApplyfilters;
    this.layDisabled = layDisabled;
    this.layDisabledincome = layDisabledincome;
    this.layDisablednetworth = layDisablednetworth;
    this.layEnableDisable = layEnableDisable;
    this.layEnabled = layEnabled;
    this.layExcluded = layExcluded;
    this.layMain = layMain;
    this.layNetworthNew = layNetworthNew;
    this.layVerification = layVerification;
    this.layVerificationq = layVerificationq;
    this.layWeight = layWeight;
    this.lySeekbarFilterMessage = lySeekbarFilterMessage;
    this.lySeekbarFilterMessageDisable = lySeekbarFilterMessageDisable;
    this.lytFilterBodytypeMessage = lytFilterBodytypeMessage;
    this.lytFilterEthnicityMessage = lytFilterEthnicityMessage;
    this.lytFilterWhoDoNot = lytFilterWhoDoNot;
    this.lytFilterWhoDoNotDisable = lytFilterWhoDoNotDisable;
    this.parentFilterMsg = parentFilterMsg;
    this.svLay = svLay;
    this.swEnableFilterLay = swEnableFilterLay;
    this.title = title;
    this.tvDistanceheader = tvDistanceheader;
    this.tvDistanceheaderD = tvDistanceheaderD;
    this.tvExcluded = tvExcluded;
    this.tvGlobalFilter = tvGlobalFilter;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters written on the root element have no container to
   * be resolved against and are dropped; pass the parent through the other overload when it is
   * known.
   */
  @NonNull
  public static FragmentMessageFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the inflater can still create LayoutParams
    // matching the parent's type, while the call returns the inflated root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_message_filters, parent, false);
    // With attachToParent true, parent must be non-null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its subtree contains every id below and
   * the root is a RelativeLayout.
   */
  @NonNull
  public static FragmentMessageFiltersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name exactly the
      // lookup that failed.
      id = R.id.btnApplyFilters;
      // findChildViewById searches the descendants of rootView but not rootView itself; its
      // generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException instead of being treated as missing.
      MaterialButton btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilters == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.cancelFilters;
      MaterialButton cancelFilters = ViewBindings.findChildViewById(rootView, id);
      if (cancelFilters == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_Layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lay_allowed_heading;
      RelativeLayout layAllowedHeading = ViewBindings.findChildViewById(rootView, id);
      if (layAllowedHeading == null) {
        break missingId;
      }

      id = R.id.lay_allowed_heading_d;
      RelativeLayout layAllowedHeadingD = ViewBindings.findChildViewById(rootView, id);
      if (layAllowedHeadingD == null) {
        break missingId;
      }

      id = R.id.lay_annualincome_new;
      // An included sub-layout is first found as a plain View, so an absent include is reported
      // under this layout's id before any nested binding is attempted.
      View layAnnualincomeNew = ViewBindings.findChildViewById(rootView, id);
      if (layAnnualincomeNew == null) {
        break missingId;
      }
      // The wrapper, not the found view, is what the constructor receives and the field stores.
      CustomRecyclerviewBinding binding_layAnnualincomeNew = CustomRecyclerviewBinding.bind(layAnnualincomeNew);

      id = R.id.lay_applyfilters;
      LinearLayoutCompat layApplyfilters = ViewBindings.findChildViewById(rootView, id);
      if (layApplyfilters == null) {
        break missingId;
      }

      id = R.id.lay_disabled;
      LinearLayout layDisabled = ViewBindings.findChildViewById(rootView, id);
      if (layDisabled == null) {
        break missingId;
      }

      id = R.id.lay_disabledincome;
      View layDisabledincome = ViewBindings.findChildViewById(rootView, id);
      if (layDisabledincome == null) {
        break missingId;
      }
      FilterAnnualIncomeMessageBinding binding_layDisabledincome = FilterAnnualIncomeMessageBinding.bind(layDisabledincome);

      id = R.id.lay_disablednetworth;
      View layDisablednetworth = ViewBindings.findChildViewById(rootView, id);
      if (layDisablednetworth == null) {
        break missingId;
      }
      FilterNetworthMessageBinding binding_layDisablednetworth = FilterNetworthMessageBinding.bind(layDisablednetworth);

      id = R.id.lay_enable_disable;
      RelativeLayout layEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (layEnableDisable == null) {
        break missingId;
      }

      id = R.id.lay_enabled;
      LinearLayout layEnabled = ViewBindings.findChildViewById(rootView, id);
      if (layEnabled == null) {
        break missingId;
      }

      id = R.id.lay_excluded;
      RelativeLayout layExcluded = ViewBindings.findChildViewById(rootView, id);
      if (layExcluded == null) {
        break missingId;
      }

      id = R.id.lay_main;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lay_networth_new;
      View layNetworthNew = ViewBindings.findChildViewById(rootView, id);
      if (layNetworthNew == null) {
        break missingId;
      }
      CustomRecyclerviewBinding binding_layNetworthNew = CustomRecyclerviewBinding.bind(layNetworthNew);

      id = R.id.layVerification;
      View layVerification = ViewBindings.findChildViewById(rootView, id);
      if (layVerification == null) {
        break missingId;
      }
      CustomRecyclerviewBinding binding_layVerification = CustomRecyclerviewBinding.bind(layVerification);

      id = R.id.layVerificationq;
      View layVerificationq = ViewBindings.findChildViewById(rootView, id);
      if (layVerificationq == null) {
        break missingId;
      }
      FilterVerificationsBinding binding_layVerificationq = FilterVerificationsBinding.bind(layVerificationq);

      id = R.id.layWeight;
      View layWeight = ViewBindings.findChildViewById(rootView, id);
      if (layWeight == null) {
        break missingId;
      }
      ItemWeightSliderBinding binding_layWeight = ItemWeightSliderBinding.bind(layWeight);

      id = R.id.ly_seekbar_filter_message;
      View lySeekbarFilterMessage = ViewBindings.findChildViewById(rootView, id);
      if (lySeekbarFilterMessage == null) {
        break missingId;
      }
      SeekbarFilterMessageBinding binding_lySeekbarFilterMessage = SeekbarFilterMessageBinding.bind(lySeekbarFilterMessage);

      id = R.id.ly_seekbar_filter_message_Disable;
      View lySeekbarFilterMessageDisable = ViewBindings.findChildViewById(rootView, id);
      if (lySeekbarFilterMessageDisable == null) {
        break missingId;
      }
      SeekbarFilterMessageBinding binding_lySeekbarFilterMessageDisable = SeekbarFilterMessageBinding.bind(lySeekbarFilterMessageDisable);

      id = R.id.lyt_filter_bodytype_message;
      View lytFilterBodytypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (lytFilterBodytypeMessage == null) {
        break missingId;
      }
      CustomRecyclerviewBinding binding_lytFilterBodytypeMessage = CustomRecyclerviewBinding.bind(lytFilterBodytypeMessage);

      id = R.id.lyt_filter_ethnicity_message;
      View lytFilterEthnicityMessage = ViewBindings.findChildViewById(rootView, id);
      if (lytFilterEthnicityMessage == null) {
        break missingId;
      }
      CustomRecyclerviewBinding binding_lytFilterEthnicityMessage = CustomRecyclerviewBinding.bind(lytFilterEthnicityMessage);

      id = R.id.lytFilterWhoDoNot;
      View lytFilterWhoDoNot = ViewBindings.findChildViewById(rootView, id);
      if (lytFilterWhoDoNot == null) {
        break missingId;
      }
      FilterWhoDonotBinding binding_lytFilterWhoDoNot = FilterWhoDonotBinding.bind(lytFilterWhoDoNot);

      id = R.id.lytFilterWhoDoNotDisable;
      View lytFilterWhoDoNotDisable = ViewBindings.findChildViewById(rootView, id);
      if (lytFilterWhoDoNotDisable == null) {
        break missingId;
      }
      FilterWhoDonotBinding binding_lytFilterWhoDoNotDisable = FilterWhoDonotBinding.bind(lytFilterWhoDoNotDisable);

      // parentFilterMsg is the root itself, which findChildViewById never returns, so the root is
      // cast instead; a root of another class throws ClassCastException here, before the later
      // lookups run.
      RelativeLayout parentFilterMsg = (RelativeLayout) rootView;

      id = R.id.sv_lay;
      ScrollView svLay = ViewBindings.findChildViewById(rootView, id);
      if (svLay == null) {
        break missingId;
      }

      id = R.id.sw_enable_filter_lay;
      SwitchCompat swEnableFilterLay = ViewBindings.findChildViewById(rootView, id);
      if (swEnableFilterLay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_distanceheader;
      TextView tvDistanceheader = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceheader == null) {
        break missingId;
      }

      id = R.id.tv_distanceheader_d;
      TextView tvDistanceheaderD = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceheaderD == null) {
        break missingId;
      }

      id = R.id.tv_excluded;
      TextView tvExcluded = ViewBindings.findChildViewById(rootView, id);
      if (tvExcluded == null) {
        break missingId;
      }

      id = R.id.tv_global_filter;
      TextView tvGlobalFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFilter == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast a second time for rootView, so
      // getRoot and parentFilterMsg return one object.
      return new FragmentMessageFiltersBinding((RelativeLayout) rootView, btnApplyFilters,
          buttonBack, cancelFilters, description, divider, headerLayout, layAllowedHeading,
          layAllowedHeadingD, binding_layAnnualincomeNew, layApplyfilters, layDisabled,
          binding_layDisabledincome, binding_layDisablednetworth, layEnableDisable, layEnabled,
          layExcluded, layMain, binding_layNetworthNew, binding_layVerification,
          binding_layVerificationq, binding_layWeight, binding_lySeekbarFilterMessage,
          binding_lySeekbarFilterMessageDisable, binding_lytFilterBodytypeMessage,
          binding_lytFilterEthnicityMessage, binding_lytFilterWhoDoNot,
          binding_lytFilterWhoDoNotDisable, parentFilterMsg, svLay, swEnableFilterLay, title,
          tvDistanceheader, tvDistanceheaderD, tvExcluded, tvGlobalFilter, tvReset);
    }
    // getResourceName gives "package:type/entry". For example, a missing tv_reset is reported as
    // "com.torrevel.seekingarrangement:id/tv_reset".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind and on both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
