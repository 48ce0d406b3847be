/*
 * Binds the attract-boost activation screen, whose root is a RelativeLayout, to typed fields for
 * its header bar, back button, image, action button and text views. inflate creates the layout and
 * hands its root to bind. bind resolves each child in order and stops at the first missing ID with
 * a NullPointerException naming it; otherwise it calls the private constructor. The root is
 * exposed both by getRoot and by the parent field.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ActivateAttractBoostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btAttractnow;

  /**
   * A child RelativeLayout found by lookup, distinct from the root held in parent.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageView ivAttractnow;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView tvAdditionalBoost;

  @NonNull
  public final TextView tvAvailableBoost;

  @NonNull
  public final TextView tvNotyet;

  @NonNull
  public final TextView tvUp;

  /**
   * Private: instances come only from bind, after every argument except parent and the root has
   * been checked against null.
   */
  private ActivateAttractBoostBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btAttractnow, @NonNull RelativeLayout headerLayout,
      @NonNull ImageButton imageButtonBack, @NonNull ImageView ivAttractnow,
      @NonNull RelativeLayout parent, @NonNull TextView textHeading,
      @NonNull TextView tvAdditionalBoost, @NonNull TextView tvAvailableBoost,
      @NonNull TextView tvNotyet, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.btAttractnow = btAttractnow;
    this.headerLayout = headerLayout;
    this.imageButtonBack = imageButtonBack;
    this.ivAttractnow = ivAttractnow;
    this.parent = parent;
    this.textHeading = textHeading;
    this.tvAdditionalBoost = tvAdditionalBoost;
    this.tvAvailableBoost = tvAvailableBoost;
    this.tvNotyet = tvNotyet;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateAttractBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateAttractBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters fit that container, but attachToRoot false so
    // inflate returns the root itself for bind; a true attachToParent then adds it with addView
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activate_attract_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateAttractBoostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failing lookup's ID: for a layout lacking tv_available_boost, the
    // first six lookups pass, id holds R.id.tv_available_boost, and the exception names it.
    missingId: {
      id = R.id.bt_attractnow;
      MaterialButton btAttractnow = ViewBindings.findChildViewById(rootView, id);
      if (btAttractnow == null) {
        break missingId;
      }

      id = R.id.header_Layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_button_back;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.iv_attractnow;
      ImageView ivAttractnow = ViewBindings.findChildViewById(rootView, id);
      if (ivAttractnow == null) {
        break missingId;
      }

      // parent is the root cast to RelativeLayout, not a searched child, so it cannot be null
      // here; a root of any other class throws ClassCastException at this point, after the first
      // four lookups.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.tv_additional_boost;
      TextView tvAdditionalBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalBoost == null) {
        break missingId;
      }

      id = R.id.tv_available_boost;
      TextView tvAvailableBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBoost == null) {
        break missingId;
      }

      id = R.id.tv_notyet;
      TextView tvNotyet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotyet == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the constructor receives the same object in two
      // positions.
      return new ActivateAttractBoostBinding((RelativeLayout) rootView, btAttractnow, headerLayout,
          imageButtonBack, ivAttractnow, parent, textHeading, tvAdditionalBoost, tvAvailableBoost,
          tvNotyet, tvUp);
    }
    // getResourceName yields the readable name of the ID left in id when the block was exited by a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
