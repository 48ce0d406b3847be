/*
 * Gives typed access to the red-shield acknowledgement modal. inflate builds the layout, and bind
 * collects its two buttons, close and shield icons and description text. bind throws a
 * NullPointerException naming the first view it cannot find. The root LinearLayoutCompat is
 * reachable both through getRoot and as the parentView field.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class AcknowledgeRedShieldModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton acknowledge;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayoutCompat parentView;

  @NonNull
  public final MaterialButton report;

  @NonNull
  public final AppCompatImageView shieldIcon;

  @NonNull
  public final TextView tvDesc;

  private AcknowledgeRedShieldModalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton acknowledge, @NonNull AppCompatImageView btnClose,
      @NonNull LinearLayoutCompat parentView, @NonNull MaterialButton report,
      @NonNull AppCompatImageView shieldIcon, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.acknowledge = acknowledge;
    this.btnClose = btnClose;
    this.parentView = parentView;
    this.report = report;
    this.shieldIcon = shieldIcon;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AcknowledgeRedShieldModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcknowledgeRedShieldModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; when
    // attachToParent is true the root is added by addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.acknowledge_red_shield_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcknowledgeRedShieldModalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order and id changes before each one, so the message names the first
    // missing view: with btnClose absent, acknowledge passes and the exception reports btnClose.
    missingId: {
      id = R.id.acknowledge;
      MaterialButton acknowledge = ViewBindings.findChildViewById(rootView, id);
      if (acknowledge == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // parentView is the root itself, obtained by a cast with no lookup or null check; the cast
      // throws ClassCastException if bind receives a view that is not a LinearLayoutCompat.
      LinearLayoutCompat parentView = (LinearLayoutCompat) rootView;

      id = R.id.report;
      MaterialButton report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.shieldIcon;
      AppCompatImageView shieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (shieldIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // rootView and parentView are passed the same object here.
      return new AcknowledgeRedShieldModalBinding((LinearLayoutCompat) rootView, acknowledge, btnClose,
          parentView, report, shieldIcon, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
