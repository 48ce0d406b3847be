/*
 * Binds the messages screen under a LinearLayout root: two ImageButtons, a TabLayout and a
 * ViewPager2. inflate creates the tree from R.layout.fragment_messages. bind looks up
 * image_button_filter, image_button_shield, tabs_m and viewpager_m in that order and returns a
 * binding only when all four exist. Otherwise it throws a NullPointerException with the first
 * missing id's resource name.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torrevel.seekingarrangement.R;

/**
 * Binds fragment_messages, the Messages tab: the filter and shield buttons over the tab strip and the pager of lists.
 */
public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonFilter;

  @NonNull
  public final ImageButton imageButtonShield;

  /**
   * tabsM and viewpagerM are separate references; nothing here links the tabs to the pages, so any
   * syncing between them is the caller's job.
   */
  @NonNull
  public final TabLayout tabsM;

  @NonNull
  public final ViewPager2 viewpagerM;

  private FragmentMessagesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imageButtonFilter, @NonNull ImageButton imageButtonShield, @NonNull TabLayout tabsM, @NonNull ViewPager2 viewpagerM) {
    this.rootView = rootView;
    this.imageButtonFilter = imageButtonFilter;
    this.imageButtonShield = imageButtonShield;
    this.tabsM = tabsM;
    this.viewpagerM = viewpagerM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned; attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four lookups stop at the first null. For example, if both image buttons are present but
   * tabs_m is missing, id is R.id.tabs_m at the break, and viewpager_m is never searched.
   */
  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_button_filter;
      ImageButton imageButtonFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFilter == null) {
        break missingId;
      }

      id = R.id.image_button_shield;
      ImageButton imageButtonShield = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonShield == null) {
        break missingId;
      }

      id = R.id.tabs_m;
      TabLayout tabsM = ViewBindings.findChildViewById(rootView, id);
      if (tabsM == null) {
        break missingId;
      }

      id = R.id.viewpager_m;
      ViewPager2 viewpagerM = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerM == null) {
        break missingId;
      }

      // Only reached with all four views found; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentMessagesBinding((LinearLayout) rootView, imageButtonFilter, imageButtonShield, tabsM, viewpagerM);
    }
    // Turns the failing numeric id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
