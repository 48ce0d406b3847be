/*
 * Holds optional user data in a mutable field that defaults to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common.metadata

data class MetaData(
    var user: UserData? = null,
)
