package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from creation, so it consumes every back press while registered.
 */
class EmailPromptBackCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // this is the Disabling Back Button BLOCK
    }
}
