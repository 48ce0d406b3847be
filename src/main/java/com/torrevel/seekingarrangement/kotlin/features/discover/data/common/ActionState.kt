/*
 * Closed set of three singleton action states for exhaustive when matching.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.common

sealed class ActionState {

    object AllowLocation : ActionState()
    object ManuallyFill : ActionState()
    object Close : ActionState()
}
