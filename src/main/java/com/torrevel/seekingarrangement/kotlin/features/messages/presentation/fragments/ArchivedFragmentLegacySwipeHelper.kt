/*
 * Builds the underlay for swiped rows in the archived list: one delete button with a white-tinted
 * icon, the delete label and the primary color as background. Its tap handler is
 * ArchivedFragmentLegacySwipeDeleteAction, which opens the delete confirmation for that row. All
 * resources come from the fragment's context, so this needs the fragment attached.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CustomSwipeHelper

class ArchivedFragmentLegacySwipeHelper(
    private val archivedFragment: ArchivedFragmentLegacy,
    context: Context,
    view: RecyclerView
) : CustomSwipeHelper(context, view) {
    override fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<CustomSwipeHelper.UnderlayButton>
    ) {
        // mutate gives this drawable its own state, so the white tint below does not change other
        // uses of the same icon.
        val deleteDrawable = ContextCompat.getDrawable(
            archivedFragment.requireContext(),
            R.drawable.ic_delete_new
        )?.mutate()
        // If the icon could not be loaded, no tint is applied and the null passes on to the
        // button.
        deleteDrawable?.let { DrawableCompat.setTint(it, Color.WHITE) }

        val textDelete = ContextCompat.getString(
            archivedFragment.requireContext(),
            R.string.delete
        )
        val bgColorAccept = ContextCompat.getColor(
            archivedFragment.requireContext(),
            R.color.primary_color
        )

        // One button is appended per call, the same for every row.
        underlayButtons.add(
            CustomSwipeHelper.UnderlayButton(
                archivedFragment.requireContext(),
                textDelete,
                deleteDrawable,
                bgColorAccept,
                ArchivedFragmentLegacySwipeDeleteAction(archivedFragment)
            )
        )
    }
}
