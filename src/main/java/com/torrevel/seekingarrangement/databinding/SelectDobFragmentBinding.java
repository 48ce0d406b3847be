/*
 * Binds the date-of-birth screen: a pickDob TextView, an errorDob TextView and a confirmDob
 * MaterialButton inside a LinearLayout. Either inflate overload leads into bind, which can also be
 * called on its own for a view that is already inflated. bind returns only when all three children
 * are present.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for select_dob_fragment.xml (written from its callers, in the style of the generated ones).
 */
public final class SelectDobFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView pickDob;

  public final TextView errorDob;

  public final MaterialButton confirmDob;

  private SelectDobFragmentBinding(LinearLayout rootView, TextView pickDob, TextView errorDob, MaterialButton confirmDob) {
    this.rootView = rootView;
    this.pickDob = pickDob;
    this.errorDob = errorDob;
    this.confirmDob = confirmDob;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SelectDobFragmentBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout_ attributes give it no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  public static SelectDobFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_dob_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectDobFragmentBinding bind(View rootView) {
    int id;
    // Lookups run pickDob, errorDob, confirmDob, and id is overwritten before each one, so
    // whichever comes back null first is the one reported.
    missingId: {
      id = R.id.pickDob;
      TextView pickDob = ViewBindings.findChildViewById(rootView, id);
      if (pickDob == null) {
        break missingId;
      }

      id = R.id.errorDob;
      TextView errorDob = ViewBindings.findChildViewById(rootView, id);
      if (errorDob == null) {
        break missingId;
      }

      id = R.id.confirmDob;
      MaterialButton confirmDob = ViewBindings.findChildViewById(rootView, id);
      if (confirmDob == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than with
      // the missing-view exception.
      return new SelectDobFragmentBinding((LinearLayout) rootView, pickDob, errorDob, confirmDob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
