/*
 * Binds the weight filter modal, whose only required child is a continue MaterialButton under a
 * LinearLayout root. inflate produces the tree, and bind confirms the button exists before
 * building the instance.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for new_weight_filter_modal.xml (written from its callers, in the style of the generated ones).
 */
public final class NewWeightFilterModalBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton continueButton;

  private NewWeightFilterModalBinding(LinearLayout rootView, MaterialButton continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NewWeightFilterModalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewWeightFilterModalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params still come from the parent. addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_weight_filter_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewWeightFilterModalBinding bind(View rootView) {
    int id;
    // With a single lookup, the block either returns or breaks with id already set to
    // continueButton for the error message.
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a missing button is reported before a wrong
      // root type.
      return new NewWeightFilterModalBinding((LinearLayout) rootView, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
