/*
 * Outcomes that sensitiveContentModal sends to its callback: report, acknowledge or close button.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog

sealed class SensitiveContentModalAction {

    object Report : SensitiveContentModalAction()

    object Acknowledge : SensitiveContentModalAction()

    object CloseX : SensitiveContentModalAction()
}
