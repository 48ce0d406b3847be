/*
 * Inflates or wraps the auth_host_activity layout and resolves its six child views into final
 * fields once, so callers can reach them without repeated lookups. Both inflate overloads lead
 * into bind. bind looks up each required id in turn inside a labelled block. The first id with no
 * view ends the block and is named in a NullPointerException, so a binding is only built when
 * every view is present.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.torrevel.seekingarrangement.R;

/**
 * Binding for auth_host_activity (the join host): the header with its back arrow, the step label
 * and bar, the fragment container and the included full-page loader.
 */
public final class AuthHostActivityBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind sets it to the same object as the parent field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekingLogoWithBackHeaderBinding header;

  @NonNull
  public final FragmentContainerView navContainer;

  @NonNull
  public final ConstraintLayout parent;

  /**
   * Nested binding of the included loader, built from the view found under R.id.seekingLoader.
   */
  @NonNull
  public final SeekingFullPageLoaderBinding seekingLoader;

  @NonNull
  public final RoundCornerProgressBar stepBar;

  @NonNull
  public final TextView tvLabel;

  private AuthHostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekingLogoWithBackHeaderBinding header, @NonNull FragmentContainerView navContainer,
      @NonNull ConstraintLayout parent, @NonNull SeekingFullPageLoaderBinding seekingLoader,
      @NonNull RoundCornerProgressBar stepBar, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.header = header;
    this.navContainer = navContainer;
    this.parent = parent;
    this.seekingLoader = seekingLoader;
    this.stepBar = stepBar;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the returned view is the layout's
   * own root, which bind casts; a non-null parent still supplies layout params. When
   * attachToParent is true the parent must be non-null, or addView throws.
   */
  @NonNull
  public static AuthHostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthHostActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves the missing one
    // for the message below.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included header is found as a plain View and handed to its own binding's bind.
      SeekingLogoWithBackHeaderBinding headerBinding = SeekingLogoWithBackHeaderBinding.bind(header);

      id = R.id.navContainer;
      FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      // No lookup here: the parent field is the root itself, so it cannot be missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.seekingLoader;
      View seekingLoader = ViewBindings.findChildViewById(rootView, id);
      if (seekingLoader == null) {
        break missingId;
      }
      SeekingFullPageLoaderBinding seekingLoaderBinding = SeekingFullPageLoaderBinding.bind(seekingLoader);

      id = R.id.stepBar;
      RoundCornerProgressBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new AuthHostActivityBinding((ConstraintLayout) rootView, headerBinding, navContainer,
          parent, seekingLoaderBinding, stepBar, tvLabel);
    }
    // Example: if stepBar is absent, id is R.id.stepBar and the message ends with its full
    // resource name, in package:id/stepBar form. Lookups run in field order, so only the first
    // missing id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
