/*
 * Holds the starting state of a set of search filters, with a default for every property so that a
 * no-argument constructor gives a full set: numeric min/max ranges, a radius, on/off flags,
 * location choices, sort and paging values, and option selections.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.models

import com.torrevel.seekingarrangement.models.SelectOptionsBean

/**
 * Every property is a var and the map and lists are mutable, so an instance can be edited in
 * place. The generated copy() is shallow: a copy shares the selectedAdvanceFilters map, both
 * SelectOptionsBean lists and persistFilteredLocation with its source, so changes to them reach
 * both.
 */
data class SearchFiltersInitial(
    var minHeight: Int = 137,
    var maxHeight: Int = 213,
    var minWeight: Int = 39,
    var maxWeight: Int = 136,
    var minAge: Int = 18,
    var maxAge: Int = 99,
    var radius: Int = 100,
    var profileTextInitial: String = "",
    var selectedAdvanceFilters: MutableMap<String, List<AdvanceFilters>> = mutableMapOf(),
    var idVerifiedSelected: Boolean = false,
    var idSelfieVerifiedSelected: Boolean = false,
    var diamondSelected: Boolean = false,
    var hasPhotosSelected: Boolean = false,
    var hasBackgroundSelected: Boolean = false,
    var premiumSelected: Boolean = false,
    var hasOnlineSelected: Boolean = false,
    var viewedMeSelected: Boolean = false,
    var unviewedSelected: Boolean = false,
    var viewedSelected: Boolean = false,
    var favoritedSelected: Boolean = false,
    var collegeSelected: Boolean = false,
    var favouritedmeSelected: Boolean = false,
    var selectedGPS: Boolean = false,
    var selectedFirstLocation: Boolean = false,
    var selectedSecondLocation: Boolean = false,
    var selectedThirdLocation: Boolean = false,
    var selectedOtherLocation: Boolean = false,
    var selectedOtherLocationText: String = "",
    var sortBy: String = "",
    var page: Int = 1,
    var queryText: String = "",
    var mobileView: String = "",
    var persistFilteredLocation: PersistFilteredLocation = PersistFilteredLocation(),
    var showMemberSeekingList: ArrayList<SelectOptionsBean> = arrayListOf(),
    var dontShowMemberSeekingList: ArrayList<SelectOptionsBean> = arrayListOf(),
    var selectedComponent: String = ""
)
