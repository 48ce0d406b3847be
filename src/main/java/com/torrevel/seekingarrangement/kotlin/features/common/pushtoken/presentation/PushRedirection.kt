/*
 * Push destinations are none, a chat or a profile, each keyed by a member uid that defaults to
 * empty.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.presentation

sealed class PushRedirection {
    object None : PushRedirection()
    data class Chat(val memberUid: String = ""): PushRedirection()
    data class Profile(val memberUid: String = ""): PushRedirection()
}
