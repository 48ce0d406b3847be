/*
 * Declares a search service that offers each of six operations (autocomplete, geometry data, POI
 * categories, POI details, search and feedback) as an overload pair: one takes a callback and
 * returns a Cancellable handle, and the other returns a Result typed over the operation's response
 * and SearchFailure.
 */
package com.obsatro.sdk.search

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.search.autocomplete.AutocompleteCallback
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.feedback.FeedbackCallback
import com.obsatro.sdk.search.geometrydata.GeometryDataCallback
import com.obsatro.sdk.search.geometrydata.GeometryDataOptions
import com.obsatro.sdk.search.geometrydata.GeometryDataResponse
import com.obsatro.sdk.search.model.feedback.FeedbackEvent
import com.obsatro.sdk.search.poicategories.PoiCategoryCallback
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse
import com.obsatro.sdk.search.poidetails.PoiDetailsCallback
import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse

import kotlin.Unit

/**
 * Extending AutoCloseable lets callers scope an instance with Kotlin's use block, which calls
 * close when the block exits.
 */
public interface Search : AutoCloseable {
    public fun autocompleteSearch(options: AutocompleteOptions, callback: AutocompleteCallback): Cancellable

    /**
     * This overload has no callback parameter, so a call that passes only options resolves here.
     */
    public fun autocompleteSearch(options: AutocompleteOptions): Result<AutocompleteResponse, SearchFailure>

    public fun requestGeometryData(options: GeometryDataOptions, callback: GeometryDataCallback): Cancellable

    public fun requestGeometryData(options: GeometryDataOptions): Result<GeometryDataResponse, SearchFailure>

    public fun requestPoiCategories(options: PoiCategoryOptions, callback: PoiCategoryCallback): Cancellable

    public fun requestPoiCategories(options: PoiCategoryOptions): Result<PoiCategoryResponse, SearchFailure>

    public fun requestPoiDetails(options: PoiDetailsOptions, callback: PoiDetailsCallback): Cancellable

    public fun requestPoiDetails(options: PoiDetailsOptions): Result<PoiDetailsResponse, SearchFailure>

    public fun search(options: SearchOptions, callback: SearchCallback): Cancellable

    /**
     * The parameter is named searchOptions, not options as in the callback form, so named-argument
     * calls must use that name.
     */
    public fun search(searchOptions: SearchOptions): Result<SearchResponse, SearchFailure>

    /**
     * A call that passes only feedbackEvent resolves to the Result overload below, because Kotlin
     * prefers the candidate that needs no default arguments. Reaching this form requires passing a
     * callback or null explicitly.
     */
    public fun sendFeedback(
        feedbackEvent: FeedbackEvent,
        callback: FeedbackCallback? = null,
    ): Cancellable

    /**
     * Success carries Unit, so the Result reports only whether a SearchFailure occurred.
     */
    public fun sendFeedback(feedbackEvent: FeedbackEvent): Result<Unit, SearchFailure>
}
