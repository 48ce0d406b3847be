/*
 * Handles the user's choice in the send-warning dialog for a drafted message, then reports that
 * choice as a click event.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.SendTouAction
import kotlin.jvm.internal.Lambda

internal class TouChecksHandler(private val cancel: () -> Unit, private val profileFragment: MemberProfileFragment, private val inputString: String, private val success: () -> Unit) : Lambda<Unit>(1), (SendTouAction) -> Unit {

    override fun invoke(action: SendTouAction) {
        // The cancel callback runs before the event is reported; actions other than these two do
        // nothing.
        if (action is SendTouAction.CancelSend) {
            cancel.invoke()
            profileFragment.touVysionEvent("messages-directmessage-sendmessage-warningpopup-cancel", "click", "Warning Message - Cancel Button", inputString)
        } else if (action is SendTouAction.ContinueAnyway) {
            // Success runs before sending, and the same inputString is both sent and attached to
            // the event.
            success.invoke()
            profileFragment.sendMessage(inputString)
            profileFragment.touVysionEvent("messages-directmessage-sendmessage-warningpopup-continueanyway", "click", "Warning Message - Continue Anyway Button", inputString)
        }
    }
}
