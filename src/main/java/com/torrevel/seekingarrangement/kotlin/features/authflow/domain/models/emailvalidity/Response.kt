/*
 * Holds one non-null Boolean valid flag, used as the response field of EmailValidityModel.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailvalidity

data class Response(val valid: Boolean)
