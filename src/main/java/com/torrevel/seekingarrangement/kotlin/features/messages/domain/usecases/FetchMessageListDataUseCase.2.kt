package com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Filter
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel

/**
 * Fallback ranges are age 18–60, height 137–213, weight 39–136 and radius 0.0. A half-persisted
 * range still gets its missing bound filled but its flag stays "". Null text fields become "".
 * Income, net worth, body type, ethnicity and verifications pass through unchanged, even when
 * null.
 */
fun Filter.getLastPersistedFiltersData(): FilterModel {

    // Missing values fall back to default ranges; a range flag is "on" only when all its bounds were persisted.
    return FilterModel(
        global_filter = this.global_filter,
        min_age = min_age ?: 18,
        max_age = max_age ?: 60,
        min_height = min_height ?: 137,
        max_height = max_height ?: 213,
        min_weight = min_weight ?: 39.toString().toInt(),
        max_weight = max_weight ?: 136.toString().toInt(),
        radius = radius ?: 0.0,
        age = if (min_age != null && max_age != null) "on" else "",
        height = if (min_height != null && max_height != null) "on" else "",
        distance = if (radius != null) "on" else "",
        weight = if (min_weight != null && max_weight != null) "on" else "",
        no_children = no_children ?: "",
        no_drink = no_drink ?: "",
        no_smoke = no_smoke ?: "",
        message_contain = message_contain ?: "",
        message_contain_words = message_contain_words ?: "",
        message_word = message_word ?: "",
        message_word_size = message_word_size ?: "",
        income = income,
        net_worth = net_worth,
        body_type = body_type,
        ethnicity = ethnicity,
        verifications = verifications
    )

}
