/*
 * The two outcomes of a version check, each carrying a required flag.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain

sealed class ForceVersionState {
    data class ForceVersionStatus(val required:Boolean):ForceVersionState()
    data class MaintenanceMode(val required:Boolean):ForceVersionState()
}
