package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for contextual_nag_fragment.xml (written from its caller, ContextualNagFragment, which
 * takes only the root and finds the views itself; in the style of the generated ones).
 */
public final class ContextualNagFragmentBinding implements ViewBinding {
  private final NestedScrollView rootView;

  private ContextualNagFragmentBinding(NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ContextualNagFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContextualNagFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contextual_nag_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContextualNagFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ContextualNagFragmentBinding((NestedScrollView) rootView);
  }
}
