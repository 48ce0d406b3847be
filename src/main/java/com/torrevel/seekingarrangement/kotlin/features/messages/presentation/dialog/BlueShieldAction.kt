package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog

/**
 * One object per tappable option in blueShieldModal; being sealed, callers can handle every choice
 * in an exhaustive when.
 */
sealed class BlueShieldAction {

    object Faq : BlueShieldAction()              //User clicks on Frequently asked questions

    object DatingTips : BlueShieldAction()       //User clicks on Dating tips

    object ReadOurBlog : BlueShieldAction()       //User clicks on  read our blog

    object AntiTrafficking : BlueShieldAction()     //User clicks on  anti trafficking link

    object SubmitCustomerSupportTicket : BlueShieldAction()     //User clicks on  Submit customer support ticket

    object CloseX : BlueShieldAction()       //User clicks on Close button
}
