package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

/**
 * For handling the header data.
 */
data class HeaderAttributeModel(
    var id: String = "",
    var value: String = "",
    var img: Int = 0,
    var iconRes: Int = 0
)
