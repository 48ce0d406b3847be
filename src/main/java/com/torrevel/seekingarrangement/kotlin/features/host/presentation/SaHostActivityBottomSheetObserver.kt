/*
 * Turns each HandleBottomNavigationUIState from a collected flow into a call to the host
 * activity's showHideNavigationView, passing true for Show and false for Hide.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import com.torrevel.seekingarrangement.kotlin.common.nagbars.NagBarViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SaHostActivityBottomSheetObserver(private val activity: SaHostActivity):
    FlowCollector<NagBarViewModel.HandleBottomNavigationUIState> {
    override suspend fun emit(value: NagBarViewModel.HandleBottomNavigationUIState) {
        // States are compared with ==, and any value other than Show or Hide leaves the navigation
        // view as it is.
        if (value == NagBarViewModel.HandleBottomNavigationUIState.Show) {
            //showing nav..
            activity.showHideNavigationView(true)

        } else if (value == NagBarViewModel.HandleBottomNavigationUIState.Hide) {
            //hiding nav..
            activity.showHideNavigationView(false)
        }
    }
}
