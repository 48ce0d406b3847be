/*
 * Maps the activity_no_internet layout onto typed final fields: a RelativeLayout root holding a
 * retry button, an image and two text views. inflate ends in bind, which finds four children by id
 * and reuses the root itself as layNoconnection. bind throws with the resource name of the first
 * missing id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonRetry;

  @NonNull
  public final ImageView imageView8;

  /**
   * Same object as rootView and getRoot(), since bind assigns the root to it rather than looking
   * it up.
   */
  @NonNull
  public final RelativeLayout layNoconnection;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  private ActivityNoInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonRetry, @NonNull ImageView imageView8,
      @NonNull RelativeLayout layNoconnection, @NonNull TextView textView16,
      @NonNull TextView textView17) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.imageView8 = imageView8;
    this.layNoconnection = layNoconnection;
    this.textView16 = textView16;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. Attaching happens through addView,
    // which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonRetry;
      MaterialButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it cannot trigger the missing-view
      // path. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layNoconnection = (RelativeLayout) rootView;

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      return new ActivityNoInternetBinding((RelativeLayout) rootView, buttonRetry, imageView8,
          layNoconnection, textView16, textView17);
    }
    // If textView16 is absent, the first two lookups and the root cast have passed, id is
    // R.id.textView16, and the message ends in id/textView16.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
