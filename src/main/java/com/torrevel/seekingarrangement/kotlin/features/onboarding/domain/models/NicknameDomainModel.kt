/*
 * Pairs a non-null Data payload with the response's status string.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.models

data class NicknameDomainModel(
    val data: Data,
    val status: String
)
