/*
 * Choices the searchable profile sheet reports to its onClick callback.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.modals

sealed class NagBarAction {
    object Close : NagBarAction()
    object GoToSettings : NagBarAction()
}
