/*
 * Callbacks for deleting a saved search, renaming one by uid, and saving search text.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.listener

interface SaveSearchActionListener {
    fun onDelete(searchedUid:String)
    fun onRename(uid:String,searchedText:String)
    fun onSaveSearchResult(searchedText:String)
}
