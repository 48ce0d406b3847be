/*
 * Acts on push-notification redirects for the seeking screen. Chat and Profile set the member UID
 * on the relevant view models, navigate to the matching screen if the fragment is added, and then
 * reset the push state. None and other values do nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import androidx.navigation.fragment.findNavController

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.presentation.PushRedirection

import kotlinx.coroutines.flow.FlowCollector

internal class PushRedirectionCollector(
    private val fragment: SeekingFragment
) : FlowCollector<PushRedirection> {
    override suspend fun emit(value: PushRedirection) {
        when (value) {
            PushRedirection.None -> Unit
            is PushRedirection.Chat -> {
                fragment.messageConversationViewModel.setMemberUID(value.memberUid)
                // The isAdded check guards findNavController, which needs an attached fragment.
                // When the fragment is detached, the UID is still set and the state is still
                // reset, so the redirect is consumed without navigating.
                if (fragment.isAdded) {
                    fragment.findNavController()
                        .navigate(R.id.action_from_seekingFragment_to_chatFragment)
                }
                fragment.pushHandlingViewModel.resetState()
            }
            is PushRedirection.Profile -> {
                fragment.memberProfileViewModel.setProfileMemberUID(value.memberUid)
                fragment.messageConversationViewModel.setMemberUID(value.memberUid)
                if (fragment.isAdded) {
                    fragment.findNavController()
                        .navigate(R.id.action_from_seekingFragment_to_memberProfileFragment)
                }
                fragment.pushHandlingViewModel.resetState()
            }
            else -> {}
        }
    }
}
