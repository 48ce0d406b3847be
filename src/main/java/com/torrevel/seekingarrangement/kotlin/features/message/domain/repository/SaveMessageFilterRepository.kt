/*
 * Suspending save of message filter data, sent as a String-to-Any queryMap.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.repository

import java.util.HashMap

interface SaveMessageFilterRepository {
    suspend fun saveMessageFilterData(uid: String, queryMap: HashMap<String, Any>): String
}
