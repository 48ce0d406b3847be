/*
 * Implements the legacy messages repository by passing each call straight to SaService. Only a
 * null query map is changed, and the replies are returned as they are.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.MessagingSlsService
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.repository.LegacyMessagesRepository
import java.util.HashMap
import javax.inject.Inject

class LegacyMessagesRepositoryImpl @Inject constructor(
    val saService: SaService,
    val messageSlsService: MessagingSlsService
) : LegacyMessagesRepository {
    /**
     * The query map goes to the service unchanged; a null map is sent as an empty one.
     */
    override suspend fun getMessagesList(
        uid: String,
        query: HashMap<String, Any>?
    ) = saService.getMessagesList(uid, query ?: HashMap())

    //acknowledgeRedShield
    override suspend fun acknowledgeRedShield(
        uid: String,
        conversationUid: String,
        messageUid: String
    ): String {
        // The reply string is returned as is. Nothing here catches exceptions, so HTTP or IO
        // failures reach the caller, such as the acknowledgement use case.
        return saService.acknowledgeRedShield(uid, conversationUid, messageUid)
    }

}
