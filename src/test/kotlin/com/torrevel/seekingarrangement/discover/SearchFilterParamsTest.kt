/*
 * Encodes a SearchFiltersInitial into a search query with SearchParameterUtils, then decodes that
 * query with ParamsStringsDecoder.savedSearchDecoder and checks the filters come back unchanged. A
 * second check parses an encoded profile text back out of a URI to show its punctuation is
 * escaped.
 */
package com.torrevel.seekingarrangement.discover

import android.net.Uri
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.ParamsStringsDecoder
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.SearchParameterUtils
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.AdvanceFilters
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchFiltersInitial
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search filters become the search query, and a saved search's query restores them. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterParamsTest {

    @Test
    fun aSavedSearchRestoresTheFiltersItWasSavedWith() {
        val filters = SearchFiltersInitial(minAge = 25, maxAge = 40, radius = 50, profileTextInitial = "travel",
            premiumSelected = true, favouritedmeSelected = true, sortBy = "newest-profile",
            selectedAdvanceFilters = mutableMapOf("ethnicity" to listOf(AdvanceFilters(id = "2", isSelected = true))))
        val query = SearchParameterUtils.getFinalFiltersParamsString(filters)
        // The query is the failure message, so a failing check prints the whole string. The query
        // key is spelled "favoritedme", unlike the field favouritedmeSelected.
        assertTrue(query, query.contains("premium=1") && query.contains("favoritedme=1") && query.contains("q=travel"))
        // "%5B%5D" is the percent-encoded "[]", so the selected ethnicity id is sent as
        // ethnicity[]=2.
        assertTrue(query, query.contains("ethnicity%5B%5D=2"))

        val restored = ParamsStringsDecoder.savedSearchDecoder(query, AppTestSupport.context, null)
        assertEquals(25, restored.minAge)
        assertEquals(40, restored.maxAge)
        assertEquals(50, restored.radius)
        assertEquals("travel", restored.profileTextInitial)
        assertTrue(restored.premiumSelected)
        assertTrue("favorited-me comes back as itself", restored.favouritedmeSelected)
        assertFalse("and not as has-photos", restored.hasPhotosSelected)
        // Only the ids are compared, so the check does not depend on how AdvanceFilters objects
        // compare.
        assertEquals(listOf("2"), restored.selectedAdvanceFilters["ethnicity"]?.map { it.id })

        // a profile text with everyday punctuation reaches the server as typed
        val typed = SearchParameterUtils.getFinalFiltersParamsString(SearchFiltersInitial(profileTextInitial = "50% off & more"))
        // getQueryParameter decodes the value, so this passes only if '%' and '&' were escaped; a
        // bare '&' would end the value at "50% off ".
        assertEquals("50% off & more", Uri.parse("search?$typed").getQueryParameter("q"))
    }
}
