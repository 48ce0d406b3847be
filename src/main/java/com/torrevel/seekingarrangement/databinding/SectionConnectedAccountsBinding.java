/*
 * Holds typed references to the views of the section_connected_accounts layout: a Google account
 * switch, a circular loading indicator and three text views under a LinearLayoutCompat root. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and either builds
 * the holder or throws, naming the first id it could not find. Callers read the public final
 * fields directly and place the tree with getRoot; the references do not change after
 * construction.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torrevel.seekingarrangement.R;

public final class SectionConnectedAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchMaterial googleAccountSwitch;

  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final TextView textTitle1;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvHeaderLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private SectionConnectedAccountsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchMaterial googleAccountSwitch,
      @NonNull CircularProgressIndicator loadingView, @NonNull TextView textTitle1,
      @NonNull TextView tvGoogle, @NonNull TextView tvHeaderLabel) {
    this.rootView = rootView;
    this.googleAccountSwitch = googleAccountSwitch;
    this.loadingView = loadingView;
    this.textTitle1 = textTitle1;
    this.tvGoogle = tvGoogle;
    this.tvHeaderLabel = tvHeaderLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionConnectedAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionConnectedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is always false
    // at this step and is done by hand below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.section_connected_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionConnectedAccountsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.google_account_switch;
      SwitchMaterial googleAccountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (googleAccountSwitch == null) {
        break missingId;
      }

      id = R.id.loadingView;
      CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.text_title1;
      TextView textTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle1 == null) {
        break missingId;
      }

      id = R.id.tvGoogle;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tvHeaderLabel;
      TextView tvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a rootView that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new SectionConnectedAccountsBinding((LinearLayoutCompat) rootView, googleAccountSwitch,
          loadingView, textTitle1, tvGoogle, tvHeaderLabel);
    }
    // id still holds the last id tried. For example, if loadingView were absent, id would equal
    // R.id.loadingView, and the message would end in a name of the form package:id/loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
