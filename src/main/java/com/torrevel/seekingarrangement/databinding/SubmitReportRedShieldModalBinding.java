package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

@SuppressWarnings("ALL")
public final class SubmitReportRedShieldModalBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView btnClose;

  public final MaterialButton done;

  /**
   * Refers to the same view as the root; bind sets it by casting rootView, not by a lookup.
   */
  public final LinearLayoutCompat parentView;

  private SubmitReportRedShieldModalBinding(LinearLayoutCompat rootView,
      AppCompatImageView btnClose, MaterialButton done, LinearLayoutCompat parentView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.done = done;
    this.parentView = parentView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static SubmitReportRedShieldModalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubmitReportRedShieldModalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here and is added to explicitly below. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.submit_report_red_shield_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubmitReportRedShieldModalBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // Because this is a cast, not a lookup, it can never be reported missing. A root of another
      // type throws ClassCastException instead.
      LinearLayoutCompat parentView = (LinearLayoutCompat) rootView;

      return new SubmitReportRedShieldModalBinding((LinearLayoutCompat) rootView, btnClose, done,
          parentView);
    }
    // id is the first id whose lookup returned null, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
