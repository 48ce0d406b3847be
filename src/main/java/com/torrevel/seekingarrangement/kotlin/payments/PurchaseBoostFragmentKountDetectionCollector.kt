/*
 * Records the Kount session ID from each finished detection on the fragment and, on failure, shows
 * the error to the user. None and InProgress are ignored.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.common.kount.KountDetection
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class PurchaseBoostFragmentKountDetectionCollector(
    private val fragment: PurchaseBoostFragment,
) : FlowCollector<KountDetection> {
    override suspend fun emit(value: KountDetection) {
        if (value is KountDetection.None || value is KountDetection.InProgress) {
        } else if (value is KountDetection.Error) {
            // The session ID is kept even on Error, so code that reads kountSessionID later still
            // has a value.
            fragment.kountSessionID = value.kountSessionId
            val kountError = value.kountError
            // The error text is shown as an error-styled snackbar anchored to the fragment's root
            // view.
            CommonFunctions.seekingSnackBar(
                fragment.binding.root,
                kountError,
                BarType.ERROR,
            )
        } else if (value is KountDetection.Success) {
            fragment.kountSessionID = value.kountSessionId
            // The stored session ID is logged at error level.
            Timber.e("kountSessionID=" + fragment.kountSessionID)
        }
    }
}
