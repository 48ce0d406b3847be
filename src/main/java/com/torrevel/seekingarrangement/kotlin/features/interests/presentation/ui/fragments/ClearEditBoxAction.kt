/*
 * Clears the send-message edit box when invoked.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.search.data.common.MessageDialogButtonActionState

class ClearEditBoxAction(val state: MessageDialogButtonActionState) :
    () -> Unit {
    /**
     * The cast throws ClassCastException if the state is anything other than SendMessage.
     */
    override fun invoke() {
        ((state as MessageDialogButtonActionState.SendMessage).editBox.setText(""))
    }
}
