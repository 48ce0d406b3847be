/*
 * Hilt-provided view model that turns event fields into log calls on the object returned by
 * VysionEventConstruction.getInstance(). It passes the injected application context and a session
 * id that is looked up again on every call.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.vysion

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrevel.seekingarrangement.helpers.GetVysionSessionId
import com.torrevel.seekingarrangement.helpers.VysionEventConstruction
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class VysionEventsViewModel @Inject constructor(@ApplicationContext val context: Context): ViewModel() {

    fun logVysionEvent(eventName : String, component: String, page: String, action: String, extraInfo: String) {
        val vysionSessionId = GetVysionSessionId.getVysionSessionId()
        // The logger takes the session id third and takes component after action, so the arguments
        // are reordered from this method's signature.
        VysionEventConstruction.getInstance().vysionEventLog(context, eventName, vysionSessionId, page, action,
            component, extraInfo)
    }

    /**
     * Follows the same path but calls the terms-of-use log method and also forwards
     * messageContent.
     */
    fun logVysionEventTou(eventName : String, component: String, page: String, action: String, extraInfo: String, messageContent: String) {
        val vysionSessionId = GetVysionSessionId.getVysionSessionId()
        VysionEventConstruction.getInstance().vysionEventLogMessagesTou(context, eventName, vysionSessionId,
            page, action, component, extraInfo, messageContent)
    }

}
