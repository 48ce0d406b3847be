/*
 * Callback contract that the interests list uses to hand a tapped row's model back to its host
 * screen.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.adapter

import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel

interface InterestInteraction {
    fun onProfileRedirectionClicked(interestModel: InterestModel, source:String)
    fun onMessageTapped(interestModel: InterestModel)
    fun onFavoriteTapped(interestModel: InterestModel)
}
