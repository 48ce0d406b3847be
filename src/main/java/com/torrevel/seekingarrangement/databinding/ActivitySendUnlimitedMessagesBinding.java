/*
 * Exposes the three controls of activity_send_unlimited_messages, under a LinearLayout root:
 * Buttons with ids button_not_right_now and button_upgrade, and an ImageButton with id
 * image_button_close. inflate builds the hierarchy and hands it to bind, which finds each control
 * by id and builds no binding if any of them is absent. The binding attaches no listeners or
 * behavior of its own; callers work on the public fields.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Binds activity_send_unlimited_messages, the screen a member sees at the free message limit: close, upgrade, not now.
 */
public final class ActivitySendUnlimitedMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNotRightNow;

  @NonNull
  public final Button buttonUpgrade;

  @NonNull
  public final ImageButton imageButtonClose;

  private ActivitySendUnlimitedMessagesBinding(@NonNull LinearLayout rootView, @NonNull Button buttonNotRightNow, @NonNull Button buttonUpgrade, @NonNull ImageButton imageButtonClose) {
    this.rootView = rootView;
    this.buttonNotRightNow = buttonNotRightNow;
    this.buttonUpgrade = buttonUpgrade;
    this.imageButtonClose = imageButtonClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendUnlimitedMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendUnlimitedMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_send_unlimited_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendUnlimitedMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that view's id,
    // so once one view is missing the later views are never searched.
    missingId: {
      id = R.id.button_not_right_now;
      Button buttonNotRightNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotRightNow == null) {
        break missingId;
      }

      id = R.id.button_upgrade;
      Button buttonUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgrade == null) {
        break missingId;
      }

      id = R.id.image_button_close;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      // The LinearLayout cast fixes the only root type this binding accepts.
      return new ActivitySendUnlimitedMessagesBinding((LinearLayout) rootView, buttonNotRightNow, buttonUpgrade, imageButtonClose);
    }
    // For example, with image_button_close absent, both buttons are found, the third lookup breaks
    // out, and the message ends with package:id/image_button_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
