/*
 * Inflates the item_edit_profile_text_long_edit_text layout and holds its root ConstraintLayout,
 * an EditText, a LinearLayout and six text views in final fields. inflate passes the new root to
 * bind, which finds each child by ID and hands them to the private constructor; bind also works on
 * a tree inflated elsewhere. No text, count or error state is set here. The fields are only
 * references for the owning code to update.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class ItemEditProfileTextLongEditTextBinding implements ViewBinding {
  /**
   * Same object as lytParent; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * editText and the text views are held separately, so nothing here keeps tvTextCount or
   * tvMaximumText in step with the contents of editText.
   */
  @NonNull
  public final EditText editText;

  /**
   * lytModerationError and tvModerationError are distinct IDs and both are required. Both must
   * stay in the layout even when hidden, since bind finds views whatever their visibility.
   */
  @NonNull
  public final LinearLayout lytModerationError;

  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final TextView tvErrorMessageCommon;

  @NonNull
  public final TextView tvMaximumText;

  @NonNull
  public final TextView tvModerationError;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns without checks; bind guarantees the arguments are non-null.
   */
  private ItemEditProfileTextLongEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull LinearLayout lytModerationError,
      @NonNull ConstraintLayout lytParent, @NonNull TextView tvErrorMessageCommon,
      @NonNull TextView tvMaximumText, @NonNull TextView tvModerationError,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTextCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.lytModerationError = lytModerationError;
    this.lytParent = lytParent;
    this.tvErrorMessageCommon = tvErrorMessageCommon;
    this.tvMaximumText = tvMaximumText;
    this.tvModerationError = tvModerationError;
    this.tvSubTitle = tvSubTitle;
    this.tvTextCount = tvTextCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditProfileTextLongEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditProfileTextLongEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params and inflate returns the layout
    // root itself; a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_profile_text_long_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditProfileTextLongEditTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.lytModerationError;
      LinearLayout lytModerationError = ViewBindings.findChildViewById(rootView, id);
      if (lytModerationError == null) {
        break missingId;
      }

      // The root fills lytParent directly. A root of another class throws ClassCastException here,
      // once editText and lytModerationError have been found.
      ConstraintLayout lytParent = (ConstraintLayout) rootView;

      id = R.id.tvErrorMessageCommon;
      TextView tvErrorMessageCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessageCommon == null) {
        break missingId;
      }

      id = R.id.tvMaximumText;
      TextView tvMaximumText = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumText == null) {
        break missingId;
      }

      id = R.id.tvModerationError;
      TextView tvModerationError = ViewBindings.findChildViewById(rootView, id);
      if (tvModerationError == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTextCount;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all eight child lookups succeed, so every argument is non-null.
      return new ItemEditProfileTextLongEditTextBinding((ConstraintLayout) rootView, editText,
          lytModerationError, lytParent, tvErrorMessageCommon, tvMaximumText, tvModerationError,
          tvSubTitle, tvTextCount, tvTitle);
    }
    // If tvTitle alone is missing, every earlier lookup passes, id is left at R.id.tvTitle, and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
