/*
 * Wraps a single authorized log string that defaults to empty.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.models

data class AuthorizedDataDomainModel(
    val authorizedLog:String = ""
)
