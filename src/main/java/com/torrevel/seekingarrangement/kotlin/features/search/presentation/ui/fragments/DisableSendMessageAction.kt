/*
 * Puts the send-message controls into a busy state: the button and edit box are disabled, the
 * button label is blanked and the progress indicator is shown.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.common.disable
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.MessageDialogButtonActionState

internal class DisableSendMessageAction(private val state: MessageDialogButtonActionState) : () -> Unit {
    override fun invoke() {
        (state as MessageDialogButtonActionState.SendMessage).button.disable()
        // The cast above smart-casts state to SendMessage, so no second cast is needed here.
        state.editBox.disable()
        state.button.text = ""
        state.circularProgressIndicator.visible()
    }
}
