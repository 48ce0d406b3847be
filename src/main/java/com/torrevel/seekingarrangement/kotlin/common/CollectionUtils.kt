/*
 * True when any option's value equals the given string; an empty list gives false.
 */
package com.torrevel.seekingarrangement.kotlin.common

import com.torrevel.seekingarrangement.models.SelectOptionsBean
import kotlin.jvm.JvmStatic

object CollectionUtils {

    @JvmStatic
    fun checkIfExists(list: List<SelectOptionsBean>, value: String): Boolean {
        return list.any { it.value == value }
    }

}
