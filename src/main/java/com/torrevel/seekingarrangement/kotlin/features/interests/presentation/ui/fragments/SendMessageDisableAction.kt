/*
 * Puts the send-message dialog into a busy state: edit box and button disabled, button text
 * cleared and the progress indicator shown.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.common.disable
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.MessageDialogButtonActionState

internal class SendMessageDisableAction(val state: MessageDialogButtonActionState) : () -> Unit {
    /**
     * The cast throws for states other than SendMessage; after it, state is smart-cast, so the
     * lines that follow can reach its button and progress indicator.
     */
    override fun invoke() {
        ((state as MessageDialogButtonActionState.SendMessage).editBox.disable())
        state.button.disable()
        state.button.text = ""
        state.circularProgressIndicator.visible()

    }
}
