package com.torrevel.seekingarrangement.kotlin.customviews.photocomponent

/**
 * How many cells an item of the SpannedGridLayoutManager takes: width across, height down.
 */
data class SpanSize(val width: Int, val height: Int)
