/*
 * Holds typed references to the views of the filter_who_donot layout. inflate creates the view
 * tree and hands it to bind, which looks up each required child by id. Only when all seventeen
 * children are found does bind build an instance around the LinearLayout root. Every field is
 * final and set once in the private constructor, so a binding stays tied to the one tree it was
 * built from. An absent child stops binding with a NullPointerException naming the first missing
 * id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class FilterWhoDonotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout editLayContains;

  @NonNull
  public final RelativeLayout editLayMinFirst;

  @NonNull
  public final EditText etContains;

  @NonNull
  public final EditText etMinfirst;

  @NonNull
  public final SwitchCompat swChildren;

  @NonNull
  public final SwitchCompat swContains;

  @NonNull
  public final SwitchCompat swDrink;

  @NonNull
  public final SwitchCompat swEthnicity;

  @NonNull
  public final SwitchCompat swMinfirst;

  @NonNull
  public final SwitchCompat swSmoke;

  @NonNull
  public final TextView tvBtype;

  @NonNull
  public final TextView tvChildren;

  @NonNull
  public final TextView tvContains;

  @NonNull
  public final TextView tvDrink;

  @NonNull
  public final TextView tvMinfirst;

  @NonNull
  public final TextView tvSmoke;

  @NonNull
  public final View viewContains;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling this.
   */
  private FilterWhoDonotBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout editLayContains, @NonNull RelativeLayout editLayMinFirst,
      @NonNull EditText etContains, @NonNull EditText etMinfirst, @NonNull SwitchCompat swChildren,
      @NonNull SwitchCompat swContains, @NonNull SwitchCompat swDrink,
      @NonNull SwitchCompat swEthnicity, @NonNull SwitchCompat swMinfirst,
      @NonNull SwitchCompat swSmoke, @NonNull TextView tvBtype, @NonNull TextView tvChildren,
      @NonNull TextView tvContains, @NonNull TextView tvDrink, @NonNull TextView tvMinfirst,
      @NonNull TextView tvSmoke, @NonNull View viewContains) {
    this.rootView = rootView;
    this.editLayContains = editLayContains;
    this.editLayMinFirst = editLayMinFirst;
    this.etContains = etContains;
    this.etMinfirst = etMinfirst;
    this.swChildren = swChildren;
    this.swContains = swContains;
    this.swDrink = swDrink;
    this.swEthnicity = swEthnicity;
    this.swMinfirst = swMinfirst;
    this.swSmoke = swSmoke;
    this.tvBtype = tvBtype;
    this.tvChildren = tvChildren;
    this.tvContains = tvContains;
    this.tvDrink = tvDrink;
    this.tvMinfirst = tvMinfirst;
    this.tvSmoke = tvSmoke;
    this.viewContains = viewContains;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterWhoDonotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterWhoDonotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent without adding the view; any attaching is done separately below.
    View root = inflater.inflate(R.layout.filter_who_donot, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable mark, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is added, so if a child is missing the exception is thrown while
    // root is already inside parent.
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so when a lookup returns null the break leaves id holding
   * exactly that view's id. For example, if et_contains and sw_smoke are both absent, the
   * exception names et_contains because it is checked first.
   */
  @NonNull
  public static FilterWhoDonotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor and falls through to the exception; only
    // the return inside it produces a binding.
    missingId: {
      id = R.id.edit_lay_contains;
      RelativeLayout editLayContains = ViewBindings.findChildViewById(rootView, id);
      if (editLayContains == null) {
        break missingId;
      }

      id = R.id.edit_lay_min_first;
      RelativeLayout editLayMinFirst = ViewBindings.findChildViewById(rootView, id);
      if (editLayMinFirst == null) {
        break missingId;
      }

      id = R.id.et_contains;
      EditText etContains = ViewBindings.findChildViewById(rootView, id);
      if (etContains == null) {
        break missingId;
      }

      id = R.id.et_minfirst;
      EditText etMinfirst = ViewBindings.findChildViewById(rootView, id);
      if (etMinfirst == null) {
        break missingId;
      }

      id = R.id.sw_children;
      SwitchCompat swChildren = ViewBindings.findChildViewById(rootView, id);
      if (swChildren == null) {
        break missingId;
      }

      id = R.id.sw_contains;
      SwitchCompat swContains = ViewBindings.findChildViewById(rootView, id);
      if (swContains == null) {
        break missingId;
      }

      id = R.id.sw_drink;
      SwitchCompat swDrink = ViewBindings.findChildViewById(rootView, id);
      if (swDrink == null) {
        break missingId;
      }

      id = R.id.sw_ethnicity;
      SwitchCompat swEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (swEthnicity == null) {
        break missingId;
      }

      id = R.id.sw_minfirst;
      SwitchCompat swMinfirst = ViewBindings.findChildViewById(rootView, id);
      if (swMinfirst == null) {
        break missingId;
      }

      id = R.id.sw_smoke;
      SwitchCompat swSmoke = ViewBindings.findChildViewById(rootView, id);
      if (swSmoke == null) {
        break missingId;
      }

      id = R.id.tv_btype;
      TextView tvBtype = ViewBindings.findChildViewById(rootView, id);
      if (tvBtype == null) {
        break missingId;
      }

      id = R.id.tv_children;
      TextView tvChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvChildren == null) {
        break missingId;
      }

      id = R.id.tv_contains;
      TextView tvContains = ViewBindings.findChildViewById(rootView, id);
      if (tvContains == null) {
        break missingId;
      }

      id = R.id.tv_drink;
      TextView tvDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvDrink == null) {
        break missingId;
      }

      id = R.id.tv_minfirst;
      TextView tvMinfirst = ViewBindings.findChildViewById(rootView, id);
      if (tvMinfirst == null) {
        break missingId;
      }

      id = R.id.tv_smoke;
      TextView tvSmoke = ViewBindings.findChildViewById(rootView, id);
      if (tvSmoke == null) {
        break missingId;
      }

      id = R.id.view_contains;
      View viewContains = ViewBindings.findChildViewById(rootView, id);
      if (viewContains == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new FilterWhoDonotBinding((LinearLayout) rootView, editLayContains, editLayMinFirst,
          etContains, etMinfirst, swChildren, swContains, swDrink, swEthnicity, swMinfirst, swSmoke,
          tvBtype, tvChildren, tvContains, tvDrink, tvMinfirst, tvSmoke, viewContains);
    }
    // The message carries the full resource name, e.g.
    // "com.torrevel.seekingarrangement:id/et_contains", rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a fully populated binding or an exception, never a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
