/*
 * Binds the no-results layout, a LinearLayout root holding one required MaterialButton. Instances
 * come either from inflating the layout or from wrapping an existing view through bind.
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
 * View binding for noresults_search_nav.xml (written from its callers, in the style of the generated ones).
 */
public final class NoresultsSearchNavBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton noresultBack;

  private NoresultsSearchNavBinding(LinearLayout rootView, MaterialButton noresultBack) {
    this.rootView = rootView;
    this.noresultBack = noresultBack;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NoresultsSearchNavBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NoresultsSearchNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The view is attached afterwards by hand, which
    // fails if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.noresults_search_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NoresultsSearchNavBinding bind(View rootView) {
    int id;
    missingId: {
      // If noresult_back is not among the root's descendants, the lookup returns null. The method
      // then throws a NullPointerException naming that id instead of returning a partial binding.
      id = R.id.noresult_back;
      MaterialButton noresultBack = ViewBindings.findChildViewById(rootView, id);
      if (noresultBack == null) {
        break missingId;
      }

      return new NoresultsSearchNavBinding((LinearLayout) rootView, noresultBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
