/*
 * Callback that FilterTypeAdapter calls after a switch toggle, with the updated item and the
 * adapter's non-empty filter type.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.SelectOptionsData

interface FilterTypeOnItemClickListener {
    fun onFilterTypeItemClick(
        item: SelectOptionsData,
        filterType: String
    )
}
