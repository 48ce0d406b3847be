/*
 * Tracks two mutable flags that start false rather than null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class RedShieldModel (
    var is_tou_flagged: Boolean = false,
    var is_tou_acknowledged: Boolean = false
)
