/*
 * Maps a message tab index to its name and decides whether a conversation shows a red shield. Only
 * a receiver's extended attributes that mention the flag key are parsed; everything else gets a
 * default model.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation

import com.google.gson.Gson
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.RedShieldModel

/**
 * Indexes 0 to 3 give inbox, sent, archive and filtered; any other index gives an empty string.
 */
fun getTabName(tabSelected: Int): String {
    return when (tabSelected) {
        0 -> "inbox"
        1 -> "sent"
        2 -> "archive"
        3 -> "filtered"
        else -> ""
    }
}

/**
 * True only when the conversation is flagged and the flag has not yet been acknowledged.
 */
fun RedShieldModel.showShield() = is_tou_flagged && !is_tou_acknowledged

fun parseExtendedAttributeForShield(isSender: Boolean, extendedAttributes: String?): RedShieldModel {
    // The key test is a plain substring check on the raw string, done before any parsing.
    return if (!isSender && extendedAttributes != null && extendedAttributes.isNotEmpty() && extendedAttributes.contains("is_tou_flagged")) {
        Gson().fromJson(extendedAttributes, RedShieldModel::class.java)
    } else {
        RedShieldModel()
    }
}
