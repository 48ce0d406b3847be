/*
 * Mutable holder pairing a profile completeness flag with a name.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase

class SeekingIncompleteProfileDomainModel(
    var isComplete: Boolean,
    var name: String
)
