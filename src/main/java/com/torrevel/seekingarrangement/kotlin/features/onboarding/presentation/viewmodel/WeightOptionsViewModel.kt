/*
 * Keeps the weight picker's current choice and builds its option list from the cached weight
 * attribute. getWeightData reads the cache through ModelManager and maps each conversion value to
 * an option with an id and a metric or imperial label. Callers set the selection, and
 * getRedirectValue reads it back to find its display label. The selection is changed in place, so
 * a held reference to selectedWeightData sees later updates, while resetSelectedWeightData swaps
 * in a fresh default object.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.profileattributes.WeightAttribute
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import javax.inject.Inject

@HiltViewModel
class WeightOptionsViewModel @Inject constructor(

) : ViewModel() {

    companion object {
        private const val METRIC = "metric"
        private const val IMPERIAL = "imperial"
    }

    var selectedWeightData = SelectedWeightData()
        private set

    private var modelData: List<SelectOptionsBean> = listOf()

    fun resetSelectedWeightData() {
        selectedWeightData = SelectedWeightData()
    }

    fun setSelectedWeightData(weightID: String, weightValue: String) {
        selectedWeightData.selectedWeightId = weightID
        selectedWeightData.selectedWeightValue = weightValue
    }

    fun setSelectedUnitType(unit: String){
        selectedWeightData.unit = unit
    }

    fun getSelectedWeightId(): String {
        return selectedWeightData.selectedWeightId
    }

    fun getSelectedWeightValue(): String {
        return selectedWeightData.selectedWeightValue
    }

    /**
     * unit must equal "metric" or "imperial" exactly; any other string, or a missing cached
     * attribute, yields an empty list.
     */
    fun getWeightData(unit: String): List<SelectOptionsBean> {
        val weightAttribute: WeightAttribute? = ModelManager.getInstance().getCacheManager().weightAttribute
        modelData = when (unit) {
            METRIC -> mapWeightToSelectOptions(weightAttribute, METRIC)
            IMPERIAL -> mapWeightToSelectOptions(weightAttribute, IMPERIAL)
            else -> emptyList()
        }
        return modelData
    }

    /**
     * A non-empty redirectionValue wins outright. Otherwise the result is the value of the option
     * whose id matches the current selection, or "70-75 kg" when none matches, for example with an
     * empty list.
     */
    fun getRedirectValue(dataRaw: List<SelectOptionsBean>, redirectionValue: String): String {
        if (redirectionValue.isNotEmpty()) {
            return redirectionValue
        }

        return dataRaw.firstOrNull { it.getId() == getSelectedWeightId() }?.getValue()
            ?: "70-75 kg"
    }

    /**
     * Entries with no id, or no label for the requested unit, are dropped; any unit other than
     * metric reads the imperial label.
     */
    private fun mapWeightToSelectOptions(
        weightAttribute: WeightAttribute?,
        unit: String,
    ): List<SelectOptionsBean> =
        weightAttribute?.conversion?.values
            ?.mapNotNull { weight ->

                val id = weight.id ?: return@mapNotNull null
                val label = when (unit) {
                    METRIC -> weight.metric_label
                    else -> weight.imperial_label
                }

                label?.let { SelectOptionsBean(id, it) }
            }
            ?: emptyList()
}
