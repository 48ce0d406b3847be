/*
 * Report category record whose fields all default to null; deleted_at is typed Any? so it accepts
 * any value.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.data.model

data class Category(
    val created_at: String? = null,
    val deleted_at: Any? = null,
    val id: String? = null,
    val name: String? = null,
    val order: String? = null,
    val reasons: List<String>? = null,
    val updated_at: String? = null
)
