/*
 * Wraps the rate-app prompt layout and resolves three children, a MaterialButton and two plain
 * Views, into fields. inflate creates the tree and bind looks up each ID in order. bind either
 * returns a complete binding or throws a NullPointerException naming the first absent ID.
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
 * View binding for fragment_rate_app_prompt.xml (written from its callers, in the style of the generated ones).
 */
public final class FragmentRateAppPromptBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton buttonICantDecide;

  /**
   * viewNo and viewYes are typed only as View, so callers get generic View behaviour and must cast
   * for anything more specific.
   */
  public final View viewNo;

  public final View viewYes;

  private FragmentRateAppPromptBinding(LinearLayout rootView, MaterialButton buttonICantDecide, View viewNo, View viewYes) {
    this.rootView = rootView;
    this.buttonICantDecide = buttonICantDecide;
    this.viewNo = viewNo;
    this.viewYes = viewYes;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the returned root carries no container LayoutParams.
   */
  public static FragmentRateAppPromptBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the parent only supplies LayoutParams, then adds the root itself
   * when asked. Passing true with a null parent fails at addView.
   */
  public static FragmentRateAppPromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rate_app_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRateAppPromptBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the ID that came back null, and
    // the message below reports that ID.
    missingId: {
      id = R.id.button_i_cant_decide;
      MaterialButton buttonICantDecide = ViewBindings.findChildViewById(rootView, id);
      if (buttonICantDecide == null) {
        break missingId;
      }

      id = R.id.view_no;
      View viewNo = ViewBindings.findChildViewById(rootView, id);
      if (viewNo == null) {
        break missingId;
      }

      id = R.id.view_yes;
      View viewYes = ViewBindings.findChildViewById(rootView, id);
      if (viewYes == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of any other class fails here with
      // ClassCastException.
      return new FragmentRateAppPromptBinding((LinearLayout) rootView, buttonICantDecide, viewNo, viewYes);
    }
    // Reached only after a break. The resource name of the failing ID becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
