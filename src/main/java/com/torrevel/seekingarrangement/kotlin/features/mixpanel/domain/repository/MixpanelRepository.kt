package com.torrevel.seekingarrangement.kotlin.features.mixpanel.domain.repository

/** The analytics events the app reports through its own server (mixpanel/track, mixpanel/profile-view). */
interface MixpanelRepository {
    suspend fun trackMixpanelEvent(payload: HashMap<String, Any>): String
    suspend fun trackMixpanelProfileViewEvent(payload: HashMap<String, Any>): String
}
