/*
 * Wraps the busy-message layer: a RelativeLayout root with one required TextView. It is created by
 * inflating the layout or by binding an already inflated view. bind fails with a
 * NullPointerException naming tv_busy if that child is not under the root.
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

import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for msg_user_busy, the call screen's "member is busy" layer.
 */
public final class MsgUserBusyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBusy;

  private MsgUserBusyBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBusy) {
    this.rootView = rootView;
    this.tvBusy = tvBusy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgUserBusyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgUserBusyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the parent's layout params apply and the returned view is
    // the layer itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_user_busy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgUserBusyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_busy;
      TextView tvBusy = ViewBindings.findChildViewById(rootView, id);
      if (tvBusy == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookup, so a missing tv_busy is reported first.
      return new MsgUserBusyBinding((RelativeLayout) rootView, tvBusy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
