/*
 * Exposes the two gender buttons, btnMale and btnFemale, of select_gender_fragment as fields on a
 * binding whose root is a LinearLayout. A binding is created either through inflate, which calls
 * bind, or through bind directly. bind resolves both buttons and throws if either is absent.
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
 * View binding for select_gender_fragment.xml (written from its callers, in the style of the generated ones).
 */
public final class SelectGenderFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnMale;

  public final MaterialButton btnFemale;

  private SelectGenderFragmentBinding(LinearLayout rootView, MaterialButton btnMale, MaterialButton btnFemale) {
    this.rootView = rootView;
    this.btnMale = btnMale;
    this.btnFemale = btnFemale;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SelectGenderFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectGenderFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used here only for LayoutParams; the view joins parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.select_gender_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectGenderFragmentBinding bind(View rootView) {
    int id;
    // btnMale is checked before btnFemale, so if both are absent the message names btnMale.
    missingId: {
      id = R.id.btnMale;
      MaterialButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btnFemale;
      MaterialButton btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      return new SelectGenderFragmentBinding((LinearLayout) rootView, btnMale, btnFemale);
    }
    // Reached only through a break, with id holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
