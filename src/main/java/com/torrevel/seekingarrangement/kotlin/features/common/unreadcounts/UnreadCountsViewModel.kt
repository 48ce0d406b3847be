/*
 * Keeps the latest badge counts in a StateFlow. It holds None until the first updateCounts call,
 * and after that the last pair passed in.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.unreadcounts

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

/**
 * Carries the unread counts that the host shows as badges on the Messages and Interests tabs.
 */
@HiltViewModel
class UnreadCountsViewModel @Inject constructor() : ViewModel() {

    private val _updateNavBarCounts = MutableStateFlow<UnreadCounts>(UnreadCounts.None)
    val updateNavBarCounts: StateFlow<UnreadCounts> = _updateNavBarCounts

    /**
     * BadgeCounts is a data class and StateFlow skips values equal to the current one, so passing
     * the same pair again does not notify collectors.
     */
    fun updateCounts(messageCount: Int, interestsCount: Int) {
        _updateNavBarCounts.value = UnreadCounts.BadgeCounts(messageCount, interestsCount)
    }
}

sealed class UnreadCounts {
    object None : UnreadCounts()
    data class BadgeCounts(val unreadMessageCount: Int, val unreadInterestsCount: Int) : UnreadCounts()
}
