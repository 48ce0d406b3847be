/*
 * Holds message and status strings plus this package's Response, which carries a token and a
 * last-attempt flag.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailverification

data class EmailOtpCreatedModel(
    val message: String,
    val response: Response,
    val status: String
)
