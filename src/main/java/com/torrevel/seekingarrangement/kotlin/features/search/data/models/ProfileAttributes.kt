/*
 * Collects five nullable lists of AccountType, BodyType, Ethnicity, Sex and Username; a null list
 * and an empty list stay distinct values.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class ProfileAttributes(
    val account_type: List<AccountType>? = null,
    val body_type: List<BodyType>? = null,
    val ethnicity: List<Ethnicity>? = null,
    val sex: List<Sex>? = null,
    val username: List<Username>? = null
)
