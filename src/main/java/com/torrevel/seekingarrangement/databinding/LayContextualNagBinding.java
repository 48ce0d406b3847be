/*
 * Binds the contextual nag layout: a next-step button, a ProgressBar and five text views under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind looks up seven IDs in
 * order and either builds the binding or throws a NullPointerException naming the first absent ID.
 * The root itself fills two fields, so getRoot and layContextualNag return the same object.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for lay_contextual_nag.xml (written from its callers, in the style of the generated ones).
 */
public final class LayContextualNagBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind passes rootView for this parameter as well as for the root, so
   * layContextualNag is always the same LinearLayout instance that getRoot returns.
   */
  public final LinearLayout layContextualNag;

  public final MaterialButton buttonNextStep;

  /**
   * A standard ProgressBar found under the progressBar ID, separate from the text views that sit
   * beside it.
   */
  public final ProgressBar progressBar;

  public final TextView sbStatus;

  public final TextView textPStatus;

  public final TextView textStatus;

  /**
   * textView22 and textView23 are required like every other child. Renaming their IDs in the
   * layout means updating the matching R.id references in bind.
   */
  public final TextView textView22;

  public final TextView textView23;

  /**
   * Receives rootView twice, as the root and as layContextualNag. Only bind calls this, after all
   * seven lookups succeed.
   */
  private LayContextualNagBinding(LinearLayout rootView, LinearLayout layContextualNag, MaterialButton buttonNextStep, ProgressBar progressBar, TextView sbStatus, TextView textPStatus, TextView textStatus, TextView textView22, TextView textView23) {
    this.rootView = rootView;
    this.layContextualNag = layContextualNag;
    this.buttonNextStep = buttonNextStep;
    this.progressBar = progressBar;
    this.sbStatus = sbStatus;
    this.textPStatus = textPStatus;
    this.textStatus = textStatus;
    this.textView22 = textView22;
    this.textView23 = textView23;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root carries no container LayoutParams.
   */
  public static LayContextualNagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams only. The root is added by addView when attachToParent is
   * true, which then needs a non-null parent.
   */
  public static LayContextualNagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_contextual_nag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayContextualNagBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that lookup's ID. Checks run from
    // button_next_step through textView23, so only the first absent ID is reported.
    missingId: {
      id = R.id.button_next_step;
      MaterialButton buttonNextStep = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextStep == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sb_status;
      TextView sbStatus = ViewBindings.findChildViewById(rootView, id);
      if (sbStatus == null) {
        break missingId;
      }

      id = R.id.text_p_status;
      TextView textPStatus = ViewBindings.findChildViewById(rootView, id);
      if (textPStatus == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // The same cast appears twice, so a non-LinearLayout root throws ClassCastException here,
      // even when every child was found.
      return new LayContextualNagBinding((LinearLayout) rootView, (LinearLayout) rootView, buttonNextStep, progressBar, sbStatus, textPStatus, textStatus, textView22, textView23);
    }
    // Only reached after a break. The failing ID's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
