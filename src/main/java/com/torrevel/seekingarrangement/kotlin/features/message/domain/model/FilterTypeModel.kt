/*
 * Mutable selection state: a chosen item name, its position, and two search queries.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.model

data class FilterTypeModel(
    var selectedItemName: String = "",
    var isSelectedPosition: Int = 0,
    var searchInboxQuery: String = "",
    var searchFilterOutQuery: String = ""
)
