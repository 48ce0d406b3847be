/*
 * Small converters from raw search-response values to flags and strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.common

import com.torrevel.seekingarrangement.kotlin.features.search.data.models.CommonModel

fun String.getJoiningDate(): Boolean {
    return this != "1"
}

fun Any.getShowOnlineStatus(): Boolean {
    return this != "1"
}

fun Any.getLastActive(): String {
    return this.toString()
}

fun Any.getOnlineStatus(): String {
    return this.toString()
}

fun Any.getGiftWishlistVisibility(): Boolean {
    // A Boolean is returned as it is, an Int is true only when it equals 1, and a Double is true
    // when its text contains "1", so 1.0 gives "1.0", which is true. Any other type throws
    // ClassCastException.
    return try {
        (this as Boolean)
    } catch (e: Exception) {
        try {
            (this as Int).let {
                it == 1
            }
        } catch (e: Exception) {
            (this as Double).toString().contains("1")
        }
    }
}

fun List<CommonModel>?.getAttractiveUser(): Boolean {
    // A null list gives false.
    return this?.any { it.value == "attractive" } ?: false
}
