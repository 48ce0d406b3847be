/*
 * Decodes a saved search, stored as a URL-encoded query string, into a new SearchFiltersInitial
 * and records its seeking tags in the ModelManager cache. savedSearchDecoder splits the string
 * into key/value pairs, drops any "[...]" suffix from the keys, and sends each pair to a scalar
 * field, a seeking-tag list, an advanced-filter list or the location state. Advanced filters go
 * through setAdvancedFiltersList, which takes display text from the cached profile attributes and
 * also writes each list into the shared map on SearchFiltersViewModel. Every helper writes into
 * the one searchFilterInitial field, so they depend on savedSearchDecoder having reset it first.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.common

import android.content.Context
import com.google.gson.Gson
import com.torrevel.seekingarrangement.kotlin.common.PermissionUtil
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.model.UserLocationModel
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.AdvanceFilters
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchFiltersInitial
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchFiltersViewModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import java.net.URLDecoder

object ParamsStringsDecoder {
    /**
     * This field is held by the singleton object, so every call shares it; it is the result being
     * built by savedSearchDecoder and the target that the private helpers write into.
     */
    private var searchFilterInitial = SearchFiltersInitial()

    fun savedSearchDecoder(
        params: String,
        mContext: Context,
        searchLocationList: List<UserLocationModel>?
    ): SearchFiltersInitial {
        // A new instance is made on every call, so values from an earlier decode cannot carry over
        // into this result.
        searchFilterInitial = SearchFiltersInitial()
        // The string is split on '&' and '=' before each key and value is decoded, so a '+' becomes
        // a space and an encoded '&' or '=' stays inside its value. A malformed '%' escape throws
        // IllegalArgumentException.
        val genderPreferenceList = ArrayList<AdvanceFilters>()
        val ethnicityList = ArrayList<AdvanceFilters>()
        val hairColorList = ArrayList<AdvanceFilters>()
        val smokingList: ArrayList<AdvanceFilters> = ArrayList<AdvanceFilters>()
        val drinkingList: ArrayList<AdvanceFilters> = ArrayList<AdvanceFilters>()
        val relationshipStatusList: ArrayList<AdvanceFilters> = ArrayList<AdvanceFilters>()
        val childrenList: ArrayList<AdvanceFilters> = ArrayList<AdvanceFilters>()
        val educationList: ArrayList<AdvanceFilters> = ArrayList<AdvanceFilters>()
        val languageList: ArrayList<AdvanceFilters> = ArrayList<AdvanceFilters>()
        val paramString = params.split("&")
        val paramStringParsed = paramString.map {
            it.split("=").map { part -> decode(part) }
        }.map {
            // Array-style keys are reduced to their base name, so "ethnicity[]=2" becomes
            // ("ethnicity", "2"); a part with no '=' gets a null value, and in "a=b=c" only "b" is
            // kept.
            if (it[0].contains("[")) {
                it[0].substringBefore("[") to it.getOrNull(1)
            } else {
                it[0] to it.getOrNull(1)
            }
        }
        with (searchFilterInitial ) {
            paramStringParsed.forEach {
                // Keys not listed here are ignored. For scalar keys a later occurrence overwrites
                // an earlier one. getIntResult throws NumberFormatException when the value is null
                // or not a number, and that exception ends the whole decode. For the text fields,
                // toString turns a missing value into the text "null".
                when (it.first) {
                    "seeking_tags", "seeking_tags_search", "seeking_tag" -> {
                        // The tag holds only its id at this stage; its value, selection and status
                        // are filled in from the cache after the loop.
                        showMemberSeekingList.add(SelectOptionsBean().apply { id = it.second })
                    }

                    "seeking_tags_exclude", "looking_for_tags_exclude", "seeking_tags_exclud" -> {
                        dontShowMemberSeekingList.add(SelectOptionsBean().apply { id = it.second })
                    }

                    "min-age" -> minAge = it.second.getIntResult()
                    "max-age" -> maxAge = it.second.getIntResult()
                    "min-weight" -> minWeight = it.second.getIntResult()
                    "max-weight" -> maxWeight = it.second.getIntResult()
                    "min-height" -> minHeight = it.second.getIntResult()
                    "max-height" -> maxHeight = it.second.getIntResult()
                    "radius" -> radius = it.second.getIntResult()
                    "photos" -> hasPhotosSelected = it.second.getBooleanResult()
                    "favorited" -> favoritedSelected = it.second.getBooleanResult()
                    "online" -> hasOnlineSelected = it.second.getBooleanResult()
                    "idv" -> idVerifiedSelected = it.second.getBooleanResult()
                    "viewed" -> viewedSelected = it.second.getBooleanResult()
                    "favoritedme" -> favouritedmeSelected = it.second.getBooleanResult()
                    "viewedme" -> viewedMeSelected = it.second.getBooleanResult()
                    "premium" -> premiumSelected = it.second.getBooleanResult()
                    "selfie" -> idSelfieVerifiedSelected = it.second.getBooleanResult()
                    "background_check" -> hasBackgroundSelected = it.second.getBooleanResult()
                    "lat" -> persistFilteredLocation.latitude = it.second.toString()
                    "lon" -> persistFilteredLocation.longitude = it.second.toString()
                    "country" -> persistFilteredLocation.country = it.second.toString()
                    "city" -> {
                        // The city is also copied into the text that is shown for the chosen other
                        // location.
                        persistFilteredLocation.city = it.second.toString()
                        searchFilterInitial.selectedOtherLocationText = it.second.toString()
                    }

                    "q" -> profileTextInitial = it.second.toString()

                    "gender_preference" -> {
                        // The first argument is the filter key, for example "gender_preference",
                        // and the second is the option id. The key is also used to find the
                        // display text in the cache.
                        setAdvancedFiltersList(it.first, it.second, genderPreferenceList)
                    }

                    "ethnicity" -> {
                        setAdvancedFiltersList(it.first, it.second, ethnicityList)
                    }

                    "smoking" -> {
                        setAdvancedFiltersList(it.first, it.second, smokingList)
                    }

                    "drinking" -> {
                        setAdvancedFiltersList(it.first, it.second, drinkingList)
                    }

                    "relationship_status" -> {
                        setAdvancedFiltersList(it.first, it.second, relationshipStatusList)
                    }

                    "hair_color" -> {
                        setAdvancedFiltersList(it.first, it.second, hairColorList)
                    }

                    "children" -> {
                        setAdvancedFiltersList(it.first, it.second, childrenList)
                    }

                    "education" -> {
                        setAdvancedFiltersList(it.first, it.second, educationList)

                    }

                    "language" -> {
                        setAdvancedFiltersList(it.first, it.second, languageList)
                    }

                    "user_location" -> {
                        // "1" selects GPS, "0" selects another location, and any other value is
                        // treated as the UID of a saved location. The raw value is stored first in
                        // every case.
                        persistFilteredLocation.userLocation = it.second.toString()
                        if (it.second == "1") {
                            // GPS counts as selected only when the location permission check
                            // returns true, so a saved GPS search opens with GPS off when
                            // permission is missing.
                            selectedGPS = PermissionUtil.checkLocationPermissions(mContext)
                            selectedOtherLocation = false
                            // The saved-location flags are cleared so that only one location mode
                            // is active.
                            makeUserLocationDisabled()
                        } else if (it.second == "0") {
                            selectedGPS = false
                            selectedOtherLocation = true
                            makeUserLocationDisabled()
                        } else {
                            // Any exception raised while matching saved locations is swallowed,
                            // and the saved-location flags stay as they were.
                            try {
                                if (searchLocationList != null && searchLocationList.isNotEmpty()) {
                                    // At most the first three saved locations are checked, in
                                    // order, and the first UID that matches wins. If none match,
                                    // no flag is set, and lat/lon keep whatever earlier pairs set.
                                    if (it.second == searchLocationList.getOrNull(0)?.locationUID) {
                                        selectedFirstLocation = true
                                        // This overwrites lat/lon from earlier pairs, but a "lat"
                                        // or "lon" pair that comes later in the string overwrites
                                        // these values again.
                                        persistFilteredLocation.latitude = searchLocationList.getOrNull(0)?.latitude.toString()
                                        persistFilteredLocation.longitude = searchLocationList.getOrNull(0)?.longitude.toString()

                                    } else if (it.second == searchLocationList.getOrNull(1)?.locationUID) {
                                        selectedSecondLocation = true
                                        persistFilteredLocation.latitude = searchLocationList.getOrNull(1)?.latitude.toString()
                                        persistFilteredLocation.longitude = searchLocationList.getOrNull(1)?.longitude.toString()
                                    } else if (it.second == searchLocationList.getOrNull(2)?.locationUID) {
                                        selectedThirdLocation = true
                                        persistFilteredLocation.latitude = searchLocationList.getOrNull(2)?.latitude.toString()
                                        persistFilteredLocation.longitude = searchLocationList.getOrNull(2)?.longitude.toString()
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }
        // The seeking tags in both lists are completed from the cached "looking_for_tags" options
        // by matching id. A tag whose id has no cached option keeps only its id.
        if (ModelManager.getInstance().cacheManager.hashMapProfileAttributes != null && ModelManager.getInstance().cacheManager.hashMapProfileAttributes.isNotEmpty()) {
            val profileAttributes =
                ModelManager.getInstance().cacheManager.hashMapProfileAttributes.get("looking_for_tags")
            profileAttributes?.forEach { optionModel ->
                searchFilterInitial.showMemberSeekingList.forEach { selectedOption ->
                    if (selectedOption.id == optionModel.id) {
                        selectedOption.value = optionModel.value
                        selectedOption.isSelected = optionModel.isSelected
                        selectedOption.status = optionModel.status
                    }
                }

                searchFilterInitial.dontShowMemberSeekingList.forEach { selectedOption ->
                    if (selectedOption.id == optionModel.id) {
                        selectedOption.value = optionModel.value
                        selectedOption.isSelected = optionModel.isSelected
                        selectedOption.status = optionModel.status
                    }
                }
            }
        }

        // The decoded tag lists are stored in the cache as the data of the last search.
        ModelManager.getInstance().cacheManager.apply {
            lookingForLastSearchData = searchFilterInitial.showMemberSeekingList
            notLookingForLastSearchData = searchFilterInitial.dontShowMemberSeekingList
        }
        return searchFilterInitial
    }

    /**
     * Clears all three saved-location flags, so that GPS or another location can be selected on
     * its own.
     */
    private fun makeUserLocationDisabled() {
        searchFilterInitial.selectedFirstLocation = false
        searchFilterInitial.selectedSecondLocation = false
        searchFilterInitial.selectedThirdLocation = false
    }


    /**
     * Builds one selected AdvanceFilters entry and adds it to the list for that key. A null id
     * becomes the text "null", which then matches no cached option and gets empty display text.
     */
    private fun setAdvancedFiltersList(
        value: String,
        id: String?,
        advancedFilterList: MutableList<AdvanceFilters>
    ) {
        val advanceFiltersModel = AdvanceFilters(
            id = id.toString(), value = getKeyValueName(
                value,
                id.toString()
            ),
            isSelected = true
        )
        advancedFilterList.add(advanceFiltersModel)
        // The same growing list is stored under the key in both maps, so a repeated key such as
        // "ethnicity[]=2&ethnicity[]=5" leaves two entries visible in each.
        SearchFiltersViewModel.mutableMapToStoreAdvanceFilter[value] = advancedFilterList
        searchFilterInitial.selectedAdvanceFilters[value] = advancedFilterList
    }

    /**
     * Returns the display value of the cached option whose id equals the given id, or "" when
     * there is no such option.
     */
    private fun getKeyValueName(keyName: String, id: String): String {
        return getAdvanceFilteredList(keyName).find {
            it.id == id
        }?.value ?: ""
    }

    /**
     * Returns the cached profile attributes for the key as AdvanceFilters. A missing map, a
     * missing key, a null list or a conversion error each give an empty list.
     */
    private fun getAdvanceFilteredList(key: String): List<AdvanceFilters> {

        val filteredList =
            (ModelManager.getInstance().cacheManager.hashMapProfileAttributes)?.let { hashMapProfileAttributes ->
                if (hashMapProfileAttributes.containsKey(key)) {
                    hashMapProfileAttributes[key]?.let { profileAttributesList ->
                        try {
                            // The list is serialized with Gson and parsed back as AdvanceFilters,
                            // so fields carry over by their JSON names. This conversion runs again
                            // for every advanced-filter pair.
                            Gson()
                                .toJson((profileAttributesList))
                                .run {
                                    Gson().fromJson(
                                        this,
                                        Array<AdvanceFilters>::class.java
                                    )
                                }?.toList()
                                ?: emptyList()
                        } catch (e: Exception) {
                            emptyList()
                        }
                    } ?: emptyList()
                } else emptyList()
            } ?: emptyList()

        return filteredList
    }

    private fun decode(url: String): String = URLDecoder.decode(url, "utf-8")


}
