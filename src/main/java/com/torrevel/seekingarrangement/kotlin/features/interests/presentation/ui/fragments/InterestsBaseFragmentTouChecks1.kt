/*
 * Receives the choice made in the terms-of-use warning modal. It runs the matching callback, sends
 * the message or drops it, and logs a click event through the fragment; any other action is
 * ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.SendTouAction

/** Handles the user's choice in the terms-of-use warning shown before a message is sent. */
internal class InterestsBaseFragmentTouChecks1(
    private val cancel: () -> Unit,
    private val fragment: InterestsBaseFragment,
    private val inputString: String,
    private val success: () -> Unit,
) : Function1<SendTouAction, Unit> {
    override fun invoke(touAction: SendTouAction) {
        when (touAction) {
            is SendTouAction.CancelSend -> {
                    cancel()
                    // On this branch the message is never passed to sendMessage; only the cancel
                    // callback and the event run.
                    fragment.touVysionEvent(
                        eventNameMessageTouWarning = "messages-directmessage-sendmessage-warningpopup-cancel",
                        action = "click",
                        componentWarningTou = "Warning Message - Cancel Button",
                        messageContent = inputString
                    )
                }

            is SendTouAction.ContinueAnyway -> {
                    // The send starts before success runs, the opposite order to the clean-message
                    // path in touChecks.
                    fragment.sendMessage(inputString)
                    success()
                    fragment.touVysionEvent(
                        eventNameMessageTouWarning = "messages-directmessage-sendmessage-warningpopup-continueanyway",
                        action = "click",
                        componentWarningTou = "Warning Message - Continue Anyway Button",
                        messageContent = inputString
                    )
                }

            else -> {}
        }
    }
}
