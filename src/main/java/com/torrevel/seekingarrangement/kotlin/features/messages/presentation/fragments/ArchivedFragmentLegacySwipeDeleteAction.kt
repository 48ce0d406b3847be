/*
 * Runs when the swipe Delete button is tapped: finds the conversation at the swiped position and
 * asks the fragment to confirm deleting it.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import kotlin.jvm.internal.Lambda

internal class ArchivedFragmentLegacySwipeDeleteAction(
    private val archivedFragment: ArchivedFragmentLegacy
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(pos: Int) {
        // pos must be a valid index into archivedViewModel.state.data, and the cast throws if that
        // item is not a MemberInfoAndConversationUidModel.
        archivedFragment.showDialogForDeleteConversation(
            pos,
            (archivedFragment.archivedViewModel.state.data[pos] as MemberInfoAndConversationUidModel).conversationUID
        )
    }
}
