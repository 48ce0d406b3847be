/*
 * Binds the shimmer_message layout, a ConstraintLayout root with four required child views. The
 * children are kept only as plain Views, so the layout may use any view type under those ids. Both
 * inflate overloads end in bind. bind looks the four up in order and throws with the resource name
 * of the first one missing.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class ShimmerMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewfr;

  @NonNull
  public final View viewthree;

  @NonNull
  public final View viewtwo;

  private ShimmerMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View viewOne,
      @NonNull View viewfr, @NonNull View viewthree, @NonNull View viewtwo) {
    this.rootView = rootView;
    this.viewOne = viewOne;
    this.viewfr = viewfr;
    this.viewthree = viewthree;
    this.viewtwo = viewtwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. Attaching is done below so that the returned
    // view is the layout's own root.
    View root = inflater.inflate(R.layout.shimmer_message, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMessageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Ids are checked in the order view_one, viewfr, viewthree, viewtwo. If viewfr and viewtwo
      // are both absent, only viewfr is reported.
      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.viewfr;
      View viewfr = ViewBindings.findChildViewById(rootView, id);
      if (viewfr == null) {
        break missingId;
      }

      id = R.id.viewthree;
      View viewthree = ViewBindings.findChildViewById(rootView, id);
      if (viewthree == null) {
        break missingId;
      }

      id = R.id.viewtwo;
      View viewtwo = ViewBindings.findChildViewById(rootView, id);
      if (viewtwo == null) {
        break missingId;
      }

      return new ShimmerMessageBinding((ConstraintLayout) rootView, viewOne, viewfr, viewthree,
          viewtwo);
    }
    // getResourceName renders the failing id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
