/*
 * Reacts to each GoogleSsoState by updating the fragment: googleSsoButtonState gets true only
 * during InProgress, and Completed also hands its idToken to authenticateWithSA.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleSsoState
import kotlinx.coroutines.flow.FlowCollector

internal class EmailPromptGoogleSsoCollector(private val fragment: EmailPromptFragment) :
    FlowCollector<GoogleSsoState> {
    override suspend fun emit(value: GoogleSsoState) {
        when (value) {
            is GoogleSsoState.None -> {
                fragment.googleSsoButtonState(false)
            }
            is GoogleSsoState.InProgress -> {
                fragment.googleSsoButtonState(true)
            }
            is GoogleSsoState.Completed -> {
                fragment.googleSsoButtonState(false)

                // The button state is reset to false before authenticating, so the state does not
                // stay true after the sign-in completes.
                fragment.authenticateWithSA(value.idToken)
            }
        }
    }
}
