/*
 * Holds the UI signals shared by the tabbed legacy messages screen. These cover which tab to
 * switch to, which tab should reload, whether to open the message filter, and a pending report
 * redirection. Each signal is a StateFlow that the screen collects, and the matching reset methods
 * put it back to None or false. A StateFlow ignores a write equal to its current value, so the
 * reset lets the same value be signalled again. The ViewModel also supplies the tab fragments and
 * forwards red-shield acknowledgements to their use case.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases.AcknowledgeRedShieldUseCase
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments.ArchivedFragmentLegacy
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments.FilteredFragmentLegacy
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments.InboxFragmentLegacy
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments.SentFragmentLegacy

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn

@HiltViewModel
class LegacyMessagesViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val acknowledgeRedShieldUseCase: AcknowledgeRedShieldUseCase
) : ViewModel() {

    /**
     * Builds new fragment instances on every call, in the fixed order inbox, sent, archived,
     * filtered, so tab positions map to that order.
     */
    fun provideMessagesTabs(): List<Fragment> {
        return arrayListOf(
            InboxFragmentLegacy(),
            SentFragmentLegacy(),
            ArchivedFragmentLegacy(),
            FilteredFragmentLegacy()
        )
    }
    /**
     * Written only by setTabExplicitly; None means no pending tab change.
     */
    private val _setTab = MutableStateFlow<RefreshDataOnPageChange>(RefreshDataOnPageChange.None)
    val setTab: StateFlow<RefreshDataOnPageChange> get() = _setTab

    private val _redirectToReport = MutableStateFlow<ReportRedirectionState>(
        ReportRedirectionState.None
    )
    val redirectToReport: StateFlow<ReportRedirectionState> get() = _redirectToReport

    /**
     * Stays at Redirect until resetRedirectState is called, so the collector should reset it after
     * acting.
     */
    fun setStateToRedirect(memberUID: String) {
        _redirectToReport.value = ReportRedirectionState.Redirect(memberUID)
    }

    fun resetRedirectState(){
        _redirectToReport.value = ReportRedirectionState.None
    }

    private val _openMessageFilterExplicitly = MutableStateFlow(false)
    val openMessageFilterExplicitly: StateFlow<Boolean> get() = _openMessageFilterExplicitly

    fun messageFilterState(show: Boolean) {
        _openMessageFilterExplicitly.value = show
    }

    fun setTabExplicitly(tab: RefreshDataOnPageChange) {
        _setTab.value = tab
    }

    /**
     * Separate from setTab: this one asks a page to reload its data rather than to become
     * selected.
     */
    private val _refreshDataState = MutableStateFlow<RefreshDataOnPageChange>(RefreshDataOnPageChange.None)
    val refreshDataState: StateFlow<RefreshDataOnPageChange> get() = _refreshDataState

    fun refreshPage(page: RefreshDataOnPageChange) {
         _refreshDataState.value = page
    }

    /**
     * Plain field, not observed; it only remembers the last position passed to
     * updateSelectedTabPosition.
     */
    var selectedTabPosition = 0
        private set

    fun updateSelectedTabPosition(position: Int) {
        selectedTabPosition = position
    }

    fun resetPageRefreshState(){
        _refreshDataState.value = RefreshDataOnPageChange.None
    }

    /**
     * Starts the use case flow in viewModelScope and ignores the values it emits.
     */
    fun acknowledgeRedShield(userUid: String, conversationUid: String, messageUid: String) {
        acknowledgeRedShieldUseCase.invoke(userUid, messageUid, conversationUid).launchIn(viewModelScope)
    }

}
