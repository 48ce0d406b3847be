/*
 * Binds the interests screen under a LinearLayout root: a plain View, a TabLayout, a TextView and
 * a ViewPager2. inflate creates the tree from R.layout.fragment_interests. bind looks up the four
 * ids in order and throws NullPointerException naming the first one absent, so a returned binding
 * always has all four references set.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for fragment_interests.xml (written from its callers, in the style of the generated ones).
 */
public final class FragmentInterestsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so only View-level operations such as visibility or click listeners are
   * available without a cast.
   */
  public final View membox;

  /**
   * tabsInterests and viewpagerInterests are independent references; nothing in this binding
   * connects the tab strip to the pager.
   */
  public final TabLayout tabsInterests;

  public final TextView tvUpgradenow;

  public final ViewPager2 viewpagerInterests;

  private FragmentInterestsBinding(LinearLayout rootView, View membox, TabLayout tabsInterests, TextView tvUpgradenow, ViewPager2 viewpagerInterests) {
    this.rootView = rootView;
    this.membox = membox;
    this.tabsInterests = tabsInterests;
    this.tvUpgradenow = tvUpgradenow;
    this.viewpagerInterests = viewpagerInterests;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentInterestsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInterestsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run membox, tabs_interests, tv_upgradenow, viewpager_interests; if a layout lacks
   * both the tab strip and the pager, the message names tabs_interests because it is checked first
   * and the search stops there.
   */
  public static FragmentInterestsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.membox;
      View membox = ViewBindings.findChildViewById(rootView, id);
      if (membox == null) {
        break missingId;
      }

      id = R.id.tabs_interests;
      TabLayout tabsInterests = ViewBindings.findChildViewById(rootView, id);
      if (tabsInterests == null) {
        break missingId;
      }

      id = R.id.tv_upgradenow;
      TextView tvUpgradenow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradenow == null) {
        break missingId;
      }

      id = R.id.viewpager_interests;
      ViewPager2 viewpagerInterests = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerInterests == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root cast throws ClassCastException if
      // it is not a LinearLayout.
      return new FragmentInterestsBinding((LinearLayout) rootView, membox, tabsInterests, tvUpgradenow, viewpagerInterests);
    }
    // id still holds the failing lookup's value here, because each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
