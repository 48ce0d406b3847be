/*
 * Fetches the three interest lists (viewed me, favorited me, my favorites) one page at a time
 * through GraphQL queries on the IO dispatcher, and reports outcomes by posting EventBean events
 * on the default EventBus instead of exposing observable state. Non-empty pages go to the shared
 * interestsManager, together with the caller's Context, for transformation. Empty pages and caught
 * exceptions post code 601. The viewed-me and favorited-me calls also read the profile nag steps,
 * cache the completion percentage through setPercentageAndNagCompletionStatus, and on an empty
 * first page post code 603 carrying the first incomplete profile section.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.GetFavoritedMeQuery
import com.torrevel.seekingarrangement.GetFavoritesQuery
import com.torrevel.seekingarrangement.GetViewedMeQuery
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.networking.GraphQlClient
import com.torrevel.seekingarrangement.repositories.InterestsManager
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.type.InterestParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Holds the details of what needs to be displayed in
 * different TABS of "Interests" Fragment
 */
@HiltViewModel
class InterestsViewModelLegacy @Inject constructor() : ViewModel() {

    /**
     * Taken from the ModelManager singleton when the view model is built; being an internal var,
     * it can be replaced, and all three fetch methods send their non-empty pages to this instance.
     */
    internal var interestsManager: InterestsManager = ModelManager.getInstance().interestsManager

    /*********************************************/
    /************ Public Functions ***************/
    /*********************************************/

    fun getViewedMe(pageNumber: Int, sortBy: String, mContext: Context) {
        // Positional arguments are the tab constant, the sort key and the page number, in that
        // order.
        val interestParams = InterestParams(
                VIEWED_ME_TAB,
                sortBy,
                pageNumber
        )
        // Launched in viewModelScope, so this request is cancelled when the view model is cleared.
        viewModelScope.launch(IO) {
            try {
                // If getClient() returns null, response is null and the let below is skipped, so
                // no event is posted at all; only a thrown exception reaches the catch that posts
                // 601 "no".
                val response = GraphQlClient.getClient()?.query(GetViewedMeQuery(interestParams))?.execute()
                response?.data?.let {
                    Timber.e("getViewedMeSuccess%s", response.data?.getViewedMe?.profiles?.data)
                    val getViewedMeList = response.data?.getViewedMe?.profiles?.data
                    val nagSteps = response.data?.getViewedMe?.profile_nag_steps
                    Timber.e("getViewedMeNagSteps%s", nagSteps)
                    // The percentage is cached only when both nagSteps and its percentage are
                    // present.
                    nagSteps?.percentage?.let { setPercentageAndNagCompletionStatus(it) }
                    var section: String? = ""
                    // The first status field equal to 0, checked in fixed order, picks the
                    // section: with basic=1, appearance=0 and photos=0 the result is "appearance".
                    // A null nagSteps makes every comparison false and yields "".
                    section = if (nagSteps?.status?.basic == 0) {
                        "basic"
                    } else if (nagSteps?.status?.appearance == 0) {
                        "appearance"
                    } else if (nagSteps?.status?.personal == 0) {
                        "personal"
                    } else if (nagSteps?.status?.photos == 0) {
                        "photo"
                    } else if (nagSteps?.status?.location == 0) {
                        "location"
                    } else if (nagSteps?.status?.description == 0) {
                        "desc"
                    } else {
                        ""
                    }
                    // An empty first page posts 603 with the section, so the 601 branch below sees
                    // an empty list only on later pages.
                    if (getViewedMeList?.size == 0 && pageNumber == 1) {
                        EventBus.getDefault().post(EventBean(603, section))
                    } else {
                        // A null list makes isEmpty()==true false, so it falls through to the
                        // transform call.
                        if (getViewedMeList?.isEmpty() == true) {
                            if (pageNumber == 1) {
                                EventBus.getDefault().post(EventBean(601, "no"))
                            } else {
                                // For example, an empty page 3 posts 601 "yes".
                                EventBus.getDefault().post(EventBean(601, "yes"))
                            }
                        } else {
                            interestsManager.transformViewedMeData(getViewedMeList, mContext)
                        }
                    }

                }
            } catch (e: Exception) {
                EventBus.getDefault().post(EventBean(601, "no"))
            }
        }
    }


