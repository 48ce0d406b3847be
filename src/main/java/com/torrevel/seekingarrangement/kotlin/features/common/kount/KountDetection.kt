/*
 * A sealed set of states for a Kount device-data collection: idle, running, or finished with a
 * session id and, on failure, an error text.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.kount

sealed class KountDetection {
    object None : KountDetection()
    object InProgress : KountDetection()
    data class Success(val kountSessionId: String) : KountDetection()
    data class Error(val kountSessionId: String, val kountError: String) : KountDetection()
}
