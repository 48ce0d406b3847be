/*
 * Shows the cached "looking_for_tags" options as wrapping chips in a RecyclerView, lets the user
 * toggle them, and saves the chosen ones when the confirm button is tapped. On view creation,
 * initialize loads the options and pre-selects any choices already held by the activity-scoped
 * OnboardingViewModel. It then sets up the adapter and the confirm button state, and only after
 * that attaches the click listener. chipManagementData is the shared state: the adapter is built
 * from it, the click handler flips isSelected on its entries, and updateSelectionToProfile reads
 * the flags back out. Confirming stores the selection in the view model and as the "seeking_tags"
 * profile field, then navigates on.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.OnboardingSeekingTagsBinding
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.ItemClickSupport
import com.torrevel.seekingarrangement.views.adapters.TagsAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class SelectSeekingTagsFragment : Hilt_SelectSeekingTagsFragment(), View.OnClickListener {

    private var binding: OnboardingSeekingTagsBinding? = null
    private var tagsAdapter: TagsAdapter? = null
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()

    /**
     * Option list shown as chips; replaced in tagsFetch and passed to the adapter, and each
     * entry's isSelected flag is the only record of the user's choice until confirm.
     */
    private var chipManagementData = ArrayList<SelectOptionsBean>()
    /**
     * Rebuilt from scratch on every confirm, so repeated confirms never add duplicates.
     */
    private var selectedTagsList = mutableListOf<SelectOptionsBean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingSeekingTagsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        callVysionEvent(
            eventName = "onboarding-seekingTags",
            component = "seekingTagsChips",
            action = "view"
        )
        CommonUtility.addFirebaseAnalytics("Onboarding - SeekingTags")
    }

    private fun initialize() {
        // Passes step 11 to the activity-scoped view model shared across the onboarding screens.
        onboardingViewModel.updateProgressStep(11)

        binding?.confirmSeekingTags?.setOnClickListener(this)
        // Must run before rvListClick is used, because the listener indexes chipManagementData by
        // adapter position.
        tagsFetch()
        rvListClick()
    }

    private fun tagsFetch() {
        try {
            chipManagementData = arrayListOf()

            // A missing key falls back to an empty list rather than null.
            chipManagementData =
                (ModelManager.getInstance().cacheManager.hashMapProfileAttributes.get("looking_for_tags")
                    ?: arrayListOf())

            // With no options, no adapter is set and the confirm button keeps whatever state the
            // layout gave it.
            if(chipManagementData.isEmpty()){
                Timber.e("No Tags Available")
                return
            }
            // Runs before setUpTags so the initial button state reflects any restored selection.
            setSelectionIfExists()
            setUpTags()
        } catch (e: Exception) {
        }
    }

    /**
     *  Check For Already Selected Tags And Pre Select
     */
    private fun setSelectionIfExists(){
        val alreadySelected = onboardingViewModel.getSelectedSeekingTags()
        if(alreadySelected.isNotEmpty()){
            chipManagementData.forEach {
                // Every entry is overwritten, true only when its id matches a saved one; for
                // example, saved ids {3, 5} against options 1 to 6 leave only 3 and 5 selected.
                it.isSelected = alreadySelected.any { e -> it.id == e.id }
            }
        }
    }

    private fun setUpTags() {
        tagsAdapter = TagsAdapter(activity, chipManagementData)

        val flexboxLayoutManager = FlexboxLayoutManager(activity)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.alignItems = AlignItems.STRETCH

        binding?.seekingTags?.layoutManager = flexboxLayoutManager
        binding?.seekingTags?.adapter = tagsAdapter

        // Confirm is enabled only when at least one chip starts out selected.
        if (chipManagementData.any { it.isSelected }) {
            enableButtonState(requireContext(), binding?.confirmSeekingTags)
        } else {
            disableButtonState(requireContext(), binding?.confirmSeekingTags)
        }
    }

    private fun rvListClick() {
        ItemClickSupport.addTo(binding?.seekingTags)
            .setOnItemClickListener { _, position, _ ->
                if (chipManagementData[position].isSelected) {
                    chipManagementData[position].isSelected = false
                    if (selectedTagsCount() == 0) {
                        disableButtonState(requireContext(), binding?.confirmSeekingTags)
                    }
                    callVysionEvent(
                        eventName = "onboarding-seekingTags-select",
                        component = "select",
                        action = "click"
                    )
                } else {
                    // A new selection is refused when seven are already chosen: the alert is shown
                    // and the handler returns before the list is redrawn, so the tap changes
                    // nothing.
                    if (selectedTagsCount() == 7) {
                        infoAlert(getString(R.string.max_tag_selected), getString(R.string.max_tag))
                        return@setOnItemClickListener
                    } else {
                        enableButtonState(requireContext(), binding?.confirmSeekingTags)
                        chipManagementData[position].isSelected = true
                    }
                }
                // Redraws every chip so the toggled state appears.
                tagsAdapter?.notifyDataSetChanged()
            }
    }

    private fun infoAlert(alertHeader: String?, alertMessage: String?) {
        // show() returns the displayed dialog, and its buttons can only be recolored after it is
        // shown.
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(alertHeader)
            .setMessage(alertMessage)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }.show()
        // Any failure while recoloring is swallowed so the alert still stays usable.
        try {
            builder.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.saButtonNormal
                )
            )
            builder.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.saRed))
        } catch (e: Exception) {
        }
    }

    private fun selectedTagsCount(): Int {
        // Rescans the whole list on each call rather than keeping a running count.
        return chipManagementData.filter { it.isSelected == true }.size
    }

    private fun updateSelectionToProfile() {
        val profileDataMap = HashMap<String, Any>()
        // Collect User Selected Tags
        selectedTagsList = mutableListOf()
        chipManagementData.forEach {
            if (it.isSelected) selectedTagsList.add(it)
        }

        /**
         *  Update Selection To ViewModel
         */
        onboardingViewModel.setSeekingTagsSelection(selectedTagsList.toList())
        // Map them to Profile Key
        try {
            // Collects the selected ids and converts them to strings; ids 3 and 5 become ["3",
            // "5"].
            val jsonArray = JSONArray().apply {
                if (selectedTagsList.size > 0) JSONArray()
                for (i in 0 until selectedTagsList.size) {
                    put(selectedTagsList[i].id)
                }
            }.toStringArray()

            profileDataMap["seeking_tags"] = jsonArray

            // Sends the stored uid with the one-field map; any exception here is swallowed, so
            // navigation in onClick still happens.
            val userUid = SAPreferences.readString(requireContext(), "uid")
            onboardingViewModel.saveProfileData(userUid, profileDataMap)
        } catch (e: Exception) {
        }
    }

    private fun JSONArray.toStringArray(): Array<String?> {
        // Indices run from 0 to length() - 1, so optString always finds an element.
        return Array(length()) {
            optString(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so no view reference is held once the fragment's view is destroyed.
        binding = null
    }

    /**
     * Only the confirm button is given this listener, so every click saves and then navigates.
     */
    override fun onClick(view: View) {
        // Saving happens before navigate so the view model holds the selection when the next
        // screen opens.
        updateSelectionToProfile()
        callVysionEvent(
            eventName = "onboarding-seekingTags-continue",
            component = "continue",
            action = "click"
        )
        findNavController().navigate(R.id.select_tags_to_seeking_text)
    }

    private fun callVysionEvent(
        eventName: String,
        component: String,
        action: String,
    ) {
        // Each event from this screen carries page "Onboarding" and extraInfo "seekingTags"; only
        // the name, component and action vary.
        vysionEventsViewModel.logVysionEvent(
            eventName = eventName,
            page = "Onboarding",
            component = component,
            action = action,
            extraInfo = "seekingTags"
        )
    }

}
