/*
 * Closes a profile that could not be found: it clears the activity's fullscreen flag, resets the
 * profile view model state and pops the navigation back stack.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import android.view.WindowManager
import androidx.navigation.fragment.findNavController

internal class NotFoundDismissAction(
    private val fragment: MemberProfileFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        fragment.memberProfileViewModel.resetState()
        fragment.findNavController().popBackStack()
    }
}
