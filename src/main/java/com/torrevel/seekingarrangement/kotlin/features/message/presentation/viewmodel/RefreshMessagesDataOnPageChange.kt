/*
 * Four data-less singleton cases used as refresh signals for message pages; being objects, each
 * has exactly one instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

sealed class RefreshMessagesDataOnPageChange {
    object InboxMessages : RefreshMessagesDataOnPageChange()

    object FilterOutMessages : RefreshMessagesDataOnPageChange()

    object IsRetryMessages : RefreshMessagesDataOnPageChange()

    object None : RefreshMessagesDataOnPageChange()
}
