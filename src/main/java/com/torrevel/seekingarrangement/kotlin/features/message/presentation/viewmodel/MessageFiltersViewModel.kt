/*
 * Keeps the state of an inbox message-filter screen and turns it into request data.
 * premiumUserFilteredFiltersData flattens a FilterModel into messageFiltersData, one single-item
 * list per key, and publishes it through mutableMapMessageFilters. Separately,
 * createMessageFiltersData and saveFilteredData build the map that callSaveMessageAPI sends. Each
 * save response is mapped onto saveMessagesFilteredState. Option lists come from the
 * profile-attribute cache that ModelManager exposes.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.SelectOptionsData
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.SaveMessageFilterUserCase
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.usecase.GetInboxFiltersUseCase
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.repositories.ModelManager

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class MessageFiltersViewModel @Inject constructor(
    private val saveInboxFilterUserCase: SaveMessageFilterUserCase,
    private val getInboxFiltersUseCase: GetInboxFiltersUseCase,
) : ViewModel() {

    /**
     * Set back to false by resetApplyFilterVisibility together with isInitialFilters; this class
     * never reads it.
     */
    var isInitialDataFulfill = false
    /**
     * Reloaded from the cache on every getAdvanceFilteredList call, so it holds the most recent
     * read and may be null.
     */
    private var profileAttributes: HashMap<String, ArrayList<SelectOptionsBean>>? = null


    /**
     * Starts true and changes only through updateIsFiltersRefreshed.
     */
    private val _isFilterRefreshed = MutableStateFlow(true)
    val isFilterRefreshed:StateFlow<Boolean> = _isFilterRefreshed.asStateFlow()

    /**
     * saveFilteredData reads the ids of the items whose isSelected is true from these two lists.
     * If nothing is selected, an earlier "ethnicity" or "verifications" entry stays in the save
     * map.
     */
    var ethnicityList:MutableList<SelectOptionsData> = mutableListOf()
    var verificationsList:MutableList<SelectOptionsData> = mutableListOf()

    var premiumUserFilter = FilterModel()
    /**
     * Rebuilt key by key by premiumUserFilteredFiltersData, and each key holds a one-item list.
     * The same instance is published, so later writes show up in the flow's value without a new
     * emission, because StateFlow skips a value equal to its current one.
     */
    val messageFiltersData: MutableMap<String, List<SelectOptionsData>>


    /**
     * Builds up across calls and is never cleared here. saveFilteredData hands out this instance,
     * not a copy.
     */
    private val saveMessageFiltersData: HashMap<String, Any>

    /**
     * Snapshot replaced by updateInitialFilters. Items are copied, so later edits to the items in
     * messageFiltersData do not reach it.
     */
    private var messageFiltersDataForInitial: HashMap<String, List<SelectOptionsData>>


    private val _mutableMapMessageFilters =
        MutableStateFlow<Map<String, List<SelectOptionsData>>>(mutableMapOf())
    val mutableMapMessageFilters = _mutableMapMessageFilters.asStateFlow()




    /**
     * Stays Loading until the first save response arrives.
     */
    private val _saveMessagesFilteredState: MutableStateFlow<SaveMessagesState> =
        MutableStateFlow(SaveMessagesState.Loading)

    val saveMessagesFilteredState: StateFlow<SaveMessagesState> get() = _saveMessagesFilteredState


    var isInitialFilters:Boolean = true


    /**
     * Assigns the vals declared above without initializers.
     */
    init {
        messageFiltersData = mutableMapOf()

        saveMessageFiltersData = hashMapOf()

        messageFiltersDataForInitial = hashMapOf()


    }


    fun updateIsFiltersRefreshed(value:Boolean) {
        _isFilterRefreshed.value = value
    }


    /**
     * Builds a new HashMap with new ArrayLists and calls copy() on every item. For example,
     * {"age-filter": [A]} becomes a separate map holding [A.copy()], so setting isSelected on A
     * later leaves the copy unchanged.
     */
    private fun deepCopyMessageFiltersMap(map: Map<String, List<SelectOptionsData>>): HashMap<String, List<SelectOptionsData>> {
        val copy = HashMap<String, List<SelectOptionsData>>()
        for ((key, list) in map) {
            val copiedList = arrayListOf<SelectOptionsData>()
            copiedList.addAll(list.map { it.copy() })
            copy[key] = copiedList
        }
        return copy
    }


    fun updateInitialFilters() {
        messageFiltersDataForInitial =  deepCopyMessageFiltersMap(messageFiltersData)
    }

    /**
     * Collectors are notified only when the new map is not equal to the current value.
     */
    fun updateMessageFilters(mutableMapOfMessageFiltered:Map<String, List<SelectOptionsData>>) {
        _mutableMapMessageFilters.value = mutableMapOfMessageFiltered
    }


    private fun getProfileAttributes() {
        profileAttributes =
            ModelManager.getInstance().cacheManager.getHashMapProfileAttributes();
    }


    /**
     * Reads the cache again on every call. Each call returns newly parsed objects, so selection
     * flags set on an earlier result are lost unless the caller keeps that list.
     */
    fun getAdvanceFilteredList(parentFilterName: String): List<SelectOptionsData> {
        getProfileAttributes()
        if (profileAttributes?.get(parentFilterName) != null) {
            // The Gson round trip turns the cached SelectOptionsBean items into fresh
            // SelectOptionsData objects. A cache without an entry for parentFilterName gives an
            // empty list.
            val jsonString = Gson().toJson(profileAttributes?.get(parentFilterName))
            // toList() gives a read-only List, so a caller storing it in ethnicityList or
            // verificationsList must copy it into a MutableList.
            return Gson().fromJson(jsonString, Array<SelectOptionsData>::class.java).toList()
        }

        return emptyList()

    }

    /**
     * Each call starts another collection in viewModelScope, which ends when the ViewModel is
     * cleared. Overlapping calls write to the same state flow, so the last emission wins.
     */
    fun callSaveMessageAPI(userUid:String,body:HashMap<String,Any>) {
        saveInboxFilterUserCase.invoke(userUid,body).onEach { response ->
            try {
                when (response) {
                    is NetworkResponse.Success -> {
                        // A Success with a null result leaves the state as it was, for example
                        // still Loading.
                        response.result?.let {
                            _saveMessagesFilteredState.value = SaveMessagesState.Success(it)
                        }



                    }

                    is NetworkResponse.Loading -> {
                        _saveMessagesFilteredState.value = SaveMessagesState.Loading

                    }


                    is NetworkResponse.Error -> {
                        _saveMessagesFilteredState.value =
                            SaveMessagesState.Error(response.errorMessage)

                    }

                }
            } catch (ex: Exception) {
                // The try covers only the mapping of one response, so errors thrown by the use
                // case's flow itself are not caught here.
                Timber.e(ex.message.toString())
            }
        }.launchIn(viewModelScope)

    }

    fun getInboxFilters() {
        // The flow is collected only for its side effects, and this method reads none of its
        // values.
        getInboxFiltersUseCase.invoke().launchIn(viewModelScope)
    }

    /**
     * Overwrites every key from premiumUserFilter and republishes the map. For switch keys, id and
     * value are both "1" when the setting equals "on" and "0" otherwise. For example, noDrink =
     * "on" gives id "1" and value "1".
     */
    fun premiumUserFilteredFiltersData() {

        messageFiltersData["global-filter"] = arrayListOf(
            SelectOptionsData().apply {
                id = if (premiumUserFilter.globalFilter == 1) "1" else "0"
                value = if (premiumUserFilter.globalFilter == 1) "1" else "0"
            })
        messageFiltersData["no-drink"] = arrayListOf(
            SelectOptionsData().apply {
                id = if (premiumUserFilter.noDrink == "on") "1" else "0"
                value = if (premiumUserFilter.noDrink == "on") "1" else "0"
            }
        )
        messageFiltersData["no-smoke"] =
            arrayListOf(
                SelectOptionsData().apply {
                    id = if (premiumUserFilter.noSmoke == "on") "1" else "0"
                    value = if (premiumUserFilter.noSmoke == "on") "1" else "0"
                }
            )
        messageFiltersData["no-children"] = arrayListOf(
            SelectOptionsData().apply {
                id = if (premiumUserFilter.noChildren == "on") "1" else "0"
                value = if (premiumUserFilter.noChildren == "on") "1" else "0"
            }

        )

        // For the text filters, id marks whether the text is non-empty and value holds the raw
        // text.
        messageFiltersData["message_word_size"] = arrayListOf(
            SelectOptionsData().apply {
                id = if (premiumUserFilter.messageWordSize.isNotEmpty()) "1" else "0"
                value =  premiumUserFilter.messageWordSize
            }
        )

        messageFiltersData["message_contain_words"] = arrayListOf(
            SelectOptionsData().apply {
                id = if (premiumUserFilter.messageContainWords.isNotEmpty()) "1" else "0"
                value =  premiumUserFilter.messageContainWords
            }
        )

        // In metric mode the stored radius is divided by 1.6: with an integer radius, 80 becomes
        // "50.0", while outside metric mode 50 stays "50". A number's text form is never empty, so
        // both radius entries always get id "1".
        val radius = if (premiumUserFilter.unitMeasurement == "metric") {
            (premiumUserFilter.radius / 1.6).toString()
        } else {
            premiumUserFilter.radius.toString()
        }

        messageFiltersData["radius"] =  arrayListOf(
            SelectOptionsData().apply {
                this.id = if (radius.isNotEmpty()) "1" else "0"
                this.value = radius
            }
        )
        // The id follows the radius text, while the value follows the radiusFilter switch.
        messageFiltersData["radius-filter"] =  arrayListOf(
            SelectOptionsData().apply {
                this.id = if (radius.isNotEmpty()) "1" else "0"
                this.value = if (premiumUserFilter.radiusFilter == "on") "1" else "0"
            }
        )

        // A bound of 0 counts as unset: id is "0", yet value still carries "0". The height and
        // weight bounds below follow the same rule.
        messageFiltersData["min-age"] =  arrayListOf(
            SelectOptionsData().apply {
                this.id = if (premiumUserFilter.minAge != 0) "1" else "0"
                this.value = premiumUserFilter.minAge.toString()
            })
        messageFiltersData["max-age"] =  arrayListOf(
            SelectOptionsData().apply {
                this.id = if (premiumUserFilter.maxAge != 0) "1" else "0"
                this.value = premiumUserFilter.maxAge.toString()
            }
        )

        messageFiltersData["age-filter"] =  arrayListOf(
            SelectOptionsData().apply {
                this.id = if (premiumUserFilter.ageFilter == "on") "1" else "0"
                this.value = if (premiumUserFilter.ageFilter == "on") "1" else "0"
            }
        )

        messageFiltersData["min-height"] =  arrayListOf(
            SelectOptionsData().apply {
                this.id = if (premiumUserFilter.minHeight != 0) "1" else "0"
                this.value = premiumUserFilter.minHeight.toString()

            }
        )
        messageFiltersData["max-height"] =  arrayListOf(
            SelectOptionsData().apply {
                this.id = if (premiumUserFilter.maxHeight != 0) "1" else "0"
                this.value =premiumUserFilter.maxHeight.toString()

            }
        )

        messageFiltersData["height-filter"] =  arrayListOf(
            SelectOptionsData().apply {
                this.id = if (premiumUserFilter.heightFilter == "on") "1" else "0"
                this.value = if (premiumUserFilter.heightFilter == "on") "1" else "0"

            }
        )

        messageFiltersData["min-weight"] =  arrayListOf(
            SelectOptionsData().apply {
                this.id = if (premiumUserFilter.minWeight != 0) "1" else "0"
                this.value = premiumUserFilter.minWeight.toString()
            }
        )
        messageFiltersData["max-weight"] =  arrayListOf(
            SelectOptionsData().apply {
                this.id = if (premiumUserFilter.maxWeight != 0) "1" else "0"
                this.value = premiumUserFilter.maxWeight.toString()

            }
        )
        messageFiltersData["weight-filter"] =  arrayListOf(
            SelectOptionsData().apply {
                this.id = if (premiumUserFilter.weightFilter == "on") "1" else "0"
                this.value =if (premiumUserFilter.weightFilter == "on") "1" else "0"

            }
        )

        // Passes the same map instance, so the emission rule noted on messageFiltersData applies.
        updateMessageFilters(messageFiltersData)
    }

    /**
     * A checked filter adds or overwrites its key, and an unchecked one removes it. Removing a key
     * that is absent does nothing.
     */
    fun createMessageFiltersData(
        isChecked: Boolean,
        filterKey: String,
        filterData: Any
    ) {
        if (isChecked) {
            saveMessageFiltersData[filterKey] = filterData
        } else {
            saveMessageFiltersData.remove(filterKey)
        }
    }

    /**
     * Merges the selected ids into the save map. Then, for each range group whose "-filter" key is
     * missing, it drops the bounds. For example, with "min-age" set to "18" and no "age-filter"
     * key, "min-age" is removed. The map returned is the live internal map.
     */
    fun saveFilteredData(): HashMap<String, Any> {

        // Ids keep list order, and an item with a duplicate id appears twice.
        val ethnicitySelectedIds = ethnicityList.filter {it.isSelected}.map { it.id}.toMutableList()

        val verificationsIds = verificationsList.filter {it.isSelected}.map { it.id}.toMutableList()

        if (ethnicitySelectedIds.isNotEmpty()) {
            saveMessageFiltersData["ethnicity"] = ethnicitySelectedIds
        }

        if (verificationsIds.isNotEmpty()) {
            saveMessageFiltersData["verifications"] = verificationsIds
        }
        if (!saveMessageFiltersData.containsKey("age-filter")) {
            createMessageFiltersData(
                isChecked = false,
                filterKey = "min-age",
                filterData = ""
            )
            createMessageFiltersData(
                isChecked = false,
                filterKey = "max-age",
                filterData = ""
            )
        }

        // Only "radius" depends on "radius-filter"; no second bound exists here.
        if (!saveMessageFiltersData.containsKey("radius-filter")) {
            createMessageFiltersData(
                isChecked = false,
                filterKey = "radius",
                filterData = ""
            )
        }

        if (!saveMessageFiltersData.containsKey("weight-filter")) {
            createMessageFiltersData(
                isChecked = false,
                filterKey = "min-weight",
                filterData = ""
            )
            createMessageFiltersData(
                isChecked = false,
                filterKey = "max-weight",
                filterData = ""
            )
        }




        if (!saveMessageFiltersData.containsKey("height-filter")) {
            createMessageFiltersData(
                isChecked = false,
                filterKey = "min-height",
                filterData = ""
            )
            createMessageFiltersData(
                isChecked = false,
                filterKey = "max-height",
                filterData = ""
            )
        }

        return saveMessageFiltersData
    }

     /**
      * Only the two flags are reset; the filter maps and flows keep their contents.
      */
     fun resetApplyFilterVisibility() {
         isInitialFilters = true
         isInitialDataFulfill = false
    }
}
