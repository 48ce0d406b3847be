/*
 * Inflates or wraps the item_messages layout and exposes nine of its descendant views as typed
 * final fields, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind. bind resolves each required ID under the root and then either builds an instance through
 * the private constructor or throws, naming the first ID it could not find. The root itself must
 * be a ConstraintLayout, because bind casts it just before construction. Once built, an instance
 * only holds fixed references and keeps no other state.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torrevel.seekingarrangement.R;

public final class ItemMessagesBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same object bind received, after the
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivActiveUser;

  @NonNull
  public final SimpleDraweeView profileImageView;

  @NonNull
  public final MaterialTextView tvAgeLocation;

  @NonNull
  public final MaterialTextView tvUserMessage;

  @NonNull
  public final MaterialTextView tvUserMessageWithType;

  @NonNull
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvUserType;

  @NonNull
  public final MaterialTextView tvYourTurn;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind, which has already checked each child argument
   * against null.
   */
  private ItemMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivActiveUser, @NonNull SimpleDraweeView profileImageView,
      @NonNull MaterialTextView tvAgeLocation, @NonNull MaterialTextView tvUserMessage,
      @NonNull MaterialTextView tvUserMessageWithType, @NonNull MaterialTextView tvUserName,
      @NonNull MaterialTextView tvUserType, @NonNull MaterialTextView tvYourTurn,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivActiveUser = ivActiveUser;
    this.profileImageView = profileImageView;
    this.tvAgeLocation = tvAgeLocation;
    this.tvUserMessage = tvUserMessage;
    this.tvUserMessageWithType = tvUserMessageWithType;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
    this.tvYourTurn = tvYourTurn;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and the caller must add it
   * somewhere itself.
   */
  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params; attaching
   * happens by hand afterwards.
   */
  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_messages, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first absent view stops the search, so if both
   * tvAgeLocation and tvUserName are missing, the exception names tvAgeLocation.
   */
  @NonNull
  public static ItemMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, after a break out of this labeled block, it
    // still holds the ID that failed.
    missingId: {
      id = R.id.ivActiveUser;
      ShapeableImageView ivActiveUser = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveUser == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      SimpleDraweeView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.tvAgeLocation;
      MaterialTextView tvAgeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLocation == null) {
        break missingId;
      }

      id = R.id.tvUserMessage;
      MaterialTextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      id = R.id.tvUserMessageWithType;
      MaterialTextView tvUserMessageWithType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessageWithType == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      MaterialTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.tvYourTurn;
      MaterialTextView tvYourTurn = ViewBindings.findChildViewById(rootView, id);
      if (tvYourTurn == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout fails
      // here with a ClassCastException instead.
      return new ItemMessagesBinding((ConstraintLayout) rootView, ivActiveUser, profileImageView,
          tvAgeLocation, tvUserMessage, tvUserMessageWithType, tvUserName, tvUserType, tvYourTurn,
          viewLine);
    }
    // getResourceName turns the numeric ID into its qualified name, ending in id/ and the entry,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
