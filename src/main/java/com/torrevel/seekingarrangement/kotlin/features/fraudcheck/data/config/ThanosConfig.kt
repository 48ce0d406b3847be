/*
 * Holds the server flag that turns device fingerprinting on; it is false when no value is given.
 */
package com.torrevel.seekingarrangement.kotlin.features.fraudcheck.data.config

import com.google.gson.annotations.SerializedName

data class ThanosConfig(@SerializedName("is_finger_printing_enabled") val isFingerPrintingEnabled: Boolean = false)
