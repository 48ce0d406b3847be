/*
 * Helpers that turn nullable decoded values into Int or Boolean filter fields.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.common

internal fun String?.getIntResult(): Int {
    return this.toString().toInt()
}

internal fun String?.getBooleanResult(): Boolean {
    return this.equals("1", false)
}
