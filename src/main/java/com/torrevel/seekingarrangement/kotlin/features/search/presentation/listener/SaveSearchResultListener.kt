/*
 * Defines callbacks for saving, renaming and deleting search results, and every parameter is
 * nullable.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.listener

interface SaveSearchResultListener {
    fun onSaveSearchResult(searchedText: String?)
    fun onRename(uid: String?, searchedText: String?)
    fun onDelete(searchedUid: String?)
}
