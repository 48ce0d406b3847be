/*
 * Runs the messages screen: a two-page pager (inbox and filtered) with tabs, a search field that
 * slides open and shut, a sort spinner and a filter button. Nearly all state lives in
 * activity-scoped view models, and the fragment reacts to their flows. Clicks and selections write
 * intents into MessagesViewModel (visibility state, item-click state, selected tab, search text).
 * The page-change callback and the search actions turn those into `refreshMessagesPage` calls for
 * whichever page is current. Search text is stored per tab in `messageSearchHashmap` and restored
 * when the tab changes.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentMessagesNewBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disable
import com.torrevel.seekingarrangement.kotlin.common.disableClickable
import com.torrevel.seekingarrangement.kotlin.common.enable
import com.torrevel.seekingarrangement.kotlin.common.enableClickable
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.pageradapter.ViewPagerAdapter
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileViewModelNew
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.ItemClickedState
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.RefreshMessagesDataOnPageChange
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.SearchViewVisibility
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.RedirectType
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.openAttractiveUserBottomDialog
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * One instance acts as both the editor-action listener for the search field and the click listener
 * for the two search icons.
 */
@AndroidEntryPoint
class MessagesFragmentNew : Hilt_MessagesFragmentNew(), TextView.OnEditorActionListener,
    View.OnClickListener {

    /**
     * `activityViewModels` scopes these to the host activity, so the fragments there share the
     * same instances and their state outlives this fragment's view.
     */
    private val messagesViewModel: MessagesViewModel by activityViewModels()
    private val messageConversationViewModel: MessageConversationViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val memberProfileViewModel: MemberProfileViewModelNew by activityViewModels()
    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentMessagesNewBinding

    /**
     * `source` is the bundle key used when navigating to the member profile.
     */
    companion object {
        const val memberId = "memberId"
        const val source = "source"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMessagesNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The soft keyboard is hidden each time the view is created, before any listeners are
        // wired.
        CommonUtility.hideSoftKeyboard(requireActivity(), requireView())
        init()
    }

    /**
     * Every step here touches `binding`, so it must run after onCreateView. `pagerMessages`
     * registers `pageChangeCallback`, a property already initialised when the fragment was
     * constructed.
     */
    private fun init() {
        onClicks()
        pagerMessages()
        setUpSortByTypeSpinnerAdapter()
        setFilterClicked()
        collectUiState()
        getSearchText()
    }

    private fun onClicks() {
        binding.itemMessagesAppBar.edtTextSearch.setOnEditorActionListener(this)
        binding.itemMessagesAppBar.icSearch.setOnClickListener(this)
        binding.itemMessagesAppBar.ivSearchEdit.setOnClickListener(this)
    }

    /**
     * Animates the view's height from currentHeight to newHeight over 200 ms by rewriting
     * layoutParams.height and calling requestLayout on every frame. For example, 0 → 120 grows the
     * search field from collapsed to 120 pixels.
     */
    private fun slideView(view: View, currentHeight: Int, newHeight: Int) {
        val slideAnimator = ValueAnimator.ofInt(currentHeight, newHeight).setDuration(200)

        slideAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            view.apply {
                layoutParams.height = value
                requestLayout()
            }
        }

        // The AnimatorSet wraps the single animator only to apply an ease-in/ease-out
        // interpolator.
        AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            play(slideAnimator)
            start()
        }
        // Visibility switches right after the animation starts, not when it ends, so a collapse to
        // 0 hides the field at once.
        if (newHeight == 0) {
            binding.itemMessagesAppBar.edtTextSearch.gone(true)
        } else {
            binding.itemMessagesAppBar.edtTextSearch.visible(true)
        }
    }


    /**
     * Both collectors run in the view lifecycle's scope, so they are cancelled when the view is
     * destroyed.
     */
    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            messagesViewModel.visibilityState.collect {
                if (it is SearchViewVisibility.IsVisible) {
                    // The state is set back to None before acting, so the expand runs once per
                    // IsVisible set rather than on every emission.
                    messagesViewModel.setVisibilityState(SearchViewVisibility.None)
                    slideView(binding.itemMessagesAppBar.edtTextSearch, 0, 120)
                    binding.itemMessagesAppBar.ivSearchEdit.visible(true)
                } else if (it is SearchViewVisibility.IsGone) {
                    // IsGone does not always collapse; see resetSearchViewVisibility.
                    resetSearchViewVisibility()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            messagesViewModel.itemClickedState.collect {
                if (it is ItemClickedState.ClickedOnProfile) {
                    // The click state is consumed before navigating, so the navigation happens
                    // once per click.
                    messagesViewModel.setItemClickedState(ItemClickedState.None)
                    memberProfileViewModel.resetState()
                    // The profile to show comes from the conversation view model's memberUID, not
                    // from the click state.
                    memberProfileViewModel.setProfileMemberUID(messageConversationViewModel.memberUID)
                    findNavController().navigate(
                        R.id.action_from_messagesFragment_to_memberProfileFragment,
                        bundleOf(
                            Pair(source, "Messages")
                        )
                    )
                } else if (it is ItemClickedState.ClickedOnItem) {
                    messagesViewModel.setItemClickedState(ItemClickedState.None)
                    // The clicked state's `from` value is passed to the chat screen under the
                    // "from" key.
                    findNavController().navigate(
                        R.id.action_from_messagesFragment_to_chatFragment,
                        bundleOf(
                            Pair("from", it.from)
                        )
                    )
                }
            }
        }
    }

    /**
     * Collapses the search field only when there is no query. With a query, it plays the 0 → 120
     * expand instead, so a field holding text stays open. Like the collector branch, it first sets
     * the state back to None.
     */
    private fun resetSearchViewVisibility() {
        messagesViewModel.setVisibilityState(SearchViewVisibility.None)
        if (messagesViewModel.searchQuery.isEmpty()) {
            slideView(binding.itemMessagesAppBar.edtTextSearch, 120, 0)
            binding.itemMessagesAppBar.ivSearchEdit.gone(true)
            // Clearing the text fires the TextWatcher, which stores "" for the current tab.
            binding.itemMessagesAppBar.edtTextSearch.text.clear()
        } else {
            slideView(binding.itemMessagesAppBar.edtTextSearch, 0, 120)
            binding.itemMessagesAppBar.ivSearchEdit.visible(true)
        }
    }

    /**
     * Premium users go to the filters screen; everyone else gets redirectPopup. In both cases the
     * search field is then asked to collapse.
     */
    private fun setFilterClicked() {
        binding.itemMessagesAppBar.ivFiltered.setOnClickListener {
            if (metaDataViewModel.isPremium()) {
                findNavController().navigate(R.id.action_from_messagesFragment_to_messageFiltersFragment)
            } else {
                redirectPopup()
            }
            messagesViewModel.setVisibilityState(SearchViewVisibility.IsGone)
        }
    }

    /**
     * Non-attractive accounts always see the restriction info screen. Attractive accounts see it
     * only when shouldShowMessagePremiumUpgrade is true; otherwise they get the eligibility bottom
     * dialog.
     */
    private fun redirectPopup() {
        if (metaDataViewModel.isAttractiveAccountType()) {
            if (metaDataViewModel.shouldShowMessagePremiumUpgrade()) {
                findNavController().navigate(R.id.action_from_messagesFragment_to_messageFilterRestrictionInfoFragment)
            } else {
                showAttractiveNonEligibilityDialog(metaDataViewModel.getGender())
            }
        } else {
            findNavController().navigate(R.id.action_from_messagesFragment_to_messageFilterRestrictionInfoFragment)
        }
    }

    /**
     * `sex` is compared to "male" ignoring case, so any other value, including an empty one, is
     * treated as not male. Before navigating, the dialog's item click clears the fullscreen window
     * flag.
     */
    private fun showAttractiveNonEligibilityDialog(sex: String) {
        requireActivity().openAttractiveUserBottomDialog(
            requireActivity(),
            redirectType = RedirectType.MESSAGE,
            isMale = sex.equals("male", ignoreCase = true),
            isCompleteProfileNeeded = metaDataViewModel.reqProfileCompletion(),
            onClickItem = {
                requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                findNavController().navigate(R.id.action_from_seekingFragment_to_editProfileBaseFragment)
            })
    }

    /**
     * The filter layout is hidden, the old listener is detached and spinnerStatus is set to false
     * before the adapter is set. Selection events that arrive after this therefore only record the
     * position, with no page refresh, until spinnerStatus becomes true again.
     */
    private fun setUpSortByTypeSpinnerAdapter() {
        binding.itemMessagesAppBar.lytFilter.gone()
        binding.itemMessagesAppBar.spinnerFiltered.onItemSelectedListener = null
        messagesViewModel.updateSpinnerStatus(false)
        val adapter = object : ArrayAdapter<String?>(
            requireContext(),
            R.layout.item_spinner,
            messagesViewModel.filterTypeList
        ) {
            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // The closed spinner always shows its text in the title color.
                val view = super.getView(position, convertView, parent)
                // The cast requires the root of item_spinner to be a TextView.
                val tv = view as TextView
                tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.textViewTitle))
                return view
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, convertView, parent)
                val tv = view as TextView
                // Only the row matching filterTypeModel's selected position is drawn in the title
                // color and semibold font; every other row is gray and normal. For example, with
                // position 1 selected in three rows, only row 1 stands out.
                if (position == messagesViewModel.filterTypeModel.isSelectedPosition()) {
                    tv.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.textViewTitle
                        )
                    )
                    tv.typeface = CommonFunctions.semiBoldFont(requireContext())
                } else {
                    tv.setTextColor(Color.GRAY)
                    tv.typeface = CommonFunctions.normalFont(requireContext())
                }
                return view
            }
        }
        adapter.setDropDownViewResource(R.layout.item_spinner)
        binding.itemMessagesAppBar.spinnerFiltered.adapter = adapter
        binding.itemMessagesAppBar.spinnerFiltered.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    (view as? TextView)?.let { tv ->
                        tv.text = messagesViewModel.filterTypeList[position]
                        // The selection is stored by both name and position; getDropDownView reads
                        // the position back to highlight that row.
                        messagesViewModel.filterTypeModel.setSelectedItemName(messagesViewModel.filterTypeList[position])
                        messagesViewModel.filterTypeModel.setSelectedPosition(position)
                        // When spinnerStatus is on, the search field collapses and the current
                        // page reloads: page 0 refreshes the inbox, page 1 the filtered-out
                        // messages, and any other position reloads nothing.
                        if (messagesViewModel.spinnerStatus) {
                            when (messagesViewModel.refreshDataModel.isSelectedViewPagerPagePosition()) {
                                0 -> {
                                    messagesViewModel.setVisibilityState(SearchViewVisibility.IsGone)
                                    messagesViewModel.refreshMessagesPage(
                                        RefreshMessagesDataOnPageChange.InboxMessages
                                    )
                                }

                                1 -> {
                                    messagesViewModel.setVisibilityState(SearchViewVisibility.IsGone)
                                    messagesViewModel.refreshMessagesPage(
                                        RefreshMessagesDataOnPageChange.FilterOutMessages
                                    )
                                }
                            }
                        }
                    }
                }

                // Nothing happens when the selection is cleared.
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    private fun pagerMessages() {
        // Swiping is turned off, so pages change only through the tabs or code.
        binding.viewpagerMessages.isUserInputEnabled = false
        binding.viewpagerMessages.adapter =
            ViewPagerAdapter(this, messagesViewModel.fragmentList)
        // A limit of 2 keeps both pages alive off screen once they have been created.
        binding.viewpagerMessages.offscreenPageLimit = 2
        TabLayoutMediator(binding.tabsMessages, binding.viewpagerMessages) { tab, position ->
            when (position) {
                0 -> {
                    val locale = Locale.getDefault().toString()
                    // `Locale.toString()` yields values such as "es_ES". For those two locales, a
                    // `Utils.getWidthDp()` value below 600 picks the shorter inbox label.
                    if (locale.contains("es_ES") || locale.contains("fr_FR")) {
                        if (Utils.getWidthDp() < 600) {
                            tab.text = getString(R.string.inbox_tab_small)
                        } else {
                            tab.text = getString(R.string.inbox_tab)
                        }
                    } else {
                        tab.text = getString(R.string.inbox_tab)
                    }
                }

                1 -> {
                    tab.text = getString(R.string.filtered_tab)
                }
            }
        }.attach()
        // Registered after the mediator is attached, so every page selection goes through
        // pageChangeCallback.
        binding.viewpagerMessages.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun getSearchText() {
        binding.itemMessagesAppBar.edtTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // A non-empty field makes the search-edit icon clickable and disables the search icon;
            // an empty field does the reverse.
            override fun onTextChanged(userInput: CharSequence, start: Int, before: Int, count: Int) {
                if (userInput.isNotEmpty()) {
                    binding.itemMessagesAppBar.ivSearchEdit.enableClickable()
                    binding.itemMessagesAppBar.icSearch.disable()
                } else {
                    binding.itemMessagesAppBar.ivSearchEdit.disableClickable()
                    binding.itemMessagesAppBar.icSearch.enable()
                }
            }

            override fun afterTextChanged(userInput: Editable?) {
                // The text is saved under the current `selectedTabPosition`, so each tab keeps its
                // own query. Programmatic setText and clear calls also pass through here.
                messagesViewModel.messageSearchHashmap[messagesViewModel.selectedTabPosition] =
                    userInput.toString()
            }
        })
    }

    /**
     * With a non-empty query, restores it into the field, focuses it and puts the cursor after the
     * last character (for example, at 5 for "hello"). Otherwise it hides both views and empties
     * the field.
     */
    private fun resetSearchData() {
        if (messagesViewModel.searchQuery.isNotEmpty()) {
            binding.itemMessagesAppBar.edtTextSearch.visible(true)
            binding.itemMessagesAppBar.ivSearchEdit.visible(true)
            binding.itemMessagesAppBar.edtTextSearch.setText(
                messagesViewModel.searchQuery
            )
            binding.itemMessagesAppBar.edtTextSearch.requestFocus()
            binding.itemMessagesAppBar.edtTextSearch.setSelection(binding.itemMessagesAppBar.edtTextSearch.length())
        } else {
            binding.itemMessagesAppBar.edtTextSearch.gone(true)
            binding.itemMessagesAppBar.ivSearchEdit.gone(true)
            binding.itemMessagesAppBar.edtTextSearch.text.clear()
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard's search action is consumed. Any other action returns false, so the
        // default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CommonUtility.hideSoftKeyboard(requireActivity(), requireView())
            searchMessageData()
            return true
        }
        return false
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.itemMessagesAppBar.icSearch.id -> {
                // The search icon collapses the field only when it is visible and there is no
                // query. In every other case it asks for an expand, including re-expanding a field
                // that still holds a query.
                if (binding.itemMessagesAppBar.edtTextSearch.isVisible && messagesViewModel.searchQuery.isEmpty()) {
                    messagesViewModel.setVisibilityState(SearchViewVisibility.IsGone)
                } else {
                    messagesViewModel.setVisibilityState(SearchViewVisibility.IsVisible)
                }
            }
            binding.itemMessagesAppBar.ivSearchEdit.id -> {
                // The search-edit icon runs the same search as the keyboard's search action.
                searchMessageData()
            }
        }
    }

    /**
     * Message data is cleared before the current page is asked to reload. A page position other
     * than 0 or 1 only clears the data.
     */
    private fun searchMessageData() {
        messagesViewModel.resetMessageData()
        when (messagesViewModel.refreshDataModel.isSelectedViewPagerPagePosition()) {
            0 -> {
                messagesViewModel.refreshMessagesPage(
                    RefreshMessagesDataOnPageChange.InboxMessages
                )
            }
            1 -> {
                messagesViewModel.refreshMessagesPage(
                    RefreshMessagesDataOnPageChange.FilterOutMessages
                )
            }
        }
    }


    /**
     * Created when the fragment is constructed, so the callback exists before pagerMessages
     * registers it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Data is cleared only when the position actually changes. Reselecting the tab that is
            // already stored keeps its data.
            if (messagesViewModel.selectedTabPosition != position) {
                messagesViewModel.resetMessageData()
            }
            // The new position is stored before resetSearchData runs. The setText or clear calls
            // it makes then fire the TextWatcher, which writes into the new tab's entry rather
            // than the old one.
            messagesViewModel.selectedTabPosition = position
            resetSearchData()
            when (position) {
                0 -> {
                    messagesViewModel.refreshMessagesPage(
                        RefreshMessagesDataOnPageChange.InboxMessages
                    )
                }
                1 -> {
                    messagesViewModel.refreshMessagesPage(
                        RefreshMessagesDataOnPageChange.FilterOutMessages
                    )
                }
            }
            // Runs last so the field's height matches the restored query: open at 120 when the tab
            // has a query, collapsed otherwise.
            resetSearchViewVisibility()
        }
    }
}
