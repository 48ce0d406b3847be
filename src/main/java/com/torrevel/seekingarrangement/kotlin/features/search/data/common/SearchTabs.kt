/*
 * Names the three sort orders, with strings equal to the SORT_BY_* constants in SearchUtilsKt.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.common

enum class SearchTabs(val value: String) {
    SORT_BY_NEAREST_LOCATION("nearest-location"),
    SORT_BY_RECENTLY_ACTIVE("recently-active"),
    SORT_BY_NEWEST_PROFILE("newest-profile")
}