    fun getFavoritedMe(pageNumber: Int, sortBy: String, mContext: Context) {
        val interestParams = InterestParams(
                FAVORITED_ME_TAB,
                sortBy,
                pageNumber
        )
        // A fresh scope that is not tied to the view model, so the request keeps running after the
        // view model is cleared.
        CoroutineScope(IO).launch {
            // The try is an expression: on failure it posts 601 "no" and return@launch ends the
            // coroutine before response is used.
            val response = try {
                GraphQlClient.getClient()?.query(GetFavoritedMeQuery(interestParams))?.execute()
            } catch (e: Exception) {
                EventBus.getDefault().post(EventBean(601, "no"))
                return@launch
            }
            // Nothing is posted when data or getFavoritedMe is null.
            response?.data?.getFavoritedMe?.let {
                Timber.e("getFavoritedMeSuccess%s", response.data?.getFavoritedMe)
                val getFavoritedMeList = response.data?.getFavoritedMe?.favorited_by?.data
                val nagSteps = response.data?.getFavoritedMe?.profile_nag_steps
                nagSteps?.percentage?.let { setPercentageAndNagCompletionStatus(it) }
                val section : String? = if (nagSteps?.status?.basic == 0) {
                    "basic"
                } else if (nagSteps?.status?.appearance == 0) {
                    "appearance"
                } else if (nagSteps?.status?.personal == 0) {
                    "personal"
                } else if (nagSteps?.status?.photos == 0) {
                    "photo"
                } else if (nagSteps?.status?.location == 0) {
                    "location"
                } else if (nagSteps?.status?.description == 0) {
                    "desc"
                } else {
                    ""
                }
                if (getFavoritedMeList?.size == 0 && pageNumber == 1) {
                    EventBus.getDefault().post(EventBean(603, section))
                } else{
                    if (getFavoritedMeList?.isEmpty() == true) {
                        if (pageNumber == 1) {
                            EventBus.getDefault().post(EventBean(601, "no"))
                        } else {
                            EventBus.getDefault().post(EventBean(601, "yes"))
                        }
                    } else {
                        interestsManager.transformFavoritedMeData(getFavoritedMeList, mContext)
                     }
                    }
            }
        }
    }

    fun getMyFavorites(pageNumber: Int, sortBy: String, mContext: Context) {
        val interestParams = InterestParams(
                MY_FAVORITES_TAB,
                sortBy,
                pageNumber
        )
        // Same launch pattern as getFavoritedMe, but this tab has no nag-step handling and never
        // posts 603.
        CoroutineScope(IO).launch {
            val response = try {
                GraphQlClient.getClient()?.query(GetFavoritesQuery(interestParams))?.execute()
            } catch (e: Exception) {
                EventBus.getDefault().post(EventBean(601, "no"))
                return@launch
            }
            response?.data?.getFavorites?.let {
                // A null favorites object posts nothing, while favorites with null data posts 601
                // "no" below.
                if (response.data?.getFavorites?.favorites != null) {
                    if (response.data?.getFavorites?.favorites?.data != null) {
                        val getMyFavoritesList = response.data?.getFavorites?.favorites?.data
                        Timber.e("getMyFavoritesSuccess%s", response.data?.getFavorites)
                        // Unlike the other tabs, an empty first page here posts 601 "no" instead
                        // of 603.
                        if (getMyFavoritesList?.size == 0) {
                            if (pageNumber == 1) {
                                EventBus.getDefault().post(EventBean(601, "no"))
                            } else {
                                EventBus.getDefault().post(EventBean(601, "yes"))
                            }
                        } else {
                            interestsManager.transformMyFavoritesData(getMyFavoritesList, mContext)
                        }
                    } else{
                        EventBus.getDefault().post(EventBean(601, "no"))
                    }
                }
            }
        }
    }


    /*********************************************/
    /************ Internal Functions *************/
    /*********************************************/

    internal fun setPercentageAndNagCompletionStatus(nagPercentage : Int){
        // Both values are written to the shared cacheManager, so whichever fetch finishes last
        // sets them.
        ModelManager.getInstance().cacheManager.actual_nag_percentage =nagPercentage
        // True only at exactly 100; for example, 99 leaves completeProfile false.
        ModelManager.getInstance().cacheManager.completeProfile = nagPercentage == 100
    }

    /**
     * Tab keys sent as the first InterestParams argument to pick which list the server returns.
     */
    companion object {
        const val VIEWED_ME_TAB = "viewed_me_tab"
        const val FAVORITED_ME_TAB = "favorited_me_tab"
        const val MY_FAVORITES_TAB = "favorites_tab"
    }
}
