/*
 * Supplies a view pager with four message tabs, taking each page's fragment from the caller's list
 * by index and each title from string resources.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrevel.seekingarrangement.R;

import java.util.ArrayList;

public class MessagesFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The count is fixed at four whatever the list size, so fragmentArrayList must hold at least
     * four fragments. A shorter list throws IndexOutOfBoundsException when a missing page is
     * requested.
     */
    final int PAGE_COUNT = 4;
    private ArrayList<String> arrayListMessagesTab;
    private Context mContext;
    private ArrayList<Fragment> fragmentArrayList;

    public MessagesFragmentPagerAdapter(Context mContext, FragmentManager fm, ArrayList<Fragment> fragmentArrayList) {
        super(fm);
        this.mContext = mContext;
        this.fragmentArrayList = fragmentArrayList;

        // Title order must match fragment order: index 0 inbox, 1 sent, 2 archive, 3 filtered.
        arrayListMessagesTab = new ArrayList<>();
        arrayListMessagesTab.add(mContext.getString(R.string.inbox_tab));
        arrayListMessagesTab.add(mContext.getString(R.string.sent_tab));
        arrayListMessagesTab.add(mContext.getString(R.string.archive_tab));
        arrayListMessagesTab.add(mContext.getString(R.string.filtered_tab));
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentArrayList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return arrayListMessagesTab.get(position);
    }
}
