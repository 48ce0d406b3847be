package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters

import com.torrevel.seekingarrangement.models.SelectOptionsBean

/**
 * Callback from the choice lists (OnboardingChoiceAdapter, OptionsListAdapters): the tapped option.
 */
interface Interaction {
    fun itemClicked(selectOptionsBean: SelectOptionsBean)
}
