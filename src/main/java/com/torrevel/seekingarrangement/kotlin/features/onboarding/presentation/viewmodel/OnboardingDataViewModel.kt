/*
 * Looks up profile attribute options by key in the shared cache.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import java.util.ArrayList
import javax.inject.Inject

@HiltViewModel
class OnboardingDataViewModel @Inject constructor() : ViewModel() {

    companion object {
        const val ID_33 = "33"
        const val ID_0 = "0"
        const val INCOME = "income"
        const val NET_WORTH = "net_worth"
        const val UNDEFINED = "undefined"
    }

    /**
     * Returns the looked-up list as it is, with no filtering, so this version keeps the entries
     * with value "0" that AnnualIncomeAndNetWorthViewModel drops. A missing or empty entry gives a
     * new empty list instead.
     */
    fun getDataList(key: String): List<SelectOptionsBean> {
        val listData = ModelManager.getInstance().cacheManager.hashMapProfileAttributes[key]

        return if (listData ==null || listData.isEmpty()) ArrayList()
       else
           listData

    }
}
