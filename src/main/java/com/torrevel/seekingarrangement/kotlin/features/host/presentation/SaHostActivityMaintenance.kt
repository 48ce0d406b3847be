/*
 * Collects a Boolean maintenance flag and, whenever it is true, starts UnderMaintenanceActivity
 * from the host activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import android.content.Intent
import com.torrevel.seekingarrangement.kotlin.features.common.maintenance.UnderMaintenanceActivity
import kotlinx.coroutines.flow.FlowCollector

internal class SaHostActivityMaintenance(private val activity: SaHostActivity):FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        // Each true emission starts the maintenance screen again; false does nothing, and the host
        // activity is not finished here.
        if (value) {

            activity.startActivity(
                Intent(
                    activity,
                    UnderMaintenanceActivity::class.java
                )
            )
        }
    }
}
