/*
 * Binds item_chat_header to a holder for its root ConstraintLayout, a back button, a menu frame,
 * an image view, a user-name row, a user-name text and viewMiddle. bind looks up five children in
 * a fixed order and throws naming the first missing id. viewMiddle is not looked up; it is the
 * root itself.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class ItemChatHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final FrameLayout imageButtonMenu;

  @NonNull
  public final ImageView imageButtonVid;

  @NonNull
  public final LinearLayout lytUserName;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final ConstraintLayout viewMiddle;

  /**
   * Private; bind supplies every argument, after null-checking each looked-up view.
   */
  private ItemChatHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButtonBack, @NonNull FrameLayout imageButtonMenu,
      @NonNull ImageView imageButtonVid, @NonNull LinearLayout lytUserName,
      @NonNull TextView textUsername, @NonNull ConstraintLayout viewMiddle) {
    this.rootView = rootView;
    this.imageButtonBack = imageButtonBack;
    this.imageButtonMenu = imageButtonMenu;
    this.imageButtonVid = imageButtonVid;
    this.lytUserName = lytUserName;
    this.textUsername = textUsername;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true, the view is added below with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.image_button_back;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.image_button_menu;
      // Typed as FrameLayout, so a view of another class under this id fails the cast implied by
      // the assignment.
      FrameLayout imageButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMenu == null) {
        break missingId;
      }

      id = R.id.image_button_vid;
      ImageView imageButtonVid = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonVid == null) {
        break missingId;
      }

      id = R.id.lytUserName;
      LinearLayout lytUserName = ViewBindings.findChildViewById(rootView, id);
      if (lytUserName == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      // viewMiddle is the same object as the root, so getRoot() and viewMiddle refer to one view.
      // It needs no lookup, because findChildViewById searches only descendants.
      ConstraintLayout viewMiddle = (ConstraintLayout) rootView;

      // The root cast needs item_chat_header's top element to be a ConstraintLayout.
      return new ItemChatHeaderBinding((ConstraintLayout) rootView, imageButtonBack,
          imageButtonMenu, imageButtonVid, lytUserName, textUsername, viewMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
