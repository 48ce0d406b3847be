/*
 * Supplies a fixed set of walkthrough pages to a FragmentPagerAdapter, creating each page's
 * fragment by position and passing it a one-based page number.
 */
package com.torrevel.seekingarrangement.view.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrevel.seekingarrangement.view.fragments.BaseFragment;
import com.torrevel.seekingarrangement.view.fragments.Walkthrough1Fragment;
import com.torrevel.seekingarrangement.view.fragments.Walkthrough2Fragment;
import com.torrevel.seekingarrangement.view.fragments.Walkthrough3Fragment;
import com.torrevel.seekingarrangement.view.fragments.Walkthrough4Fragment;

public class WalkthroughFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * This must stay equal to the number of switch cases in getItem, which cover positions 0 to 3.
     */
    final int PAGE_COUNT=4;

    public WalkthroughFragmentPagerAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;

        switch (position){
            case 0 :
                fragment = Walkthrough1Fragment.newInstance(1);
                break;
            case 1 :
                fragment = Walkthrough2Fragment.newInstance(2);
                break;
            case 2 :
                fragment = Walkthrough3Fragment.newInstance(3);
                break;
            case 3 :
                fragment = Walkthrough4Fragment.newInstance(4);
                break;

        }

        // A position with no case, for example 4, gets the no-argument first-page fragment instead
        // of null.
        return fragment != null ? fragment : Walkthrough1Fragment.newInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every position returns the same title.
        return "Test";
    }
}
