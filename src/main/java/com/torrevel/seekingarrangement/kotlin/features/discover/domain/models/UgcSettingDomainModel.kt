/*
 * Wraps a single metadata string, empty by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.models

data class UgcSettingDomainModel(
   val metaData : String ="",
)
