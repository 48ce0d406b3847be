/*
 * Adds a single delete button under a swiped message row of the legacy filtered list. The button
 * shows a white-tinted delete icon and the delete label on the primary color. Tapping it asks the
 * fragment to confirm deleting the conversation at that row's position, with the conversation UID
 * taken from the filtered-out view model's list.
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

class SwipeToDeleteHelper(
    private val fragment: FilteredFragmentLegacy,
    context: Context,
    recyclerView: RecyclerView
) : CustomSwipeHelper(context, recyclerView) {
    override fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>,
    ) {
        // mutate gives this drawable its own state, so the white tint does not change other
        // drawables loaded from the same resource. If the resource is missing, null is passed on
        // untinted.
        val drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_delete_new)?.mutate()
        drawable?.let {
            DrawableCompat.setTint(it, Color.WHITE)
        }

        // The callback indexes the view model's state list with pos, so pos must match that list's
        // order. The item must be a MemberInfoAndConversationUidModel, or the cast throws.
        underlayButtons.add(
            UnderlayButton(
                fragment.requireContext(),
                ContextCompat.getString(fragment.requireContext(), R.string.delete),
                drawable,
                ContextCompat.getColor(fragment.requireContext(), R.color.primary_color),
                { pos ->
                    fragment.showDialogForDeleteConversation(
                        pos,
                        (fragment.filteredOutViewModel.state.data[pos] as MemberInfoAndConversationUidModel).conversationUID
                    )

                }
            )
        )
    }
}
