/*
 * Handles the user's choice from a send-message warning popup by relaying it to the fragment and
 * to the caller's callbacks. Cancel runs the cancel callback, while continue sends the held text
 * and then runs success. Both branches log a click event that carries the text, and any other
 * action type does nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.SendTouAction

internal class SearchFragmentNewTouChecks1(
    private val cancel: () -> Unit,
    private val searchFragment: SearchFragmentNew,
    private val inputString: String,
    private val success: () -> Unit
) : Function1<SendTouAction, Unit> {
    override fun invoke(action: SendTouAction) {
        if (action is SendTouAction.CancelSend) {
            this.cancel.invoke()
            this.searchFragment.touVysionEvent(
                "messages-directmessage-sendmessage-warningpopup-cancel",
                "click",
                "Warning Message - Cancel Button",
                this.inputString
            )
        } else if (action is SendTouAction.ContinueAnyway) {
            // The text is sent first, so success runs only after sendMessage returns.
            searchFragment.sendMessage(this.inputString)
            this.success.invoke()
            searchFragment.touVysionEvent(
                "messages-directmessage-sendmessage-warningpopup-continueanyway",
                "click",
                "Warning Message - Continue Anyway Button",
                this.inputString
            )
        }
    }
}
