/*
 * Wraps a single Int id that defaults to 0; data-class equality compares that id.
 */
package com.torrevel.seekingarrangement.kotlin.common

data class DrawableID(
    val id: Int = 0
)
