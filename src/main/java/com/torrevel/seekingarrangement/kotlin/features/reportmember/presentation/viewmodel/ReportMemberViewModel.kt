/*
 * Backs a report-member screen: it loads report reasons, tracks which reason the user selected,
 * builds the form fields and submits the report. Each network call is a use-case flow collected in
 * viewModelScope, and each NetworkResponse is mapped onto a sealed state exposed as a read-only
 * StateFlow. A successful reason fetch is also cached in responseModel, which the description and
 * selection getters read, so those are meaningful only after ReasonState.Success. resetStates
 * returns the selection and both states to their starting values.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.toRequestBody
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.model.ReportMemberModel
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.model.ReportReasonModel
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.usecase.ReportMemberUseCase
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.usecase.SaveReportMemberUseCase

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class ReportMemberViewModel @Inject constructor(
  private val reportMemberUseCase: ReportMemberUseCase,
  private val saveReportMemberUseCase: SaveReportMemberUseCase
) : ViewModel() {

  /**
   * Holds the last successfully fetched reason list, so list getters work without reading the
   * StateFlow.
   */
  val responseModel: ResponseReportMember = ResponseReportMember()

  sealed class ReasonState {
    data class Success(val response: ReportMemberModel) : ReasonState()
    object None : ReasonState()
    data class Error(val errorMessage: String) : ReasonState()
    object Loading : ReasonState()
  }

  private val _reasonListState = MutableStateFlow<ReasonState>(ReasonState.None)
  private val _selectedOptionPosition =
    MutableStateFlow(0)
  val selectedOptionPosition: StateFlow<Int> = _selectedOptionPosition

  val reasonListState: StateFlow<ReasonState>
    get() = _reasonListState

  /**
   * Each call starts a new collection that lives until viewModelScope is cancelled, so repeated
   * calls run side by side.
   */
  fun fetchReasonsList() {
    reportMemberUseCase.invoke()
      .onEach { response: NetworkResponse<ReportMemberModel?> ->
        when (response) {
          is NetworkResponse.Success -> {
            // Only a non-null result is stored and published
            response.result?.let { result ->
              responseModel.responseModel = result
              // A Success with a null result changes nothing, so the state can stay at Loading.
              _reasonListState.value = ReasonState.Success(result)
            }
          }
          is NetworkResponse.Error -> _reasonListState.value =
            ReasonState.Error(response.errorMessage)
          is NetworkResponse.Loading -> _reasonListState.value = ReasonState.Loading
        }
      }.launchIn(viewModelScope)
  }

  /**
   * Descriptions come out in list order, so a UI index maps straight back to reportReasonList.
   */
  fun getReasonDescriptionList(): List<String> {
    return responseModel.responseModel.reportReasonList.map { it.description }
  }

  fun setSelectedOptionPosition(position: Int) {
    _selectedOptionPosition.value = position
  }

  private val selectedPosition: Int
    get() = _selectedOptionPosition.value

  /**
   * Throws if the stored position is outside reportReasonList, for example when the position is 0
   * but no reasons are cached yet.
   */
  fun getSelectedOptionData(): ReportReasonModel {
    return responseModel.responseModel.reportReasonList[selectedPosition]
  }

  sealed class SaveReasonState {
    data class Success(val response: String) : SaveReasonState()
    object None : SaveReasonState()
    data class Error(val errorMessage: String) : SaveReasonState()
    object Loading : SaveReasonState()
  }

  private val _saveReportMemberStates = MutableStateFlow<SaveReasonState>(SaveReasonState.None)
  val saveReportMemberStates: StateFlow<SaveReasonState> get() = _saveReportMemberStates

  /**
   * The success payload is discarded; callers only learn that the save succeeded.
   */
  fun saveReportMember(body: HashMap<String, RequestBody>, file: File?) {
    saveReportMemberUseCase.invoke(body, file)
      .onEach { response ->
        when (response) {
          is NetworkResponse.Success -> _saveReportMemberStates.value =
            SaveReasonState.Success("")
          is NetworkResponse.Error -> _saveReportMemberStates.value =
            SaveReasonState.Error(response.errorMessage)
          is NetworkResponse.Loading -> _saveReportMemberStates.value = SaveReasonState.Loading
        }
      }.launchIn(viewModelScope)
  }

  /**
   * The member id fills both member_uid and model_uid, and model_name is always "profile", so the
   * report targets the member's profile.
   */
  fun createReportMemberBody(
    uid: String, reportId: String, memberId: String, description: String
  ): HashMap<String, RequestBody> {
    return hashMapOf(
      "user_uid" to uid.toRequestBody(),
      "member_uid" to memberId.toRequestBody(),
      "model_name" to "profile".toRequestBody(),
      "model_uid" to memberId.toRequestBody(),
      "reportreason_id" to reportId.toRequestBody(),
      "description" to description.toRequestBody()
    )
  }

  /**
   * The cached responseModel is kept, so the getters still return the last fetched reasons after a
   * reset.
   */
  fun resetStates() {
    setSelectedOptionPosition(0)
    _reasonListState.value = ReasonState.None
    _saveReportMemberStates.value = SaveReasonState.None
  }

  data class ResponseReportMember(
    var responseModel: ReportMemberModel = ReportMemberModel()
  )
}
