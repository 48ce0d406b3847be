/*
 * Shows one row per saved user location, up to three, and labels each row with the location's
 * name. Rows for missing locations are hidden together with their paired views.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.model.UserLocationModel
import kotlinx.coroutines.flow.FlowCollector

internal class LocationCountCollector(private val fragment: SeekingFiltersFragment) : FlowCollector<List<UserLocationModel>?> {
    override suspend fun emit(value: List<UserLocationModel>?) {
        val binding = fragment.binding.includedLocation
        // A null list leaves the location rows untouched
        val locations = value ?: return

        // Each branch sets every row explicitly, so a shorter list hides rows a longer one showed.
        // For example, going from 3 locations to 1 hides rows two and three. Sizes above three
        // match no branch and leave the rows unchanged.
        when (locations.size) {
            // An empty list hides all three rows and their views.
            0 -> {
                binding.viewOne.gone()
                binding.viewTwo.gone()
                binding.viewThree.gone()
                binding.layOne.gone()
                binding.layTwo.gone()
                binding.layThree.gone()
            }

            1 -> {
                binding.viewOne.visible()
                binding.layOne.visible()
                binding.tvFirstLoc.text = locations[0].name
                binding.viewTwo.gone()
                binding.layTwo.gone()
                binding.viewThree.gone()
                binding.layThree.gone()
            }

            2 -> {
                binding.viewOne.visible()
                binding.layOne.visible()
                binding.tvFirstLoc.text = locations[0].name
                binding.viewTwo.visible()
                binding.layTwo.visible()
                binding.tvSecLoc.text = locations[1].name
                binding.viewThree.gone()
                binding.layThree.gone()
            }

            3 -> {
                binding.viewOne.visible()
                binding.layOne.visible()
                binding.tvFirstLoc.text = locations[0].name
                binding.viewTwo.visible()
                binding.layTwo.visible()
                binding.tvSecLoc.text = locations[1].name

                // Only the three-location branch shows and fills the third row.
                binding.viewThree.visible()
                binding.layThree.visible()
                binding.tvThirdLoc.text = locations[2].name
            }
        }
    }
}
