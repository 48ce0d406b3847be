/*
 * Puts a send-message dialog into its busy look: the button and text box are disabled, the button
 * label is blanked and the progress indicator is shown.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.common.disable
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.MessageDialogButtonActionState

internal class DisableSendMessageAction(
    private val state: MessageDialogButtonActionState
) : Function0<Unit> {
    override fun invoke() {
        (state as MessageDialogButtonActionState.SendMessage).apply {
            button.disable()
            editBox.disable()
            button.text = ""
            circularProgressIndicator.visible()
        }
    }
}
