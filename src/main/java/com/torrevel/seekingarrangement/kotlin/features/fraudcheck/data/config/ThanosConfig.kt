package com.torrevel.seekingarrangement.kotlin.features.fraudcheck.data.config

/**
 * Fingerprinting is off unless the flag is set explicitly.
 */
data class ThanosConfig(val isFingerPrintingEnabled: Boolean = false)
