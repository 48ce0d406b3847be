package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

@SuppressWarnings("ALL")
public final class TouWhenSendingMessageModalBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatCheckBox agree;

  public final AppCompatImageView btnClose;

  public final MaterialButton cancel;

  public final MaterialButton continueAnyway;

  public final TextView error;

  /**
   * The same object as rootView: it is the root of the modal itself, not a child found by id.
   */
  public final LinearLayoutCompat parentView;

  public final TextView tvDesc;

  public final TextView tvDescTwo;

  private TouWhenSendingMessageModalBinding(LinearLayoutCompat rootView, AppCompatCheckBox agree,
      AppCompatImageView btnClose, MaterialButton cancel, MaterialButton continueAnyway,
      TextView error, LinearLayoutCompat parentView, TextView tvDesc, TextView tvDescTwo) {
    this.rootView = rootView;
    this.agree = agree;
    this.btnClose = btnClose;
    this.cancel = cancel;
    this.continueAnyway = continueAnyway;
    this.error = error;
    this.parentView = parentView;
    this.tvDesc = tvDesc;
    this.tvDescTwo = tvDescTwo;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static TouWhenSendingMessageModalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TouWhenSendingMessageModalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately so that bind
    // receives the modal's own root. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.tou_when_sending_message_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TouWhenSendingMessageModalBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Checks run from agree down to tvDescTwo. If cancel were missing, continueAnyway and the
      // later views would never be looked up.
      id = R.id.agree;
      AppCompatCheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.continueAnyway;
      MaterialButton continueAnyway = ViewBindings.findChildViewById(rootView, id);
      if (continueAnyway == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so it can never be the missing view. A root that is not
      // a LinearLayoutCompat throws ClassCastException here.
      LinearLayoutCompat parentView = (LinearLayoutCompat) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescTwo;
      TextView tvDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTwo == null) {
        break missingId;
      }

      // rootView and parentView are passed as the same object, so getRoot and the parentView field
      // return one view.
      return new TouWhenSendingMessageModalBinding((LinearLayoutCompat) rootView, agree, btnClose,
          cancel, continueAnyway, error, parentView, tvDesc, tvDescTwo);
    }
    // getResourceName expands the first missing id into its full package, type and entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
