/*
 * Wraps the inflated edit-profile base layout in one object with typed final fields. The layout's
 * root is a coordinator layout whose subtree holds an app bar, a collapsing toolbar, a back
 * button, a title, a tab row and a ViewPager2 pager. inflate builds the view tree and hands it to
 * bind, which finds each required child by id. If one is missing, bind fails with an exception
 * naming the first missing id, so a returned binding never holds a null view.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torrevel.seekingarrangement.R;

public final class FragmentEditProfileBaseBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageButton imageButtonBack;

    /**
     * Same object as rootView: bind takes it from the root itself rather than by id lookup, so
     * parent and getRoot return one instance.
     */
    @NonNull
    public final CoordinatorLayout parent;

    @NonNull
    public final TabLayout tabsProfile;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewpagerEditProfile;

    private FragmentEditProfileBaseBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
                                           @NonNull CollapsingToolbarLayout collapsingToolbar,
                                           @NonNull ImageButton imageButtonBack,
                                           @NonNull CoordinatorLayout parent, @NonNull TabLayout tabsProfile,
                                           @NonNull TextView tvTitle,
                                           @NonNull ViewPager2 viewpagerEditProfile) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.imageButtonBack = imageButtonBack;
        this.parent = parent;
        this.tabsProfile = tabsProfile;
        this.tvTitle = tvTitle;
        this.viewpagerEditProfile = viewpagerEditProfile;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditProfileBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself. If attachToParent is true, the view is added afterwards,
     * which requires a non-null parent because addView is called on it directly.
     */
    @NonNull
    public static FragmentEditProfileBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_profile_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six id lookups run in a fixed order. For example, if appbar is present but
     * collapsing_toolbar is absent, the break leaves id at R.id.collapsing_toolbar and the message
     * names that entry.
     */
    @NonNull
    public static FragmentEditProfileBaseBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported after the block.
        int id;
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.imageButtonBack;
            ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonBack == null) {
                break missingId;
            }

            // No lookup or null check is done for the root itself; the cast throws
            // ClassCastException if the layout's top element is not a CoordinatorLayout.
            CoordinatorLayout parent = (CoordinatorLayout) rootView;

            id = R.id.tabsProfile;
            TabLayout tabsProfile = ViewBindings.findChildViewById(rootView, id);
            if (tabsProfile == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewpagerEditProfile;
            ViewPager2 viewpagerEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerEditProfile == null) {
                break missingId;
            }

            return new FragmentEditProfileBaseBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
                    imageButtonBack, parent, tabsProfile, tvTitle, viewpagerEditProfile);
        }
        // Reached only through a break; getResourceName gives the failed id's package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
