/*
 * Gives typed access to the views of the custom_alert_dialog layout: two buttons, a close icon, a
 * divider, and title and message text. Both inflate methods end in bind. bind looks up each child
 * by id, stops at the first one that is missing, and throws a NullPointerException carrying that
 * id's resource name. mainParent and the private root are the same RelativeLayout, obtained by
 * casting the root.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cancelButtonText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialButton doneButtonText;

  @NonNull
  public final RelativeLayout mainParent;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  private CustomAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cancelButtonText, @NonNull ImageView closeIcon,
      @NonNull View dividerView, @NonNull MaterialButton doneButtonText,
      @NonNull RelativeLayout mainParent, @NonNull TextView messageTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButtonText = cancelButtonText;
    this.closeIcon = closeIcon;
    this.dividerView = dividerView;
    this.doneButtonText = doneButtonText;
    this.mainParent = mainParent;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so there are no parent-derived layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view and from returning parent. Attaching, if
    // asked, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so the exception below names the view that was not
    // found, which is the earliest one in this sequence.
    missingId: {
      id = R.id.cancelButtonText;
      MaterialButton cancelButtonText = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonText == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.doneButtonText;
      MaterialButton doneButtonText = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonText == null) {
        break missingId;
      }

      // Cast instead of searched because this field is the root itself; a root of another type
      // fails here with ClassCastException.
      RelativeLayout mainParent = (RelativeLayout) rootView;

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast again for the private field; both references point to one object.
      return new CustomAlertDialogBinding((RelativeLayout) rootView, cancelButtonText, closeIcon,
          dividerView, doneButtonText, mainParent, messageTextView, titleTextView);
    }
    // Converts the int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
