/*
 * Starts background work that asks the shared member-profile manager to load a member's profile
 * and to add or remove a favorite. Each method wraps its ids in `Optional.present` request params
 * before launching on the IO dispatcher. The profile fetch runs in `viewModelScope` and hands this
 * view model and the context to the manager. The favorite calls launch in a new standalone scope
 * and fetch the manager from the `ModelManager` singleton on every call.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Optional
import com.torrevel.seekingarrangement.repositories.MemberProfileManager
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.type.FavoritesParams
import com.torrevel.seekingarrangement.type.ProfileViewParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MemberProfileViewModel @Inject constructor() : ViewModel() {

    /**
     * Only `fetchMemberProfileData` reads this field, so replacing it has no effect on the
     * favorite calls.
     */
    internal var memberProfileManager: MemberProfileManager = ModelManager.getInstance().memberProfileManager

    fun fetchMemberProfileData(userId: String, memberId: String, context: Context) {
        val params = ProfileViewParams(Optional.present(userId), Optional.present(memberId))

        // `viewModelScope` cancels this fetch when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            memberProfileManager.fetchMemberProfileData(params, this@MemberProfileViewModel, context)
        }
    }

    fun addFavorite(memberId: String) {
        val params = FavoritesParams(Optional.present(memberId))
        // A fresh scope is not tied to the view model's lifecycle, so the request keeps running
        // after the view model is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            ModelManager.getInstance().memberProfileManager.addFavorite(params)
        }
    }

    fun removeFavorite(memberId: String) {
        val params = FavoritesParams(Optional.present(memberId))
        CoroutineScope(Dispatchers.IO).launch {
            ModelManager.getInstance().memberProfileManager.removeFavorite(params)
        }
    }
}
