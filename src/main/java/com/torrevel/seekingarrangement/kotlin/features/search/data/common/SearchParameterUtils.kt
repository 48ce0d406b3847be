/*
 * Builds the query string for a member search from a SearchFiltersInitial and from tag lists held
 * in ModelManager's cacheManager. The basic part comes first and has no leading separator. Three
 * grouped parts follow, for advanced filters, seeking tags and excluded tags. Each of those starts
 * with "&" only when it has content, so an empty group adds nothing. Grouped values use a "key[]"
 * name repeated once per id and are encoded by URLEncodedUtils as UTF-8. The tag groups are read
 * from the cache at call time, not from the filters object.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.common

import android.net.Uri
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchFiltersInitial
import com.torrevel.seekingarrangement.repositories.ModelManager
import org.apache.http.NameValuePair
import org.apache.http.client.utils.URLEncodedUtils
import org.apache.http.message.BasicNameValuePair
import java.util.LinkedList

object SearchParameterUtils {
    /**
     * The order of joining matters: only the basic string lacks a leading "&", so it must come
     * first. For example "selfie=1&q=0&…" + "&drinking%5B%5D=3" gives one valid query.
     */
    fun getFinalFiltersParamsString(searchFiltersInitial: SearchFiltersInitial): String {
        val basicParamsString = getBasicParamsString(searchFiltersInitial)
        val advancedParamString = getAdvancedFiltersParamString(searchFiltersInitial)
        val seekingSelectedFilters = getSeekingSelectedFilters()
        val dontSeekingSelectedFilters = getDontSeekingSelectedFilters()
        return basicParamsString + advancedParamString + seekingSelectedFilters + dontSeekingSelectedFilters
    }

    /**
     * Each map entry becomes one "key[]" pair per selected item, so a key with two items gives two
     * pairs with the same name. Names and values are percent-encoded by URLEncodedUtils.
     */
    private fun getAdvancedFiltersParamString(searchFiltersInitial: SearchFiltersInitial): String {
        var basicStringBuilder = ""
        val paramsList: MutableList<NameValuePair> = LinkedList()
        // An empty map, or entries with empty lists, leave paramsList empty; format then returns
        // "" and the method returns "".
        for ((key, value) in searchFiltersInitial.selectedAdvanceFilters) {
            for (advanceFilters in value) {
                paramsList.add(BasicNameValuePair("$key[]", advanceFilters.id))
            }
        }
        val basicString = URLEncodedUtils.format(paramsList, "utf-8")

        // The leading "&" is added only when something was encoded, so no stray separator is
        // produced.
        if (basicString.isNotEmpty()) {
            basicStringBuilder = "&$basicString"
        }
        return basicStringBuilder
    }
    private fun getSeekingSelectedFilters(): String {
        var params = ""
        // A null cache entry or an empty list both give ""; duplicate ids in the list are sent as
        // duplicate pairs.
        val lookingForLastSearchData = ModelManager.getInstance().cacheManager.lookingForLastSearchData
        if (lookingForLastSearchData != null) {
            val paramsList: List<NameValuePair> = lookingForLastSearchData.map { BasicNameValuePair("seeking_tags_search[]", it.id) }
            val basicString = URLEncodedUtils.format(paramsList, "utf-8")
            if (basicString.isNotEmpty()) {
                params = "&$basicString"
            }
        }
        return params
    }

    private fun getDontSeekingSelectedFilters(): String {
        var params = ""
        // Same shape as getSeekingSelectedFilters, but reads the excluded-tag list and uses the
        // "looking_for_tags_exclude[]" name.
        val notLookingForLastSearchData = ModelManager.getInstance().cacheManager.notLookingForLastSearchData
        if (notLookingForLastSearchData != null) {
            val paramsList: List<NameValuePair> = notLookingForLastSearchData.map { BasicNameValuePair("looking_for_tags_exclude[]", it.id) }
            val basicString = URLEncodedUtils.format(paramsList, "utf-8")
            if (basicString.isNotEmpty()) {
                params = "&$basicString"
            }
        }
        return params
    }

    private fun getBasicParamsString(searchFiltersInitial: SearchFiltersInitial): String {
        // mutableMapOf keeps insertion order, so parameters appear in the order assigned below;
        // each key appears at most once.
        val finalParams = mutableMapOf<String, Any?>()
        // Unselected checkboxes are left out entirely rather than sent as 0.
        val checkboxValueTrue = 1

        if (searchFiltersInitial.idSelfieVerifiedSelected) finalParams[SELFIE] = checkboxValueTrue
        if (searchFiltersInitial.idVerifiedSelected) finalParams[IDV] = checkboxValueTrue
        if (searchFiltersInitial.diamondSelected) finalParams[DIAMOND] = checkboxValueTrue
        if (searchFiltersInitial.hasPhotosSelected) finalParams[PHOTOS] = checkboxValueTrue
        if (searchFiltersInitial.hasBackgroundSelected) finalParams[BACKGROUND_CHECK] = checkboxValueTrue
        if (searchFiltersInitial.hasOnlineSelected) finalParams[ONLINE] = checkboxValueTrue
        if (searchFiltersInitial.viewedMeSelected) finalParams[VIEWED_ME] = checkboxValueTrue
        if (searchFiltersInitial.unviewedSelected) finalParams[UNVIEWED] = checkboxValueTrue
        if (searchFiltersInitial.viewedSelected) finalParams[VIEWED] = checkboxValueTrue
        if (searchFiltersInitial.favoritedSelected) finalParams[FAVORITED] = checkboxValueTrue
        if (searchFiltersInitial.favouritedmeSelected) finalParams[FAVORITED_ME] = checkboxValueTrue
        if (searchFiltersInitial.premiumSelected) finalParams[PREMIUM] = checkboxValueTrue

        // sortBy is sent only when set, so the server gets no sort key for an empty value.
        if (searchFiltersInitial.sortBy.isNotEmpty()) finalParams[SORT_BY] = searchFiltersInitial.sortBy

        searchFiltersInitial.persistFilteredLocation.let { location ->
            if (location.latitude.isNotEmpty()) finalParams[LATITUDE] = location.latitude.toDouble()
            if (location.longitude.isNotEmpty()) finalParams[LONGITUDE] = location.longitude.toDouble()
            // Uri.encode percent-encodes the names, so "Las Vegas" becomes "Las%20Vegas".
            if (location.city.isNotEmpty()) finalParams[CITY] = Uri.encode(location.city)
            if (location.country.isNotEmpty()) finalParams[COUNTRY] = Uri.encode(location.country)
            if (location.region.isNotEmpty()) finalParams[REGION] = Uri.encode(location.region)
            if (location.userLocation.isNotEmpty()) finalParams[USER_LOCATION] = Uri.encode(location.userLocation)
        }

        // q is always sent, encoded so that the text reaches the server as typed. "0" stands in for an empty profile text.
        if (searchFiltersInitial.profileTextInitial.isNotEmpty()) finalParams[Q] = Uri.encode(searchFiltersInitial.profileTextInitial)
        else finalParams[Q] = "0"

        // Ages, heights, weights, radius, page and mobileView are always sent, written with their
        // toString form.
        finalParams[MAX_AGE] = searchFiltersInitial.maxAge
        finalParams[MIN_AGE] = searchFiltersInitial.minAge

        finalParams[MIN_HEIGHT] = searchFiltersInitial.minHeight
        finalParams[MAX_HEIGHT] = searchFiltersInitial.maxHeight

        finalParams[MIN_WEIGHT] = searchFiltersInitial.minWeight
        finalParams[MAX_WEIGHT] = searchFiltersInitial.maxWeight

        finalParams[RADIUS] = searchFiltersInitial.radius
        finalParams[PAGE] = searchFiltersInitial.page
        finalParams[MOBILE_VIEW] = searchFiltersInitial.mobileView
        // The page size is fixed at DATA_LIMIT (25), whatever the filters hold.
        finalParams[LIMIT] = DATA_LIMIT

        // Values other than q and the location names are written with toString() and are not passed through URLEncodedUtils
        // like the other groups. A checkbox becomes "selfie=1" and a latitude becomes "lat=36.169092".
        return finalParams.entries.joinToString("&") { "${it.key}=${it.value}" }
    }
}
