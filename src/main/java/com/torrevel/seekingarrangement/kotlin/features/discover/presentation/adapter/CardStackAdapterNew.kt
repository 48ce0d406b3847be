/*
 * Fills card views for a RecyclerView from a list of profile models. Each card shows a picture
 * loaded with Fresco or a placeholder chosen by sex, the username, age and city, the photo count,
 * online and verified icons, a membership tag and badges. setData replaces the list and refreshes
 * every card, and getSwipedProfileData reads a model by position. Button and card clicks go to the
 * SeekingListener. mContext is set only in onCreateViewHolder, and binding and setTag read it, so
 * a holder must be created before they run.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.CardSeekingItemNewBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SeekingProfilesDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.listener.SeekingListener
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.HandleVerificationBadges
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.setVerificationBadges
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.Location

class CardStackAdapterNew(private val seekingListener: SeekingListener) : RecyclerView.Adapter<CardStackAdapterNew.ViewHolder>() {

    private lateinit var binding: CardSeekingItemNewBinding
    /**
     * Lateinit: if this is read before onCreateViewHolder has run once, an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var mContext: Context
    /**
     * Starts empty, so getItemCount is 0 until setData is called. setData stores the caller's list
     * reference here.
     */
    private var seekingData: List<SeekingProfilesDomainModel> = mutableListOf()

    class ViewHolder(val binding: CardSeekingItemNewBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        binding = CardSeekingItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun getItemCount(): Int = seekingData.size

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Keeps this holder out of the recycled pool, so its view stays tied to the item it was
        // first bound with.
        holder.setIsRecyclable(false)
        val binding = holder.binding
        seekingData[position].also { seekingProfileModel ->
            //profile pic
            if (seekingProfileModel.profilePicUrl.isNotEmpty() && !seekingProfileModel.profilePicUrl.contains("https://empty")) {
                val imagePipeline = Fresco.newDraweeControllerBuilder()
                    .setUri(seekingProfileModel.profilePicUrl)
                    .setAutoPlayAnimations(true)
                    .build()
                binding.imageProfile.controller = imagePipeline
            } else {
                // Any sex value other than exactly "male", including null-like or differently
                // cased text, gets the female placeholder.
                val placeholderImage = if (seekingProfileModel.sex == "male") R.drawable.nophoto_male_new
                else R.drawable.nophoto_female_new
                binding.imageProfile.hierarchy.setPlaceholderImage(
                    placeholderImage,
                    ScalingUtils.ScaleType.CENTER_CROP
                )
            }

            //username
            seekingProfileModel.userName.also {
                if (it.isNotEmpty()) {
                    binding.textUsername.text = it
                } else {
                    // An empty name falls back to a string resource, which is shown in italics.
                    binding.textUsername.text = mContext.getString(R.string.no_username)
                    binding.textUsername.setTypeface(null, Typeface.ITALIC)
                }
            }

            // Only the city is read below. For example, age 25 and city "Lyon" give the text "25 ·
            // Lyon".
            val location = Location(seekingProfileModel.location.city, seekingProfileModel.location.country_code)

            //age and location
            binding.textAgeLocation.text = seekingProfileModel.age.toString() + " · " + location.city

            //number of photos
            binding.textNumberPhoto.text = seekingProfileModel.photoCount

            // A null online or verified flag counts as false inside the helper.
            setOnlineAndVerifiedStatus(binding.textUsername, seekingProfileModel.isOnline, seekingProfileModel.isIdVerified, R.drawable.ic_verified_badge)
            // The helper checks founder, then diamond, then premium, and shows only the first flag
            // that is true.
            setTag(seekingProfileModel.isFounder, seekingProfileModel.isDiamond, seekingProfileModel.isPremiumMember,binding.imageUserType)

            //add to favorite
            binding.cardImageButtonFavorite.setOnClickListener {
                // Favorite and pass send no profile. Only the listener method is called.
                seekingListener.onTapFavorite()
            }

            //pass
            binding.cardImageButtonPass.setOnClickListener {
                seekingListener.onTapUnFavorite()
            }

            //message click
            binding.cardImageButtonMessage.setOnClickListener {
                // The model is looked up by the bound position when the click happens, so it comes
                // from the list held at that moment.
                seekingListener.onClickMessage(seekingData[position])
            }

            binding.cardHQ.setOnClickListener {
                seekingListener.onProfileRedirectionClicked(seekingData[position])
            }

            //add badges
            mContext.setVerificationBadges(seekingProfileModel.badgesList){handledAction->
                when (handledAction) {
                    is HandleVerificationBadges.HideBadgesView -> {
                        // Clears any earlier badge images before hiding the container.
                        binding.layBadges.removeAllViews()
                        binding.layBadges.gone()
                    }

                    is HandleVerificationBadges.ShowBadgesView -> {
                        // Clears the container so the AddBadgesView events that follow build the
                        // badge row from empty. An add that arrives before this event would be
                        // wiped.
                        binding.layBadges.visible()
                        binding.layBadges.removeAllViews()
                    }

                    is HandleVerificationBadges.AddBadgesView -> {
                        // Appends one badge image per event, in the order the events arrive.
                        binding.layBadges.addView(handledAction.imageView)
                    }
                }
            }

        }
    }


    /**
     * Left slot holds the online dot and right slot holds the verified icon. For example, online
     * true with verified null shows only the dot, and both null clear all four slots.
     */
    private fun setOnlineAndVerifiedStatus(textUsername: TextView, online: Boolean?, isIdVerified: Boolean?, icVerified: Int) {
        if (online == true && isIdVerified == true) {
            textUsername.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circular_shape_online, 0, icVerified, 0)
        } else if (online == true) {
            textUsername.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circular_shape_online, 0, 0, 0)
        } else if (isIdVerified == true) {
            textUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, icVerified, 0)
        } else {
            textUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }


    /**
     * Resets the view to visible with white text, then the first true flag sets the text,
     * background and colour. For example, founder null with diamond true and premium true shows
     * the diamond tag. If no flag is true, the view is hidden.
     */
    private fun setTag(isFounder: Boolean?, isDiamond: Boolean?, isPremium: Boolean?, ivType: TextView){
        ivType.visibility = View.VISIBLE
        ivType.setTextColor(ContextCompat.getColor(mContext, R.color.all_white))
        when{
            isFounder == true ->{
                ivType.text = mContext.getString(R.string.sa_founder)
                ivType.background = ContextCompat.getDrawable(mContext, R.drawable.sa_founder_shape_noborder)
                ivType.setTextColor(ContextCompat.getColor(mContext, R.color.premium_text_color))
            }
            isDiamond == true ->{
                ivType.text = mContext. getString(R.string.diamond)
                ivType.background = ContextCompat.getDrawable(mContext, R.drawable.diamond_bg_shape)
                ivType.setTextColor(ContextCompat.getColor(mContext, R.color.diamond_text_color))
            }
            isPremium == true ->{
                ivType.text = mContext.getString(R.string.premium)
                ivType.background = ContextCompat.getDrawable(mContext, R.drawable.premium_bg_shape)
                ivType.setTextColor(ContextCompat.getColor(mContext, R.color.premium_text_color))
            }
            else -> ivType.visibility = View.GONE
        }
    }

    /**
     * Stores the given list by reference and redraws every item, since no per-item change is
     * computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<SeekingProfilesDomainModel>)
    {
        seekingData = data
        notifyDataSetChanged()
    }

    /**
     * Reads the current list by index. A position outside 0 until the item count throws
     * IndexOutOfBoundsException.
     */
    fun getSwipedProfileData(swipedPosition: Int): SeekingProfilesDomainModel
    {
        return seekingData[swipedPosition]
    }

}
