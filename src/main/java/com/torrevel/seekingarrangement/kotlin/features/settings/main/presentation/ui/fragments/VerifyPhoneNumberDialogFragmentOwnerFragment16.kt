package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the ViewModel owner.
 */
class VerifyPhoneNumberDialogFragmentOwnerFragment16(
    private val fragment: Fragment
): Function0<Fragment> {
    /**
     * Every call returns the same fragment instance given at construction.
     */
    override fun invoke(): Fragment = fragment
}
