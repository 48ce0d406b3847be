/*
 * Supplies a fixed two-tab pager: position 0 creates a JoinUsFragment and any other position
 * creates a LoginFragment. The tab titles come from string resources, added in the same order as
 * the pages.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.view.fragments.JoinUsFragment;
import com.torrevel.seekingarrangement.view.fragments.LoginFragment;

import java.util.ArrayList;

@SuppressWarnings ("ALL")
public class RegistrationFragmentPagerAdapter extends FragmentPagerAdapter {
    
    // Must equal the number of titles added to arrayList, since getPageTitle indexes that list
    // directly.
    final int PAGE_COUNT = 2;
    private String tagTime = "";
    private Context mContext;
    
    private ArrayList <String> arrayList;
    
    // The time argument is stored in tagTime, but none of this class's methods read it.
    public RegistrationFragmentPagerAdapter (Context context, FragmentManager fm, String time) {
        super (fm);
        this.mContext = context;
        this.tagTime = time;
        
        arrayList = new ArrayList <> ();
        arrayList.add (mContext.getString (R.string.join_us_tab));
        arrayList.add (mContext.getString (R.string.login_tab));
    }
    
    @Override
    public int getCount () {
        return PAGE_COUNT;
    }
    
    @Override
    public Fragment getItem (int position) {
        
        // A new fragment instance is built on each call; any position other than 0 gives the login
        // page.
        if (position == 0) {
            return new JoinUsFragment ();
        } else {
            return new LoginFragment ();
        }
    }
    
    @Override
    public CharSequence getPageTitle (int position) {
        // Positions 0 and 1 map to the join-us and login titles, in the order they were added.
        return arrayList.get (position);
    }
}
