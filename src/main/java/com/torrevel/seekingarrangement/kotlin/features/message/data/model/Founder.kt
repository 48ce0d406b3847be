/*
 * Wraps one optional Boolean flag, and a bare Founder() leaves it null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Founder(
    val value: Boolean? = null
)
