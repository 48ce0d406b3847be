package com.torrevel.seekingarrangement.kotlin.features.search.data.common

class StaticLocation (
    val latitude: String = "36.169092",
    val longitude: String = "-115.140577",
    val city: String = "Las Vegas",
    val country: String = "United States",
    val region: String = "Nevada",

)
