/*
 * Binds the host activity's layout, a ConstraintLayout root holding one fragment container, to
 * typed fields. inflate builds the tree and passes its root to bind, which requires the
 * navContainer child and otherwise throws a NullPointerException naming that id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class ChangeEmailHostActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navContainer;

  @NonNull
  public final ConstraintLayout parent;

  private ChangeEmailHostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navContainer, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.navContainer = navContainer;
    // parent and rootView refer to the same root view, since bind passes it for both.
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeEmailHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEmailHostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind receives the layout root rather than the
    // container; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.change_email_host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeEmailHostActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // With one required child, navContainer is the only id the error can name.
    missingId: {
      id = R.id.navContainer;
      FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new ChangeEmailHostActivityBinding((ConstraintLayout) rootView, navContainer, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
