/*
 * Serves three pages from a fragment list supplied by the caller and titles them, in order, with
 * the viewed-me, favorited-me and my-favorites strings. The page count is fixed at three, so the
 * list must hold at least three fragments in the same order as the titles.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.Log;

import com.torrevel.seekingarrangement.R;

import java.util.ArrayList;

public class InterestsFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentList;
    /**
     * Fixed at three, which matches the three titles added in the constructor.
     */
    final int PAGE_COUNT = 3;
    private ArrayList<String> arrayList ;
    private Context mContext;

    public InterestsFragmentPagerAdapter(Context mContext, FragmentManager fm, ArrayList<Fragment> mfragmentList) {
        super(fm);
        this.fragmentList = mfragmentList;
        this.mContext = mContext;

        arrayList = new ArrayList<>();
        arrayList.add(mContext.getString(R.string.viewed_me_tab));
        arrayList.add(mContext.getString(R.string.favorited_me_tab));
        arrayList.add(mContext.getString(R.string.my_fav_tab));

    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {

        Log.i("Search adapter postion",String.valueOf(position));
        // Indexes straight into the caller's list, so a list shorter than PAGE_COUNT throws here.
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return arrayList.get(position);
    }
}
