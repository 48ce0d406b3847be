/*
 * Callbacks for a dialog's confirm-delete and cancel taps.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.listener

interface DeleteConversationDialog {
    fun deleteConversationTapping()
    fun cancelConversationTapping()
}
