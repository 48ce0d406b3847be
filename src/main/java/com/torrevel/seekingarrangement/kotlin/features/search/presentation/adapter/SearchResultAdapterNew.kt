/*
 * Shows member search results in a RecyclerView, using one of four row layouts chosen from each
 * result's featured flag and the adapter's grid/list mode. Results live in an insertion-ordered
 * map that setData merges into, resetData empties and onChangeGridView re-lays out, each call
 * followed by a full rebind. onCreateViewHolder stores the parent's context in mContext, and all
 * the private helpers read it, so they only work once a holder has been created. Each holder's
 * bind runs the same helpers in a fixed order, and setLastActive must run before setOnlineStatus
 * because both write the same TextView. Row, favorite and message taps are passed to the
 * SearchFilterListener.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ItemGridSearchBinding
import com.torrevel.seekingarrangement.databinding.ItemGridSearchFeaturedBinding
import com.torrevel.seekingarrangement.databinding.ItemGridSingleColumnFeaturedBinding
import com.torrevel.seekingarrangement.databinding.ItemSearchSingleColumnBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.DrawableID
import com.torrevel.seekingarrangement.kotlin.common.getTime
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.HandleVerificationBadges
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.setVerificationBadges
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.Location
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchResultDomainModel
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.listener.SearchFilterListener

/**
 * Adapter whose four inner holders share the outer class's state and helpers, which is why they
 * are declared inner.
 */
