/*
 * Callbacks a saved card list uses to report a card being selected or deleted.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.adapter

interface InteractionWithSavedCard {
    fun selectCard(cardRef: String)

    fun deleteCard(cardRef: String, position: Int)
}
