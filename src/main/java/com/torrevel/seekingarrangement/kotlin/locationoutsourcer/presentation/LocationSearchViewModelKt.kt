/*
 * Holds the shared country-view constants used to pick the autocomplete view.
 */
@file:JvmName("LocationSearchViewModelKt")

package com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation

const val DEFAULT_VIEW = "Unified"

val tomtomViews = mutableListOf("AR", "IL", "IN", "MA", "PK", "RU", "TR", "CN")
