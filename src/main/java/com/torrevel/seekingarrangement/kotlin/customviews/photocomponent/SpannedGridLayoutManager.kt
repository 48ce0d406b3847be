package com.torrevel.seekingarrangement.kotlin.customviews.photocomponent

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid of square cells, [spans] across, in which an item may take several cells (its SpanSize
 * from [spanSizeLookup]). Items are placed in adapter order, each in the first free spot that fits
 * it, scanning the rows from the top; the grid scrolls vertically. The photo grids use it to show
 * the primary photo as a 2x2 cell beside and above the 1x1 ones.
 */
class SpannedGridLayoutManager(
    private val orientation: Orientation,
    private val spans: Int
) : RecyclerView.LayoutManager() {

    enum class Orientation { VERTICAL }

    /**
     * Gives the SpanSize of the item at an adapter position.
     */
    open class SpanSizeLookup(private val lookupFunction: (Int) -> SpanSize) {
        open fun getSpanSize(position: Int): SpanSize = lookupFunction(position)
    }

    var spanSizeLookup: SpanSizeLookup? = null
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Items keep their adapter order, so the placement computed for a position stays valid.
     */
    var itemOrderIsStable = false

    private var scroll = 0
    private var contentHeight = 0
    private val cellRects = mutableListOf<Rect>()

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * Measured from its children, so a grid with wrap_content height takes the rows it holds.
     */
    override fun isAutoMeasureEnabled(): Boolean = true

    private fun cellSize(): Int = (width - paddingLeft - paddingRight) / spans

    private fun computePlacement(state: RecyclerView.State) {
        cellRects.clear()
        val taken = mutableListOf<BooleanArray>()
        fun free(row: Int, col: Int): Boolean = row >= taken.size || !taken[row][col]
        for (position in 0 until state.itemCount) {
            val size = spanSizeLookup?.getSpanSize(position) ?: SpanSize(1, 1)
            val w = size.width.coerceIn(1, spans)
            val h = size.height.coerceAtLeast(1)
            var row = 0
            var col = 0
            search@ while (true) {
                for (c in 0..spans - w) {
                    if ((row until row + h).all { r -> (c until c + w).all { free(r, it) } }) {
                        col = c
                        break@search
                    }
                }
                row++
            }
            while (taken.size < row + h) taken.add(BooleanArray(spans))
            for (r in row until row + h) for (c in col until col + w) taken[r][c] = true
            cellRects.add(Rect(col, row, col + w, row + h))
        }
        contentHeight = taken.size * cellSize()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (state.itemCount == 0 || width == 0) {
            contentHeight = 0
            return
        }
        computePlacement(state)
        val cell = cellSize()
        val maxScroll = (contentHeight - (height - paddingTop - paddingBottom)).coerceAtLeast(0)
        scroll = scroll.coerceIn(0, maxScroll)
        for (position in 0 until state.itemCount) {
            val cells = cellRects[position]
            val view = recycler.getViewForPosition(position)
            addView(view)
            val insets = Rect()
            calculateItemDecorationsForChild(view, insets)
            val w = cells.width() * cell
            val h = cells.height() * cell
            view.measure(
                View.MeasureSpec.makeMeasureSpec((w - insets.left - insets.right).coerceAtLeast(0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((h - insets.top - insets.bottom).coerceAtLeast(0), View.MeasureSpec.EXACTLY)
            )
            val left = paddingLeft + cells.left * cell
            val top = paddingTop + cells.top * cell - scroll
            layoutDecorated(view, left, top, left + w, top + h)
        }
    }

    override fun canScrollVertically(): Boolean = orientation == Orientation.VERTICAL

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxScroll = (contentHeight - (height - paddingTop - paddingBottom)).coerceAtLeast(0)
        val target = (scroll + dy).coerceIn(0, maxScroll)
        val consumed = target - scroll
        scroll = target
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
