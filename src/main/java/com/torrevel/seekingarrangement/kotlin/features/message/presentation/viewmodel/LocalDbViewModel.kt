/*
 * Saves a member's unsent message draft to a local database and publishes a restored draft through
 * a string flow. A fetch caches every stored note and clears the match flag in the shared
 * ChatMessageModel. For each note whose member uid equals the given one, ignoring case, it records
 * that note's index and sets the flag. Saving a non-empty draft reads the flag: when it is set,
 * the cached entity at the recorded index is edited and updated, and when it is unset, a new note
 * is inserted. Save and delete therefore depend on an earlier fetch having filled the cache and
 * the index.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.database.SaRetainMessageDb
import com.torrevel.seekingarrangement.database.UnsentEntityDbModel
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.ChatMessageModel

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class LocalDbViewModel
@Inject constructor(
    @ApplicationContext context: Context
) : ViewModel() {

    // Notes from the last fetch, null until one completes; update and delete read the entry at
    // posMatched.
    private var entities: ArrayList<UnsentEntityDbModel>? = null
    private var databaseInstance: SaRetainMessageDb? = null

    init {
        databaseInstance = SaRetainMessageDb(context)
    }

    // Carries the match flag and the matched index from fetch to save and delete.
    val commonModel = ChatMessageModel()

    // Message text restored from the local db for the current member
    @JvmField
    internal val _localDbMessageState = MutableStateFlow("")
    val localDbMessageState: StateFlow<String> = _localDbMessageState

    fun createAndUpdateLocalDbMessageText(messageBody: String, memberUID: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Empty drafts are skipped, so nothing is inserted or updated.
                if (messageBody.isNotEmpty()) {
                    if (commonModel.isExistedCovId) {
                        updateMessageTextNote(messageBody, memberUID)
                    } else {
                        createMessageTextNote(messageBody, memberUID)
                    }
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }

    private fun createMessageTextNote(note: String, memberUID: String) {
        databaseInstance?.insertNote(memberUID, note)
    }

    private fun updateMessageTextNote(note: String, memberUID: String) {
        // Define and Get entities stored database
        val _entity = entities?.get(commonModel.posMatched)
        _entity?.memberUid = memberUID
        _entity?.message = note

        // Update database
        databaseInstance?.updateNote(_entity)
    }

    fun deleteNoteWhenSentMessageText(covId: String, note: String) {
        // Get entities stored database
        val nwEntity = entities?.get(commonModel.posMatched)
        nwEntity?.memberUid = covId
        nwEntity?.message = note

        // Delete note from database
        databaseInstance?.deleteNote(nwEntity)
    }

    fun fetchLocalDbMessageTextData(memberUID: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val getMessageDb = databaseInstance?.allNotes
                entities = if (getMessageDb != null) ArrayList(getMessageDb) else null
                commonModel.isExistedCovId = false

                // A null note list from the database ends the fetch here, with the match flag
                // already cleared.
                val _setMessageListener = entities ?: return@launch
                // Every entry is scanned, so with matches at 1 and 4 posMatched ends as 4 and the
                // flow holds the later message.
                for (i in _setMessageListener.indices) {
                    val messageLocalDbModel = _setMessageListener[i]
                    if (messageLocalDbModel.memberUid.equals(memberUID, ignoreCase = true)) {
                        // The match flag is cleared at the start of each fetch, so only a match
                        // here sets it again.
                        commonModel.posMatched = i
                        commonModel.isExistedCovId = true

                        // Only the flow write moves to the main thread; reading and matching stay
                        // on IO.
                        withContext(Dispatchers.Main) {
                            _localDbMessageState.value = messageLocalDbModel.message.toString()
                        }
                    }
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }
}
