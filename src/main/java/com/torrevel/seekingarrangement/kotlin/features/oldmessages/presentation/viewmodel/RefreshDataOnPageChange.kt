/*
 * Defines a sealed set of five singleton cases: Inbox, Sent, Archived, Filtered, and None.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel

sealed class RefreshDataOnPageChange {
    object Inbox : RefreshDataOnPageChange()
    object Sent : RefreshDataOnPageChange()
    object Archived : RefreshDataOnPageChange()
    object Filtered : RefreshDataOnPageChange()
    object None : RefreshDataOnPageChange()
}
