/*
 * Gives typed access to the four child views of the fragment_rate_app_no layout: two buttons and
 * two text views. Either inflate overload builds the tree and calls bind. bind resolves each id in
 * order and hands the views, with the root cast to ConstraintLayout, to the private constructor. A
 * missing id ends the lookups with an exception naming it.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class FragmentRateAppNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNotRightNow;

  @NonNull
  public final MaterialButton buttonSendFeedback;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView50;

  private FragmentRateAppNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNotRightNow, @NonNull MaterialButton buttonSendFeedback,
      @NonNull TextView textView14, @NonNull TextView textView50) {
    this.rootView = rootView;
    this.buttonNotRightNow = buttonNotRightNow;
    this.buttonSendFeedback = buttonSendFeedback;
    this.textView14 = textView14;
    this.textView50 = textView50;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateAppNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateAppNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so bind always gets the layout root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rate_app_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateAppNoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A failed lookup breaks out with id still naming the missing view; success returns from
    // inside the block.
    missingId: {
      // Resource ids are snake_case while fields are camelCase, so button_not_right_now is stored
      // as buttonNotRightNow.
      id = R.id.button_not_right_now;
      Button buttonNotRightNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotRightNow == null) {
        break missingId;
      }

      id = R.id.button_send_feedback;
      MaterialButton buttonSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendFeedback == null) {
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

      // The root cast assumes the layout's top view is a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new FragmentRateAppNoBinding((ConstraintLayout) rootView, buttonNotRightNow,
          buttonSendFeedback, textView14, textView50);
    }
    // Builds the message from the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
