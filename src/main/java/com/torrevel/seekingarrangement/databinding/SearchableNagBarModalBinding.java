/*
 * Binds the searchable_nag_bar_modal layout into one object that holds its ConstraintLayout root,
 * nineteen child views found by id, and parentView, which is the root again. Both inflate
 * overloads inflate the layout and pass its root to bind; bind can also be called on a view that
 * was inflated elsewhere. bind checks the children in a fixed order and keeps the id of the
 * current one in a shared variable. At the first null it converts that id to its resource name and
 * throws, so a returned binding never has a null field.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class SearchableNagBarModalBinding implements ViewBinding {
  /**
   * Same object as parentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView descLocation;

  @NonNull
  public final TextView descProfilePhoto;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView headingLocation;

  @NonNull
  public final TextView headingProfilePhoto;

  @NonNull
  public final TextView headingUName;

  @NonNull
  public final LinearLayout hiddenView;

  @NonNull
  public final TextView labelSettingsAction;

  @NonNull
  public final TextView labelSettingsDesc;

  @NonNull
  public final TextView labelSettingsTitle;

  @NonNull
  public final TextView labelStatusLocation;

  @NonNull
  public final TextView labelStatusPhoto;

  @NonNull
  public final TextView labelStatusUname;

  @NonNull
  public final RelativeLayout layLocation;

  @NonNull
  public final RelativeLayout layProfilePhoto;

  @NonNull
  public final RelativeLayout layUName;

  /**
   * Not found by a lookup: bind sets it to the root, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout parentView;

  /**
   * Private, so only bind builds instances, and only after every argument has been found non-null.
   */
  private SearchableNagBarModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextView desc, @NonNull TextView descLocation,
      @NonNull TextView descProfilePhoto, @NonNull View divider, @NonNull TextView heading,
      @NonNull TextView headingLocation, @NonNull TextView headingProfilePhoto,
      @NonNull TextView headingUName, @NonNull LinearLayout hiddenView,
      @NonNull TextView labelSettingsAction, @NonNull TextView labelSettingsDesc,
      @NonNull TextView labelSettingsTitle, @NonNull TextView labelStatusLocation,
      @NonNull TextView labelStatusPhoto, @NonNull TextView labelStatusUname,
      @NonNull RelativeLayout layLocation, @NonNull RelativeLayout layProfilePhoto,
      @NonNull RelativeLayout layUName, @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.desc = desc;
    this.descLocation = descLocation;
    this.descProfilePhoto = descProfilePhoto;
    this.divider = divider;
    this.heading = heading;
    this.headingLocation = headingLocation;
    this.headingProfilePhoto = headingProfilePhoto;
    this.headingUName = headingUName;
    this.hiddenView = hiddenView;
    this.labelSettingsAction = labelSettingsAction;
    this.labelSettingsDesc = labelSettingsDesc;
    this.labelSettingsTitle = labelSettingsTitle;
    this.labelStatusLocation = labelStatusLocation;
    this.labelStatusPhoto = labelStatusPhoto;
    this.labelStatusUname = labelStatusUname;
    this.layLocation = layLocation;
    this.layProfilePhoto = layProfilePhoto;
    this.layUName = layUName;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind.
    return rootView;
  }

  @NonNull
  public static SearchableNagBarModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchableNagBarModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent. Attaching is
    // done by hand below, and only when asked.
    View root = inflater.inflate(R.layout.searchable_nag_bar_modal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The view is added before bind, so
      // it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchableNagBarModalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each lookup first stores its id, so after a break the variable names the failed view. Only
    // the first missing view in this order is reported: if btnClose is absent, none of the other
    // ids are searched.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches only descendants of rootView and returns null when nothing
      // matches or rootView is not a ViewGroup. A match that is not an AppCompatImageView throws
      // ClassCastException rather than breaking out.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descLocation;
      TextView descLocation = ViewBindings.findChildViewById(rootView, id);
      if (descLocation == null) {
        break missingId;
      }

      id = R.id.descProfilePhoto;
      TextView descProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (descProfilePhoto == null) {
        break missingId;
      }

      id = R.id.divider;
      // Requested as View, so any view class with this id is accepted; unlike the typed lookups,
      // this one cannot fail on the view's class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.headingLocation;
      TextView headingLocation = ViewBindings.findChildViewById(rootView, id);
      if (headingLocation == null) {
        break missingId;
      }

      id = R.id.headingProfilePhoto;
      TextView headingProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (headingProfilePhoto == null) {
        break missingId;
      }

      id = R.id.headingUName;
      TextView headingUName = ViewBindings.findChildViewById(rootView, id);
      if (headingUName == null) {
        break missingId;
      }

      id = R.id.hiddenView;
      LinearLayout hiddenView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenView == null) {
        break missingId;
      }

      id = R.id.labelSettingsAction;
      TextView labelSettingsAction = ViewBindings.findChildViewById(rootView, id);
      if (labelSettingsAction == null) {
        break missingId;
      }

      id = R.id.labelSettingsDesc;
      TextView labelSettingsDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelSettingsDesc == null) {
        break missingId;
      }

      id = R.id.labelSettingsTitle;
      TextView labelSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSettingsTitle == null) {
        break missingId;
      }

      id = R.id.labelStatusLocation;
      TextView labelStatusLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelStatusLocation == null) {
        break missingId;
      }

      id = R.id.labelStatusPhoto;
      TextView labelStatusPhoto = ViewBindings.findChildViewById(rootView, id);
      if (labelStatusPhoto == null) {
        break missingId;
      }

      id = R.id.labelStatusUname;
      TextView labelStatusUname = ViewBindings.findChildViewById(rootView, id);
      if (labelStatusUname == null) {
        break missingId;
      }

      id = R.id.layLocation;
      RelativeLayout layLocation = ViewBindings.findChildViewById(rootView, id);
      if (layLocation == null) {
        break missingId;
      }

      id = R.id.layProfilePhoto;
      RelativeLayout layProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layProfilePhoto == null) {
        break missingId;
      }

      id = R.id.layUName;
      RelativeLayout layUName = ViewBindings.findChildViewById(rootView, id);
      if (layUName == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById never returns rootView itself. A root
      // that is not a ConstraintLayout throws ClassCastException here instead of the missing-view
      // error.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      // Reached only when all nineteen lookups succeed. The root is passed twice, as rootView and
      // as parentView.
      return new SearchableNagBarModalBinding((ConstraintLayout) rootView, btnClose, desc,
          descLocation, descProfilePhoto, divider, heading, headingLocation, headingProfilePhoto,
          headingUName, hiddenView, labelSettingsAction, labelSettingsDesc, labelSettingsTitle,
          labelStatusLocation, labelStatusPhoto, labelStatusUname, layLocation, layProfilePhoto,
          layUName, parentView);
    }
    // getResourceName gives a package:type/entry string, for example one ending in id/hiddenView
    // when that lookup failed. It throws Resources.NotFoundException for an id the root's
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends at this throw, so bind never returns null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
