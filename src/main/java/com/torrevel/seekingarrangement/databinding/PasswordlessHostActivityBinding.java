/*
 * Binds the passwordless host layout, a ConstraintLayout root, to a fragment container and a
 * nested full-page loader binding. Each inflate overload builds the tree and passes its root to
 * bind. bind finds navContainer, then the included loader view, and wraps that view with
 * SeekingFullPageLoaderBinding.bind. It throws a NullPointerException naming the first ID that is
 * not found.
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

public final class PasswordlessHostActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navContainer;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Nested binding built from the view with ID seekingLoader, not the raw view.
   */
  @NonNull
  public final SeekingFullPageLoaderBinding seekingLoader;

  private PasswordlessHostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navContainer, @NonNull ConstraintLayout parent,
      @NonNull SeekingFullPageLoaderBinding seekingLoader) {
    this.rootView = rootView;
    this.navContainer = navContainer;
    this.parent = parent;
    this.seekingLoader = seekingLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordlessHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind gets the layout root, and adds it to parent only when asked. A null
   * parent with attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static PasswordlessHostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passwordless_host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordlessHostActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.navContainer;
      FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.seekingLoader;
      View seekingLoader = ViewBindings.findChildViewById(rootView, id);
      if (seekingLoader == null) {
        break missingId;
      }
      // Runs only after the included view was found, so SeekingFullPageLoaderBinding.bind always
      // receives a non-null view.
      SeekingFullPageLoaderBinding seekingLoaderBinding = SeekingFullPageLoaderBinding.bind(seekingLoader);

      return new PasswordlessHostActivityBinding((ConstraintLayout) rootView, navContainer, parent,
          seekingLoaderBinding);
    }
    // id is R.id.navContainer or R.id.seekingLoader, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
