/*
 * Supplies height options for a picker and tracks the current selection. getHeightData reloads the
 * cached height list into modelData and turns it into display strings, and the position getters
 * index that same list. getHeightData must therefore run before getIdOfSelectedHeight or
 * getValueOfSelectedHeight. Only resetSelectedHeightData replaces selectedHeightData; the setters
 * change the existing instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import java.util.ArrayList
import javax.inject.Inject

@HiltViewModel
class HeightOptionsViewModel @Inject constructor() : ViewModel() {

    var selectedHeightData = SelectedHeightData()
        private set

    companion object {
        const val OTHER = "other"
    }

    /**
     * Holds the list from the last getHeightData call. It is empty until then, so the position
     * getters throw for any index before that call.
     */
    private var modelData = ArrayList<SelectOptionsBean>()

    fun resetSelectedHeightData() {
        selectedHeightData = SelectedHeightData()
    }

    fun setSelectedPosition(position: Int) {
        selectedHeightData.selectedPosition = position
    }

    fun setSelectedUnitType(unit: String) {
        selectedHeightData.unit = unit
    }

    fun getIdOfSelectedHeight(position: Int): String {
        return modelData[position].id
    }

    fun getValueOfSelectedHeight(position: Int): String {
        return modelData[position].value
    }

    /**
     * Only "metric", in any case, adds the suffix, and never to the "other" entry. Example: the
     * values 170 and other with suffix cm give "170 cm" and "other". Each output position matches
     * the same index in modelData.
     */
    fun getHeightData(unit: String, suffix: String): List<String> {
        modelData = ModelManager.getInstance().cacheManager.heightList

        return if (modelData.isNotEmpty()) {
            ArrayList<String>().apply {
                for (i in modelData.indices) {
                    if (unit.equals("metric", true)) {
                        if (!modelData[i].value.equals(OTHER, true)) {
                            add(modelData[i].value + " " + suffix)
                        } else {
                            add(modelData[i].value)
                        }
                    } else {
                        add(modelData[i].value)
                    }
                }
            }
        } else {
            ArrayList()
        }
    }
}
