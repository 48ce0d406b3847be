/*
 * Passes each emitted seeking-tag list to the fragment, but only while the edit-profile data model
 * reports page data. Lists that arrive earlier are dropped, not queued.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.SeekingTagModel
import kotlinx.coroutines.flow.FlowCollector

class SeekingTagsCollector(private val owner: EditProfileFragment) :
    FlowCollector<List<SeekingTagModel>> {
    override suspend fun emit(seekingTagModelList: List<SeekingTagModel>) {
        if (owner.editProfileViewModel.editProfileDataModel.isPageData) {
            owner.setSeekingTags(seekingTagModelList)
        }
    }
}
