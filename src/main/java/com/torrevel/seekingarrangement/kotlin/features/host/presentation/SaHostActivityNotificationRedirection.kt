/*
 * Extension on SaHostActivity that waits DELAY_ONE_SEC milliseconds, then passes a chat
 * redirection for the given member UID to pushHandlingViewModel.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.presentation.PushRedirection
import kotlinx.coroutines.delay

internal suspend fun SaHostActivity.notificationRedirection(memberUid: String?) {

    delay(SaHostActivity.DELAY_ONE_SEC)


    // A null or empty UID sends nothing, but the wait has already suspended the caller.
    if (!memberUid.isNullOrEmpty()) {

        //send below to a view model
        pushHandlingViewModel.updatePushRedirection(PushRedirection.Chat(memberUid ?: "" ))

    }

}
