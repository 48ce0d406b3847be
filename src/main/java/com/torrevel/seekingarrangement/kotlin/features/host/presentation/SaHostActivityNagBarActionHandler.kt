/*
 * Handles a nag bar action for the host activity: it always calls switchIconForNag(false) first,
 * then opens settings only when the action is GoToSettings.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.modals.NagBarAction

internal class SaHostActivityNagBarActionHandler(private val activity: SaHostActivity): (NagBarAction) -> Unit {

    override fun invoke(action: NagBarAction) {

        activity.switchIconForNag(false)

        if (action == NagBarAction.GoToSettings) {
            activity.goToSettings()
        }

    }
}
