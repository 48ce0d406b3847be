/*
 * Handles left swipes on RecyclerView rows by drawing buttons under the row and passing taps on
 * them to the caller. onChildDraw builds a row's buttons on first need through
 * instantiateUnderlayButton and caches them in buttonsByPosition. It stops the row's slide at the
 * buttons' total width and draws the buttons right to left. Each draw records where the button is
 * and which position it serves. onSwiped keeps a single row open, the touch listener added in init
 * hands finger lifts to that row's buttons, and closeSwipedItem clears a row's cache and rebinds
 * it.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Swipe a row to the left to uncover its buttons (delete, archive...): the subclass says which
 * buttons a row has, a tap on one reports the row's position, and closeSwipedItem puts the row
 * back. Attach it with ItemTouchHelper(helper).attachToRecyclerView(recyclerView).
 */
abstract class CustomSwipeHelper(
    context: Context,
    private val recyclerView: RecyclerView
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Button width in pixels: 88 dp times the screen density, so 264 px at density 3.
     */
    private val buttonWidth = BUTTON_WIDTH_DP * context.resources.displayMetrics.density
    /**
     * Adapter position of the row left open, or -1 when none is.
     */
    private var swipedPosition = -1
    /**
     * Buttons per adapter position, filled on the first swipe draw and removed by closeSwipedItem.
     */
    private val buttonsByPosition = mutableMapOf<Int, MutableList<UnderlayButton>>()

    init {
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Only a finger lift while a row is open is examined. Returning true consumes the
                // event, so the row itself does not also react to the tap.
                if (swipedPosition < 0 || e.action != MotionEvent.ACTION_UP) return false
                val buttons = buttonsByPosition[swipedPosition] ?: return false
                // any stops at the first button whose last drawn region contains the point.
                return buttons.any { it.onTap(e.x, e.y) }
            }
        })
    }

    /** Adds the buttons of the row held by viewHolder to underlayButtons. */
    abstract fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>
    )

    /** Slides the row at position back over its buttons. */
    fun closeSwipedItem(position: Int) {
        // With the cache entry gone, the buttons are built again on the next swipe of this
        // position. notifyItemChanged rebinds the row so it is drawn back in place.
        buttonsByPosition.remove(position)
        if (swipedPosition == position) swipedPosition = -1
        recyclerView.adapter?.notifyItemChanged(position)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // Keeps one row open at a time: swiping a different row first closes the one already open.
        if (swipedPosition >= 0 && swipedPosition != position) closeSwipedItem(swipedPosition)
        swipedPosition = position
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.adapterPosition
        var translationX = dX
        // Buttons are drawn only for a leftward swipe on a row that still has an adapter position.
        // Otherwise dX passes through unchanged.
        if (position >= 0 && actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val buttons = buttonsByPosition.getOrPut(position) {
                mutableListOf<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) }
            }
            // The row stops once its buttons are uncovered.
            translationX = max(dX, -buttons.size * buttonWidth)
            // Buttons are laid from the row's right edge leftwards, the first in the list
            // rightmost. With width 264 and right edge 1080, the first spans 816 to 1080 and the
            // second 552 to 816.
            var right = viewHolder.itemView.right.toFloat()
            for (button in buttons) {
                val left = right - buttonWidth
                button.draw(
                    c,
                    RectF(left, viewHolder.itemView.top.toFloat(), right, viewHolder.itemView.bottom.toFloat()),
                    position
                )
                right = left
            }
        }
        // Passes the capped offset, so with two 264 px buttons a drag of -800 is drawn at -528.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    /** A button under a row: its label, icon and background colour, and what a tap does with the row's position. */
    class UnderlayButton(
        private val context: Context,
        private val title: String,
        private val icon: Drawable?,
        private val color: Int,
        private val clickListener: (Int) -> Unit
    ) {
        /**
         * Filled by draw; until the first draw, onTap matches nothing.
         */
        private var clickRegion: RectF? = null
        private var position = -1

        fun draw(canvas: Canvas, rect: RectF, position: Int) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = color
            canvas.drawRect(rect, paint)
            val density = context.resources.displayMetrics.density
            val iconSize = (ICON_SIZE_DP * density).toInt()
            icon?.let {
                val left = (rect.centerX() - iconSize / 2).toInt()
                // The icon's bottom edge sits on the centre line, which leaves the lower half for
                // the title drawn below it.
                val top = (rect.centerY() - iconSize).toInt()
                it.setBounds(left, top, left + iconSize, top + iconSize)
                it.draw(canvas)
            }
            paint.color = android.graphics.Color.WHITE
            // scaledDensity makes the 12 sp title follow the user's font-size setting.
            paint.textSize = TEXT_SIZE_SP * context.resources.displayMetrics.scaledDensity
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(title, rect.centerX(), rect.centerY() + paint.textSize + 4 * density, paint)
            clickRegion = rect
            this.position = position
        }

        internal fun onTap(x: Float, y: Float): Boolean {
            if (clickRegion?.contains(x, y) == true && position >= 0) {
                clickListener(position)
                return true
            }
            return false
        }
    }

    private companion object {
        const val BUTTON_WIDTH_DP = 88f
        const val ICON_SIZE_DP = 24f
        const val TEXT_SIZE_SP = 12f
    }
}
