/*
 * Restores the message filter screen from saved filter entries. Each map key names a filter, and
 * the first option in its list carries the saved value. For each recognised key, the matching
 * switch, text field or range bar in the fragment's binding is set. The same value is then passed
 * to the filters view model through createMessageFiltersData, so the pending filter data matches
 * what the UI shows. Unrecognised keys are skipped.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.torrevel.seekingarrangement.kotlin.customviews.rangebar.WeightSliderHelper
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.SelectOptionsData
import com.torrevel.seekingarrangement.repositories.ModelManager
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Applies saved filter rows from [setSelectedFilters] to switches and sliders; with none saved, checks premium status. */
internal class SelectedFiltersCollector(
    private val fragment: MessageFiltersFragment,
) : FlowCollector<Map<String, List<SelectOptionsData>>> {
    /**
     * Each emission reapplies every entry it holds, in the map's iteration order.
     */
    override suspend fun emit(value: Map<String, List<SelectOptionsData>>) {
    if (value.isNotEmpty()) {
        for ((key, optionList) in value) {
            // Only the first option is read; an empty list for any key throws and ends the
            // emission, so the remaining keys are not applied.
            val dataValue = optionList[0].value
            // Logged at error level for every entry, including the raw saved value.
            Timber.e("selectedDataKey=$key:::Value=$dataValue")
            // Keys are matched exactly; any key not listed here has no effect.
            when (key) {
                "global-filter" -> {
                    // The case-insensitive match means "1" enables the global filter and any other
                    // value disables it.
                    val isChecked = dataValue.equals("1", ignoreCase = true)
                    val view = fragment.binding
                    view.swEnableFilterLay.isChecked = isChecked
                    // When disabled, the overlay is shown and the scroll content drops to 0.4
                    // alpha; when enabled, the overlay is hidden and full opacity is restored.
                    view.layDisabled.visibility = if (isChecked) View.GONE else View.VISIBLE
                    view.svLay.alpha =
                        if (isChecked) 1f else 0.4f
                    // The flag is true only when the saved value is exactly "0"; the value is sent
                    // as Int, so a non-numeric value throws here.
                    fragment.messageFiltersViewModel.createMessageFiltersData(
                        dataValue == "0", "global-filter", dataValue.toInt()
                    )
                }

                "message_word_size" -> {
                    // Any non-empty saved text, such as "5", turns the word-size switch on; an
                    // empty string leaves it off and clears the field.
                    val isChecked = dataValue.length > 0
                    val v = fragment.binding.lytFilterWhoDoNot
                    v.swMinfirst.isChecked = isChecked
                    v.etMinfirst.setText(dataValue)
                    fragment.messageFiltersViewModel.createMessageFiltersData(
                        isChecked,
                        "message_word_size",
                        dataValue
                    )
                }

                "message_contain_words" -> {
                    // Unlike the other switches, this one's state comes from the option id, while
                    // the value only fills the words field.
                    val isChecked = optionList[0].id.equals("1", ignoreCase = true)
                    val v = fragment.binding.lytFilterWhoDoNot
                    v.swContains.isChecked = isChecked
                    v.etContains.setText(dataValue)
                    fragment.messageFiltersViewModel.createMessageFiltersData(
                        isChecked,
                        "message_contain_words",
                        dataValue
                    )
                }

                "no-smoke", "no-children", "no-drink" -> {
                    // One branch serves all three switches; the value sent to the view model is
                    // always "on", and whether the filter is active travels in the flag.
                    val isChecked = dataValue.equals("1", ignoreCase = true)
                    val switchView: SwitchCompat? = when (key) {
                        "no-smoke" -> fragment.binding.lytFilterWhoDoNot.swSmoke
                        "no-children" -> fragment.binding.lytFilterWhoDoNot.swChildren
                        "no-drink" -> fragment.binding.lytFilterWhoDoNot.swDrink
                        else -> null
                    }
                    switchView?.isChecked = isChecked
                    // The flag is true only when a switch was found and is now checked, which
                    // matches isChecked once the switch has been set above.
                    fragment.messageFiltersViewModel.createMessageFiltersData(
                        switchView?.isChecked == true && isChecked, key, "on"
                    )
                }

                "min-weight" -> {
                    // Either weight key sets the whole slider range from both entries, so a map
                    // holding both sets the same pair twice. A missing partner key falls back to
                    // the fixed default in this branch.
                    try {
                        val minWeight = "39"
                        val maxWeight = "136"
                        val minW =
                            if (value.containsKey("min-weight")) value.getValue("min-weight")[0].value else minWeight
                        val maxW =
                            if (value.containsKey("max-weight")) value.getValue("max-weight")[0].value else maxWeight
                        // The saved values are passed with the cached weight attribute; any
                        // exception from this call or the cache access is swallowed, and the view
                        // model call is then skipped.
                        WeightSliderHelper.setSelectedWeightRangeByKeys(
                            fragment.binding.layWeight.weightRangeSlider,
                            ModelManager.getInstance().cacheManager.weightAttribute,
                            minW,
                            maxW
                        )
                        // The minimum is recorded as the raw string.
                        fragment.messageFiltersViewModel.createMessageFiltersData(
                            true,
                            "min-weight",
                            minW
                        )
                    } catch (ignored: Exception) {
                    }
                }

                "max-weight" -> {
                    try {
                        val minWeight = "39"
                        val maxWeight = "136"
                        val minW =
                            if (value.containsKey("min-weight")) value.getValue("min-weight")[0].value else minWeight
                        val maxW =
                            if (value.containsKey("max-weight")) value.getValue("max-weight")[0].value else maxWeight
                        WeightSliderHelper.setSelectedWeightRangeByKeys(
                            fragment.binding.layWeight.weightRangeSlider,
                            ModelManager.getInstance().cacheManager.weightAttribute,
                            minW,
                            maxW
                        )
                        // Unlike the min branch, the maximum is sent as Int, so a non-numeric
                        // value lands in the catch and is not recorded.
                        fragment.messageFiltersViewModel.createMessageFiltersData(
                            true,
                            "max-weight",
                            maxW.toInt()
                        )
                    } catch (ignored: Exception) {
                    }
                }

                "min-age" -> {
                    // Age and height bounds must parse as Int; these branches have no catch, so a
                    // non-numeric value ends the whole emission.
                    val v = fragment.binding.lySeekbarFilterMessage
                    v.rbAge.setSelectedMinValue(dataValue.toInt())
                    fragment.messageFiltersViewModel.createMessageFiltersData(
                        true,
                        "min-age",
                        dataValue.toInt()
                    )
                }

                "min-height" -> {
                    val v = fragment.binding.lySeekbarFilterMessage
                    // Only the lower height thumb is set here; the upper one comes from a
                    // max-height entry if one is present.
                    v.rbHeight.setSelectedMinValue(dataValue.toInt())
                    fragment.messageFiltersViewModel.createMessageFiltersData(
                        true,
                        "min-height",
                        dataValue.toInt()
                    )
                }

                "max-age" -> {
                    val v = fragment.binding.lySeekbarFilterMessage
                    // Only the upper age thumb is set here; the lower one comes from the min-age
                    // entry.
                    v.rbAge.setSelectedMaxValue(dataValue.toInt())
                    fragment.messageFiltersViewModel.createMessageFiltersData(
                        true,
                        "max-age",
                        dataValue.toInt()
                    )
                }

                "max-height" -> {
                    val v = fragment.binding.lySeekbarFilterMessage
                    // Only the upper height thumb is set here; it pairs with the min-height
                    // branch.
                    v.rbHeight.setSelectedMaxValue(dataValue.toInt())
                    fragment.messageFiltersViewModel.createMessageFiltersData(
                        true,
                        "max-height",
                        dataValue.toInt()
                    )
                }

                "radius" -> {
                    try {
                        // With a "metric" unit setting, the saved distance is multiplied by 1.6
                        // and rounded, so "25" gives 40. Otherwise the decimal is truncated, so
                        // "25.9" gives 25.
                        val distanceValue: Int =
                            if (fragment.metaDataViewModel.getUnitMeasurement().equals(
                                    "metric",
                                    ignoreCase = true
                                )
                            ) (dataValue.toDouble() * 1.6).roundToInt() else dataValue.toDouble()
                                .toInt()
                        fragment.binding.lySeekbarFilterMessage.rangeSeekbar.setSelectedMaxValue(
                            distanceValue
                        )
                        fragment.messageFiltersViewModel.createMessageFiltersData(
                            true,
                            "radius",
                            distanceValue
                        )
                    } catch (ignored: Exception) {
                        fragment.binding.lySeekbarFilterMessage.rangeSeekbar.setSelectedMaxValue(
                            dataValue.toDoubleOrNull()
                        )
                        // Here the raw string is recorded instead of the converted Int.
                        fragment.messageFiltersViewModel.createMessageFiltersData(
                            true,
                            "radius",
                            dataValue
                        )
                    }
                }

                "weight-filter" -> {
                    // The weight, height, age and radius toggles all read "1" as on and send "on"
                    // with the switch state as the flag; their bounds come from the separate
                    // min/max and radius keys.
                    val isChecked = dataValue.equals("1", ignoreCase = true)
                    fragment.binding.layWeight.swWeight.isChecked = isChecked
                    fragment.messageFiltersViewModel.createMessageFiltersData(
                        isChecked,
                        "weight-filter",
                        "on"
                    )
                }

                "height-filter" -> {
                    val isChecked = dataValue.equals("1", ignoreCase = true)
                    fragment.binding.lySeekbarFilterMessage.swHeight.isChecked = isChecked
                    fragment.messageFiltersViewModel.createMessageFiltersData(
                        isChecked,
                        "height-filter",
                        "on"
                    )
                }

                "age-filter" -> {
                    val isChecked = dataValue.equals("1", ignoreCase = true)
                    fragment.binding.lySeekbarFilterMessage.swAge.isChecked = isChecked
                    fragment.messageFiltersViewModel.createMessageFiltersData(
                        isChecked,
                        "age-filter",
                        "on"
                    )
                }

                "radius-filter" -> {
                    val isChecked = dataValue.equals("1", ignoreCase = true)
                    // This switch only enables the distance filter; the distance itself is set by
                    // the radius branch.
                    fragment.binding.lySeekbarFilterMessage.swDistance.isChecked = isChecked
                    fragment.messageFiltersViewModel.createMessageFiltersData(
                        isChecked,
                        "radius-filter",
                        "on"
                    )
                }
            }
        }
    } else {
        // On this path no switch or bar is touched, so the layout keeps its initial state.
        fragment.checkUserPremium()
    }
}
}
