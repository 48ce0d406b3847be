/*
 * Extension on SaHostActivity that shows or hides the bottom navigation view from a flag.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible

internal fun SaHostActivity.showHideNavigationState(showNav: Boolean) {
    // Nothing happens when binding or bottomNavigationView is null.
    if (showNav) {
        binding?.bottomNavigationView?.visible(true)
    } else {
        binding?.bottomNavigationView?.gone(false)
    }
}
