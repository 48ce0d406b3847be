/*
 * Binds the send_msg_component_new layout to typed fields. Its LinearLayout root holds a message
 * EditText, two ImageViews, the layMessage ConstraintLayout, the lytSending LinearLayout and two
 * TextViews. Both inflate overloads feed into bind. bind looks up the seven required children by
 * id in order and builds the binding only if none is missing; otherwise it throws with the
 * resource name of the first absent one.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class SendMsgComponentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSendPhoto;

  @NonNull
  public final ConstraintLayout layMessage;

  @NonNull
  public final LinearLayout lytSending;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSending;

  private SendMsgComponentNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage,
      @NonNull ImageView ivSend, @NonNull ImageView ivSendPhoto,
      @NonNull ConstraintLayout layMessage, @NonNull LinearLayout lytSending,
      @NonNull TextView tvCount, @NonNull TextView tvSending) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.ivSend = ivSend;
    this.ivSendPhoto = ivSendPhoto;
    this.layMessage = layMessage;
    this.lytSending = lytSending;
    this.tvCount = tvCount;
    this.tvSending = tvSending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMsgComponentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMsgComponentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, whose result would then be the parent instead of
    // this layout's root. Here parent only supplies layout params.
    View root = inflater.inflate(R.layout.send_msg_component_new, parent, false);
    // A true attachToParent needs a non-null parent. The root is added before bind, so it stays in
    // parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMsgComponentNewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // For example, if et_message is found but iv_send is not, id still holds iv_send's id when
      // the break runs.
      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_send_photo;
      ImageView ivSendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSendPhoto == null) {
        break missingId;
      }

      id = R.id.lay_message;
      ConstraintLayout layMessage = ViewBindings.findChildViewById(rootView, id);
      if (layMessage == null) {
        break missingId;
      }

      id = R.id.lytSending;
      LinearLayout lytSending = ViewBindings.findChildViewById(rootView, id);
      if (lytSending == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_sending;
      TextView tvSending = ViewBindings.findChildViewById(rootView, id);
      if (tvSending == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new SendMsgComponentNewBinding((LinearLayout) rootView, etMessage, ivSend, ivSendPhoto,
          layMessage, lytSending, tvCount, tvSending);
    }
    // getResourceName gives the failed id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
