/*
 * Wraps the optional Profile carried inside a user-profile reply.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile

data class Response(
    val profile: Profile? = null
)
