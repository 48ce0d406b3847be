/*
 * Backs the security-question settings screen: it loads two question lists through a use case,
 * keeps a copy of each for the two spinners, and saves either the on/off setting or the chosen
 * answers. A fetch copies the result into responseData before it emits Success, so observers can
 * read the spinner lists and initial texts at once. Selection changes go through updateQuestionId,
 * which records the id and filters the other spinner's list. The stored ids are then read by
 * createSaveAnswerRequestParamsBody, whose result is passed to saveSecurityAnswer; progress is
 * exposed through two StateFlows.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.securityquestions.SecurityAnswerModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.securityquestions.SecurityQuestionModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.securityquestions.SecurityQuestionsModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.SaveSecurityAnswerUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.SaveSecuritySettingUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.SettingSecurityQuestionsUseCase
import com.torrevel.seekingarrangement.models.retroreqmodels.Answer
import com.torrevel.seekingarrangement.models.retroreqmodels.SecStoreAnswer

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SettingSecurityQuestionsViewModel @Inject constructor(
    private val settingSecurityQuestionsUseCase: SettingSecurityQuestionsUseCase,
    private val saveSecuritySettingUseCase: SaveSecuritySettingUseCase,
    private val saveSecurityAnswerUseCase: SaveSecurityAnswerUseCase
) : ViewModel() {

    /**
     * Read once when the ViewModel is built, so a locale change later is not seen; Locale.toString
     * gives forms such as "zh_TW" or "zh_CN_#Hans".
     */
    val language = Locale.getDefault().toString()
    var responseData = SettingSecurityData()

    /**
     * Substring match, so "zh_CN_#Hans" counts as true, while a bare "zh" or "zh_SG" gives false.
     */
    fun isSelectedLangChina(): Boolean {
        return language.contains("zh_CN") || language.contains("zh_HK") || language.contains("zh_TW")
    }

    /**
     * Starts as None so collectors get a value before any fetch runs.
     */
    private var _settingSecurityQuestionsState: MutableStateFlow<SettingSecurityQuestionsState> =
        MutableStateFlow(SettingSecurityQuestionsState.None)

    val settingSecurityQuestionsState: StateFlow<SettingSecurityQuestionsState>
        get() = _settingSecurityQuestionsState

    /**
     * Each call starts a new collection in viewModelScope, and it is cancelled when the ViewModel
     * is cleared; two calls in a row run side by side and both write the same state.
     */
    fun fetchSettingSecurityQuestions(userId: String) {
        settingSecurityQuestionsUseCase.invoke(userId).onEach { response ->
            when(response) {
                is NetworkResponse.Success -> {
                    // A Success with a null result changes neither the data nor the state, so the
                    // screen stays on Loading.
                    response.result?.let {
                        // Runs before the state is set, so a collector reacting to Success already
                        // finds both spinner lists filled.
                        setupData(it)
                        _settingSecurityQuestionsState.value = SettingSecurityQuestionsState.Success(it)
                    }
                }

                is NetworkResponse.Error -> {
                    _settingSecurityQuestionsState.value = SettingSecurityQuestionsState.Error(response.errorMessage)
                }
                is NetworkResponse.Loading -> {
                    _settingSecurityQuestionsState.value = SettingSecurityQuestionsState.Loading
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun setupData(response: SecurityQuestionsModel) {
        with(responseData) {
            // Inside with, this is the SettingSecurityData, so this assigns its field and not the
            // ViewModel's property of the same name.
            this.responseData = response
            // The lists are cleared before filling, so a second fetch replaces the questions.
            listSpinnerOne.clear()
            listSpinnerTwo.clear()
            listSpinnerOne.addAll(response.securityQuestionsOne)
            listSpinnerTwo.addAll(response.securityQuestionsTwo)
        }
    }

    fun getInitialFirstItemText(): String {
        // Reads index 0 of the fetched list, so it throws IndexOutOfBoundsException if that list
        // is empty.
        return responseData.responseData.securityQuestionsOne[0].questionText
    }

    fun getInitialSecondItemText(): String {
        return responseData.responseData.securityQuestionsTwo[0].questionText
    }

    /**
     * Hands out the live list rather than a copy, so an adapter built on it sees the changes
     * refreshQuestionLists makes in place.
     */
    fun listSpinnerOneLocal(): ArrayList<SecurityQuestionModel> {
        return responseData.listSpinnerOne
    }
    fun listSpinnerTwoLocal(): ArrayList<SecurityQuestionModel> {
        return responseData.listSpinnerTwo
    }

    /**
     * Kept as strings but must be numeric, because the request body calls toInt on them; "0" is
     * the custom-question id.
     */
    var quesIdSpinnerOne: String = "101"

    var quesIdSpinnerTwo: String = "102"

    /**
     * Only which == 1 means spinner one; any other value, not just 2, is treated as spinner two.
     */
    fun updateQuestionId(selectedId: String, which: Int) {
        if (which == 1) {
            quesIdSpinnerOne = selectedId
            refreshQuestionLists(which, selectedId)
        } else {
            quesIdSpinnerTwo = selectedId
            refreshQuestionLists(2, selectedId)
        }
    }

    // A question picked in one spinner is removed from the other spinner's choices
    private fun refreshQuestionLists(which: Int, selectedId: String) {
        // The other list is rebuilt from the full fetched list, not from its current contents.
        // Example: picking id "5" in spinner one sets listSpinnerTwo to securityQuestionsTwo
        // without id 5. If id "7" is then picked in spinner one, 5 comes back and 7 is removed.
        when (which) {
            1 -> {
                // The clear in also empties only the spinner list; list still points at the
                // fetched source, so the filter after it has all questions to work from.
                val list = responseData.responseData.securityQuestionsTwo.also {
                    responseData.listSpinnerTwo.clear()
                }
                list.filter { it.id != selectedId }.forEach { it1 ->
                    responseData.listSpinnerTwo.add(it1)
                }
            }
            2 -> {
                val list = responseData.responseData.securityQuestionsOne.also {
                    responseData.listSpinnerOne.clear()
                }
                list.filter { it.id != selectedId }.forEach { it1 ->
                    responseData.listSpinnerOne.add(it1)
                }
            }
        }
    }

    /**
     * Plain map lookup; gives null when the key is absent.
     */
    fun getSecurityAnswerByKey(securityAnswersMap:
                               HashMap<String, SecurityAnswerModel>,
                               key: String): SecurityAnswerModel? {
        return securityAnswersMap[key]
    }

    fun saveSecuritySetting(userUid: String, isEnable: Boolean) {
        // No state is updated, so the caller gets no sign of success or failure.
        saveSecuritySettingUseCase.invoke(userUid, createSaveSettingRequestParams(isEnable))
            .onEach { response ->
                // The outcome of this request is not reflected in any state
                when (response) {
                    is NetworkResponse.Success -> {
                        response.result?.let {
                        }
                    }
                    is NetworkResponse.Error -> {
                    }
                    is NetworkResponse.Loading -> {
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun createSaveSettingRequestParams(isEnable: Boolean): HashMap<String, Any> {
        val params = hashMapOf<String, Any>()
        // The body holds one key, security_question, with the flag as a Boolean.
        params["security_question"] = isEnable
        return params
    }

    private var _settingSecurityAnswerState: MutableStateFlow<SettingSecurityAnswerState> =
        MutableStateFlow(SettingSecurityAnswerState.None)
    val settingSecurityAnswerState: StateFlow<SettingSecurityAnswerState>
        get() = _settingSecurityAnswerState

    /**
     * Follows the same Loading/Error/Success pattern as the fetch, but writes
     * settingSecurityAnswerState; a Success with null result leaves the state unchanged.
     */
    fun saveSecurityAnswer(userUid: String, inputBody: SecStoreAnswer) {
        saveSecurityAnswerUseCase.invoke(userUid, inputBody).onEach { response ->
            when(response) {
                is NetworkResponse.Success -> {
                    response.result?.let {
                        _settingSecurityAnswerState.value = SettingSecurityAnswerState.Success(it)
                    }
                }
                is NetworkResponse.Error -> {
                    _settingSecurityAnswerState.value = SettingSecurityAnswerState.Error(response.errorMessage)
                }
                is NetworkResponse.Loading -> {
                    _settingSecurityAnswerState.value = SettingSecurityAnswerState.Loading
                }
            }
        }.launchIn(viewModelScope)
    }

    // A question id of 0 marks a custom question, whose text is sent along with the answer
    fun createSaveAnswerRequestParamsBody(answerOne: String, answerTwo: String,
                                          customQuesOne: String,
                                          customQuesTwo: String): SecStoreAnswer {
        // toInt throws NumberFormatException if an id is not numeric. Example: with ids "0" and
        // "12", the list is Answer(customQuesOne, answerOne, 1, 0) then Answer(answerTwo, 2, 12).
        // The third argument is the spinner number, 1 or 2.
        return SecStoreAnswer().also { answer ->
            val answersList = ArrayList<Answer>().also { ansList ->
                if (quesIdSpinnerOne.toInt() == 0) {
                    ansList.add(Answer(customQuesOne, answerOne, 1, quesIdSpinnerOne.toInt()))
                } else {
                    ansList.add(Answer(answerOne, 1, quesIdSpinnerOne.toInt()))
                }
                if (quesIdSpinnerTwo.toInt() == 0) {
                    ansList.add(Answer(customQuesTwo, answerTwo, 2, quesIdSpinnerTwo.toInt()))
                } else {
                    ansList.add(Answer(answerTwo, 2, quesIdSpinnerTwo.toInt()))
                }
            }
            answer.answers = answersList
        }
    }

    /**
     * Success carries the raw String result of the save; None is the state before any save starts.
     */
    sealed class SettingSecurityAnswerState {
        data class Success(val response: String): SettingSecurityAnswerState()
        data class Error(val message: String): SettingSecurityAnswerState()
        object Loading : SettingSecurityAnswerState()
        object None : SettingSecurityAnswerState()
    }

    sealed class SettingSecurityQuestionsState {
        /**
         * Carries the same model that setupData stored, so observers can use either one.
         */
        data class Success(val response: SecurityQuestionsModel): SettingSecurityQuestionsState()
        data class Error(val message: String): SettingSecurityQuestionsState()
        object Loading : SettingSecurityQuestionsState()
        object None : SettingSecurityQuestionsState()
    }

    /**
     * Holds the fetched model in full next to the two spinner lists. The filters always start
     * again from the full model, so the spinner lists can be rebuilt any number of times.
     */
    data class SettingSecurityData (
        var responseData: SecurityQuestionsModel = SecurityQuestionsModel(),
        var isCustomOneSelected: Boolean = false,
        var isCustomTwoSelected: Boolean = false,
        var listSpinnerOne: ArrayList<SecurityQuestionModel> = ArrayList(),
        var listSpinnerTwo: ArrayList<SecurityQuestionModel> = ArrayList()
    )
}
