/*
 * Holds typed references to the views of the account-not-found screen, including a nested binding
 * for its included header. inflate creates the layout and passes its root to bind, which finds
 * each child by ID in a fixed order. bind throws a NullPointerException naming the first one
 * missing, and otherwise builds the instance. The root LinearLayoutCompat is stored twice, as
 * rootView for getRoot and as the public parent field.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class AccountNotFoundFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnLabel;

  @NonNull
  public final MaterialCardView buttonGoogleSso;

  @NonNull
  public final MaterialCardView continueWithEmail;

  @NonNull
  public final ImageView googleLogo;

  /**
   * A binding object rather than a view: bind wraps the header view in
   * HeaderSeekingLogoWithSpaceBinding, and the header's own children are reached through this
   * field.
   */
  @NonNull
  public final HeaderSeekingLogoWithSpaceBinding header;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelDesc;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final CircularProgressIndicator loader;

  /**
   * The same object getRoot returns, not a child view.
   */
  @NonNull
  public final LinearLayoutCompat parent;

  @NonNull
  public final ImageView seekLogo;

  private AccountNotFoundFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnLabel, @NonNull MaterialCardView buttonGoogleSso,
      @NonNull MaterialCardView continueWithEmail, @NonNull ImageView googleLogo,
      @NonNull HeaderSeekingLogoWithSpaceBinding header, @NonNull TextView label,
      @NonNull TextView labelDesc, @NonNull TextView labelTitle,
      @NonNull CircularProgressIndicator loader, @NonNull LinearLayoutCompat parent,
      @NonNull ImageView seekLogo) {
    this.rootView = rootView;
    this.btnLabel = btnLabel;
    this.buttonGoogleSso = buttonGoogleSso;
    this.continueWithEmail = continueWithEmail;
    this.googleLogo = googleLogo;
    this.header = header;
    this.label = label;
    this.labelDesc = labelDesc;
    this.labelTitle = labelTitle;
    this.loader = loader;
    this.parent = parent;
    this.seekLogo = seekLogo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountNotFoundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountNotFoundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs;
    // attaching happens separately below, and then parent must not be null.
    View root = inflater.inflate(R.layout.account_not_found_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountNotFoundFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that, after a break, it still holds the ID that failed;
    // only the first absent view in this order is reported.
    missingId: {
      id = R.id.btn_label;
      TextView btnLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel == null) {
        break missingId;
      }

      id = R.id.button_google_sso;
      MaterialCardView buttonGoogleSso = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleSso == null) {
        break missingId;
      }

      id = R.id.continueWithEmail;
      MaterialCardView continueWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (continueWithEmail == null) {
        break missingId;
      }

      id = R.id.googleLogo;
      ImageView googleLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View and only then bound, so a missing header fails here with its own ID
      // before HeaderSeekingLogoWithSpaceBinding.bind is reached.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderSeekingLogoWithSpaceBinding headerBinding = HeaderSeekingLogoWithSpaceBinding.bind(header);

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelDesc;
      TextView labelDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelDesc == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // parent is the root itself, taken by a cast rather than a lookup, so no null check applies;
      // a root of another type throws ClassCastException here, before seekLogo is checked.
      LinearLayoutCompat parent = (LinearLayoutCompat) rootView;

      id = R.id.seekLogo;
      ImageView seekLogo = ViewBindings.findChildViewById(rootView, id);
      if (seekLogo == null) {
        break missingId;
      }

      return new AccountNotFoundFragmentBinding((LinearLayoutCompat) rootView, btnLabel,
          buttonGoogleSso, continueWithEmail, googleLogo, headerBinding, label, labelDesc,
          labelTitle, loader, parent, seekLogo);
    }
    // Converts the ID left in id into its resource name for the message; for example, a layout
    // without the loader view passes the first eight lookups and throws naming R.id.loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
