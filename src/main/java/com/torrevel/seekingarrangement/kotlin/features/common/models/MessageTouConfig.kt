/*
 * Holds an enabled flag and two optional keyword lists; by default it is disabled and both lists
 * are null.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.models

data class MessageTouConfig(
    val enabled: Boolean = false,
    val negative_intent_keywords: List<String>? = null,
    val sensitive_keywords: List<String>? = null
)
