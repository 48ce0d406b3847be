/*
 * Converts distances between kilometres and miles with one shared factor: 10 km gives 6.21371
 * miles, and converting back returns 10.
 */
@file:JvmName("SearchParameterUtilsKt")

package com.torrevel.seekingarrangement.kotlin.features.search.data.common

const val ONE_KM_IN_MILES = 0.621371
fun convertKmToMile(km: Double): Double = km * ONE_KM_IN_MILES
fun convertMileToKm(miles: Double): Double = miles / ONE_KM_IN_MILES
