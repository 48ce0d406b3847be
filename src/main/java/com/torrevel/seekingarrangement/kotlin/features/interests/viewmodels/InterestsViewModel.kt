/*
 * Loads three paged interest lists through GraphQL queries: profiles that viewed me, profiles that
 * favorited me, and my favorites. Results reach the UI only by handing a non-empty page to
 * InterestsManager or by posting EventBean codes on the default EventBus, so a caller must
 * subscribe there, since no method returns anything. Each public method builds InterestParams with
 * its tab constant, then runs the blocking execute() in a new coroutine on Dispatchers.IO. The
 * first two methods also store the profile completion percentage in the cache manager and pick a
 * profile section name for the 603 event.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrevel.seekingarrangement.GetFavoritedMeQuery
import com.torrevel.seekingarrangement.GetFavoritesQuery
import com.torrevel.seekingarrangement.GetViewedMeQuery
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.networking.GraphQlClient
import com.torrevel.seekingarrangement.repositories.InterestsManager
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.type.InterestParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

@HiltViewModel
class InterestsViewModel @Inject constructor() : ViewModel() {

    /**
     * Read once from the ModelManager singleton when the ViewModel is built; every non-empty page
     * is passed to one of its transform methods together with the caller's Context.
     */
    private var interestsManager: InterestsManager = ModelManager.getInstance().interestsManager

    /**
     * Used by getFavoritedMe and getMyFavorites, so a thrown exception there is only logged and no
     * 601 event is posted, unlike getViewedMe, which catches and posts one.
     */
    private val loadErrorHandler = CoroutineExceptionHandler { _, e -> Timber.e(e) }

    /**
     * These strings are sent as InterestParams.tab and select which list the server returns.
     */
    companion object {
        const val VIEWED_ME_TAB = "viewed_me_tab"
        const val FAVORITED_ME_TAB = "favorited_me_tab"
        const val MY_FAVORITES_TAB = "favorites_tab"
    }

    fun getViewedMe(pageNumber: Int, sortBy: String, mContext: Context) {
        val params = InterestParams(
            tab = VIEWED_ME_TAB,
            sort = sortBy,
            page = pageNumber
        )
        // Each call makes its own scope on the IO dispatcher, so the blocking execute() runs off
        // the calling thread and the method returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A null client or null data skips the whole block, so no event is posted in that
                // case.
                val response = GraphQlClient.getClient()?.query(GetViewedMeQuery(params))?.execute()
                if (response?.data != null) {
                    val viewedMeData = response.data?.getViewedMe?.profiles?.data
                    Timber.e("getViewedMeSuccess%s", viewedMeData)
                    val nagSteps = response.data?.getViewedMe?.profile_nag_steps
                    Timber.e("getViewedMeNagSteps%s", nagSteps)
                    // The cached percentage is updated only when the server sends one.
                    nagSteps?.percentage?.let { setPercentageAndNagCompletionStatus(it) }
                    var redirectToPage = ""
                    // First incomplete profile section, if any
                    nagSteps?.status?.let {
                        // Matches the first field, in this order, that equals 0; for example
                        // basic=1, appearance=0, personal=0 gives "appearance", and no zero field
                        // gives "".
                        redirectToPage = when (0) {
                            it.basic -> {
                                "basic"
                            }
                            it.appearance -> {
                                "appearance"
                            }
                            it.personal -> {
                                "personal"
                            }
                            it.photos -> {
                                "photo"
                            }
                            it.location -> {
                                "location"
                            }
                            it.description -> {
                                "desc"
                            }
                            else -> {
                                ""
                            }
                        }
                    }
                    // An empty first page posts 603 carrying the section chosen above; for
                    // example, an empty page 1 with appearance=0 posts EventBean(603,
                    // "appearance").
                    if (viewedMeData?.size == 0 && pageNumber == 1)
                        EventBus.getDefault().post(EventBean(603, redirectToPage))
                    else {
                        // A null list makes isEmpty() == true false, so null data falls through to
                        // transformViewedMeData; an empty page after the first posts 601 with
                        // "yes".
                        if (viewedMeData?.isEmpty() == true) {
                            if (pageNumber == 1)
                                EventBus.getDefault().post(EventBean(601, "no"))
                            else
                                EventBus.getDefault().post(EventBean(601, "yes"))
                        } else {
                            interestsManager.transformViewedMeData(viewedMeData, mContext)
                        }
                    }
                }
            }
            catch(e: Exception){
                // Any exception in the block, including one thrown inside transformViewedMeData,
                // ends in 601 with "no".
                EventBus.getDefault().post(EventBean(601, "no"))
            }
        }
    }

    fun getFavoritedMe(pageNumber: Int, sortBy: String, mContext: Context) {
        val params = InterestParams(
            tab = FAVORITED_ME_TAB,
            sort = sortBy,
            page = pageNumber
        )
        // There is no try/catch here; the handler attached to launch receives any exception from
        // the query or from the transform call.
        CoroutineScope(Dispatchers.IO).launch(loadErrorHandler) {
            val response = GraphQlClient.getClient()?.query(GetFavoritedMeQuery(params))
                ?.execute()
            // If getFavoritedMe is null, no event is posted, and exceptions are only logged.
            if (response?.data?.getFavoritedMe != null) {
                // This method reads favorited_by rather than profiles, but it keeps the same
                // nag-step and event rules as getViewedMe.
                val favoritedMeData = response.data?.getFavoritedMe?.favorited_by?.data
                Timber.e("getFavoritedMeSuccess%s", response.data?.getFavoritedMe)
                val nagSteps = response.data?.getFavoritedMe?.profile_nag_steps
                nagSteps?.percentage?.let { setPercentageAndNagCompletionStatus(it) }
                var redirectToPage = ""
                // First incomplete profile section, if any
                nagSteps?.status?.let {
                    redirectToPage = when (0) {
                        it.basic -> {
                            "basic"
                        }
                        it.appearance -> {
                            "appearance"
                        }
                        it.personal -> {
                            "personal"
                        }
                        it.photos -> {
                            "photo"
                        }
                        it.location -> {
                            "location"
                        }
                        it.description -> {
                            "desc"
                        }
                        else -> {
                            ""
                        }
                    }
                }
                // An empty page 1 posts 603 with the chosen section, and an empty later page posts
                // 601 with "yes".
                if (favoritedMeData?.size == 0 && pageNumber == 1)
                    EventBus.getDefault().post(EventBean(603, redirectToPage))
                else {
                    if (favoritedMeData?.isEmpty() == true) {
                        if (pageNumber == 1)
                            EventBus.getDefault().post(EventBean(601, "no"))
                        else
                            EventBus.getDefault().post(EventBean(601, "yes"))
                    } else {
                        // Null data also reaches this call, because isEmpty() == true is false for
                        // null.
                        interestsManager.transformFavoritedMeData(favoritedMeData, mContext)
                    }
                }
            }
        }
    }

    fun getMyFavorites(pageNumber: Int, sortBy: String, mContext: Context) {
        val params = InterestParams(
            tab = MY_FAVORITES_TAB,
            sort = sortBy,
            page = pageNumber
        )
        CoroutineScope(Dispatchers.IO).launch(loadErrorHandler) {
            val response = GraphQlClient.getClient()?.query(GetFavoritesQuery(params))?.execute()
            // This tab reads no nag steps and never posts 603; when favorites is null, no event is
            // posted at all.
            val favorites = response?.data?.getFavorites?.favorites
            if (favorites != null) {
                val favoritesData = favorites.data
                if (favoritesData != null) {
                    Timber.e("getMyFavoritesSuccess%s", response?.data?.getFavorites)
                    // An empty page 1 posts 601 "no", and an empty page 2 or later posts 601
                    // "yes".
                    if (favoritesData.isEmpty()) {
                        if (pageNumber == 1)
                            EventBus.getDefault().post(EventBean(601, "no"))
                        else
                            EventBus.getDefault().post(EventBean(601, "yes"))
                    } else {
                        interestsManager.transformMyFavoritesData(favoritesData, mContext)
                    }
                } else
                    EventBus.getDefault().post(EventBean(601, "no"))
            }
        }
    }

    /**
     * Sets completeProfile only at exactly 100, so 99 stores 99 and false.
     */
    private fun setPercentageAndNagCompletionStatus(percentage: Int) {
        ModelManager.getInstance().cacheManager.actual_nag_percentage = percentage
        ModelManager.getInstance().cacheManager.completeProfile = percentage == 100
    }
}
