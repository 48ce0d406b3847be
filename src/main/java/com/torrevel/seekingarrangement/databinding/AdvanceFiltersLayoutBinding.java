/*
 * Binds advance_filters_layout, a LinearLayout root with thirty-six required child views, and
 * hands them to callers as typed fields. Two FlexboxLayout containers are each preceded in lookup
 * order by two TextViews. Twelve RelativeLayout rows follow; nine of them are followed by a
 * tv_selected_ TextView, and the ethnicity and relation rows also carry an extra TextView and two
 * ImageViews. Three plain Views have ids view_preference, view_lang and view_income. bind resolves
 * the ids one by one in field order and builds the binding only when all thirty-six are found;
 * otherwise it throws, naming the first absent id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for advance_filters_layout.xml (written from its callers, in the style of the generated ones).
 */
public final class AdvanceFiltersLayoutBinding implements ViewBinding {
  /**
   * The fields carry no nullability annotations, but bind checks every lookup, so none of them is
   * ever null once the constructor has run.
   */
  private final LinearLayout rootView;

  /**
   * With tvRedirecttags, the two TextViews looked up just before flexboxWilflookingfor.
   * tvNotlookingfortags and tvAddNotshowtags stand in the same position before
   * flexboxWilfnotlookingfor.
   */
  public final TextView tvLookingfortags;

  public final TextView tvRedirecttags;

  /**
   * A FlexboxLayout from the flexbox library. The binding holds only the container, and any
   * children a caller adds to it are not tracked here.
   */
  public final FlexboxLayout flexboxWilflookingfor;

  public final TextView tvNotlookingfortags;

  public final TextView tvAddNotshowtags;

  /**
   * The second FlexboxLayout. It has the same type as flexboxWilflookingfor, so the two are kept
   * apart only by id and argument order.
   */
  public final FlexboxLayout flexboxWilfnotlookingfor;

  /**
   * Typed only as View, so bind checks that the view is present but nothing about its class. The
   * same holds for viewLang and viewIncome.
   */
  public final View viewPreference;

  /**
   * Followed in lookup order by tvSelectedGenderpreference, the pattern nine of the twelve
   * RelativeLayout rows share.
   */
  public final RelativeLayout layGenderpreference;

  public final TextView tvSelectedGenderpreference;

  /**
   * One of three RelativeLayout rows, with layIncome and layNtworth, for which this binding holds
   * no TextView or ImageView of its own.
   */
  public final RelativeLayout layBtype;

  public final RelativeLayout layEthnicity;

  /**
   * A second TextView in the ethnicity row besides tvSelectedEthnicity; tvRelationtext plays the
   * same part in the relation row.
   */
  public final TextView tvEthnicity;

  public final TextView tvSelectedEthnicity;

  /**
   * ivEthnicityStatus and ivLockEthnicityStatus are two separate required ImageViews. The relation
   * row has the matching pair ivRelationshipStatus and ivLockRelationshipStatus.
   */
  public final ImageView ivEthnicityStatus;

  public final ImageView ivLockEthnicityStatus;

  public final RelativeLayout layHaircolor;

  public final TextView tvSelectedHaircolor;

  public final RelativeLayout laySmoking;

  public final TextView tvSelectedSmoking;

  public final RelativeLayout layDrinking;

  public final TextView tvSelectedDrinking;

  public final RelativeLayout layRelation;

  public final TextView tvRelationtext;

  public final TextView tvSelectedRelationship;

  public final ImageView ivRelationshipStatus;

  public final ImageView ivLockRelationshipStatus;

  /**
   * layChildren, layEducation and layLanguage, like layHaircolor, laySmoking and layDrinking, each
   * have one tv_selected_ TextView bound after them.
   */
  public final RelativeLayout layChildren;

  public final TextView tvSelectedChildren;

  public final RelativeLayout layEducation;

  public final TextView tvSelectedEducation;

  public final View viewLang;

  public final RelativeLayout layLanguage;

