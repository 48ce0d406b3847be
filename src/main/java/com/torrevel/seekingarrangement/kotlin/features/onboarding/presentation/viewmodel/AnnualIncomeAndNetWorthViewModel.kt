/*
 * Builds the option lists for the income and net-worth questions from profile attributes in the
 * shared cache. getDataList looks up the cached list for a key and copies each kept entry's id and
 * value into new SelectOptionsBean objects, with a different filter for each key. selectedIncomeId
 * and selectedNetWorthId are public vars that start as UNDEFINED, and getDataList never reads or
 * changes them.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class AnnualIncomeAndNetWorthViewModel @Inject constructor(
) : ViewModel() {


    companion object {
        const val ID_33 = "33"
        const val ID_0 = "0"
        const val INCOME = "income"
        const val NET_WORTH = "net_worth"
        const val UNDEFINED = "undefined"
    }

    var selectedIncomeId: String = UNDEFINED
    var selectedNetWorthId: String = UNDEFINED


    /**
     * A missing key, an empty list or an unknown key each gives a new empty list. Keys are
     * compared ignoring case. Example: for the entries (id 33, value 0) and (id 34, value 0),
     * income keeps only the second, while net worth drops both.
     */
    fun getDataList(key: String): List<SelectOptionsBean> {
        val listData = ModelManager.getInstance().cacheManager.hashMapProfileAttributes[key]

        return if (listData ==null || listData.isEmpty()) ArrayList()
        else if (key.equals(NET_WORTH,true)) {

            ArrayList<SelectOptionsBean>().apply {
                for (i in listData.indices) {
                    // skip options whose value is "0"
                    if (!listData[i].value.lowercase(Locale.getDefault()).equals(ID_0, true)) {

                        // Each kept entry becomes a new bean, so changing a returned item does not
                        // change the cached object.
                        val selectOptionsBean = SelectOptionsBean()
                        selectOptionsBean.id = listData[i].id
                        // If copying the value throws, the stack trace is printed and the bean is
                        // still added, holding whatever value it had before.
                        try {
                            selectOptionsBean.value = listData[i].value
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        add(selectOptionsBean)

                    }
                }
            }
        } else if (key.equals(INCOME,true)) {
            ArrayList<SelectOptionsBean>().apply {
                for (i in listData.indices) {
                    // skip the option whose value is "0" and whose id is "33"
                    if (listData[i].value.lowercase(Locale.getDefault()).equals(ID_0, true) && listData[i].id.lowercase(
                            Locale.getDefault()
                        ).equals(ID_33, true)
                    ) {
                        continue
                    }

                    // Unlike the net-worth branch, this branch keeps an entry whose value is "0"
                    // when its id is anything other than "33".
                    val selectOptionsBean = SelectOptionsBean()
                    selectOptionsBean.id = listData[i].id
                    try {
                        selectOptionsBean.value = listData[i].value
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    add(selectOptionsBean)

                }
            }
        } else {
            // Any other key gets an empty list, even when the cache holds data for it.
            ArrayList()
        }
    }
}
