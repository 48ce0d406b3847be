/*
 * Maps the activity_message_flter_restrictions_info layout onto twelve typed final fields, kept
 * apart from the RelativeLayout root: a learn-more button, a close image, three containers, a
 * NestedScrollView and six text views. Both inflate overloads funnel into bind, which may also be
 * called with a root inflated elsewhere. bind looks up each child by id in a fixed order and stops
 * at the first one that is absent, throwing with that id's resource name. Any instance it returns
 * therefore has every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ActivityMessageFlterRestrictionsInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonLearnMore;

  @NonNull
  public final ImageView closebutton;

  @NonNull
  public final LinearLayout layGen;

  @NonNull
  public final LinearLayout laySbOnly;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final NestedScrollView nscContainer;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvLifestyle;

  @NonNull
  public final TextView tvMsgRestOne;

  @NonNull
  public final TextView tvMsgRestTwo;

  @NonNull
  public final TextView tvNetworth;

  @NonNull
  public final TextView tvNotrightnow;

  /**
   * Private, so that instances come only from bind after every lookup has succeeded.
   */
  private ActivityMessageFlterRestrictionsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonLearnMore, @NonNull ImageView closebutton,
      @NonNull LinearLayout layGen, @NonNull LinearLayout laySbOnly, @NonNull RelativeLayout layTop,
      @NonNull NestedScrollView nscContainer, @NonNull TextView tvIncome,
      @NonNull TextView tvLifestyle, @NonNull TextView tvMsgRestOne, @NonNull TextView tvMsgRestTwo,
      @NonNull TextView tvNetworth, @NonNull TextView tvNotrightnow) {
    this.rootView = rootView;
    this.buttonLearnMore = buttonLearnMore;
    this.closebutton = closebutton;
    this.layGen = layGen;
    this.laySbOnly = laySbOnly;
    this.layTop = layTop;
    this.nscContainer = nscContainer;
    this.tvIncome = tvIncome;
    this.tvLifestyle = tvLifestyle;
    this.tvMsgRestOne = tvMsgRestOne;
    this.tvMsgRestTwo = tvMsgRestTwo;
    this.tvNetworth = tvNetworth;
    this.tvNotrightnow = tvNotrightnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageFlterRestrictionsInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout parameters from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageFlterRestrictionsInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards with addView means the return
    // value is the inflated root itself. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_flter_restrictions_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageFlterRestrictionsInfoBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress. After a break it is the one that failed, and the
    // message below uses it.
    int id;
    missingId: {
      id = R.id.button_learn_more;
      MaterialButton buttonLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonLearnMore == null) {
        break missingId;
      }

      id = R.id.closebutton;
      ImageView closebutton = ViewBindings.findChildViewById(rootView, id);
      if (closebutton == null) {
        break missingId;
      }

      id = R.id.lay_gen;
      LinearLayout layGen = ViewBindings.findChildViewById(rootView, id);
      if (layGen == null) {
        break missingId;
      }

      id = R.id.lay_sb_only;
      LinearLayout laySbOnly = ViewBindings.findChildViewById(rootView, id);
      if (laySbOnly == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.nsc_container;
      // findChildViewById returns whatever view type the assignment expects. A view with this id
      // that is not a NestedScrollView therefore throws ClassCastException instead of breaking
      // out.
      NestedScrollView nscContainer = ViewBindings.findChildViewById(rootView, id);
      if (nscContainer == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_lifestyle;
      TextView tvLifestyle = ViewBindings.findChildViewById(rootView, id);
      if (tvLifestyle == null) {
        break missingId;
      }

      id = R.id.tv_msg_rest_one;
      TextView tvMsgRestOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgRestOne == null) {
        break missingId;
      }

      id = R.id.tv_msg_rest_two;
      TextView tvMsgRestTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgRestTwo == null) {
        break missingId;
      }

      id = R.id.tv_networth;
      TextView tvNetworth = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworth == null) {
        break missingId;
      }

      id = R.id.tv_notrightnow;
      TextView tvNotrightnow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotrightnow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast requires the inflated root
      // to be a RelativeLayout.
      return new ActivityMessageFlterRestrictionsInfoBinding((RelativeLayout) rootView,
          buttonLearnMore, closebutton, layGen, laySbOnly, layTop, nscContainer, tvIncome,
          tvLifestyle, tvMsgRestOne, tvMsgRestTwo, tvNetworth, tvNotrightnow);
    }
    // getResourceName gives the package:type/entry form. So if tv_networth is missing after ten
    // successful lookups, the message ends in id/tv_networth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
