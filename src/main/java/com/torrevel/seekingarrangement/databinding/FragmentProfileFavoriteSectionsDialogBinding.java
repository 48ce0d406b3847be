/*
 * Gives typed access to the views of the fragment_profile_favorite_sections_dialog layout,
 * including a nested binding object for one included component. Either inflate overload creates
 * the tree and passes it to bind. bind checks child ids in a fixed order, wraps the
 * sendMsgComponent view in its own binding, and feeds everything to the private constructor. The
 * public field lytParent and the private rootView are the same root object, so the root can be
 * reached both through getRoot and directly as a field. A missing id stops the lookups and
 * produces an exception naming that id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class FragmentProfileFavoriteSectionsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat layUname;

  @NonNull
  public final LinearLayout lytAdd;

  @NonNull
  public final LinearLayout lytBottom;

  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final LinearLayout nestLyt;

  /**
   * This is a binding object, not a view; the included component's inner views are reached through
   * its fields.
   */
  @NonNull
  public final SendMsgComponentNewBinding sendMsgComponent;

  @NonNull
  public final TextView tvContinueWithoutMessage;

  @NonNull
  public final TextView tvSaySomething;

  @NonNull
  public final TextView tvUsername;

  private FragmentProfileFavoriteSectionsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayoutCompat layUname,
      @NonNull LinearLayout lytAdd, @NonNull LinearLayout lytBottom,
      @NonNull ConstraintLayout lytParent, @NonNull LinearLayout nestLyt,
      @NonNull SendMsgComponentNewBinding sendMsgComponent,
      @NonNull TextView tvContinueWithoutMessage, @NonNull TextView tvSaySomething,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layUname = layUname;
    this.lytAdd = lytAdd;
    this.lytBottom = lytBottom;
    this.lytParent = lytParent;
    this.nestLyt = nestLyt;
    this.sendMsgComponent = sendMsgComponent;
    this.tvContinueWithoutMessage = tvContinueWithoutMessage;
    this.tvSaySomething = tvSaySomething;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFavoriteSectionsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFavoriteSectionsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and any attaching happens below, so bind sees the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_favorite_sections_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFavoriteSectionsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A failed lookup breaks out with id left at the failing id, and the code after the block
    // reports it. The constructor call is reached only when every check passes.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layUname;
      LinearLayoutCompat layUname = ViewBindings.findChildViewById(rootView, id);
      if (layUname == null) {
        break missingId;
      }

      id = R.id.lytAdd;
      LinearLayout lytAdd = ViewBindings.findChildViewById(rootView, id);
      if (lytAdd == null) {
        break missingId;
      }

      id = R.id.lytBottom;
      LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      // The root itself serves as lytParent, so there is no lookup or null check and id is not
      // changed. A root that is not a ConstraintLayout throws ClassCastException here, before
      // nestLyt and the later ids are checked.
      ConstraintLayout lytParent = (ConstraintLayout) rootView;

      id = R.id.nestLyt;
      LinearLayout nestLyt = ViewBindings.findChildViewById(rootView, id);
      if (nestLyt == null) {
        break missingId;
      }

      id = R.id.sendMsgComponent;
      View sendMsgComponent = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgComponent == null) {
        break missingId;
      }
      // Runs only after the included view is found. The nested binding's own setup happens at this
      // point, before tvContinueWithoutMessage and the later ids are looked up.
      SendMsgComponentNewBinding binding_sendMsgComponent = SendMsgComponentNewBinding.bind(sendMsgComponent);

      id = R.id.tvContinueWithoutMessage;
      TextView tvContinueWithoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWithoutMessage == null) {
        break missingId;
      }

      id = R.id.tvSaySomething;
      TextView tvSaySomething = ViewBindings.findChildViewById(rootView, id);
      if (tvSaySomething == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new FragmentProfileFavoriteSectionsDialogBinding((ConstraintLayout) rootView, ivClose,
          layUname, lytAdd, lytBottom, lytParent, nestLyt, binding_sendMsgComponent,
          tvContinueWithoutMessage, tvSaySomething, tvUsername);
    }
    // Converts the id left by the break into its resource name for the message. Unknown ids make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
