package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentMessagesChildBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.CustomSwipeHelper
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileViewModelNew
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.openConversationDeleteDialog
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.RedShieldModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.listener.DeleteConversationDialog
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.ItemClickedState
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.adapters.MessagesAdapterLegacy
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.adapters.MessagesListInteraction
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.sensitiveContentModal
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.SensitiveContentModalAction
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.ArchivedViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.LegacyMessagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.MessageListUiState
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.RefreshDataOnPageChange
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ArchivedFragmentLegacy : Hilt_ArchivedFragmentLegacy(), MessagesListInteraction, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener,
    TextView.OnEditorActionListener {

    lateinit var binding: FragmentMessagesChildBinding
    private lateinit var customSwipeHelper: CustomSwipeHelper
    internal val archivedViewModel: ArchivedViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val messageConversationViewModel: MessageConversationViewModel by activityViewModels()
    private val messagesViewModel: MessagesViewModel by activityViewModels()
    private val memberProfileViewModel: MemberProfileViewModelNew by activityViewModels()
    private var lLayout: LinearLayoutManager? = null
    var messagesAdapterLegacy: MessagesAdapterLegacy? = null
    internal val legacyMessagesViewModel: LegacyMessagesViewModel by activityViewModels()
    private val profileStatusViewModel: ProfileStatusViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMessagesChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        binding.btBrowsemembers.setOnClickListener(this)
        binding.layNoconnection.buttonRetry.setOnClickListener(this)
        binding.swipeContainer.setOnRefreshListener(this)
        binding.switchShowUnreadOnly.setOnCheckedChangeListener(this)
        binding.editTextSearch.setOnEditorActionListener(this)
        setUpList()
        paginationListener()
        noNetworkUi()
        fetchData()
        collectUiState()
        enableSwipeToDelete()
    }

    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            archivedViewModel.archivedUiState.collect(ArchivedFragmentLegacyUiStateCollector(this@ArchivedFragmentLegacy))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            legacyMessagesViewModel.refreshDataState.collect(ArchivedFragmentLegacyPageChangeCollector(this@ArchivedFragmentLegacy))
        }
    }

    internal fun noDataUiState() {
        binding.swipeContainer.isRefreshing = false
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.clearAnimation()
        binding.shimmerViewContainer.gone()
        binding.rvListMessages.gone()
        binding.layNoConversations.visible()
        if (isTextSearchApplied()) {
            val searchText = binding.editTextSearch.text.toString()
            binding.tvNoconvDesc.visible()
            binding.tvNoconv.text = getString(R.string.no_msg_no_search_title)
            binding.tvNoconvDesc.text = getString(R.string.no_msg_no_search_desc) + " " + searchText
            binding.btBrowsemembers.setText(R.string.no_msg_no_search_btn)
        } else {
            binding.tvNoconvDesc.gone()
            binding.tvNoconv.text = getString(R.string.no_msg_archive_title)
            binding.btBrowsemembers.setText(R.string.no_msg_archive_btn)
        }
    }

    private fun isTextSearchApplied(): Boolean {
        return (binding.editTextSearch.text.toString().isNotEmpty())
    }

    internal fun displayDataUiState() {
        try {
            binding.swipeContainer.isRefreshing = false
            binding.swipeContainer.visible()
            binding.rvListMessages.visible()
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.clearAnimation()
            binding.shimmerViewContainer.gone()
            binding.layNoConversations.gone()
        } catch (exception: Exception) {

        }
    }

    internal fun fetchData() {
        if (CommonFunctions.isConnected(requireContext())) {
            binding.layNoconnection.root.gone()
            archivedViewModel.fetchSentData(
                metaDataViewModel.getUserUID(),
                binding.switchShowUnreadOnly.isChecked,
                binding.editTextSearch.text.toString()
            )
        } else {
            binding.swipeContainer.isRefreshing = false
            noNetworkUi()
        }
    }

    private fun noNetworkUi() {
        if (!CommonFunctions.isConnected(requireContext())) {
            binding.layNoconnection.root.visible()
            binding.layNoConversations.gone()
        }
    }

    internal fun fetchUserProfile() {
        profileStatusViewModel.getUserProfileStatus(metaDataViewModel.getUserUID())
    }

    internal fun resetPaginationState() {
        archivedViewModel.setPaginating(false)
        binding.pbPaginate.gone()
    }

    internal fun showHideShimmer(show: Boolean) {
        if (show) {
            binding.shimmerViewContainer.visible()
            binding.shimmerViewContainer.startShimmer()
            binding.layNoConversations.gone()
            showHideDataList(false)
        } else {
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.gone()
        }
    }

    private fun showHideDataList(show: Boolean) {
        if (show) {
            binding.swipeContainer.visible()
            binding.rvListMessages.visible()
        } else {
            binding.swipeContainer.gone()
            binding.rvListMessages.gone()
        }
    }

    private fun setUpList() {
        binding.swipeContainer.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.primary_color),
            ContextCompat.getColor(requireContext(), R.color.diamond),
            ContextCompat.getColor(requireContext(), R.color.green_uname)
        )

        lLayout = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        messagesAdapterLegacy = MessagesAdapterLegacy(
            requireContext(),
            metaDataViewModel.userIsStandardAndGenerous(),
            this
        )
        binding.rvListMessages.let {
            it.layoutManager = lLayout
            it.setHasFixedSize(true)
            it.adapter = messagesAdapterLegacy
        }
    }

    private fun paginationListener() {
        binding.rvListMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = lLayout?.childCount ?: 0
                val totalItemCount = lLayout?.itemCount ?: 0
                val firstVisibleItemPosition = lLayout?.findFirstVisibleItemPosition() ?: 0
                if (dy > 0 && !archivedViewModel.state.paginating && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                    if (CommonFunctions.isConnected(requireContext())) {
                        setPaginationData()
                        archivedViewModel.setPaginating(true)
                        fetchData()
                    } else {
                        CommonFunctions.seekingSnackBar(
                            requireView(),
                            Constants.INTERNET_MESSAGE,
                            BarType.ERROR
                        )
                    }

                }
            }
        })
    }

    private fun enableSwipeToDelete() {
        customSwipeHelper =
            ArchivedFragmentLegacySwipeHelper(this, requireContext(), binding.rvListMessages)
        ItemTouchHelper(customSwipeHelper).attachToRecyclerView(binding.rvListMessages)
    }

    internal fun showDialogForDeleteConversation(position: Int, uid: String) {
        requireContext().openConversationDeleteDialog(object :
            DeleteConversationDialog {
            override fun deleteConversationTapping() {
                archivedViewModel.state.data.removeAt(position)
                messagesViewModel.deleteUserConversation(metaDataViewModel.getUserUID(), uid)
                messagesAdapterLegacy?.setData(archivedViewModel.state.data)
            }

            override fun cancelConversationTapping() {
                customSwipeHelper.closeSwipedItem(position)
            }
        })
    }

    private fun setPaginationData() {
        binding.pbPaginate.visible()
        archivedViewModel.updatePageNumber()
    }

    override fun openChat(item: MemberInfoAndConversationUidModel) {
        messagesViewModel.resetDeleteConversation()
        messageConversationViewModel.setMemberUID(item.memberUID)
        messageConversationViewModel.resetPreviousMessageDate()
        archivedViewModel.setStatusToRead(item)
        messagesViewModel.setItemClickedState(ItemClickedState.ClickedOnItem("archive"))
        findNavController().navigate(
            R.id.action_from_messagesFragment_to_chatFragment,
            bundleOf("from" to "archive")
        )
    }

    override fun redShield(item: MemberInfoAndConversationUidModel) {
        vysionEventsViewModel.logVysionEvent(
            "Messages-archive-message-red-shield",
            "Red Shield",
            "Messages",
            "click",
            "archive messages red shield"
        )
        sensitiveContentModal(requireActivity()) {
            if (it == SensitiveContentModalAction.Report) {
                navigateToReportPage(item.memberUID)
                vysionEventsViewModel.logVysionEvent(
                    "Messages-archive-redshield-report-user",
                    "Report User",
                    "Messages",
                    "click",
                    "archive messages red shield report user"
                )
            } else if (it == SensitiveContentModalAction.Acknowledge) {
                vysionEventsViewModel.logVysionEvent(
                    "Messages-archive-redshield-Acknowledge-button",
                    "Acknowledge Button",
                    "Messages",
                    "Abandon",
                    "archive messages red shield"
                )
                legacyMessagesViewModel.acknowledgeRedShield(
                    metaDataViewModel.getUserUID(),
                    item.conversationUID,
                    item.lastMessageUid
                )
                item.redShieldModel = RedShieldModel(
                    is_tou_flagged = false,
                    is_tou_acknowledged = true
                )
                messagesAdapterLegacy?.notifyDataSetChanged()
            } else if (it == SensitiveContentModalAction.CloseX) {
                vysionEventsViewModel.logVysionEvent(
                    "Messages-archive-red-shield-x-button",
                    "X Button",
                    "Messages",
                    "Abandon",
                    "archive messages red shield"
                )
            }
        }
    }

    private fun navigateToReportPage(memberUID: String) {
        legacyMessagesViewModel.setStateToRedirect(memberUID)
    }

    override fun openMemberProfile(item: MemberInfoAndConversationUidModel) {
        memberProfileViewModel.resetState()
        messageConversationViewModel.setMemberUID(item.memberUID)
        memberProfileViewModel.profileMemberUID = item.memberUID
        requireParentFragment().findNavController()
            .navigate(
                R.id.action_from_messagesFragment_to_memberProfileFragment,
                bundleOf("source" to "Messages")
            )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_browsemembers -> {
                if (isTextSearchApplied()) {
                    binding.layNoConversations.gone()
                    archivedViewModel.resetData()
                    clearSearchTerm()
                    resetDataAndInvalidate()
                    fetchData()
                } else {
                    legacyMessagesViewModel.setTabExplicitly(RefreshDataOnPageChange.Inbox)
                }
            }

            R.id.buttonRetry -> {
                fetchData()
            }
        }
    }

    private fun clearSearchTerm() {
        binding.editTextSearch.setText("")
    }

    override fun onRefresh() {
        archivedViewModel.setPullToRefresh(true)
        resetDataAndInvalidate()
        fetchData()
    }

    internal fun resetDataAndInvalidate() {
        archivedViewModel.resetData()
        messagesAdapterLegacy?.resetData()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        resetDataAndInvalidate()
        fetchData()
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            resetDataAndInvalidate()
            fetchData()
            return true
        }
        return false
    }
}
