/*
 * Maps a Location DTO with nullable fields into a UserLocationModel, turning absent text into
 * empty strings and dropping created_at and updated_at.
 */
@file:JvmName("LocationKt")

package com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.dto

import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.model.UserLocationModel

fun Location.toLocationModel():UserLocationModel{
    return UserLocationModel(
        city = city ?:"",
        country = country ?:"",
        isPrimary = is_primary == "1",
        latitude = lat?.toDouble()?:0.0,
        longitude = lon?.toDouble()?:0.0,
        name = name ?:"",
        region = region ?:"",
        locationUID = uid ?:"",
        zip = zip ?:""
    )
}
