/*
 * Turns the rewind tutorial layout into an object with direct references to its button, image and
 * two text views, plus its ConstraintLayout root. inflate always goes through bind, which checks
 * each required child in turn. It builds the instance only once all of them are found, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * A view binding class for the view {@code rewind_tutorial.xml}. A viewbinding can be used
 * to work with views directly without having to call {@link android.view.View#findViewById(int)}
 * each time.
 */
public final class RewindTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btAllow;

  @NonNull
  public final ImageView ivShake;

  /**
   * Refers to the root layout itself, the same object getRoot returns; it is not a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private RewindTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btAllow,
      @NonNull ImageView ivShake, @NonNull ConstraintLayout parent, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAllow = btAllow;
    this.ivShake = ivShake;
    this.parent = parent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewindTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewindTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching manually below keeps the returned root as
    // the layout's top view. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.rewind_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewindTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_allow;
      MaterialButton btAllow = ViewBindings.findChildViewById(rootView, id);
      if (btAllow == null) {
        break missingId;
      }

      id = R.id.iv_shake;
      ImageView ivShake = ViewBindings.findChildViewById(rootView, id);
      if (ivShake == null) {
        break missingId;
      }

      // The root is cast before tv_desc and tv_title are checked. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even when those views are also
      // missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RewindTutorialBinding((ConstraintLayout) rootView, btAllow, ivShake, parent,
          tvDesc, tvTitle);
    }
    // id still holds the last ID assigned before the break, so a missing tv_desc produces a
    // message naming tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
