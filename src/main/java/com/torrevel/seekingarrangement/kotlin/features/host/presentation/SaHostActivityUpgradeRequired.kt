/*
 * Collects a Boolean upgrade-required flag and, on each true value, shows the upgrade dialog
 * through CommonUtility with the update_required title and details strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

internal class SaHostActivityUpgradeRequired(private val activity: SaHostActivity):FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Each true emission shows the dialog again; false does nothing.
        if (value) {
            CommonUtility.showDialogForUpgrade(
                activity,
                activity.getString(R.string.update_required),
                activity.getString(R.string.update_required_details)
            )
        }
    }
}
