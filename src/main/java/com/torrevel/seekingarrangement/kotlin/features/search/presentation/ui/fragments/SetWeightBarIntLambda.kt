/*
 * A shared callback taking two Ints; calling it does nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

object SetWeightBarIntLambda : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {}
}