class SearchResultAdapterNew(
    val listener: SearchFilterListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keys are strings and positions follow insertion order; putAll on an existing key swaps its
     * value but keeps its original position, so rows are never reordered by a merge.
     */
    private var searchResults: LinkedHashMap<String, SearchResultDomainModel> = linkedMapOf()
    /**
     * Holds the mode string passed to setData; only setLastActive reads it, and it applies to
     * every row on the next bind, including rows added earlier.
     */
    private var SELECTED_FRAGMENT: String = "RECENTLY_ACTIVE"
    /**
     * Starts in grid mode, so rows use the grid layouts until onChangeGridView(false) is called.
     */
    private var isGrid: Boolean = true

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; the two must
     * stay in step or creation falls through to the exception.
     */
    companion object {
        const val VIEW_TYPE_FEATURED_LINEAR = 0
        const val VIEW_TYPE_FEATURED_GRID = 1
        const val VIEW_TYPE_COMMON_LINEAR = 2
        const val VIEW_TYPE_COMMON_GRID = 3
    }

    /**
     * Assigned in onCreateViewHolder; as a lateinit property, any read before the first holder is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Overwritten on every holder creation; all holders come from the same RecyclerView, so
        // this stays the same context in practice.
        mContext = parent.context
        return when (viewType) {
            VIEW_TYPE_FEATURED_LINEAR -> {
                val binding: ItemGridSingleColumnFeaturedBinding =
                    ItemGridSingleColumnFeaturedBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                FeaturedSingleColumn(binding)
            }

            VIEW_TYPE_FEATURED_GRID -> {
                val binding: ItemGridSearchFeaturedBinding =
                    ItemGridSearchFeaturedBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                FeaturedGrid(binding)
            }

            VIEW_TYPE_COMMON_LINEAR -> {
                val binding: ItemSearchSingleColumnBinding =
                    ItemSearchSingleColumnBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                CommonSingleColumn(binding)
            }

            VIEW_TYPE_COMMON_GRID -> {
                val binding: ItemGridSearchBinding =
                    ItemGridSearchBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                CommonGrid(binding)
            }

            else -> {
                // Only reached if getItemViewType returns a code not handled above.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun getItemCount(): Int {
        return searchResults.size
    }

    override fun getItemViewType(position: Int): Int {
        // elementAt walks the map's values from the start, so each lookup costs time in proportion
        // to the position.
        val element = searchResults.values.elementAt(position)
        return when {
            // element with isFeaturedMembers = true and isGrid = false will have viewType 0
            element.isFeaturedMembers && !isGrid -> VIEW_TYPE_FEATURED_LINEAR
            // element with isFeaturedMembers = true and isGrid = true will have viewType 1
            element.isFeaturedMembers && isGrid -> VIEW_TYPE_FEATURED_GRID
            // element with isFeaturedMembers = false and isGrid = false will have viewType 2
            !element.isFeaturedMembers && !isGrid -> VIEW_TYPE_COMMON_LINEAR
            // else will have viewType 3
            else -> VIEW_TYPE_COMMON_GRID
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Reads the item by bindingAdapterPosition, not the position argument; the position passed
        // on to bind is not used by any holder.
        val searchResult: SearchResultDomainModel =
            searchResults.values.elementAt(viewHolder.bindingAdapterPosition)
        // Replaced on every bind so a recycled row reports the result it now shows, not the one it
        // showed before.
        viewHolder.itemView.setOnClickListener {
            listener.onItemClickListener(searchResult)
        }
        // Has no else branch, so a holder of any other type would keep only the click listener set
        // above.
        when (viewHolder) {
            is CommonGrid -> {
                viewHolder.bind(data = searchResult, position = position)
            }

            is FeaturedGrid -> {
                viewHolder.bind(data = searchResult, position = position)
            }

            is CommonSingleColumn -> {
                viewHolder.bind(data = searchResult, position = position)
            }

            is FeaturedSingleColumn -> {
                viewHolder.bind(data = searchResult, position = position)
            }
        }
    }

    /**
     * Hands the badge list to the setVerificationBadges extension and applies each event it sends
     * back to layBadges. Hide empties and hides the layout. Show makes it visible and empties it,
     * which keeps views from a recycled row from piling up, as long as that event comes before the
     * add events.
     */
    private fun setBadgesUI(layBadges: LinearLayout, badgesList: List<DrawableID>) {
        mContext.setVerificationBadges(
            drawableArrayList = badgesList,
            action = {
                when (val intended: HandleVerificationBadges = it) {
                    is HandleVerificationBadges.AddBadgesView -> {
                        layBadges.addView(intended.imageView)
                    }

                    is HandleVerificationBadges.HideBadgesView -> {
                        layBadges.removeAllViews()
                        layBadges.gone()
                    }

                    is HandleVerificationBadges.ShowBadgesView -> {
                        layBadges.visible()
                        layBadges.removeAllViews()
                    }
                }
            },
        )
    }

    /**
     * Flips the icon first, based on the current data.isFavorite, then asks the listener to add or
     * remove. For example, false gives the selected heart and addToFavorite(uid, true), while true
     * gives the unselected heart and removeFavorite(uid, false). The data object is not changed
     * here, so a later tap decides from the same value until new data is bound.
     */
    private fun onClickFavorite(data: SearchResultDomainModel, btnFavorite: ImageButton) {
        checkFavorite(!data.isFavorite, btnFavorite)
        if (!data.isFavorite) {
            listener.addToFavorite(data.memberUid, true)
        } else {
            listener.removeFavorite(data.memberUid, false)
        }
    }

    /**
     * A null value counts as not favorite and shows the unselected heart.
     */
    private fun checkFavorite(
        isFavorite: Boolean?,
        btnFavorite: ImageButton,
    ) {
        if (isFavorite == true) {
            btnFavorite.setImageResource(R.drawable.ic_selected_heart)
        } else {
            btnFavorite.setImageResource(R.drawable.ic_unselected_heart_new)
        }
    }

    /**
     * The founder tag comes first, then diamond, then premium; only the first true flag is shown.
     * For example, isFounder null, isDiamond true and isPremium true shows Diamond. The view is
     * made visible and given white text first, so a recycled row that was hidden earlier appears
     * again, and each branch then sets its own colour.
     */
    private fun setTag(isFounder: Boolean?, isDiamond: Boolean?, isPremium: Boolean?, ivType: TextView) {
        ivType.visibility = View.VISIBLE
        ivType.setTextColor(ContextCompat.getColor(mContext, R.color.all_white))
        if (isFounder == true) {
            ivType.setText(mContext.getString(R.string.sa_founder))
            ivType.background = ContextCompat.getDrawable(mContext, R.drawable.sa_founder_shape_noborder)
            ivType.setTextColor(ContextCompat.getColor(mContext, R.color.premium_text_color))
            return
        }

        if (isDiamond == true) {
            ivType.setText(mContext.getString(R.string.diamond))
            ivType.background = ContextCompat.getDrawable(mContext, R.drawable.diamond_bg_shape)
            ivType.setTextColor(ContextCompat.getColor(mContext, R.color.diamond_text_color))
            return
        }

        if (isPremium == true) {
            ivType.setText(mContext.getString(R.string.premium))
            ivType.background = ContextCompat.getDrawable(mContext, R.drawable.premium_bg_shape)
            ivType.setTextColor(ContextCompat.getColor(mContext, R.color.premium_text_color))
        } else {
            ivType.visibility = View.GONE
        }
    }

    /**
     * Called after setLastActive on the same view. An online member with status shown gets the
     * online text in place of the last-active text. A shown status for an offline member keeps
     * that text, and a hidden status clears it whether online or not. This method never hides the
     * view.
     */
    private fun setOnlineStatus(
        online: Boolean?,
        showOnlineStatus: Boolean?,
        tvDaysAgo: TextView,
    ) {
        if (online == true) {
            if (showOnlineStatus == true) {
                tvDaysAgo.visible()
                tvDaysAgo.text = mContext.getString(R.string.online_txt)
            } else {
                tvDaysAgo.text = ""
            }
        } else {
            if (showOnlineStatus == true) {
                tvDaysAgo.visible()
            } else {
                tvDaysAgo.text = ""
            }
        }
    }

    /**
     * The left slot holds the online dot and the right slot holds the verified icon, where 0 means
     * no drawable. All four slots are set on each call, so icons from a recycled row are cleared.
     */
    private fun setOnlineAndVerifiedStatus(
        textUsername: TextView,
        online: Boolean?,
        isVerified: Boolean?,
        icVerified: Int,
    ) {
        if (online == true && isVerified == true) {
            textUsername.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.circular_shape_online,
                0,
                icVerified,
                0,
            )
        } else if (online == true) {
            textUsername.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.circular_shape_online,
                0,
                0,
                0,
            )
        } else if (isVerified == true) {
            textUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, icVerified, 0)
        } else {
            textUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun setLastActive(
        tvDaysAgo: TextView,
        onlineStatusDistanceUnit: String?,
        onlineStatus: String?,
        lastActive: String?,
        joiningDate: Boolean?,
    ) {
        // Only these three exact strings are handled. Any other value leaves the text untouched.
        // For RECENTLY_ACTIVE, a null or empty lastActive clears the text.
        when (SELECTED_FRAGMENT) {
            "NEWEST_FRAGMENT" -> {
                // The joiningDate flag decides whether the formatted time is shown or the fixed
                // word Hidden.
                if (joiningDate == true) {
                    tvDaysAgo.text = lastActive
                } else {
                    tvDaysAgo.text = "Hidden"
                }
            }

            "RECENTLY_ACTIVE" -> {
                if (!lastActive.isNullOrEmpty()) {
                    tvDaysAgo.text = lastActive
                } else {
                    tvDaysAgo.text = ""
                }
            }

            "NEAREST_FRAGMENT" -> {
                // Worked example: onlineStatus "5" with unit "Km" gives "5 " followed by the
                // localized km_search string. A null onlineStatus or unit shows as the word null
                // through the string template.
                var distanceUnit: String? = onlineStatusDistanceUnit
                when {
                    // equals with ignoreCase false is case sensitive, so "km" or "Miles" are kept
                    // as received instead of being localized.
                    distanceUnit.equals("Km", false) -> distanceUnit = mContext.getString(R.string.km_search)
                    distanceUnit.equals("miles", false) -> distanceUnit = mContext.getString(R.string.miles_search)
                }
                tvDaysAgo.text = "$onlineStatus $distanceUnit"
            }
        }
    }

    private fun setAgeAndLocation(age: String, location: Location, tvAgeLocation: TextView) {
        // Joins age and city with a middle dot, for example age "29" and city "Paris" show as "29
        // · Paris".
        tvAgeLocation.text = "$age · ${location.city}"
    }

    private fun setPhotoNumber(textNumberPhoto: TextView, photoCount: Int?) {
        // toString on a null Int? gives the text "null", so a missing count shows as that word.
        textNumberPhoto.text = photoCount.toString()
    }

    private fun setUserName(username: String?, textUsername: TextView) {
        // Only a non-null empty name gets the italic placeholder; a null name takes the else
        // branch and passes an empty string to transformUsername.
        if (username != null && username.length == 0) {
            textUsername.text = mContext.getString(R.string.no_username)
            textUsername.setTypeface(null, Typeface.ITALIC)
        } else {
            // The typeface is reset to normal because a recycled view may still be italic from a
            // previous row.
            textUsername.setTypeface(null, Typeface.NORMAL)
            textUsername.text = CommonFunctions.transformUsername(mContext, username ?: "")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: LinkedHashMap<String, SearchResultDomainModel>, selectedFragment: String) {
        this.SELECTED_FRAGMENT = selectedFragment
        searchResults.putAll(data)
        notifyDataSetChanged()
    }

    /**
     * Since getItemViewType reads isGrid, the full rebind makes the RecyclerView create holders of
     * the other layout family.
     */
    fun onChangeGridView(isGridOrNot: Boolean) {
        isGrid = isGridOrNot
        notifyDataSetChanged()
    }

    /**
     * The placeholder compares sex with "male" ignoring case; any other value, including null,
     * gets the female placeholder.
     */
    fun setImageURL(sex: String?, url: String?, imageProfile: SimpleDraweeView) {
        // A null url clears the image, but leaves the visibility and placeholder from a recycled
        // row.
        if (url != null) {
            imageProfile.visible()
            // Auto-play makes animated images start on their own once loaded.
            val controller: AbstractDraweeController<*, *> =
                Fresco.newDraweeControllerBuilder()
                    .setUri(url)
                    .setAutoPlayAnimations(true)
                    .build()
            imageProfile.controller = controller
            if (sex.equals("male", true)) {
                imageProfile.hierarchy.setPlaceholderImage(
                    R.drawable.nophoto_male_new,
                    ScalingUtils.ScaleType.CENTER_CROP,
                )
            } else {
                imageProfile.hierarchy.setPlaceholderImage(
                    R.drawable.nophoto_female_new,
                    ScalingUtils.ScaleType.CENTER_CROP,
                )
            }
        } else {
            // The cast picks the String overload of setImageURI, since a bare null would be
            // ambiguous between overloads.
            imageProfile.setImageURI(null as String?)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetData() {
        // Empties the map before the rebind, so getItemCount returns 0 and no rows remain.
        searchResults.clear()
        notifyDataSetChanged()
    }

    /**
     * Holder for featured results in list mode; unlike the grid holders it has no favorite or
     * message button handling.
     */
    inner class FeaturedSingleColumn(
        private val binding: ItemGridSingleColumnFeaturedBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SearchResultDomainModel, position: Int) {
            setUserName(data.userName, binding.textUsername)
            setPhotoNumber(binding.textNumberPhoto, data.photoCount)
            setImageURL(data.sex, data.profilePicUrl, binding.imageProfile)
            // A new Location is built from the result's city and country code, and only the city
            // is shown.
            setAgeAndLocation(
                data.age,
                Location(data.location.city, data.location.country_code),
                binding.tvAgeLocation,
            )
            setLastActive(
                tvDaysAgo = binding.tvDaysago,
                onlineStatusDistanceUnit = data.onlineStatusDistanceUnit,
                onlineStatus = data.onlineStatus,
                lastActive = getTime(mContext, data.lastActive),
                joiningDate = data.joiningDate,
            )
            setOnlineAndVerifiedStatus(
                textUsername = binding.textUsername,
                online = data.isOnline,
                isVerified = data.isIdVerified,
                icVerified = R.drawable.ic_verified_badge,
            )
            // Must stay after setLastActive, since it may overwrite or clear the text that call
            // just wrote.
            setOnlineStatus(data.isOnline, data.isShowOnlineStatus, binding.tvDaysago)

            setTag(data.isFounder, data.isDiamond, data.isPremiumMember, binding.ivType)

            setBadgesUI(binding.layBadges, data.badgesList)
        }
    }

    /**
     * Holder for featured results in grid mode; it adds favorite and message buttons to the shared
     * binding steps.
     */
    inner class FeaturedGrid(
        private val binding: ItemGridSearchFeaturedBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SearchResultDomainModel, position: Int) {
            setUserName(data.userName, binding.textUsername)
            setPhotoNumber(binding.textNumberPhoto, data.photoCount)
            setImageURL(data.sex, data.profilePicUrl, binding.imageProfile)
            setAgeAndLocation(
                age = data.age,
                location = Location(data.location.city, data.location.country_code),
                tvAgeLocation = binding.tvAgeLocation,
            )
            setLastActive(
                tvDaysAgo = binding.tvDaysago,
                onlineStatusDistanceUnit = data.onlineStatusDistanceUnit,
                onlineStatus = data.onlineStatus,
                lastActive = getTime(mContext, data.lastActive),
                joiningDate = data.joiningDate,
            )
            setOnlineAndVerifiedStatus(
                textUsername = binding.textUsername,
                online = data.isOnline,
                isVerified = data.isIdVerified,
                icVerified = R.drawable.ic_verified_badge,
            )
            setOnlineStatus(data.isOnline, data.isShowOnlineStatus, binding.tvDaysago)

            setTag(data.isFounder, data.isDiamond, data.isPremiumMember, binding.ivType)

            setBadgesUI(binding.layBadges, data.badgesList)
            // The icon comes from the bound data each time, and the click listeners below are
            // replaced so they capture the current result.
            checkFavorite(data.isFavorite, binding.btnFavorite)
            binding.btnFavorite.setOnClickListener {
                onClickFavorite(data, binding.btnFavorite)
            }
            binding.btnMessage.setOnClickListener {
                listener.onClickMessage(data)
            }
        }
    }

    /**
     * Holder for regular results in list mode; its binding steps match the featured list holder.
     */
    inner class CommonSingleColumn(
        private val binding: ItemSearchSingleColumnBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SearchResultDomainModel, position: Int) {
            setUserName(data.userName, binding.textUsername)
            setPhotoNumber(binding.textNumberPhoto, data.photoCount)
            setImageURL(data.sex, data.profilePicUrl, binding.imageProfile)
            setAgeAndLocation(
                age = data.age,
                location = Location(city = data.location.city, countryCode = data.location.country_code),
                tvAgeLocation = binding.tvAgeLocation,
            )
            // Writes tvDaysago first; setOnlineStatus below may then replace or clear that text.
            setLastActive(
                tvDaysAgo = binding.tvDaysago,
                onlineStatusDistanceUnit = data.onlineStatusDistanceUnit,
                onlineStatus = data.onlineStatus,
                lastActive = getTime(mContext, data.lastActive),
                joiningDate = data.joiningDate,
            )
            setOnlineAndVerifiedStatus(
                textUsername = binding.textUsername,
                online = data.isOnline,
                isVerified = data.isIdVerified,
                icVerified = R.drawable.ic_verified_badge,
            )
            setOnlineStatus(data.isOnline, data.isShowOnlineStatus, binding.tvDaysago)

            setTag(data.isFounder, data.isDiamond, data.isPremiumMember, binding.ivType)

            setBadgesUI(binding.layBadges, data.badgesList)
        }
    }

    /**
     * Holder for regular results in grid mode, bound the same way as FeaturedGrid, including the
     * favorite and message buttons.
     */
    inner class CommonGrid(
        private val binding: ItemGridSearchBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SearchResultDomainModel, position: Int) {
            setUserName(data.userName, binding.textUsername)
            setPhotoNumber(binding.textNumberPhoto, data.photoCount)
            setImageURL(data.sex, data.profilePicUrl, binding.imageProfile)
            setAgeAndLocation(
                age = data.age,
                location = Location(data.location.city, data.location.country_code),
                tvAgeLocation = binding.tvAgeLocation,
            )
            setLastActive(
                tvDaysAgo = binding.tvDaysago,
                onlineStatusDistanceUnit = data.onlineStatusDistanceUnit,
                onlineStatus = data.onlineStatus,
                lastActive = getTime(mContext, data.lastActive),
                joiningDate = data.joiningDate,
            )
            setOnlineAndVerifiedStatus(
                textUsername = binding.textUsername,
                online = data.isOnline,
                isVerified = data.isIdVerified,
                icVerified = R.drawable.ic_verified_badge,
            )
            setOnlineStatus(data.isOnline, data.isShowOnlineStatus, binding.tvDaysago)

            setTag(data.isFounder, data.isDiamond, data.isPremiumMember, binding.ivType)

            setBadgesUI(binding.layBadges, data.badgesList)
            // Sets the heart from data.isFavorite before the listener is attached, so a recycled
            // row never keeps the previous member's heart state.
            checkFavorite(data.isFavorite, binding.btnFavorite)
            binding.btnFavorite.setOnClickListener {
                onClickFavorite(data, binding.btnFavorite)
            }
            // The message tap passes the whole result to the listener, not only its member id.
            binding.btnMessage.setOnClickListener {
                listener.onClickMessage(data)
            }
        }
    }
}
