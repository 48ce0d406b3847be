/*
 * String keys for message-list request parameters such as paging, sorting, mailbox choice,
 * exclusions and search. The search key is the short "q", and excludeArchive is hyphenated.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common

object MessageParameterKeys {

    const val limit = "limit"
    const val page = "page"
    const val sortBy = "sortBy"

    const val mailbox = "mailbox"
    const val isNewMessages = "isNewMessages"

    const val is_metadata = "is_metadata"

    const val exclude = "exclude"

    const val excludeArchive = "exclude-archive"

    const val searchQuery = "q"

    const val include = "include"
    const val unread = "unread"
}
