package com.torrevel.seekingarrangement.view.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrevel.seekingarrangement.view.fragments.UpgradePremiumFragment;

/**
 * Pager adapter for a {@link androidx.viewpager.widget.ViewPager} of
 * {@link com.torrevel.seekingarrangement.view.fragments.UpgradePremiumFragment} fragments
 */
public class UpgradePremiumPagerAdapter extends FragmentPagerAdapter {
    // The number of view to show in this viewpager.
    int PAGE_COUNT = 0;

    /**
     * Constructor to accept the page count to display in the pager.
     *
     * @param fm - fragment manager.
     * @param pageCount - no. of pages in the viewpager.
     */
    public UpgradePremiumPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        // This is fixed for the adapter's lifetime, and getCount returns it unchanged. A different
        // page count needs a new adapter.
        PAGE_COUNT = pageCount;
    }

    /**
     * Fetch no. of pages in the viewpager.
     *
     * @return - page count.
     */
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    /**
     * Fetch the fragment to display for the given position.
     *
     * @param position - position of the page.
     * @return - respective fragment.
     */
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already held
        // by the FragmentManager. A revisited page is reused, not rebuilt.
        return UpgradePremiumFragment.newInstance(position);
    }

    /**
     * Return the page title; the same fixed title for every page.
     *
     * @param position - position of the page.
     * @return - page title to return.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return "Test";
    }

}
