/*
 * Supplies the five pages of the initial profile set-up pager and creates a new step fragment for
 * each index from 0 to 4. The page order does not follow the class names: index 0 is the step-four
 * fragment, followed by steps one, two, three and five.
 */
package com.torrevel.seekingarrangement.view.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrevel.seekingarrangement.view.fragments.BaseFragment;
import com.torrevel.seekingarrangement.view.fragments.InitialProfileStepFiveFragement;
import com.torrevel.seekingarrangement.view.fragments.InitialProfileStepFourFragement;
import com.torrevel.seekingarrangement.view.fragments.InitialProfileStepOneFragement;
import com.torrevel.seekingarrangement.view.fragments.InitialProfileStepThreeFragement;
import com.torrevel.seekingarrangement.view.fragments.InitialProfileStepTwoFragement;

public class InitialProfileSetUpAdapter extends FragmentPagerAdapter {

    public InitialProfileSetUpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {

        // Stays null and is returned for any index outside 0 to 4; getCount keeps the pager within
        // that range.
        BaseFragment mBaseFragment = null;
        switch (index) {
            case 0:
                return new InitialProfileStepFourFragement();

            case 1:
                return new InitialProfileStepOneFragement();

            case 2:
                return new InitialProfileStepTwoFragement();

            case 3:
                return new InitialProfileStepThreeFragement();

            case 4:
                return new InitialProfileStepFiveFragement();


        }

        return mBaseFragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases handled in getItem.
        return 5;
    }
}
