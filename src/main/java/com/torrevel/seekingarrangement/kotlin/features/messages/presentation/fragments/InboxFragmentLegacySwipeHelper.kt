/*
 * Builds the swipe underlay for inbox rows: one delete button with a white-tinted icon on the
 * primary color, whose tap asks the fragment to confirm deleting that row's conversation. The
 * conversation id is looked up in the inbox view model's data at tap time, not when the button is
 * built, so it reflects the list as it is then.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CustomSwipeHelper
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

class InboxFragmentLegacySwipeHelper(
    private val fragment: InboxFragmentLegacy,
    context: Context,
    view: RecyclerView,
) : CustomSwipeHelper(
    context,
    view,
) {
    @Suppress("DEPRECATION")
    override fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>
    ) {
        // mutate() gives this drawable its own state, so tinting it white does not recolor other
        // users of the same drawable resource.
        val deleteIcon = ContextCompat.getDrawable(
            fragment.requireContext(),
            R.drawable.ic_delete_new
        )?.mutate()
        // getDrawable can return null; the tint is then skipped and the button receives a null
        // icon.
        deleteIcon?.let { DrawableCompat.setTint(it, Color.WHITE) }
        fragment.requireContext().run {
            // Precondition for the tap callback: position must index the view model's data list
            // and that item must be a MemberInfoAndConversationUidModel, otherwise the lookup or
            // cast throws.
            underlayButtons.add(
                UnderlayButton(
                    this,
                    ContextCompat.getString(fragment.requireContext(), R.string.delete),
                    deleteIcon,
                    ContextCompat.getColor(fragment.requireContext(), R.color.primary_color),
                    { position ->
                        fragment.showDialogForDeleteConversation(
                            position,
                            (fragment.inboxViewModel.state.data[position] as MemberInfoAndConversationUidModel).conversationUID
                        )
                    }
                )
            )
        }
    }
}
