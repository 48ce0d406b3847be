/*
 * A closed set of four singleton values, three naming interest lists plus None; because it is
 * sealed, a when over it can be exhaustive without an else branch.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels

sealed class RefreshDataOnPageChange {

    object MyFavorites : RefreshDataOnPageChange()
    object ViewedMe : RefreshDataOnPageChange()
    object FavoritedMe : RefreshDataOnPageChange()

    object None : RefreshDataOnPageChange()

}
