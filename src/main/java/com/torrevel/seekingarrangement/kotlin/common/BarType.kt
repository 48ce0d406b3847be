/*
 * Names the two bar outcomes, SUCCESS and ERROR, for callers to choose from.
 */
package com.torrevel.seekingarrangement.kotlin.common

enum class BarType{
    SUCCESS,
    ERROR
}
