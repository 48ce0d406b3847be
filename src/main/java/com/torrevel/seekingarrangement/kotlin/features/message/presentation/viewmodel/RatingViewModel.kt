/*
 * Decides from stored preferences whether to prompt for an app rating. It exposes the answer as a
 * nullable StateFlow that starts at null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class RatingViewModel @Inject constructor(
    @ApplicationContext val context: Context
) : ViewModel()  {

    private val _showRateAppState =
        MutableStateFlow<Boolean?>(null)
    val showRateAppState: StateFlow<Boolean?> = _showRateAppState

    fun checkToShowRateApp() {
        val numberDays = CommonUtility.numberOfDays(SAPreferences.readLong(context,"installTime"))
        val askMeRemind = SAPreferences.readInt(context,"askMeRemind")
        val askMeLaterCount = SAPreferences.readInt(context,"askMeLaterCount")
        // Prompts only when more than five days have passed, askMeRemind is 0, and askMeLaterCount
        // is below 5. For example, 6 days, 0 and 4 set true, while a count of 5 leaves null. The
        // state is never set to false, and parseInt throws on a non-numeric day count.
        if(Integer.parseInt(numberDays) > 5 && askMeRemind == 0 && askMeLaterCount < 5){
            _showRateAppState.value = true
        }
    }
}
