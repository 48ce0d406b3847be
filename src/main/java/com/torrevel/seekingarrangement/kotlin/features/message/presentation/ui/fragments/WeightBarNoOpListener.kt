package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

/** No-op weight range change listener. */
private object WeightBarNoOpListener : (Int, Int) -> Unit {
    /**
     * Both range values are discarded, so weight changes trigger nothing.
     */
    override fun invoke(p1: Int, p2: Int) {}
}
