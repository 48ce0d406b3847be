/*
 * Binds the views of the email-verified dialog layout to typed fields, with one sub-layout held as
 * its own binding. Both inflate overloads end in bind. bind finds the button, description and
 * title by id, binds the header through that binding's bind, and uses the RelativeLayout root
 * itself as the parent field. A missing view makes bind throw a NullPointerException naming its
 * id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class EmailVerifiedCongratulationsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final SeekingLogoWithBackHeaderBinding header;

  /**
   * Same view that getRoot returns; bind sets it by casting the root, not by an id search.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView title;

  private EmailVerifiedCongratulationsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull TextView descriptionLabel,
      @NonNull SeekingLogoWithBackHeaderBinding header, @NonNull RelativeLayout parent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.descriptionLabel = descriptionLabel;
    this.header = header;
    this.parent = parent;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerifiedCongratulationsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerifiedCongratulationsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand only when attachToParent is true, which then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.email_verified_congratulations_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailVerifiedCongratulationsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is found as a plain View and given to the nested binding; any failure inside
      // that bind propagates before title is checked.
      SeekingLogoWithBackHeaderBinding headerBinding = SeekingLogoWithBackHeaderBinding.bind(header);

      // Requires the root to be a RelativeLayout; a root of any other class fails here with a
      // ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EmailVerifiedCongratulationsDialogBinding((RelativeLayout) rootView,
          buttonContinue, descriptionLabel, headerBinding, parent, title);
    }
    // If title is the first view not found, id still holds R.id.title, and the message ends in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
