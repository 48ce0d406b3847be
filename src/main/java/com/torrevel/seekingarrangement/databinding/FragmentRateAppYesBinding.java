/*
 * Gives typed access to the views of the fragment_rate_app_yes layout: three buttons, five image
 * views, a LinearLayout and two text views. Either inflate overload creates the tree and delegates
 * to bind. bind looks up eleven child ids in a fixed order, then passes them with the root cast to
 * ConstraintLayout to the private constructor, which assigns each final field once. The first id
 * that cannot be found stops the lookups, and an exception names that id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class FragmentRateAppYesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAskMeLater;

  @NonNull
  public final Button buttonNoThanks;

  @NonNull
  public final MaterialButton buttonRateNow;

  /**
   * imageView30 through imageView34 are five separate fields with no array or list; code that
   * treats them as a group has to name each one.
   */
  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView50;

  private FragmentRateAppYesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAskMeLater, @NonNull Button buttonNoThanks,
      @NonNull MaterialButton buttonRateNow, @NonNull ImageView imageView30,
      @NonNull ImageView imageView31, @NonNull ImageView imageView32, @NonNull ImageView imageView33,
      @NonNull ImageView imageView34, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView14, @NonNull TextView textView50) {
    this.rootView = rootView;
    this.buttonAskMeLater = buttonAskMeLater;
    this.buttonNoThanks = buttonNoThanks;
    this.buttonRateNow = buttonRateNow;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.linearLayout = linearLayout;
    this.textView14 = textView14;
    this.textView50 = textView50;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateAppYesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateAppYesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching happens by hand below, so bind receives the layout
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rate_app_yes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateAppYesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Labeled block: any failed lookup breaks out with id holding the failing id. The constructor
    // call inside runs only if all eleven lookups succeed.
    missingId: {
      // Snake_case resource ids map to camelCase fields, for example button_ask_me_later to
      // buttonAskMeLater.
      id = R.id.button_ask_me_later;
      MaterialButton buttonAskMeLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskMeLater == null) {
        break missingId;
      }

      id = R.id.button_no_thanks;
      Button buttonNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoThanks == null) {
        break missingId;
      }

      id = R.id.button_rate_now;
      MaterialButton buttonRateNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRateNow == null) {
        break missingId;
      }

      // Order decides what is reported. If only imageView32 is absent, imageView30 and imageView31
      // are found, id is R.id.imageView32 at the break, and the lookups from imageView33 onward
      // never run.
      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentRateAppYesBinding((ConstraintLayout) rootView, buttonAskMeLater,
          buttonNoThanks, buttonRateNow, imageView30, imageView31, imageView32, imageView33,
          imageView34, linearLayout, textView14, textView50);
    }
    // Converts the numeric id left by the break into its resource name for the message.
    // getResourceName throws Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