  public final TextView tvSelectedLanguage;

  public final View viewIncome;

  public final RelativeLayout layIncome;

  public final RelativeLayout layNtworth;

  /**
   * Takes all thirty-seven views positionally, many of them of the same type: fifteen TextViews,
   * twelve RelativeLayouts, four ImageViews, three Views and two FlexboxLayouts. bind is its only
   * caller, and its argument list has to follow this order.
   */
  private AdvanceFiltersLayoutBinding(LinearLayout rootView, TextView tvLookingfortags, TextView tvRedirecttags, FlexboxLayout flexboxWilflookingfor, TextView tvNotlookingfortags, TextView tvAddNotshowtags, FlexboxLayout flexboxWilfnotlookingfor, View viewPreference, RelativeLayout layGenderpreference, TextView tvSelectedGenderpreference, RelativeLayout layBtype, RelativeLayout layEthnicity, TextView tvEthnicity, TextView tvSelectedEthnicity, ImageView ivEthnicityStatus, ImageView ivLockEthnicityStatus, RelativeLayout layHaircolor, TextView tvSelectedHaircolor, RelativeLayout laySmoking, TextView tvSelectedSmoking, RelativeLayout layDrinking, TextView tvSelectedDrinking, RelativeLayout layRelation, TextView tvRelationtext, TextView tvSelectedRelationship, ImageView ivRelationshipStatus, ImageView ivLockRelationshipStatus, RelativeLayout layChildren, TextView tvSelectedChildren, RelativeLayout layEducation, TextView tvSelectedEducation, View viewLang, RelativeLayout layLanguage, TextView tvSelectedLanguage, View viewIncome, RelativeLayout layIncome, RelativeLayout layNtworth) {
    this.rootView = rootView;
    this.tvLookingfortags = tvLookingfortags;
    this.tvRedirecttags = tvRedirecttags;
    this.flexboxWilflookingfor = flexboxWilflookingfor;
    this.tvNotlookingfortags = tvNotlookingfortags;
    this.tvAddNotshowtags = tvAddNotshowtags;
    this.flexboxWilfnotlookingfor = flexboxWilfnotlookingfor;
    this.viewPreference = viewPreference;
    this.layGenderpreference = layGenderpreference;
    this.tvSelectedGenderpreference = tvSelectedGenderpreference;
    this.layBtype = layBtype;
    this.layEthnicity = layEthnicity;
    this.tvEthnicity = tvEthnicity;
    this.tvSelectedEthnicity = tvSelectedEthnicity;
    this.ivEthnicityStatus = ivEthnicityStatus;
    this.ivLockEthnicityStatus = ivLockEthnicityStatus;
    this.layHaircolor = layHaircolor;
    this.tvSelectedHaircolor = tvSelectedHaircolor;
    this.laySmoking = laySmoking;
    this.tvSelectedSmoking = tvSelectedSmoking;
    this.layDrinking = layDrinking;
    this.tvSelectedDrinking = tvSelectedDrinking;
    this.layRelation = layRelation;
    this.tvRelationtext = tvRelationtext;
    this.tvSelectedRelationship = tvSelectedRelationship;
    this.ivRelationshipStatus = ivRelationshipStatus;
    this.ivLockRelationshipStatus = ivLockRelationshipStatus;
    this.layChildren = layChildren;
    this.tvSelectedChildren = tvSelectedChildren;
    this.layEducation = layEducation;
    this.tvSelectedEducation = tvSelectedEducation;
    this.viewLang = viewLang;
    this.layLanguage = layLanguage;
    this.tvSelectedLanguage = tvSelectedLanguage;
    this.viewIncome = viewIncome;
    this.layIncome = layIncome;
    this.layNtworth = layNtworth;
  }

