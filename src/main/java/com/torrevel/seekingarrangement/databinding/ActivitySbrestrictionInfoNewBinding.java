/*
 * Maps the activity_sbrestriction_info_new layout onto typed final fields: a RelativeLayout root
 * with a learn-more button, a close image, three containers and three text views. Both inflate
 * overloads finish in bind, which can also receive a root inflated elsewhere. bind checks eight
 * children by id, one after another. It either returns a binding with all fields set or throws
 * NullPointerException naming the first id that was not found.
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

public final class ActivitySbrestrictionInfoNewBinding implements ViewBinding {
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
  public final TextView tvUserpreferences;

  /**
   * Private, so instances come only from bind once every lookup has returned a view.
   */
  private ActivitySbrestrictionInfoNewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonLearnMore, @NonNull ImageView ivClose,
      @NonNull LinearLayout layGen, @NonNull LinearLayout laySbonly, @NonNull RelativeLayout layTop,
      @NonNull TextView tvNotrightnow, @NonNull TextView tvPreferencetext,
      @NonNull TextView tvUserpreferences) {
    this.rootView = rootView;
    this.buttonLearnMore = buttonLearnMore;
    this.ivClose = ivClose;
    this.layGen = layGen;
    this.laySbonly = laySbonly;
    this.layTop = layTop;
    this.tvNotrightnow = tvNotrightnow;
    this.tvPreferencetext = tvPreferencetext;
    this.tvUserpreferences = tvUserpreferences;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbrestrictionInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbrestrictionInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new root. The explicit addView then
    // attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sbrestriction_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbrestrictionInfoNewBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the id that came back null.
    int id;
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

      id = R.id.tv_userpreferences;
      TextView tvUserpreferences = ViewBindings.findChildViewById(rootView, id);
      if (tvUserpreferences == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast requires a RelativeLayout root and
      // throws ClassCastException otherwise.
      return new ActivitySbrestrictionInfoNewBinding((RelativeLayout) rootView, buttonLearnMore,
          ivClose, layGen, laySbonly, layTop, tvNotrightnow, tvPreferencetext, tvUserpreferences);
    }
    // If tv_preferencetext alone is absent, six lookups pass and id stays R.id.tv_preferencetext.
    // getResourceName then turns it into a name ending in id/tv_preferencetext for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
