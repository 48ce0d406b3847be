/*
 * Shows a member's profile as one scrolling list built from a mixed list of model objects. The
 * runtime class of each element picks a view type, the view type picks a layout binding and
 * holder, and binding passes the work to the matching configureViewHolder function along with the
 * shared click listener. Two pieces of state are shared across calls: the items list, which
 * setData replaces as a whole, and mContext, which onCreateViewHolder captures and
 * onBindViewHolder reads. RecyclerView creates a holder before it binds one, so mContext is set
 * before any bind runs. An element whose class has no mapping gets a plain platform text row that
 * is never bound.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.ItemMemberAboutBinding
import com.torrevel.seekingarrangement.databinding.ItemMemberBasicInfoBinding
import com.torrevel.seekingarrangement.databinding.ItemMemberHistoryBinding
import com.torrevel.seekingarrangement.databinding.ItemMemberProfileHeaderBinding
import com.torrevel.seekingarrangement.databinding.ItemMemberProfileLookingForBinding
import com.torrevel.seekingarrangement.databinding.ItemMemberSocialMediaBinding
import com.torrevel.seekingarrangement.databinding.ItemMemberUserNoteBinding
import com.torrevel.seekingarrangement.databinding.ItemProfileTopNewBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.AboutMeModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.LookingForModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberBasicAttributeInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberHeader
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberHistoryModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileActionsNotesAndGiftListModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileBasicInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberSocialMediaModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders.configureViewHolderMemberHistory
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders.configureViewHolderProfileAboutMe
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders.configureViewHolderProfileHeader
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders.configureViewHolderProfileInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders.configureViewHolderProfileLookingFor
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders.configureViewHolderProfileSocialMedia
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders.configureViewHolderProfileTop
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.viewholders.configureViewHolderProfileUserNote
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.listener.MemberProfileClicked
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder

/**
 * The click listener may be null, and it is passed to the configure functions exactly as received.
 */