  /**
   * Returns the LinearLayout that bind cast, typed as LinearLayout rather than View, so callers
   * can use it without casting again.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdvanceFiltersLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. The inflater never attaches; addView below does so when
   * asked, and a null parent with attachToParent true fails there.
   */
  public static AdvanceFiltersLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advance_filters_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdvanceFiltersLayoutBinding bind(View rootView) {
    // id is set before each lookup and left unchanged on a break, so the code after the block can
    // name the view that was missing.
    int id;
    missingId: {
      id = R.id.tv_lookingfortags;
      // The generic return is cast on assignment. An id that exists but sits on a different widget
      // class throws ClassCastException here rather than reaching the missing-id path.
      TextView tvLookingfortags = ViewBindings.findChildViewById(rootView, id);
      if (tvLookingfortags == null) {
        break missingId;
      }

      id = R.id.tv_redirecttags;
      TextView tvRedirecttags = ViewBindings.findChildViewById(rootView, id);
      if (tvRedirecttags == null) {
        break missingId;
      }

      id = R.id.flexbox_wilflookingfor;
      FlexboxLayout flexboxWilflookingfor = ViewBindings.findChildViewById(rootView, id);
      if (flexboxWilflookingfor == null) {
        break missingId;
      }

      id = R.id.tv_notlookingfortags;
      TextView tvNotlookingfortags = ViewBindings.findChildViewById(rootView, id);
      if (tvNotlookingfortags == null) {
        break missingId;
      }

      id = R.id.tv_add_notshowtags;
      TextView tvAddNotshowtags = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNotshowtags == null) {
        break missingId;
      }

      id = R.id.flexbox_wilfnotlookingfor;
      FlexboxLayout flexboxWilfnotlookingfor = ViewBindings.findChildViewById(rootView, id);
      if (flexboxWilfnotlookingfor == null) {
        break missingId;
      }

      // Because this local is a plain View, the layout can change this element's class without
      // this lookup failing.
      id = R.id.view_preference;
      View viewPreference = ViewBindings.findChildViewById(rootView, id);
      if (viewPreference == null) {
        break missingId;
      }

      id = R.id.lay_genderpreference;
      RelativeLayout layGenderpreference = ViewBindings.findChildViewById(rootView, id);
      if (layGenderpreference == null) {
        break missingId;
      }

      id = R.id.tv_selected_genderpreference;
      TextView tvSelectedGenderpreference = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedGenderpreference == null) {
        break missingId;
      }

      id = R.id.lay_btype;
      RelativeLayout layBtype = ViewBindings.findChildViewById(rootView, id);
      if (layBtype == null) {
        break missingId;
      }

      // Start of the ethnicity row: five lookups in a row (the RelativeLayout, two TextViews and
      // two ImageViews), all five required.
      id = R.id.lay_ethnicity;
      RelativeLayout layEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (layEthnicity == null) {
        break missingId;
      }

      id = R.id.tv_ethnicity;
      TextView tvEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (tvEthnicity == null) {
        break missingId;
      }

