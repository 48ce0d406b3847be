/*
 * Five nullable Boolean photo flags, each null unless set; max_attempts is a Boolean, not a count.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Photo(

	val eligible: Boolean? = null,

	val enabled: Boolean? = null,

	val max_attempts: Boolean? = null,

	val pending: Boolean? = null,

	val value: Boolean? = null
)
