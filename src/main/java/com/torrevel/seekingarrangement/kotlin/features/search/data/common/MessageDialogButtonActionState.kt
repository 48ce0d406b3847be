/*
 * Sealed set of message dialog button actions. SendMessage carries the text together with its
 * button, progress indicator and edit box. The two data-free objects only signal a redirect to the
 * chat or to the member profile.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.common

import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator

sealed class MessageDialogButtonActionState {
    data class SendMessage(
        val message: String,
        val button: MaterialButton,
        val circularProgressIndicator: CircularProgressIndicator,
        val editBox: AppCompatEditText
    ) : MessageDialogButtonActionState()

    object ChatRedirection : MessageDialogButtonActionState()
    object MemberProfileRedirection : MessageDialogButtonActionState()
}
