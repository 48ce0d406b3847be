/*
 * Binds host_activity to a holder for its root RelativeLayout, bottom navigation, top container,
 * fragment container and three included layouts, each wrapped in its own binding type. Either
 * inflate overload ends in bind, which looks up the six children in a fixed order. For each
 * included layout it first finds the child view by id and then passes that view to the layout's
 * own bind. A missing child stops the lookup and throws with the resource name of the first id
 * that failed.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrevel.seekingarrangement.R;

public final class HostActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final HeaderNagbarBinding headerNagCms;

  @NonNull
  public final HeaderSubsOnholdBinding headerSubsOnhold;

  @NonNull
  public final LinearLayout layTopContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final SearchableNagbarBinding searchableNagCms;

  private HostActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull HeaderNagbarBinding headerNagCms,
      @NonNull HeaderSubsOnholdBinding headerSubsOnhold,
      @NonNull LinearLayout layTopContainer, @NonNull FragmentContainerView navHostFragment,
      @NonNull SearchableNagbarBinding searchableNagCms) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.headerNagCms = headerNagCms;
    this.headerSubsOnhold = headerSubsOnhold;
    this.layTopContainer = layTopContainer;
    this.navHostFragment = navHostFragment;
    this.searchableNagCms = searchableNagCms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is used only to build layout params,
    // and attaching happens below.
    View root = inflater.inflate(R.layout.host_activity, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.header_nag_cms;
      // Held as a plain View because the next step wraps it in HeaderNagbarBinding instead of
      // using it directly.
      View headerNagCms = ViewBindings.findChildViewById(rootView, id);
      if (headerNagCms == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view.
      HeaderNagbarBinding binding_headerNagCms = HeaderNagbarBinding.bind(headerNagCms);

      id = R.id.header_subs_onhold;
      View headerSubsOnhold = ViewBindings.findChildViewById(rootView, id);
      if (headerSubsOnhold == null) {
        break missingId;
      }
      HeaderSubsOnholdBinding binding_headerSubsOnhold = HeaderSubsOnholdBinding.bind(headerSubsOnhold);

      id = R.id.lay_top_container;
      LinearLayout layTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (layTopContainer == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.searchable_nag_cms;
      View searchableNagCms = ViewBindings.findChildViewById(rootView, id);
      if (searchableNagCms == null) {
        break missingId;
      }
      SearchableNagbarBinding binding_searchableNagCms = SearchableNagbarBinding.bind(searchableNagCms);

      // The root cast requires host_activity's top element to be a RelativeLayout.
      return new HostActivityBinding((RelativeLayout) rootView, bottomNavigationView,
          binding_headerNagCms, binding_headerSubsOnhold, layTopContainer, navHostFragment,
          binding_searchableNagCms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
