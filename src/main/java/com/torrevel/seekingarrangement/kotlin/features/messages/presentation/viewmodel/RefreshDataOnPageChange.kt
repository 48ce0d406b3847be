/*
 * Closed set of singleton signals: no refresh, or a refresh of the archived, inbox, sent or
 * filtered list.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel

sealed class RefreshDataOnPageChange {
    object None : RefreshDataOnPageChange()
    object Archived : RefreshDataOnPageChange()
    object Inbox : RefreshDataOnPageChange()
    object Sent : RefreshDataOnPageChange()
    object Filtered : RefreshDataOnPageChange()
}
