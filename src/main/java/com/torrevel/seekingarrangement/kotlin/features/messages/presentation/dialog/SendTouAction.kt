package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog

/**
 * ContinueAnyway is only emitted after the agree box is checked.
 */
sealed class SendTouAction {

    object ContinueAnyway : SendTouAction()       //User clicks on Continue Anyway Button

    object CancelSend : SendTouAction()       //User clicks on Cancel Send Button

    object CloseX : SendTouAction()       //User clicks on Close(X) button
}
