/*
 * Wraps the profile part of the security questions response; the profile may be null.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.data.model.securityquestions

data class Response(
    val profile: Profile? = null
)
