/*
 * Binds a list of InterestModel items to interest cards in a RecyclerView. setData stores the list
 * and redraws everything, onCreateViewHolder inflates an InterestsHolder, and onBindViewHolder
 * fills that holder with the row's name, photo count, age and location line, picture, badges,
 * favorite heart and membership tag. Taps on the favorite, message and picture views go to the
 * optional InterestInteraction with the row's model; if no interaction was given, taps do nothing.
 * resetData empties the held list in place.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.CardNewInterestBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel
import com.torrevel.seekingarrangement.views.uiutils.CommonUIComponentMethods
import timber.log.Timber

class InterestsAdapter(
    private val mContext: Context,
    private val tag: String,
    private val source:String,
    private val interaction: InterestInteraction? = null
) : RecyclerView.Adapter<ViewHolder>(){

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private var items:MutableList<InterestModel> = ArrayList()

    /**
     * Returns total number of items in data set held by adapter
     *
     * @return total number of items in this adapter
     */
    override fun getItemCount() = items.size

    /**
     * Method to provide data for the list
     */
    fun setData(items: MutableList<InterestModel>) {
        // Keeps the caller's list object rather than a copy, so resetData later clears the
        // caller's list as well.
        this.items = items
        // Refreshes every row because the old and new lists are not compared.
        notifyDataSetChanged()
        Timber.e("SIZE_ADAPTER=${this.items.size}")
    }

    /**
     * Method to return view holder
     *
     * @return Instance of [InterestsHolder]
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return InterestsHolder(CardNewInterestBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates InterestsHolder.
        configureViewHolder(viewHolder as InterestsHolder, position)
    }

    private fun configureViewHolder(vh: InterestsHolder, position: Int) {

        val model = items[position]
        // If anything here throws, the row falls back to the no_username text.
        try {
            val modelName = model.name
            // An empty or missing name gets the italic placeholder. The typeface is set in both
            // branches because recycled holders keep the previous one.
            if (modelName.isNullOrEmpty()) {
                val txtNoUsername = mContext.getString(R.string.no_username)
                vh.interestBinding.tvUname.setTypeface(null, Typeface.ITALIC)
                vh.interestBinding.tvUname.text = txtNoUsername
            } else {
                vh.interestBinding.tvUname.setTypeface(null, Typeface.NORMAL)
                val name = CommonFunctions.transformUsername(mContext, modelName ?: "")
                vh.interestBinding.tvUname.text = name
            }
        }catch (e:Exception){
            vh.interestBinding.tvUname.text = mContext.getString(R.string.no_username)
        }

        // invisible rather than gone, so the badge keeps its space in the layout when there are no
        // photos.
        if (model.photosCount > 0) {
            vh.interestBinding.viewNumberPhoto.visible()
            vh.interestBinding.textNumberPhoto.text = model.photosCount.toString()
        } else {
            vh.interestBinding.viewNumberPhoto.invisible()
        }

        // Age is left out when it is "0" or empty. For example, age "25" with location "L" gives
        // "25 · L", and age "0" gives "L".
        val description:String = try {
            if (!model.age.equals("0", ignoreCase = true) && !model.age.isEmpty()) {
                model.age + " · " + model.location
            } else {
                model.location
            }
        } catch (e: Exception) {
            model.location
        }
        vh.interestBinding.tvDesc.text = description
        vh.setImageURL(model.sex, model.imageUrl)

        // The online and verified indicators are applied to the username view.
        CommonUIComponentMethods.setOnlineAndVerifiedBadges(vh.interestBinding.tvUname, model.isOnline, model.isIDVerified, R.drawable.ic_verified_badge)

        vh.setFavUnFav(model.myFavorite)
        // The match label is only handled when the adapter's tag is "favoritedme". It shows when
        // both users have favorited each other and there has been no interaction yet.
        if (tag.equals("favoritedme", ignoreCase = true)) {
            if (model.favoritedMe && model.myFavorite && !model.isInteracted) {
                vh.interestBinding.tvMatchText.visible()
            } else {
                vh.interestBinding.tvMatchText.gone()
            }
        }
        // The membership-type icon is shown only for newly added members.
        if (model.newlyAdded) {
            vh.interestBinding.ivUserMemType.visible()
            vh.setPink(true)
        } else {
            vh.interestBinding.ivUserMemType.gone()
            vh.setPink(false)
        }
        // The holder picks one label in priority order: founder, then diamond, then premium.
        vh.setTag(model.founder, model.isDiamond, model.isPremium)

        // Listeners are set again on each bind so that a recycled holder reports its current
        // model, not the one it showed before.
        vh.interestBinding.imageButtonFavorite.setOnClickListener {
            interaction?.onFavoriteTapped(model)
        }

        vh.interestBinding.imageButtonMessage.setOnClickListener {
            interaction?.onMessageTapped(model)
        }

        vh.interestBinding.ivProfilePic.setOnClickListener {
            interaction?.onProfileRedirectionClicked(model, source)
        }

    }

    fun resetData() {
        // Empties the same list object that setData received, then redraws with zero rows.
        items.clear()
        notifyDataSetChanged()
    }
}
