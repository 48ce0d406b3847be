/*
 * Maps the activity_menu_standard_restrictions_info layout onto typed final fields: a
 * RelativeLayout root with a learn-more button, a close image, two containers and a text view.
 * Both inflate overloads end in bind, which can also take a root that was inflated elsewhere. bind
 * builds the instance only when all five children are found, so a binding never holds a null view.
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

public final class ActivityMenuStandardRestrictionsInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonLearnMore;

  @NonNull
  public final ImageView closebutton;

  @NonNull
  public final LinearLayout layGen;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final TextView tvNotrightnow;

  private ActivityMenuStandardRestrictionsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonLearnMore, @NonNull ImageView closebutton,
      @NonNull LinearLayout layGen, @NonNull RelativeLayout layTop,
      @NonNull TextView tvNotrightnow) {
    this.rootView = rootView;
    this.buttonLearnMore = buttonLearnMore;
    this.closebutton = closebutton;
    this.layGen = layGen;
    this.layTop = layTop;
    this.tvNotrightnow = tvNotrightnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuStandardRestrictionsInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container. It also stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuStandardRestrictionsInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout parameters. Attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menu_standard_restrictions_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuStandardRestrictionsInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break id names the first missing view in this
      // fixed order.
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

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityMenuStandardRestrictionsInfoBinding((RelativeLayout) rootView,
          buttonLearnMore, closebutton, layGen, layTop, tvNotrightnow);
    }
    // For example, if button_learn_more and closebutton are found but lay_gen is not, id still
    // holds R.id.lay_gen and the message ends in id/lay_gen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
