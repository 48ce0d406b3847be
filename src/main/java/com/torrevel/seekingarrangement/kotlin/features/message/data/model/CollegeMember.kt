/*
 * Holds a nullable college-member flag that getBadgesList does not read.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class CollegeMember(
	val value: Boolean? = null
)
