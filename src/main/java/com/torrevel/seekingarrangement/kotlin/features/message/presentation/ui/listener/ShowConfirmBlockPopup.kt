/*
 * Callbacks for a popup offering block and hide actions.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.listener

interface ShowConfirmBlockPopup {
    fun onClickBlock()
    fun onClickHide()
}
