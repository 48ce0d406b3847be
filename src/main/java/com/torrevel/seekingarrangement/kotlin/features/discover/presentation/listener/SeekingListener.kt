/*
 * Callbacks for profile actions in discover: opening a profile or messaging it, both given the
 * profile model, and favoriting or unfavoriting.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.listener

import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SeekingProfilesDomainModel

interface SeekingListener {
    fun onProfileRedirectionClicked(model: SeekingProfilesDomainModel)
    fun onClickMessage(model: SeekingProfilesDomainModel)
    fun onTapUnFavorite()
    fun onTapFavorite()
}
