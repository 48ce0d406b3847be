/*
 * Binds the send_message_dialog layout to typed fields, so callers reach its buttons, message
 * field, loaders, text views and user image without their own lookups. Both inflate overloads end
 * in bind, which can also be called on a view that is already inflated. bind finds each required
 * child by id in a fixed order and passes them all to the private constructor. The root is also
 * stored as parentView, so getRoot() and parentView return the same ConstraintLayout. The fields
 * are final, so a binding stays tied to the one view tree it was built from.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class SendMessageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnSendMessage;

  @NonNull
  public final AppCompatTextView btnViewConversation;

  @NonNull
  public final AppCompatEditText edtMessage;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ConstraintLayout layData;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextView membershipStatus;

  /**
   * Not found by a child lookup: bind fills this with the root view itself.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final CircularProgressIndicator sendMessageLoader;

  @NonNull
  public final AppCompatTextView txtAddress;

  @NonNull
  public final AppCompatTextView txtUserName;

  @NonNull
  public final SimpleDraweeView userImage;

  private SendMessageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnSendMessage,
      @NonNull AppCompatTextView btnViewConversation, @NonNull AppCompatEditText edtMessage,
      @NonNull RelativeLayout imageContainer, @NonNull ConstraintLayout layData,
      @NonNull CircularProgressIndicator loader, @NonNull TextView membershipStatus,
      @NonNull ConstraintLayout parentView, @NonNull CircularProgressIndicator sendMessageLoader,
      @NonNull AppCompatTextView txtAddress, @NonNull AppCompatTextView txtUserName,
      @NonNull SimpleDraweeView userImage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSendMessage = btnSendMessage;
    this.btnViewConversation = btnViewConversation;
    this.edtMessage = edtMessage;
    this.imageContainer = imageContainer;
    this.layData = layData;
    this.loader = loader;
    this.membershipStatus = membershipStatus;
    this.parentView = parentView;
    this.sendMessageLoader = sendMessageLoader;
    this.txtAddress = txtAddress;
    this.txtUserName = txtUserName;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the returned
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // this layout's root, which bind needs. A given parent still lets it build matching layout
    // params for the root.
    View root = inflater.inflate(R.layout.send_message_dialog, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The root is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss. If both btnClose and userImage were
      // absent, only btnClose would be reported.
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      MaterialButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.btnViewConversation;
      AppCompatTextView btnViewConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnViewConversation == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      AppCompatEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.layData;
      ConstraintLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.membershipStatus;
      TextView membershipStatus = ViewBindings.findChildViewById(rootView, id);
      if (membershipStatus == null) {
        break missingId;
      }

      // The root itself serves as parentView, so there is no lookup or null check here. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.sendMessageLoader;
      CircularProgressIndicator sendMessageLoader = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLoader == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      AppCompatTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      AppCompatTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.userImage;
      SimpleDraweeView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups succeeded.
      return new SendMessageDialogBinding((ConstraintLayout) rootView, btnClose, btnSendMessage,
          btnViewConversation, edtMessage, imageContainer, layData, loader, membershipStatus,
          parentView, sendMessageLoader, txtAddress, txtUserName, userImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message. This line is reached only through a break, so id holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
