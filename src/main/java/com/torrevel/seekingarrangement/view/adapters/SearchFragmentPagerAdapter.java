/*
 * Supplies a fixed three-page pager from fragments made by the caller, titled in order by the
 * nearest, recently and newest tab strings. Both lists are indexed by page position, so the
 * fragment list needs at least three entries.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.Log;

import com.torrevel.seekingarrangement.R;

import java.util.ArrayList;

public class SearchFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The count is fixed here and not taken from the list size, so fragments past the third are
     * never shown.
     */
    final int PAGE_COUNT = 3;
    private ArrayList<Fragment> fragmentArrayList;
    private Context mContext;
    private ArrayList<String> arrayList;


    public SearchFragmentPagerAdapter(Context context, FragmentManager manager, ArrayList<Fragment> fragments) {
        super(manager);
        fragmentArrayList = fragments;
        mContext = context;
        arrayList = new ArrayList<>();
        arrayList.add(context.getString(R.string.nearest_tab));
        arrayList.add(context.getString(R.string.recently_tab));
        arrayList.add(context.getString(R.string.newest_tab));
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        Log.i("Search adapter postion", String.valueOf(position));
        // FragmentPagerAdapter calls this when it first needs the page at a position; the same
        // instance from the list is returned each time.
        return fragmentArrayList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return arrayList.get(position);
    }
}
