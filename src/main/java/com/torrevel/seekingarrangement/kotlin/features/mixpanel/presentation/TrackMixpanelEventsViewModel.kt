/*
 * Builds analytics event payloads and sends them to the tracking use case. Each payload is a map
 * holding an event name, a user identity and a nested event_properties map. Most builders are
 * private and run inside the public event methods; the public builders return a payload without
 * sending it. Every send first reloads the cached metadata model and stops when the model is
 * missing or marked ineligible. The Aha Moment and Search View builders also read shared state:
 * the cached metadata, and OptionsAndParametersStore with searchViewTracking.
 */
package com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.features.mixpanel.domain.usecase.TrackMixpanelEventsUseCase
import com.torrevel.seekingarrangement.models.MetaDataModel
import com.torrevel.seekingarrangement.repositories.ModelManager

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class TrackMixpanelEventsViewModel @Inject constructor(
    private val trackMixpanelEventsUseCase: TrackMixpanelEventsUseCase,
) : ViewModel() {

    companion object {
        const val NATIVE_ANDROID = "native android"
    }

    /**
     * The cached metadata model, loaded at construction and loaded again before each send and each
     * Aha Moment payload, so cache changes are picked up.
     */
    var metaDataModel: MetaDataModel? = null


    /**
     * Starts with an empty properties map, so Search View payloads name no default parameters
     * unless this is replaced.
     */
    var searchViewTracking = SearchViewTracking()

    data class SearchViewTracking(
        val eventProperties: Map<String, Any> = mutableMapOf()
    )
    init {
        fetchMetaDataModel()
    }

    /**
     * Overwrites the field each time, so it becomes null again if the cache is cleared.
     */
    private fun fetchMetaDataModel() {
        metaDataModel = ModelManager.getInstance().cacheManager.metaDataModel
    }

    /**
     * Results the use case emits are ignored; the flow is only collected so that the tracking
     * runs, inside viewModelScope.
     */
    fun trackMixpanelEvents(payload: HashMap<String, Any>) {

        fetchMetaDataModel()
        // A null eligibility flag does not stop tracking; only an explicit false or a missing
        // model does.
        if (metaDataModel == null || metaDataModel?.isIs_mixpanel_eligible == false) {
            Timber.e("STOP_MIXPANEL_TRACKER")
            return
        }

        // launchIn starts the collection in viewModelScope, so it is cancelled when this ViewModel
        // is cleared.
        trackMixpanelEventsUseCase(payload).onEach { }.launchIn(
            viewModelScope,
        )
    }

    /**
     * Uses the same eligibility check as trackMixpanelEvents, but passes true as the use case's
     * second argument.
     */
    fun trackMixpanelProfileViewEvents(payload: HashMap<String, Any>) {

        fetchMetaDataModel()
        if (metaDataModel == null || metaDataModel?.isIs_mixpanel_eligible == false) {
            Timber.e("STOP_MIXPANEL_TRACKER")
            return
        }

        trackMixpanelEventsUseCase(payload,true).onEach { }.launchIn(
            viewModelScope,
        )
    }

    fun pageViewEvent(pageName: String, userUID: String) {
        Timber.e("PAGE_VIEW_TRACKED=" + pageName + ":::userUID=" + userUID)
        trackMixpanelEvents(
            getPageViewMixpanelProperties(
                pageName,
                userUID,
            ),
        )
    }

    /**
     * The payload has only event_name and identity, with no event_properties key at all.
     */
    fun mixpanelEventWithoutProperties(eventName: String, userUID: String) {
        Timber.e("MIXPANEL_EVENT=" + eventName + ":::userUID=" + userUID)
        trackMixpanelEvents(
            getPageViewWithoutProperties(
                eventName,
                userUID,
            ),
        )
    }

    fun billingPageViewEvent(source: String, userUID: String) {
        Timber.e("Billing_PAGE_VIEW_TRACKED=" + source + ":::userUID=" + userUID)
        trackMixpanelEvents(
            getPageViewBillingMixpanelProperties(
                source,
                userUID,
            ),
        )
    }

    /**
     * The duration sent is always 100, whatever the page; pageName is stored as the Context
     * property.
     */
    fun waitTimeEvent(pageName: String, userUID: String) {
        Timber.e("WAIT_TIME_TRACKED=" + pageName + ":::userUID=" + userUID)
        trackMixpanelEvents(
            getWaitTimeMixpanelProperties(
                100,
                pageName,
                userUID,
            ),
        )
    }

    /**
     * Puts the source under the Source property of a Billing Page View event.
     */
    private fun getPageViewBillingMixpanelProperties(
        source: String,
        userUID: String,
    ): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        val properties = HashMap<String, Any>()

        data["event_name"] = "Billing Page View"
        data["identity"] = userUID
        properties["Source"] = source
        data["event_properties"] = properties

        Timber.e("mixpanelBillingPageEventData=" + data)
        return data
    }

    private fun getPageViewWithoutProperties(
        eventName: String,
        userUID: String,
    ): HashMap<String, Any> {
        val data = HashMap<String, Any>()

        data["event_name"] = eventName
        data["identity"] = userUID
        Timber.e("mixpanelEventData=" + data)
        return data
    }

    private fun getPageViewMixpanelProperties(
        pageName: String,
        userUID: String,
    ): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        val properties = HashMap<String, Any>()

        data["event_name"] = "Page View"
        data["identity"] = userUID
        properties["Page Name"] = pageName
        data["event_properties"] = properties
        Timber.e("mixpanelEventData=" + data)
        return data
    }

    private fun getWaitTimeMixpanelProperties(
        duration: Long,
        pageName: String,
        userUID: String,
    ): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        val properties = HashMap<String, Any>()

        data["event_name"] = "Wait Time"
        data["identity"] = userUID
        properties["Context"] = pageName
        properties["Duration"] = duration
        data["event_properties"] = properties
        Timber.e("mixpanelEventData=" + data)
        return data
    }

    /**
     * Unlike the other builders, this sets no event_name or identity; userUid is stored as
     * profileUid, next to memberUid.
     */
    fun getProfileViewProperties(
        userUid: String,
        memberUid: String,
        source: String,
    ): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        val properties = HashMap<String, Any>()
        data["profileUid"] = userUid
        data["memberUid"] = memberUid
        properties["Source"] = source
        data["event_properties"] = properties
        Timber.e("mixpanelEventDataProfileView=" + data)
        return data
    }

    fun getLightboxOpenedPayload(
        userUid: String,
        isPrimary: Boolean,
    ): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        val properties = HashMap<String, Any>()
        data["event_name"] = "Lightbox Opened"
        data["identity"] = userUid
        properties["Triggered Content Type"] = "Photo"
        properties["Is Primary Photo"] = isPrimary
        data["event_properties"] = properties
        Timber.e("mixpanelEventDataLightBoxOpened=" + data)
        return data
    }

    /**
     * Push Type is always NATIVE_ANDROID; only the campaign varies.
     */
    fun getPushClickedMixpanelProperties(
        userUID: String,
        campaign: String,
    ): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        val properties = HashMap<String, Any>()

        data["event_name"] = "Push Clicked"
        data["identity"] = userUID
        properties["Campaign"] = campaign
        properties["Push Type"] = NATIVE_ANDROID
        data["event_properties"] = properties
        Timber.e("mixpanelEventData=" + data)
        return data
    }

    /**
     * Builds the map in place with apply, giving the same nested shape as the other builders.
     */
    fun getProfileFavPayload(
        source: String,
        userUID: String,
        memberUID: String,
    ): HashMap<String, Any> = HashMap<String, Any>().apply {
        val properties = HashMap<String, Any>()
        this["event_name"] = "Profile Favorited"
        this["identity"] = userUID
        properties["Source"] = source
        properties["memberUid"] = memberUID
        this["event_properties"] = properties
        Timber.e("mixpanelEventDataFavProfile=" + this)
    }

    fun getNewMatchPayload(userUID: String, memberId: String): HashMap<String, Any> =
        HashMap<String, Any>().apply {
            val properties = HashMap<String, Any>()
            this["event_name"] = "New Match"
            this["identity"] = userUID
            properties["memberUid"] = memberId
            this["event_properties"] = properties
            Timber.e("mixpanelEventDataMatchProfile=" + this)
        }

    fun getContentSwipedPayload(
        userUID: String,
        context: String,
    ): HashMap<String, Any> = HashMap<String, Any>().apply {
        val properties = HashMap<String, Any>()
        this["event_name"] = "Content Swiped"
        this["identity"] = userUID
        properties["Content Type"] = "Photo"
        properties["Context"] = context
        properties["Interaction Type"] = "Swipe"
        this["event_properties"] = properties
        Timber.e("mixpanelEventDataContentSwiped=" + this)
    }

    /**
     * Reloads the metadata first, so the sender fields reflect the current cache.
     */
    fun getAhaMomentMixpanelProperties(
        userUID: String,
        collisionSource: String,
        collisionType: String,
    ): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        val properties = HashMap<String, Any>()
        fetchMetaDataModel()
        data["event_name"] = "Aha - Moment Happened"
        data["identity"] = userUID

        properties["Collision Source"] = collisionSource
        properties["Collision Type"] = collisionType
        // If the model is null, both photo counts fall back to 0.
        properties["Sender Number of private photos"] =
            metaDataModel?.private_photo_count ?: 0
        properties["Sender Number of public photos"] =
            metaDataModel?.public_photo_count ?: 0
        // Diamond is checked first, so a user with is_diamond and is_premium both equal to 1 is
        // reported as Diamond; a null model gives Standard.
        properties["Sender Subscription"] =
            if (metaDataModel?.is_diamond == 1) "Diamond"
            else if (metaDataModel?.is_premium == 1) "Premium"
            else "Standard"
        data["event_properties"] = properties
        Timber.e("mixpanelEventData=" + data)
        return data
    }

    /** The parameters every Search View event names: the keys of its own event properties. */
    private fun getDefaultList(): List<String> = searchViewTracking.eventProperties.keys.toList()

    /**
     * Builds a Search View payload that combines the default properties with the shared store.
     * Parameters lists every property name the event carries, and Options holds the shared option
     * names.
     */
    fun getSearchViewPayload(
        userUID: String,
    ): HashMap<String, Any> {
        // If any step throws, the map is returned as far as it was filled, which can be empty.
        var data = HashMap<String, Any>()
        try {
            // On a key clash, the store's parameter value wins, because the right-hand map of +
            // overrides the left.
            val properties = (searchViewTracking.eventProperties + OptionsAndParametersStore.parameterValues).toMutableMap()
            // Options is always set, even as an empty array; only the Parameters list depends on
            // whether options exist.
            properties["Options"] =
                OptionsAndParametersStore.options.toTypedArray()
            val dynamicKeys = OptionsAndParametersStore.parameterValues.keys
            val defaultKeys = getDefaultList()
            // A Set plus a list gives a Set, so duplicates drop out and the store keys come first.
            // For example, store keys {Age} with default keys [Age, Sort] give [Age, Sort].
            val combined = (dynamicKeys + defaultKeys).toMutableList()
            // With options present, [Age, Sort] becomes [Age, Sort, Options].
            if (OptionsAndParametersStore.options.isNotEmpty()) {
                combined.add("Options")
            }
            data["event_name"] = "Search View"
            data["identity"] = userUID
            properties["Parameters"] = combined.toTypedArray()

            data["event_properties"] = properties
            Timber.e("mixpanelEventDataSearchView=" + data)
        } catch (e: Exception) {
        }
        return data
    }

}
