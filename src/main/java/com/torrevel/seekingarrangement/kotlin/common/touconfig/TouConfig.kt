/*
 * Holds a single enableTou flag that defaults to false.
 */
package com.torrevel.seekingarrangement.kotlin.common.touconfig

data class TouConfig(val enableTou:Boolean = false)
