/*
 * Binds the onboarding edit-field layout, exposing its labels, two EditText inputs, error
 * TextViews, a nested LinearLayout and a confirm MaterialButton as final fields. Both inflate
 * overloads route to bind. bind resolves all eight children in a fixed order and builds the
 * instance only when none is missing. A failed lookup stops the search and throws a
 * NullPointerException with the resource name of that child.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for onboarding_edit_field_style_fragment.xml (written from its callers, in the style of the generated ones).
 */
public final class OnboardingEditFieldStyleFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView labelTitle;

  public final TextView LabelDescription;

  public final EditText editFieldHeading;

  public final TextView tvErrorMessageHeading;

  public final LinearLayout layEditField;

  public final EditText editField;

  public final TextView tvErrorMessageCommon;

  public final MaterialButton confirm;

  private OnboardingEditFieldStyleFragmentBinding(LinearLayout rootView, TextView labelTitle, TextView LabelDescription, EditText editFieldHeading, TextView tvErrorMessageHeading, LinearLayout layEditField, EditText editField, TextView tvErrorMessageCommon, MaterialButton confirm) {
    this.rootView = rootView;
    this.labelTitle = labelTitle;
    this.LabelDescription = LabelDescription;
    this.editFieldHeading = editFieldHeading;
    this.tvErrorMessageHeading = tvErrorMessageHeading;
    this.layEditField = layEditField;
    this.editField = editField;
    this.tvErrorMessageCommon = tvErrorMessageCommon;
    this.confirm = confirm;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingEditFieldStyleFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingEditFieldStyleFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's own root and the
    // parent contributes only layout params. When attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.onboarding_edit_field_style_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingEditFieldStyleFragmentBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if tvErrorMessageCommon is absent, the first
    // six lookups succeed and id holds R.id.tvErrorMessageCommon at the break. The message names
    // it, and confirm is never searched.
    missingId: {
      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.LabelDescription;
      TextView LabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (LabelDescription == null) {
        break missingId;
      }

      id = R.id.editFieldHeading;
      EditText editFieldHeading = ViewBindings.findChildViewById(rootView, id);
      if (editFieldHeading == null) {
        break missingId;
      }

      id = R.id.tvErrorMessageHeading;
      TextView tvErrorMessageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessageHeading == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's descendants, so this LinearLayout and
      // the views after it are found wherever they sit in the tree, not only as direct children.
      id = R.id.layEditField;
      LinearLayout layEditField = ViewBindings.findChildViewById(rootView, id);
      if (layEditField == null) {
        break missingId;
      }

      id = R.id.editField;
      EditText editField = ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.tvErrorMessageCommon;
      TextView tvErrorMessageCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessageCommon == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Reached only when all eight views are non-null. The root cast throws a ClassCastException
      // if the layout's root is not a LinearLayout.
      return new OnboardingEditFieldStyleFragmentBinding((LinearLayout) rootView, labelTitle, LabelDescription, editFieldHeading, tvErrorMessageHeading, layEditField, editField, tvErrorMessageCommon, confirm);
    }
    // Reached only through a break, since the labeled block otherwise returns. getResourceName
    // turns the stored id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
