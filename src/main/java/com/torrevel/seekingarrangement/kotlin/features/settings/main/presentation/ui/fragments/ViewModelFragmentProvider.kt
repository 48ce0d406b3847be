/*
 * Function object returning the wrapped fragment, usable wherever a () -> Fragment producer is
 * expected.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(private val fragment: Fragment) :
    () -> Fragment {
    /**
     * Returns fragment
     * @return Fragment
     */
    override fun invoke(): Fragment {
        return fragment
    }

}
