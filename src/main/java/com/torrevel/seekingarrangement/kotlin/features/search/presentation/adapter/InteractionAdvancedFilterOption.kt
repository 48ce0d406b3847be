/*
 * Receives the value of each advanced filter the adapter reports as switched on.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.adapter

interface InteractionAdvancedFilterOption {
    fun advanceFilterChecked(value:String)
}
