/*
 * A vertical wheel picker: a RecyclerView inside a FrameLayout lists each item's text, a
 * LinearSnapHelper snaps the row nearest the middle, and the row at selectedPosition is drawn in
 * the primary text color while every other row is grey. setData installs a new adapter and, after
 * the next layout pass, pads the list top and bottom so the first and last rows can reach the
 * center. When scrolling goes idle, the snapped row becomes the selection and the listener is
 * told. scrollToPosition and scrollToLabel set the selection first, then jump and smooth scroll;
 * both index into the list from setData, so call setData first.
 */
package com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.torrevel.seekingarrangement.R

class WheelPickerView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView = RecyclerView(context)
    /**
     * Replaced on every setData call, so each data set gets its own adapter.
     */
    private lateinit var adapter: WheelPickerAdapter<T>
    private var dataList: List<T> = emptyList()
    private var displayMapper: ((T) -> String)? = null
    private val snapHelper: SnapHelper = LinearSnapHelper()
    private var onItemSelectedListener: ((T, Int) -> Unit)? = null
    /**
     * NO_POSITION means no row is highlighted. The inner adapter reads this field on every bind.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts with an empty adapter with no mapper, so the list has an adapter and itemCount 0
        // before setData is called.
        adapter = WheelPickerAdapter(emptyList(), null)
        recyclerView.adapter = adapter

        // Once attached, the snap helper settles flings and drags on the child nearest the center,
        // which centerSelectedItem then reads.
        snapHelper.attachToRecyclerView(recyclerView)
        addView(recyclerView)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Only the idle state is handled, so the selection and listener update once per
                // settled scroll, not on every pixel.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Update the selection once scrolling settles
                    centerSelectedItem()
                }
            }
        })
    }

    fun setData(data: List<T>, displayMapper: (T) -> String) {
        this.displayMapper = displayMapper
        this.dataList = data
        // Reset so an index from the old list is not highlighted in the new one, and so the first
        // settle always reports a selection.
        selectedPosition = RecyclerView.NO_POSITION
        adapter = WheelPickerAdapter(dataList, displayMapper)
        recyclerView.adapter = adapter
        
        // Add padding to make first and last items scrollable to center
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the padding is computed once per setData call, after layout has
                // given the RecyclerView a real height.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                calculateAndSetPadding()
            }
        })
    }

    private fun calculateAndSetPadding() {
        // With no items there is no row to measure, so the padding stays as it was.
        if (adapter.itemCount == 0) return
        // Get the height of a single item
        val viewHolder = adapter.createViewHolder(recyclerView, 0)
        // Bound to row 0 so the text is filled and the measured height matches real content. This
        // holder is only used for measuring.
        adapter.onBindViewHolder(viewHolder, 0)
        val itemView = viewHolder.itemView
        // Exact width with unspecified height gives the row its natural height at the list's
        // width.
        itemView.measure(
            MeasureSpec.makeMeasureSpec(recyclerView.width, MeasureSpec.EXACTLY),
            MeasureSpec.UNSPECIFIED
        )
        val itemHeight = itemView.measuredHeight
        
        // Calculate padding needed to center the item
        val padding = (recyclerView.height - itemHeight) / 2
        
        // Example: list height 300 and row height 60 give padding 120 on each side, so row 0 sits
        // at 120..180, centered on 150. This assumes all rows share row 0's height.
        recyclerView.setPadding(0, padding, 0, padding)
        // Without this, rows scrolled into the padded area would be clipped and the first and last
        // rows could not show at the center.
        recyclerView.clipToPadding = false
    }

    fun scrollToLabel(label: String) {
        if (dataList.isEmpty() || displayMapper == null) return

        // Labels are compared through displayMapper, so with duplicate labels the first match
        // wins.
        val index = dataList.indexOfFirst { displayMapper?.invoke(it) == label }
        // A label with no match leaves the scroll and selection unchanged.
        if (index != -1) {
            scrollToPosition(index)
        }
    }

    fun scrollToPosition(position: Int) {
        // Example: with 5 items, 10 becomes 4 and -3 becomes 0. The list must not be empty,
        // because coerceIn(0, -1) throws IllegalArgumentException.
        val safePosition = position.coerceIn(0, dataList.size - 1)
        // Set before scrolling, so the highlight shows at once. When the scroll settles on this
        // row, centerSelectedItem sees no change and the listener is not called.
        selectedPosition = safePosition


        // Force visual update immediately
        adapter.notifyDataSetChanged()
        
        // The first post runs after the pending layout, and the jump brings the target into
        // layout. The nested post then starts the smooth scroll after that layout has run.
        recyclerView.post {
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(safePosition)
            recyclerView.post {
                // SNAP_TO_START aligns the target's top with the list's top padding edge, so with
                // the padding from calculateAndSetPadding the row ends up centered.
                val smoothScroller = object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                    
                    fun calculateDistanceToFinalSnap(
                        layoutManager: RecyclerView.LayoutManager,
                        targetView: View
                    ): IntArray {
                        val out = IntArray(2)
                        out[1] = calculateOffset(targetView)
                        return out
                    }
                }
                smoothScroller.targetPosition = safePosition
                recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            }
        }
    }

    /**
     * Gives how far the view must move down to be centered, ignoring padding. Example: list height
     * 300, view height 60 and top 100 give 120 - 100 = 20.
     */
    internal fun calculateOffset(view: View): Int {
        return (recyclerView.height - view.height) / 2 - view.top
    }

    private fun centerSelectedItem() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // findSnapView returns the child nearest the center. With no children, it returns null and
        // nothing changes.
        val centerView = snapHelper.findSnapView(layoutManager) ?: return
        val position = recyclerView.getChildAdapterPosition(centerView)
        // The range check excludes NO_POSITION (-1). Skipping an unchanged position keeps repeated
        // idle events from calling the listener twice.
        if (position in 0 until dataList.size && position != selectedPosition) {
            selectedPosition = position
            // Update the visual state
            adapter.notifyDataSetChanged()
            // Notify listener
            onItemSelectedListener?.invoke(dataList[position], position)
        }
    }

    /**
     * An inner class, so onBindViewHolder can read the outer selectedPosition directly.
     */
    inner class WheelPickerAdapter<T>(
        private val items: List<T>,
        private val displayMapper: ((T) -> String)?
    ) : RecyclerView.Adapter<WheelPickerAdapter<T>.WheelViewHolder>() {

        inner class WheelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The item_wheel_picker layout must contain a TextView with this id, or findViewById
             * returns null and this non-null property fails.
             */
            val textView: TextView = itemView.findViewById(R.id.textView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WheelViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wheel_picker, parent, false)
            return WheelViewHolder(view)
        }

        override fun onBindViewHolder(holder: WheelViewHolder, position: Int) {
            val item = items[position]
            // Falls back to toString() when no mapper is set.
            holder.textView.text = displayMapper?.invoke(item) ?: item.toString()
            
            if (position == selectedPosition) {
                holder.textView.setTextColor(holder.itemView.context.getColor(R.color.primary_text_color))
            } else {
                holder.textView.setTextColor(holder.itemView.context.getColor(R.color.light_grey_color))
            }
        }




        override fun getItemCount(): Int = items.size
    }
    
    /**
     * Stores a single listener, and a new call replaces the previous one. It is invoked only from
     * centerSelectedItem, with the item and its index.
     */
    fun setOnItemSelectedListener(listener: (T, Int) -> Unit) {
        onItemSelectedListener = listener
    }
}
