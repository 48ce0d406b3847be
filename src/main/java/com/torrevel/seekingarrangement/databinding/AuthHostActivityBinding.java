package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for auth_host_activity.xml (written from its callers, in the style of the generated ones).
 */
public final class AuthHostActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout parent;

  public final SeekingLogoWithBackHeaderBinding header;

  public final TextView tvLabel;

  public final RoundCornerProgressBar stepBar;

  public final FragmentContainerView navContainer;

  public final SeekingFullPageLoaderBinding seekingLoader;

  private AuthHostActivityBinding(ConstraintLayout rootView, ConstraintLayout parent, SeekingLogoWithBackHeaderBinding header, TextView tvLabel, RoundCornerProgressBar stepBar, FragmentContainerView navContainer, SeekingFullPageLoaderBinding seekingLoader) {
    this.rootView = rootView;
    this.parent = parent;
    this.header = header;
    this.tvLabel = tvLabel;
    this.stepBar = stepBar;
    this.navContainer = navContainer;
    this.seekingLoader = seekingLoader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AuthHostActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AuthHostActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuthHostActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      SeekingLogoWithBackHeaderBinding binding_header = SeekingLogoWithBackHeaderBinding.bind(header);

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.stepBar;
      RoundCornerProgressBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.navContainer;
      FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      id = R.id.seekingLoader;
      View seekingLoader = ViewBindings.findChildViewById(rootView, id);
      if (seekingLoader == null) {
        break missingId;
      }
      SeekingFullPageLoaderBinding binding_seekingLoader = SeekingFullPageLoaderBinding.bind(seekingLoader);

      return new AuthHostActivityBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, binding_header, tvLabel, stepBar, navContainer, binding_seekingLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
