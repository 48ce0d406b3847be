package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailverification

/**
 * response uses the fully qualified commonpojos type, not this package's Response class.
 */
data class EmailOtpCreatedModel(
    val message: String,
    val response: com.torrevel.seekingarrangement.models.pojos.commonpojos.Response,
    val status: String
)
