/*
 * Holds tab-level signals that the legacy messages screen and its pages share. Tab switches, the
 * request to open the filter and per-page refresh requests travel through StateFlows. The current
 * tab index is a plain field that can be read but not observed. Setting the refresh flow back to
 * None after it is handled lets a later request for the same page emit again, since StateFlow
 * skips a value equal to the one it holds.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.fragments.ArchivedFragmentLegacy
import com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.fragments.FilteredFragmentLegacy
import com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.fragments.InboxFragmentLegacy
import com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.fragments.SentFragmentLegacy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class LegacyMessagesViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {
    private val _setTab = MutableStateFlow<RefreshDataOnPageChange>(RefreshDataOnPageChange.None)
    private val _openMessageFilterExplicitly = MutableStateFlow(false)
    private val _refreshDataState = MutableStateFlow<RefreshDataOnPageChange>(RefreshDataOnPageChange.None)
    private var selectedTabPosition: Int = 0

    fun provideMessagesTabs(): MutableList<Fragment>{
        // Creates new fragment instances on each call, in the order inbox, sent, archived,
        // filtered, so index 0 is the inbox tab.
        return mutableListOf<Fragment>(InboxFragmentLegacy(), SentFragmentLegacy(), ArchivedFragmentLegacy(), FilteredFragmentLegacy())
    }

    val setTab: StateFlow<RefreshDataOnPageChange> = _setTab

    val openMessageFilterExplicitly: StateFlow<Boolean> = _openMessageFilterExplicitly

    fun messageFilterState(show: Boolean){
        _openMessageFilterExplicitly.value = show
    }

    fun setTabExplicitly(tab: RefreshDataOnPageChange){
        _setTab.value = tab
    }

    fun getSelectedTabPosition(): Int{
        return selectedTabPosition
    }

    val refreshDataState: StateFlow<RefreshDataOnPageChange> = _refreshDataState

    fun refreshPage(page: RefreshDataOnPageChange){
        _refreshDataState.value = page
    }

    fun updateSelectedTabPosition(position: Int){
        this.selectedTabPosition = position
    }

    /**
     * After this call, refreshPage with the page just handled counts as a change again.
     */
    fun resetPageRefreshState(){
        _refreshDataState.value = RefreshDataOnPageChange.None
    }
}
