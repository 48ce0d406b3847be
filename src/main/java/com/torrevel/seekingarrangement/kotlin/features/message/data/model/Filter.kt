/*
 * Holds one set of filter settings as a plain value: optional numeric bounds and a radius,
 * optional string-valued settings and several string lists. Because it is a data class, equality,
 * hashing and copy() are generated from all twenty-four constructor fields; only toString is
 * written by hand.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

/**
 * Every parameter has a default, so Filter() gives global_filter 1, every nullable field null and
 * every list empty. no_children is the only var, so only it can be changed after construction; any
 * other field changes only through copy().
 */
data class Filter(
    val global_filter: Int = 1,
    val min_age: Int? = null,
    val max_age: Int? = null,
    val min_height: Int? = null,
    val max_height: Int? = null,
    val min_weight: Int? = null,
    val max_weight: Int? = null,
    val radius: Double? = null,
    val age_filter: String? = null,
    val height_filter: String? = null,
    val weight_filter: String? = null,
    val radius_filter: String? = null,
    var no_children: String? = null,
    val no_drink: String? = null,
    val no_smoke: String? = null,
    val message_contain: String? = null,
    val message_contain_words: String? = null,
    val message_word: String? = null,
    val message_word_size: String? = null,
    val income: List<String> = ArrayList(),
    val net_worth: List<String> = ArrayList(),
    val body_type: List<String> = ArrayList(),
    val ethnicity: List<String> = ArrayList(),
    val verifications: List<String> = ArrayList()
) {
    // The first fifteen fields are printed with hyphens instead of underscores.
    override fun toString(): String =
        "Filter(global-filter=$global_filter, min-age=$min_age, max-age=$max_age" +
            ", min-height=$min_height, max-height=$max_height, min-weight=$min_weight" +
            ", max-weight=$max_weight, radius=$radius, age-filter=$age_filter" +
            ", height-filter=$height_filter, weight-filter=$weight_filter, radius-filter=" +
            "$radius_filter, no-children=$no_children, no-drink=$no_drink, no-smoke=$no_smoke" +
            ", message_contain=$message_contain, message_contain_words=$message_contain_words" +
            ", message_word=$message_word, message_word_size=$message_word_size, income=$income" +
            ", net_worth=$net_worth, body_type=$body_type, ethnicity=$ethnicity" +
            ", verifications=$verifications)"
}
