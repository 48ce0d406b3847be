/*
 * Wraps a single string, defaulting to empty, in a data class.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

data class UserSigForRGModel(val userSigForRG: String = "")
