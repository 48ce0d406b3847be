/*
 * Returns a send-message dialog to its idle look: the text box is cleared and re-enabled, the send
 * label is restored and the progress indicator is hidden.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.enable
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.MessageDialogButtonActionState

internal class ResetSendMessageAction(
    private val state: MessageDialogButtonActionState,
    private val fragment: MemberProfileFragment
) : Function0<Unit> {
    override fun invoke() {
        (state as MessageDialogButtonActionState.SendMessage).apply {
            editBox.setText("")
            editBox.enable()
            // Restores the label that DisableSendMessageAction blanked, taken from string
            // resources.
            button.text = fragment.getString(R.string.send_message)
            circularProgressIndicator.gone()
        }
    }
}
