/*
 * Wraps one recovery code string, and the no-argument constructor gives an empty code.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.models

data class RecoveryDomainModel (
    val recoveryCode: String = ""
)
