/*
 * Wraps a single metadata string, empty by default when not supplied.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.models

data class AuthorizedAccessDomainModel(
    val metaData:String = ""
)
