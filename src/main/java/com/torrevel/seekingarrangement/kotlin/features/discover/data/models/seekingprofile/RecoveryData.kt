/*
 * Holds one untyped value; the backticks allow a name that starts with a digit and contains
 * hyphens.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile

data class RecoveryData(val `2fa-recovery-code`: Any? = null)
