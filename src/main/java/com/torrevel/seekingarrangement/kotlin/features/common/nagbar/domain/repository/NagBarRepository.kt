/*
 * Contract for dismissing a nag bar through a suspending call that returns the server's string
 * reply.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.nagbar.domain.repository

interface NagBarRepository {
    suspend fun dismissNagBar(userUID: String, hashMap: HashMap<String, Any>): String
}