      id = R.id.tv_selected_ethnicity;
      TextView tvSelectedEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedEthnicity == null) {
        break missingId;
      }

      id = R.id.iv_ethnicity_status;
      ImageView ivEthnicityStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEthnicityStatus == null) {
        break missingId;
      }

      id = R.id.iv_lock_ethnicity_status;
      ImageView ivLockEthnicityStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLockEthnicityStatus == null) {
        break missingId;
      }

      id = R.id.lay_haircolor;
      RelativeLayout layHaircolor = ViewBindings.findChildViewById(rootView, id);
      if (layHaircolor == null) {
        break missingId;
      }

      id = R.id.tv_selected_haircolor;
      TextView tvSelectedHaircolor = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedHaircolor == null) {
        break missingId;
      }

      id = R.id.lay_smoking;
      RelativeLayout laySmoking = ViewBindings.findChildViewById(rootView, id);
      if (laySmoking == null) {
        break missingId;
      }

      id = R.id.tv_selected_smoking;
      TextView tvSelectedSmoking = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSmoking == null) {
        break missingId;
      }

      id = R.id.lay_drinking;
      RelativeLayout layDrinking = ViewBindings.findChildViewById(rootView, id);
      if (layDrinking == null) {
        break missingId;
      }

      id = R.id.tv_selected_drinking;
      TextView tvSelectedDrinking = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDrinking == null) {
        break missingId;
      }

      // Start of the relation row, the same five-lookup shape as the ethnicity row, from
      // lay_relation through iv_lock_relationship_status.
      id = R.id.lay_relation;
      RelativeLayout layRelation = ViewBindings.findChildViewById(rootView, id);
      if (layRelation == null) {
        break missingId;
      }

      id = R.id.tv_relationtext;
      TextView tvRelationtext = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationtext == null) {
        break missingId;
      }

      id = R.id.tv_selected_relationship;
      TextView tvSelectedRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRelationship == null) {
        break missingId;
      }

      id = R.id.iv_relationship_status;
      ImageView ivRelationshipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationshipStatus == null) {
        break missingId;
      }

      id = R.id.iv_lock_relationship_status;
      ImageView ivLockRelationshipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLockRelationshipStatus == null) {
        break missingId;
      }

      id = R.id.lay_children;
      RelativeLayout layChildren = ViewBindings.findChildViewById(rootView, id);
      if (layChildren == null) {
        break missingId;
      }

      id = R.id.tv_selected_children;
      TextView tvSelectedChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedChildren == null) {
        break missingId;
      }

      id = R.id.lay_education;
      RelativeLayout layEducation = ViewBindings.findChildViewById(rootView, id);
      if (layEducation == null) {
        break missingId;
      }

      id = R.id.tv_selected_education;
      TextView tvSelectedEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedEducation == null) {
        break missingId;
      }

      // The closing lookups mix plain Views and RelativeLayouts. A miss at lay_ntworth, the last
      // id, means thirty-five lookups have already succeeded.
      id = R.id.view_lang;
      View viewLang = ViewBindings.findChildViewById(rootView, id);
      if (viewLang == null) {
        break missingId;
      }

      id = R.id.lay_language;
      RelativeLayout layLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layLanguage == null) {
        break missingId;
      }

      id = R.id.tv_selected_language;
      TextView tvSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.view_income;
      View viewIncome = ViewBindings.findChildViewById(rootView, id);
      if (viewIncome == null) {
        break missingId;
      }

      id = R.id.lay_income;
      RelativeLayout layIncome = ViewBindings.findChildViewById(rootView, id);
      if (layIncome == null) {
        break missingId;
      }

      id = R.id.lay_ntworth;
      RelativeLayout layNtworth = ViewBindings.findChildViewById(rootView, id);
      if (layNtworth == null) {
        break missingId;
      }

      // Reached only after all thirty-six checks pass. Many arguments share a type, so a swap in
      // this list would compile and bind the wrong view to a field; the cast also requires a
      // LinearLayout root.
      return new AdvanceFiltersLayoutBinding((LinearLayout) rootView, tvLookingfortags, tvRedirecttags, flexboxWilflookingfor, tvNotlookingfortags, tvAddNotshowtags, flexboxWilfnotlookingfor, viewPreference, layGenderpreference, tvSelectedGenderpreference, layBtype, layEthnicity, tvEthnicity, tvSelectedEthnicity, ivEthnicityStatus, ivLockEthnicityStatus, layHaircolor, tvSelectedHaircolor, laySmoking, tvSelectedSmoking, layDrinking, tvSelectedDrinking, layRelation, tvRelationtext, tvSelectedRelationship, ivRelationshipStatus, ivLockRelationshipStatus, layChildren, tvSelectedChildren, layEducation, tvSelectedEducation, viewLang, layLanguage, tvSelectedLanguage, viewIncome, layIncome, layNtworth);
    }
    // For example, a layout lacking tv_selected_smoking passes the first eighteen lookups and then
    // throws with a message ending in package:id/tv_selected_smoking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
