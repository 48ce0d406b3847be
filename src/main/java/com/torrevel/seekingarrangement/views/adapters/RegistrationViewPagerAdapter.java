/*
 * Supplies a ViewPager2 with two fixed pages, a JoinUsFragment and a LoginFragment.
 * FragmentStateAdapter reads getItemCount for the page range and calls createFragment with each
 * position it needs to show.
 */
package com.torrevel.seekingarrangement.views.adapters;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torrevel.seekingarrangement.views.fragments.JoinUsFragment;
import com.torrevel.seekingarrangement.views.fragments.LoginFragment;

public class RegistrationViewPagerAdapter extends FragmentStateAdapter {
    private Context mContext;
    final int PAGE_COUNT = 2;


    public RegistrationViewPagerAdapter(AppCompatActivity fragmentActivity, Context context) {
        super(fragmentActivity);
        mContext = context;
    }


    @Override
    public Fragment createFragment (int i) {
        Fragment fragment;
         // Only position 0 gives JoinUsFragment, and any other index, here just 1, gives
         // LoginFragment.
         if(i == 0){
        fragment = new JoinUsFragment();

        }else {
            fragment = new LoginFragment();
        }
        return  fragment;

    }

    @Override
    public int getItemCount () {
        return PAGE_COUNT;
    }
}
