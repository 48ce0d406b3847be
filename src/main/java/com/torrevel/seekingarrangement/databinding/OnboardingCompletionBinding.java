/*
 * Binds the onboarding completion layout: a LinearLayout root holding four TextViews and a
 * continue MaterialButton. bind looks the five children up by id in order and throws a
 * NullPointerException naming the first absent one. The root is exposed twice, through getRoot()
 * and through the parent field.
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
 * View binding for onboarding_completion.xml (written from its callers, in the style of the generated ones).
 */
public final class OnboardingCompletionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView. It comes from a cast of the root, not from an id lookup, so it
   * never causes the missing-view error.
   */
  public final LinearLayout parent;

  public final TextView tvClickableemail;

  public final TextView tvResendemailtext;

  public final TextView tvChangeemailtext;

  public final TextView tvSpamtext;

  public final MaterialButton btContinue;

  private OnboardingCompletionBinding(LinearLayout rootView, LinearLayout parent, TextView tvClickableemail, TextView tvResendemailtext, TextView tvChangeemailtext, TextView tvSpamtext, MaterialButton btContinue) {
    this.rootView = rootView;
    this.parent = parent;
    this.tvClickableemail = tvClickableemail;
    this.tvResendemailtext = tvResendemailtext;
    this.tvChangeemailtext = tvChangeemailtext;
    this.tvSpamtext = tvSpamtext;
    this.btContinue = btContinue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingCompletionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingCompletionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The ViewGroup parameter here is unrelated to the parent field, which always ends up as the
    // inflated root. attachToRoot is false so the parameter only supplies layout params, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingCompletionBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException before any child id is checked.
      LinearLayout parent = (LinearLayout) rootView;
      // id is set before each lookup, so the error names the first missing child. For example,
      // with tvSpamtext absent, three lookups succeed and btContinue is never searched.
      id = R.id.tvClickableemail;
      TextView tvClickableemail = ViewBindings.findChildViewById(rootView, id);
      if (tvClickableemail == null) {
        break missingId;
      }

      id = R.id.tvResendemailtext;
      TextView tvResendemailtext = ViewBindings.findChildViewById(rootView, id);
      if (tvResendemailtext == null) {
        break missingId;
      }

      id = R.id.tvChangeemailtext;
      TextView tvChangeemailtext = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeemailtext == null) {
        break missingId;
      }

      id = R.id.tvSpamtext;
      TextView tvSpamtext = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamtext == null) {
        break missingId;
      }

      id = R.id.btContinue;
      MaterialButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      return new OnboardingCompletionBinding((LinearLayout) rootView, parent, tvClickableemail, tvResendemailtext, tvChangeemailtext, tvSpamtext, btContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
