package com.torrevel.seekingarrangement.kotlin.features.message.domain.model

/**
 * Data model to refresh the selected ViewPage Position
 */

data class RefreshTabsDataModel(
    var isSelectedViewPagerPagePosition: Int = 0
)
