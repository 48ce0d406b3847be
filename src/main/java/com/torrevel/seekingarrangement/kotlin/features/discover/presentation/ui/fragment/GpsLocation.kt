/*
 * Observes the GPS status listener against the fragment's view lifecycle owner and, each time it
 * reports GPS as disabled, asks TurnOnGps to start GPS through the fragment's result launcher.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import com.torrevel.seekingarrangement.kotlin.common.GpsStatusListener
import com.torrevel.seekingarrangement.kotlin.common.TurnOnGps

fun observeGpsLocation(fragment: SeekingFragment,gpsStatusListener: GpsStatusListener,turnOnGps: TurnOnGps){
    gpsStatusListener.observe(fragment.viewLifecycleOwner) { isGpsEnabled ->
        if (!isGpsEnabled) {
            turnOnGps.startGps(fragment.resultLauncher)
        }
    }
}
