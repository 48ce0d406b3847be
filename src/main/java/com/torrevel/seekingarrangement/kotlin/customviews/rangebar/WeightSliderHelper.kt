/*
 * Sets up a Material RangeSlider to pick a weight range from a weight attribute's conversion
 * table, then reports each selection as pound values and as keys of that table. setupWeightSlider
 * sorts the conversions by pounds and spans the slider from the lowest to the highest value. On
 * each change, it snaps each thumb down to the last conversion at or below it, and uses that entry
 * to build the label and to find the key. The latest keys live in object-wide state shared by
 * every slider set up here, and getSelectedWeightRangeKeys reads them back.
 */
package com.torrevel.seekingarrangement.kotlin.customviews.rangebar

import android.content.Context
import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.slider.RangeSlider
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.common.profileattributes.WeightAttribute
import com.torrevel.seekingarrangement.kotlin.features.common.profileattributes.WeightConversion

object WeightSliderHelper {

    /**
     * Defaults used until the first slider change; each change overwrites them, possibly with
     * null.
     */
    private var minKey: String? = "39"
    private var maxKey: String? = "136"

    fun setupWeightSlider(
        context: Context,
        slider: RangeSlider,
        labelView: TextView,
        weightAttribute: WeightAttribute,
        useMetric: Boolean = false,
        onWeightSelected: (min: Int, max: Int) -> Unit,
        onWeightSelectedKeys: (minKey: String?, maxKey: String?) -> Unit
    ) {
        // Without a conversion map, the slider is left unconfigured and no listener is attached.
        val conversionMap = weightAttribute.conversion ?: return
        val conversions = conversionMap.values
            .sortedBy { it.lbs ?: 0 }
        val entries = conversionMap.entries
        val weightValues = conversions
            .mapNotNull { it.lbs }

        // Throws if no conversion has an lbs value.
        val minVal = weightValues.first()
        val maxVal = weightValues.last()
        // A step size of 0 makes the slider continuous, so thumbs can stop between table values
        // and are snapped by lastOrNull below.
        val stepSize = 0f

        slider.valueFrom = minVal.toFloat()
        slider.valueTo = maxVal.toFloat()
        slider.values = listOf(minVal.toFloat(), maxVal.toFloat())
        slider.stepSize = stepSize

        slider.trackActiveTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_color))
        slider.trackInactiveTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_grey_color))
        slider.thumbTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.all_white))
        slider.haloTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.transparent))

        slider.addOnChangeListener(RangeSlider.OnChangeListener { _, _, _ ->
            val selectedMin = slider.values[0].toInt()
            val selectedMax = slider.values[1].toInt()
            val minEntry = conversions
                .lastOrNull { (it.lbs ?: 0) <= selectedMin }

            val maxEntry = conversions
                .lastOrNull { (it.lbs ?: 0) <= selectedMax }

            labelView.text =
                formatLabel(
                    conversions,
                    selectedMin,
                    selectedMax,
                    useMetric
                )

            // Map the selected conversions back to their keys in the attribute map
            val minKey = minEntry?.id?.let { id ->
                entries.firstOrNull { it.value.id == id }?.key
            }

            // Null when no entry matched or when its id matches no map value.
            this.minKey = minKey

            val maxKey = maxEntry?.id?.let { id ->
                entries.firstOrNull { it.value.id == id }?.key
            }

            this.maxKey = maxKey

            // Passes the raw thumb values, not the snapped pound values.
            onWeightSelected(selectedMin, selectedMax)
            onWeightSelectedKeys(minKey, maxKey)
        })

        // Sets the label for the initial full range before any change happens.
        labelView.text = formatLabel(
            conversions,
            minVal,
            maxVal,
            useMetric
        )
    }

    /**
     * Returns the keys from the most recent change on any slider, or the defaults if none has
     * happened.
     */
    fun getSelectedWeightRangeKeys(): Pair<String?, String?> = minKey to maxKey

    fun setSelectedWeightRangeByKeys(
        slider: RangeSlider,
        weightAttribute: WeightAttribute,
        minKey: String,
        maxKey: String
    ) {
        val map = weightAttribute.conversion ?: return

        val minLbs = map[minKey]?.lbs?.toFloat()
        val maxLbs = map[maxKey]?.lbs?.toFloat()

        // If either key is unknown or has no lbs, the slider is left unchanged.
        if (minLbs != null && maxLbs != null) {
            slider.values = listOf(minLbs, maxLbs)
        }
    }

    /**
     * Returns the smallest gap between neighbouring values, or 1 when there are fewer than two
     * values.
     */
    private fun calculateStepSize(values: List<Int>): Int {
        if (values.size < 2) return 1
        val differences = values.zipWithNext { a, b -> b - a }
        return differences.minOrNull() ?: 1
    }

    private fun formatLabel(
        conversions: List<WeightConversion>,
        min: Int,
        max: Int,
        useMetric: Boolean
    ): String {
        // Uses the same snap-down rule as the change listener, so the label matches the reported
        // keys.
        val minEntry = conversions.lastOrNull { (it.lbs ?: 0) <= min }
        val maxEntry = conversions.lastOrNull { (it.lbs ?: 0) <= max }

        return if (useMetric) {
            // Falls back to the thumb number itself when no entry matched or the entry lacks a
            // slider label.
            val minLabel = minEntry?.metric_label_slider ?: "$min kg"
            val maxLabel = maxEntry?.metric_label_slider ?: "$max kg"
            "$minLabel - $maxLabel"
        } else {
            val minLabel = minEntry?.imperial_label_slider ?: "$min lbs"
            val maxLabel = maxEntry?.imperial_label_slider ?: "$max lbs"
            "$minLabel - $maxLabel"
        }
    }
}
