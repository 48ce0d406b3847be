/*
 * Holds the two account-type buttons, btnAttractive and btnSuccess, of
 * select_seeking_account_type_fragment under a LinearLayout root. Either inflate overload creates
 * the view and passes it to bind. bind finds both buttons by ID and then either builds the binding
 * or throws, naming the first absent ID.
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
 * View binding for select_seeking_account_type_fragment.xml (written from its callers, in the style of the generated ones).
 */
public final class SelectSeekingAccountTypeFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnAttractive;

  public final MaterialButton btnSuccess;

  private SelectSeekingAccountTypeFragmentBinding(LinearLayout rootView, MaterialButton btnAttractive, MaterialButton btnSuccess) {
    this.rootView = rootView;
    this.btnAttractive = btnAttractive;
    this.btnSuccess = btnSuccess;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SelectSeekingAccountTypeFragmentBinding inflate(LayoutInflater inflater) {
    // Shorthand with a null parent, so the root gets no LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  public static SelectSeekingAccountTypeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches, so inflate returns this layout's root; the optional
    // addView below is what attaches it.
    View root = inflater.inflate(R.layout.select_seeking_account_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectSeekingAccountTypeFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnAttractive;
      MaterialButton btnAttractive = ViewBindings.findChildViewById(rootView, id);
      if (btnAttractive == null) {
        break missingId;
      }

      id = R.id.btnSuccess;
      MaterialButton btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      // Only reached when both lookups returned views; the cast requires the root to be a
      // LinearLayout.
      return new SelectSeekingAccountTypeFragmentBinding((LinearLayout) rootView, btnAttractive, btnSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
