/*
 * Shows the user's saved locations in the filter screen's location section. Each emitted list
 * drives three fixed slots, and each slot is a viewX/layX pair with its own name label. For a list
 * of n entries, the first n slots are made visible and labelled with those entries' names in list
 * order, and the remaining slots are hidden. The binding is read from the fragment on every
 * emission.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.model.UserLocationModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetLocationsCollector(val fragment: SearchFiltersMainFragmentNew) :
    FlowCollector<List<UserLocationModel>> {
    override suspend fun emit(value: List<UserLocationModel>) {
        // The binding is read on each emission, so the fragment's binding must be available
        // whenever a list arrives.
        val binding = fragment.binding
        value.apply {
            // Shows up to three location rows, one per saved location
            when (this?.size) {
                // An empty list hides all three pairs. No label text is changed, so earlier names
                // stay on the hidden rows.
                0 -> {
                    binding.includeLocationSection.viewOne.gone()
                    binding.includeLocationSection.viewTwo.gone()
                    binding.includeLocationSection.viewThree.gone()

                    binding.includeLocationSection.layOne.gone()
                    binding.includeLocationSection.layTwo.gone()
                    binding.includeLocationSection.layThree.gone()
                }

                // One location shows only the first row. viewTwo and viewThree are hidden
                // along with their rows.
                1 -> {
                    binding.includeLocationSection.viewOne.visible()
                    binding.includeLocationSection.layOne.visible()
                    // Names come from UserLocationModel.name, in list order.
                    binding.includeLocationSection.tvFirstLoc.text = value[0].name

                    binding.includeLocationSection.viewTwo.gone()
                    binding.includeLocationSection.viewThree.gone()
                    binding.includeLocationSection.layTwo.gone()
                    binding.includeLocationSection.layThree.gone()
                }

                // For example, [A, B] sets tvFirstLoc to A and tvSecLoc to B, then hides the third
                // pair.
                2 -> {
                    binding.includeLocationSection.viewOne.visible()
                    binding.includeLocationSection.layOne.visible()
                    binding.includeLocationSection.tvFirstLoc.text = value[0].name

                    binding.includeLocationSection.viewTwo.visible()
                    binding.includeLocationSection.layTwo.visible()
                    binding.includeLocationSection.tvSecLoc.text = value[1].name

                    binding.includeLocationSection.viewThree.gone()
                    binding.includeLocationSection.layThree.gone()
                }

                // Three entries show every pair. Lists longer than three match no branch, so the
                // section keeps whatever the previous emission showed.
                3 -> {
                    binding.includeLocationSection.viewOne.visible()
                    binding.includeLocationSection.layOne.visible()
                    binding.includeLocationSection.tvFirstLoc.text = value[0].name

                    binding.includeLocationSection.viewTwo.visible()
                    binding.includeLocationSection.layTwo.visible()
                    binding.includeLocationSection.tvSecLoc.text = value[1].name

                    binding.includeLocationSection.viewThree.visible()
                    binding.includeLocationSection.layThree.visible()
                    binding.includeLocationSection.tvThirdLoc.text = value[2].name
                }
            }
        }
    }
}
