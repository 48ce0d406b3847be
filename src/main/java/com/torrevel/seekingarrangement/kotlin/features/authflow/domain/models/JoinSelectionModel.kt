/*
 * Holds mutable join-flow selections. Fields start null or false, and stepNumber starts at 1.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models

data class JoinSelectionModel(
    var sex: String? = null,
    var genderPreference: List<String>? = null,
    var accountType: String? = null,
    var dob: String? = null,
    var isSocialLogin: Boolean = false,
    var stepNumber: Int = 1,
)
