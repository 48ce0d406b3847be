/*
 * Shows one advanced search filter's options in a list and lets the user check, reset and confirm
 * them. The activity-scoped SearchFiltersViewModel feeds the options through its advanceFilters
 * flow, and this screen collects that flow into AdvanceSearchFilterAdapter. Both the back button
 * and system back save the adapter's selection into the shared static map and the persisted filter
 * data, notify the view model, then pop the navigation stack. Each checked option is also reported
 * through logVysionEvent.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.LayFilterOptionsForadvancedBinding
import com.torrevel.seekingarrangement.view.fragments.BaseFragment
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.adapter.AdvanceSearchFilterAdapter
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.adapter.InteractionAdvancedFilterOption
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchFiltersViewModel
import com.torrevel.seekingarrangement.views.uiutils.CommonUIComponentMethods
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class AdvancedSearchFiltersFragmentNew : BaseFragment(), View.OnClickListener,
    InteractionAdvancedFilterOption {
    private lateinit var binding: LayFilterOptionsForadvancedBinding
    /**
     * Activity-scoped, so this state is shared with the other search filter screens hosted by the
     * same activity.
     */
    private val searchFiltersViewModel: SearchFiltersViewModel by activityViewModels()
    lateinit var advanceFiltersAdapter: AdvanceSearchFilterAdapter
    /**
     * Holds "Filter" until the first emission of advanceFilters replaces it with a real key.
     */
    var filterKey: String = "Filter"
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayFilterOptionsForadvancedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initList must run before observeAdvanceFilters, because the collector calls
        // advanceFiltersAdapter.setData and the lateinit adapter would otherwise throw.
        handleOnBackPressed()
        initList()
        setClickListener()
        observeAdvanceFilters()
    }

    private fun initList() {
        binding.rvOptionlist.layoutManager = LinearLayoutManager(requireContext())
        advanceFiltersAdapter = AdvanceSearchFilterAdapter(this)
        binding.rvOptionlist.adapter = advanceFiltersAdapter
    }

    private fun observeAdvanceFilters() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels any unfinished handling of an older map when a newer one
            // arrives.
            searchFiltersViewModel.advanceFilters.collectLatest {
                // Each entry overwrites filterKey, the title and the adapter data, so with several
                // entries the last one iterated is what the screen shows.
                it.forEach { (key, value) ->
                    println("$key = $value")
                    filterKey = key
                    searchFiltersViewModel.updateSelectedAdvancedFilter(key)
                    binding.tvSelectedParentfilter.text =
                        searchFiltersViewModel.getParentFilterName(key, requireContext())
                    advanceFiltersAdapter.setData(value)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_back -> {
                backPressAction()
            }

            R.id.tv_reset -> {
                // If the current map has no entry for filterSelectionKey, reset does nothing.
                searchFiltersViewModel.advanceFilters.value[searchFiltersViewModel.filterSelectionKey]?.let {
                    advanceFiltersAdapter.resetCheckedItems(it)
                }
            }
        }
    }

    private fun backPressAction() {
        // The selection is written into the static map before that map is copied into the
        // persisted data, so the persisted filters include this screen's choices.
        SearchFiltersViewModel.mutableMapToStoreAdvanceFilter[searchFiltersViewModel.filterSelectionKey] =
            advanceFiltersAdapter.getSelectedList()
        val persistedFilters = searchFiltersViewModel.searchFiltersPersistedData.value
        // The whole shared map is assigned, which carries along the selections stored by other
        // filter screens as well.
        persistedFilters.selectedAdvanceFilters =
            SearchFiltersViewModel.mutableMapToStoreAdvanceFilter
        searchFiltersViewModel.updateSearchFiltersPersistedData(persistedFilters)
        searchFiltersViewModel.onAdvanceBackClick.onBackPressedInAdvance()
        // Popping comes last, after the data is saved and the view model is notified.
        findNavController().popBackStack()
    }

    private fun setClickListener() {
        binding.buttonBack.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
    }

    private fun handleOnBackPressed() {
        // The callback is enabled from the start and tied to the view lifecycle. System back
        // therefore always runs backPressAction while the view exists, and the callback is removed
        // when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressAction()
                }
            })
    }

    override fun advanceFilterChecked(filterValue: String) {
        Timber.i("advancedValueSelected=$filterValue")
        val parentFilterName = searchFiltersViewModel.getParentFilterName(
            filterKey,
            requireContext()
        )
        // For example, a parent named "RELATIONSHIP" matches the string resource regardless of
        // case and is logged as "relationship Status". Any other name passes through unchanged.
        val pfn = if (parentFilterName.equals(getString(R.string.relationship), ignoreCase = true)) {
            "relationship Status"
        } else {
            parentFilterName
        }
        val eventName = "search-" + CommonUIComponentMethods.convertToCamelCase(pfn)+"-" +
                CommonUIComponentMethods.convertToCamelCase(filterValue)
        // Only the event name uses the adjusted pfn; the raw parentFilterName is passed as the
        // second argument.
        vysionEventsViewModel.logVysionEvent(eventName, parentFilterName,
            "Search","click", filterValue)
    }

}
