package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds the given space (in pixels) around every item of the photo grids.
 */
class SpaceItemDecorator(
    private val leftSpace: Int,
    private val topSpace: Int,
    private val rightSpace: Int,
    private val bottomSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(leftSpace, topSpace, rightSpace, bottomSpace)
    }
}
