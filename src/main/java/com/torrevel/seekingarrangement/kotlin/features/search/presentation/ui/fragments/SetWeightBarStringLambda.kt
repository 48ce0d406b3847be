/*
 * A shared callback taking two Strings; calling it does nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

object SetWeightBarStringLambda : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {}
}
