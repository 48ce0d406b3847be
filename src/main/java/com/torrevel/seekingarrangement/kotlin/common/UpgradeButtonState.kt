/*
 * Enumerates three fixed states, in ordinal order PREMIUM, DIAMOND, RENEW.
 */
package com.torrevel.seekingarrangement.kotlin.common

enum class UpgradeButtonState {
    PREMIUM,
    DIAMOND,
    RENEW
}
