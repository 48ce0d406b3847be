/*
 * Gives typed access to the five required child views of the admin message layout, under its
 * RelativeLayout root. Both inflate overloads end in bind. bind looks up each id among the root's
 * descendants in a fixed order and builds the binding only when all five are found. The first
 * missing id throws a NullPointerException that names that id's resource.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * A view binding for {@code R.layout.activity_admin_message}.
 */
public final class ActivityAdminMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final SwitchCompat swUnderstand;

  @NonNull
  public final TextView tvAdminMessage;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvHeading;

  private ActivityAdminMessageBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAccept,
      @NonNull SwitchCompat swUnderstand, @NonNull TextView tvAdminMessage, @NonNull TextView tvFour,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.swUnderstand = swUnderstand;
    this.tvAdminMessage = tvAdminMessage;
    this.tvFour = tvFour;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The view is
    // added only afterwards, and only when attachToParent is true; a true flag with a null parent
    // fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_admin_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labelled block with id still holding the id that was not found. The
    // code after the block turns that id into a resource name for the message.
    missingId: {
      id = R.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.sw_understand;
      SwitchCompat swUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (swUnderstand == null) {
        break missingId;
      }

      id = R.id.tv_admin_message;
      TextView tvAdminMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminMessage == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAdminMessageBinding((RelativeLayout) rootView, buttonAccept, swUnderstand,
          tvAdminMessage, tvFour, tvHeading);
    }
    // Example: if button_accept is found but sw_understand is absent, id holds R.id.sw_understand.
    // The message then ends with its full resource name in package:id/sw_understand form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
