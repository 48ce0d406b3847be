/*
 * Persists whether each runtime feature is enabled, as one boolean in a single preferences file
 * keyed by the simple name of the feature type's class. get, save and delete all derive that key
 * the same way, so a value saved for a type is read back and removed under the same entry, while
 * clear empties the whole file.
 */
package com.obsatro.sdk.featuretoggle.infrastructure

import android.content.Context
import com.obsatro.sdk.common.preferences.PreferencesStorage
import com.obsatro.sdk.featuretoggle.RuntimeFeature
import com.obsatro.sdk.featuretoggle.domain.FeatureToggleRepository

class PrefsFeatureToggleRepository(context: Context) : FeatureToggleRepository {

    private val preferences = PreferencesStorage(
        context,
        FEATURE_TOGGLE_PREFS_FILENAME
    )

    override fun get(featureType: RuntimeFeature.Type): RuntimeFeature {
        val featureName = featureType::class.simpleName!!
        // A key never saved, or removed by delete or clear, reads as disabled.
        val isEnabled = preferences.getBoolean(featureName, false)
        return RuntimeFeature(featureType, isEnabled)
    }

    override fun save(runtimeFeature: RuntimeFeature) {
        val featureName = runtimeFeature.featureType::class.simpleName!!
        preferences.putBoolean(featureName, runtimeFeature.isEnabled)
    }

    override fun delete(featureType: RuntimeFeature.Type) {
        val featureName = featureType::class.simpleName!!
        preferences.remove(featureName)
    }

    override fun clear() {
        preferences.clear()
    }

    private companion object {
        const val FEATURE_TOGGLE_PREFS_FILENAME = "feature_toggle_preferences"
    }
}
