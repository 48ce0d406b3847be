/*
 * Empties the edit box held by a send-message button-action state.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.search.data.common.MessageDialogButtonActionState

/**
 * The state must be SendMessage; any other subtype makes the cast in invoke throw
 * ClassCastException.
 */
internal class ClearMessageEditBoxAction(private val state: MessageDialogButtonActionState) : () -> Unit {
    override fun invoke() {
        (state as MessageDialogButtonActionState.SendMessage).editBox.setText("")
    }
}
