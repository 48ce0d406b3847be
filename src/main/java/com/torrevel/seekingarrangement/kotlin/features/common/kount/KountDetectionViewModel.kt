/*
 * Runs a Kount device-data collection and exposes its progress as a StateFlow of KountDetection.
 * startKountDetection sets InProgress, configures the DataCollector singleton, then starts
 * collection under a fresh session id. The completion handler writes Success or Error, using the
 * id the collector reports back. resetKountState returns the state to None so that a later caller
 * can start again.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.kount

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrevel.seekingarrangement.utils.Constants
import com.kount.api.DataCollector
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class KountDetectionViewModel @Inject constructor() : ViewModel() {

    private val _kountDetectionState = MutableStateFlow<KountDetection>(KountDetection.None)
    val kountDetectionState: StateFlow<KountDetection> = _kountDetectionState

    fun resetKountState() {
        _kountDetectionState.value = KountDetection.None
    }

    fun startKountDetection(mContext: Context) {
        _kountDetectionState.value = KountDetection.InProgress

        // All settings go on the singleton before collectForSession, because that call starts the
        // collection using whatever configuration is already set.
        DataCollector.getInstance().setContext(mContext)
        DataCollector.getInstance().setMerchantID(Constants.KOUNT_MERCHANT_ID)
        DataCollector.getInstance()
            .setLocationCollectorConfig(DataCollector.LocationConfig.COLLECT)
        DataCollector.getInstance().setEnvironment(Constants.KOUNT_ENV)

        val uuid = UUID.randomUUID().toString()
        // Removing the dashes leaves the 32 hex characters of a random UUID, so
        // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
        val sessionId = uuid.replace("-", "")

        DataCollector.getInstance().collectForSession(
            sessionId,
            object : DataCollector.CompletionHandler {
                // This handler can run after startKountDetection has returned, and writing to
                // MutableStateFlow.value is allowed from any thread.
                override fun completed(sessionID: String) {
                    _kountDetectionState.value = KountDetection.Success(sessionID)
                }

                override fun failed(sessionID: String, error: DataCollector.Error) {
                    _kountDetectionState.value =
                        KountDetection.Error(sessionID, error.description)
                }
            })
    }
}
