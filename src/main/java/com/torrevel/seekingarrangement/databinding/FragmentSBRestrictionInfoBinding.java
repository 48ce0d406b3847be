/*
 * Binds the views of the fragment_s_b_restriction_info layout, a RelativeLayout root with nine
 * required children, into one object with a field for each. inflate builds the tree and calls
 * bind; bind searches for each child in turn and builds the instance only if every one is found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first child it
 * could not find.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class FragmentSBRestrictionInfoBinding implements ViewBinding {
/**
 * Root of the layout, returned by getRoot; bind's cast requires it to be a RelativeLayout.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final MaterialButton buttonLearnMore;

@NonNull
public final ImageView ivClose;

@NonNull
public final LinearLayout layGen;

@NonNull
public final LinearLayout laySbonly;

@NonNull
public final RelativeLayout layTop;

@NonNull
public final TextView tvNotrightnow;

@NonNull
public final TextView tvPreferencetext;

@NonNull
public final TextView tvProfiletext;

@NonNull
public final TextView tvUserpreferences;

/**
 * Private, so the only way to get an instance is through bind after all nine lookups have
 * succeeded.
 */
private FragmentSBRestrictionInfoBinding(@NonNull RelativeLayout rootView,
    @NonNull MaterialButton buttonLearnMore, @NonNull ImageView ivClose,
    @NonNull LinearLayout layGen, @NonNull LinearLayout laySbonly, @NonNull RelativeLayout layTop,
    @NonNull TextView tvNotrightnow, @NonNull TextView tvPreferencetext,
    @NonNull TextView tvProfiletext, @NonNull TextView tvUserpreferences) {
  this.rootView = rootView;
  this.buttonLearnMore = buttonLearnMore;
  this.ivClose = ivClose;
  this.layGen = layGen;
  this.laySbonly = laySbonly;
  this.layTop = layTop;
  this.tvNotrightnow = tvNotrightnow;
  this.tvPreferencetext = tvPreferencetext;
  this.tvProfiletext = tvProfiletext;
  this.tvUserpreferences = tvUserpreferences;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentSBRestrictionInfoBinding inflate(@NonNull LayoutInflater inflater) {
  // Passing a null parent means the root is built with no container layout parameters and is not
  // attached.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentSBRestrictionInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent is applied by hand through addView rather than by the inflater, so true with a
  // null parent fails at addView.
  View root = inflater.inflate(R.layout.fragment_s_b_restriction_info, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentSBRestrictionInfoBinding bind(@NonNull View rootView) {
  // Looks up each required child view; the first missing one breaks out to report its ID.
  int id;
  // Before each lookup, id is set to that view's ID, so a break leaves id naming the view that was
  // not found; only the first gap in this order is reported.
  missingId: {
    id = R.id.button_learn_more;
    MaterialButton buttonLearnMore = ViewBindings.findChildViewById(rootView, id);
    if (buttonLearnMore == null) {
      break missingId;
    }

    id = R.id.iv_close;
    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
    if (ivClose == null) {
      break missingId;
    }

    id = R.id.lay_gen;
    LinearLayout layGen = ViewBindings.findChildViewById(rootView, id);
    if (layGen == null) {
      break missingId;
    }

    id = R.id.lay_sbonly;
    LinearLayout laySbonly = ViewBindings.findChildViewById(rootView, id);
    if (laySbonly == null) {
      break missingId;
    }

    id = R.id.lay_top;
    RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
    if (layTop == null) {
      break missingId;
    }

    id = R.id.tv_notrightnow;
    TextView tvNotrightnow = ViewBindings.findChildViewById(rootView, id);
    if (tvNotrightnow == null) {
      break missingId;
    }

    id = R.id.tv_preferencetext;
    TextView tvPreferencetext = ViewBindings.findChildViewById(rootView, id);
    if (tvPreferencetext == null) {
      break missingId;
    }

    id = R.id.tv_profiletext;
    TextView tvProfiletext = ViewBindings.findChildViewById(rootView, id);
    if (tvProfiletext == null) {
      break missingId;
    }

    id = R.id.tv_userpreferences;
    TextView tvUserpreferences = ViewBindings.findChildViewById(rootView, id);
    if (tvUserpreferences == null) {
      break missingId;
    }

    // The root is cast rather than searched for; a root of another type would throw
    // ClassCastException here even when all children exist.
    return new FragmentSBRestrictionInfoBinding((RelativeLayout) rootView, buttonLearnMore, ivClose,
        layGen, laySbonly, layTop, tvNotrightnow, tvPreferencetext, tvProfiletext,
        tvUserpreferences);
  }
  // Example: with lay_gen absent, the lookups for button_learn_more and iv_close succeed, the
  // break leaves id at R.id.lay_gen, and the message ends with its full resource name, of the form
  // package:id/lay_gen.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
