/*
 * Binds a host screen whose FrameLayout root holds a single required FragmentContainerView. With
 * only one child to check, bind tests it directly instead of using a labeled block. It throws a
 * NullPointerException with the resource name if the child is absent.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/** Typed handles for manage_card_host_activity: the saved-cards host's navigation container. */
public final class ManageCardHostActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navContainer;

  private ManageCardHostActivityBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView navContainer) {
    this.rootView = rootView;
    this.navContainer = navContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageCardHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageCardHostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply, then added by hand. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.manage_card_host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageCardHostActivityBinding bind(@NonNull View rootView) {
    int id = R.id.navContainer;
    FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
    if (navContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout only after the child check, so a missing navContainer is
    // reported before a wrong root type.
    return new ManageCardHostActivityBinding((FrameLayout) rootView, navContainer);
  }
}
