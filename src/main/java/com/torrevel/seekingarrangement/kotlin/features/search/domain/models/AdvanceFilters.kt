/*
 * Mutable data class for one advanced-filter option, holding its display text and selection flags.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.models

/**
 * Every field has a default, so callers set only what they need; id, value and status start as the
 * string "0".
 */
data class AdvanceFilters(
    var id : String = "0",
    var value : String = "0",
    var status : String = "0",
    var title : String = "",
    var desc : String = "",
    var mName : String = "",
    var isSelected : Boolean = false,
    var mIsOn: Boolean = false,
    var mShowUnderline: Boolean = true,
    var mShowPadding: Boolean = false,
    var mId: Int = 0,
    var isChecked : Boolean = false
)
