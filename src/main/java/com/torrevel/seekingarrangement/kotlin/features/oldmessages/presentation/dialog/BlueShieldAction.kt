/*
 * Lists the five options of the blue shield sheet as singleton actions that the sheet hands to its
 * caller's callback.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.dialog

sealed class BlueShieldAction {
    object Faq : BlueShieldAction()
    object DatingTips : BlueShieldAction()
    object ReadOurBlog : BlueShieldAction()
    object AntiTrafficking : BlueShieldAction()
    object SubmitCustomerSupportTicket : BlueShieldAction()
}