class MemberProfileAdapter(
    private val memberProfileClicked: MemberProfileClicked?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder and overwritten on each creation, so it holds the context of the
     * most recent parent; reading it before any holder is created would throw, because the
     * property is lateinit.
     */
    private lateinit var mContext: Context
    /**
     * Typed as Any because each row's kind comes from the element's class; the list order is the
     * row order on screen.
     */
    private var items: List<Any> = ArrayList()


    /**
     * The view type ids 1 to 8 must stay distinct from each other and from -1, which
     * getItemViewType returns for unknown elements and which falls through to the default row.
     */
    private val PROFILE_TOP = 1
    private val HEADER = 2
    private val USER_ABOUT = 3
    private val LOOKING_FOR = 4
    private val MEMBER_BASIC_INFO = 5
    private val MEMBER_SOCIAL_MEDIA = 6
    private val MEMBER_USER_NOTE = 7
    private val MEMBER_HISTORY = 8


    /**
     * The caller's list is kept by reference, not copied, so later changes to that list appear
     * only after another notify; notifyDataSetChanged rebinds every row with no item animations.
     */
    fun setData(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * The when checks run in order and the first matching is-branch wins. For example, with items
     * = [MemberProfileBasicInfo, AboutMeModel], position 0 gives 1 (PROFILE_TOP) and position 1
     * gives 3 (USER_ABOUT).
     */
    override fun getItemViewType(position: Int): Int {
        // Stays -1 when the position is out of range or the element's class matches no branch.
        var temp = -1

        if (position >= 0 && position < items.size) {
            when (items[position]) {
                is MemberProfileBasicInfo -> {
                    temp = PROFILE_TOP
                }

                is MemberHeader -> {
                    temp = HEADER
                }

                is AboutMeModel -> {
                    temp = USER_ABOUT
                }

                is LookingForModel -> {
                    temp = LOOKING_FOR
                }

                is MemberBasicAttributeInfo -> {
                    temp = MEMBER_BASIC_INFO
                }

                is MemberSocialMediaModel -> {
                    temp = MEMBER_SOCIAL_MEDIA
                }

                is MemberProfileActionsNotesAndGiftListModel -> {
                    temp = MEMBER_USER_NOTE
                }

                is MemberHistoryModel -> {
                    temp = MEMBER_HISTORY
                }
            }
        }

        return temp
    }

    // Provide a new view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context

        // Each branch inflates with attachToRoot set to false because RecyclerView attaches the
        // row view itself.
        return when (viewType) {
            PROFILE_TOP -> {
                val binding =
                    ItemProfileTopNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProfileTopViewHolder(binding)
            }

            HEADER -> {
                val binding =
                    ItemMemberProfileHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProfileHeaderViewHolder(binding)
            }

            USER_ABOUT -> {
                val binding =
                    ItemMemberAboutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProfileAboutMeViewHolder(binding)
            }

            LOOKING_FOR -> {
                val binding =
                    ItemMemberProfileLookingForBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProfileLookingForViewHolder(binding)
            }

            MEMBER_BASIC_INFO -> {
                val binding =
                    ItemMemberBasicInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProfileBasicInfoViewHolder(binding)
            }

            MEMBER_SOCIAL_MEDIA -> {
                val binding =
                    ItemMemberSocialMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProfileSocialMediaViewHolder(binding)
            }

            MEMBER_HISTORY -> {
                val binding =
                    ItemMemberHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProfileHistoryViewHolder(binding)
            }

            MEMBER_USER_NOTE -> {
                val binding =
                    ItemMemberUserNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProfileUserNoteViewHolder(binding)
            }

            else -> {
                // Fallback for view type -1 or any other unmapped value. onBindViewHolder has no
                // branch for this holder, so the row keeps the layout's default empty text.
                val v = LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false)
                RecyclerViewSimpleTextViewHolder(v)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The dispatch keys on holder.itemViewType and also checks the holder's class. The safe
        // casts below yield null when the element at that position is not of the expected class.
        when (holder.itemViewType) {
            PROFILE_TOP -> {
                if (holder is ProfileTopViewHolder) {
                    // A null from the cast is passed on to the configure function as is, the same
                    // as for the header and looking-for rows.
                    val memberProfileBasicInfo = items[position] as? MemberProfileBasicInfo
                    configureViewHolderProfileTop(
                        mContext,
                        holder.binding,
                        memberProfileBasicInfo,
                        memberProfileClicked
                    )
                }
            }

            HEADER -> {
                if (holder is ProfileHeaderViewHolder) {
                    val header = items[position] as? MemberHeader
                    configureViewHolderProfileHeader(mContext, holder.binding, header)
                }
            }

            USER_ABOUT -> {
                if (holder is ProfileAboutMeViewHolder) {
                    val aboutMeModel = items[position] as? AboutMeModel
                    // True both when the model is null and when its aboutMe text is null or empty.
                    // In either case the whole row is hidden and the configure call is skipped.
                    if (aboutMeModel?.aboutMe.isNullOrEmpty()) {
                        holder.binding.root.gone()
                    } else {
                        configureViewHolderProfileAboutMe(
                            holder.binding,
                            aboutMeModel,
                            memberProfileClicked
                        )
                    }
                }
            }

            LOOKING_FOR -> {
                if (holder is ProfileLookingForViewHolder) {
                    val lockingFor = items[position] as? LookingForModel
                    configureViewHolderProfileLookingFor(
                        mContext,
                        holder.binding,
                        lockingFor,
                        memberProfileClicked
                    )
                }
            }

            MEMBER_BASIC_INFO -> {
                if (holder is ProfileBasicInfoViewHolder) {
                    val model = items[position] as? MemberBasicAttributeInfo
                    // A null model leaves the row untouched. A model whose memberHeaderList is
                    // null or empty hides the row instead of configuring it.
                    model?.let { nnModel ->
                        if (nnModel.memberHeaderBasicInfo.memberHeaderList.isNullOrEmpty()) {
                            holder.binding.root.gone()
                        } else {
                            configureViewHolderProfileInfo(
                                holder.binding,
                                nnModel,
                                memberProfileClicked
                            )
                        }
                    }
                }
            }

            MEMBER_SOCIAL_MEDIA -> {
                if (holder is ProfileSocialMediaViewHolder) {
                    // The social media, history and user note rows receive the whole list and the
                    // position rather than a cast element, so their configure functions read the
                    // element themselves.
                    configureViewHolderProfileSocialMedia(mContext, holder.binding, position, items, memberProfileClicked)
                }
            }

            MEMBER_HISTORY -> {
                if (holder is ProfileHistoryViewHolder) {
                    configureViewHolderMemberHistory(mContext, holder.binding, position, items, memberProfileClicked)
                }
            }

            MEMBER_USER_NOTE -> {
                if (holder is ProfileUserNoteViewHolder) {
                    configureViewHolderProfileUserNote(
                        mContext,
                        holder.binding,
                        position,
                        items,
                        memberProfileClicked
                    )
                }
            }
        }
    }

    /**
     * Each holder exposes its binding so the configure functions can reach the row's views without
     * looking them up.
     */
    class ProfileTopViewHolder(val binding: ItemProfileTopNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ProfileHeaderViewHolder(val binding: ItemMemberProfileHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ProfileAboutMeViewHolder(val binding: ItemMemberAboutBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ProfileLookingForViewHolder(val binding: ItemMemberProfileLookingForBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ProfileBasicInfoViewHolder(val binding: ItemMemberBasicInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ProfileSocialMediaViewHolder(val binding: ItemMemberSocialMediaBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ProfileUserNoteViewHolder(val binding: ItemMemberUserNoteBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ProfileHistoryViewHolder(val binding: ItemMemberHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

}
