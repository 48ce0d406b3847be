/*
 * Builds a message-filter settings screen whose switches, range bars, weight slider, text fields
 * and two checklists all feed one payload map held by an activity-scoped view model. Every rebuild
 * goes through messageFiltersData, which rewrites each key of that map from the current widgets
 * and passes the map to updateMessageFilters. Switch and bar callbacks rebuild only while
 * isInitialDataFulfill is true, while checklist taps, apply, back and cancel always rebuild.
 * initialize wires listeners, configures the bars and lists, starts collecting the stored filter
 * map, and only then runs the one-time initial load. Apply rebuilds the map, requests the save and
 * collects its result; back and cancel rebuild the map and pop the navigation stack.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentMessageFiltersBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.customviews.rangebar.WeightSliderHelper
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.SelectOptionsData
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters.FilterTypeAdapter
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters.FilterTypeOnItemClickListener
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageFiltersViewModel
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt generates Hilt_MessageFiltersFragment as the base class and injects through it. The
 * fragment is the single listener for checked changes, range bars, text edits, clicks and
 * checklist taps, so each callback tells its sources apart by view id.
 */
@AndroidEntryPoint(Fragment::class)
class MessageFiltersFragment : Hilt_MessageFiltersFragment(), CompoundButton.OnCheckedChangeListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, TextWatcher, View.OnClickListener,
    FilterTypeOnItemClickListener {
    /**
     * Assigned in onCreateView, and every method below reads it, so none of them may run before
     * the view exists.
     */
    internal lateinit var binding: FragmentMessageFiltersBinding
    /**
     * Scoped to the activity, so the payload map, cached lists and flags outlive this fragment
     * when it is popped and shown again.
     */
    internal val messageFiltersViewModel: MessageFiltersViewModel by activityViewModels()
    /**
     * Recreated on every setAdvanceFilteredData call; item taps come back through
     * onFilterTypeItemClick with the type string passed to setData.
     */
    private lateinit var ethnicityAdapter: FilterTypeAdapter
    private lateinit var verificationsAdapter: FilterTypeAdapter
    /**
     * Current save-result collector; it stays null until the first apply, and collectUiState
     * cancels it before starting a new one.
     */
    private var uiStateJob: Job? = null

    /**
     * Supplies the unit system, premium status, account type, weight visibility and the user id
     * used by the save call.
     */
    internal val metaDataViewModel: MetaDataViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMessageFiltersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * onClicks runs first, so any later programmatic isChecked change in this sequence still
     * reaches onCheckedChanged. setAdvanceFilteredData ends with a first payload rebuild, and the
     * stored-filter collector starts before the one-time initial load in initialFilter.
     */
    private fun initialize() {
        onClicks()
        setIncomeNetWorthFilters()
        setWeightBar()
        setRangeBars()
        setSelectedFilters()
        setAdvanceFilteredData()
        initialFilter()
        // Runs on every view creation, so the filter object carries whatever unit the metadata
        // reports when the screen is opened.
        messageFiltersViewModel.premiumUserFilter.unitMeasurement =
            metaDataViewModel.getUnitMeasurement()
    }

    /**
     * With no cached weight attribute, the block is hidden and the slider is never configured.
     * With one, the slider is set up even when isWeightVisible hides the block.
     */
    private fun setWeightBar() {
        val weightAttribute = ModelManager.getInstance().cacheManager.weightAttribute
        Timber.e("weightAttributeMF=" + weightAttribute)
        if (weightAttribute != null) {
            if (metaDataViewModel.isWeightVisible()) {
                binding.layWeight.weightLayoutParent.visible()
            } else {
                binding.layWeight.weightLayoutParent.gone()
            }

            // The trailing callback turns swWeight on. swWeight has no checked listener in
            // onClicks, so a slider move changes the payload only at the next messageFiltersData
            // call, made by another control, a checklist tap, apply or back.
            WeightSliderHelper.setupWeightSlider(
                requireContext(),
                binding.layWeight.weightRangeSlider,
                binding.layWeight.weightLabel,
                weightAttribute,
                metaDataViewModel.isMetricUnitMeasurement(),
                { _, _ -> }
            ) { _, _ ->
                Timber.e("onValueWeightBar")
                binding.layWeight.swWeight.isChecked = true
            }
        } else {
            binding.layWeight.weightLayoutParent.gone()
        }
    }

    /**
     * The flag lives in the activity-scoped view model, so updateInitialFilters runs once per view
     * model, not once per fragment instance.
     */
    private fun initialFilter() {
        if (messageFiltersViewModel.isInitialFilters) {
            messageFiltersViewModel.updateInitialFilters()
            messageFiltersViewModel.isInitialFilters = false
        }
    }

    /**
     * Launched in the fragment's scope rather than the view's, so this collector runs until the
     * fragment is destroyed or the next apply replaces it. CollectUiStateHandler answers the save state.
     */
    private fun collectUiState() {
        // Cancelling first keeps repeated applies from stacking collectors on the same flow.
        uiStateJob?.cancel()
        uiStateJob = lifecycleScope.launch {
            // collectLatest cancels a still-running handler call when a newer save state arrives.
            messageFiltersViewModel.saveMessagesFilteredState.collectLatest(CollectUiStateHandler(this@MessageFiltersFragment))
        }
    }

    internal fun checkUserPremium() {
        // Writing isChecked fires onCheckedChanged only when the value actually changes; that call
        // then shows or greys the filter area.
        binding.swEnableFilterLay.isChecked = metaDataViewModel.isPremium()
    }

    private fun setSelectedFilters() {
        // Tied to the view lifecycle. Every emission of mutableMapMessageFilters applies the
        // filter rows to the screen and the payload to save; with none, the master switch follows
        // premium status.
        viewLifecycleOwner.lifecycleScope.launch {
            messageFiltersViewModel.mutableMapMessageFilters.collect(SelectedFiltersCollector(this@MessageFiltersFragment))
        }

    }

    /**
     * Sets bounds before any listener is attached, so the initial values set here do not go
     * through onRangeSeekBarValuesChanged. Distance runs from 0 to 1600 in metric and 0 to 1000
     * otherwise, with the max thumb at 0. Height spans 137 to 213 and age spans 18 to 60, with
     * both thumbs at the ends. These ends match the defaults messageFiltersData writes when a
     * switch is off.
     */
    private fun setRangeBars() {
        binding.lySeekbarFilterMessage.apply {
            rangeSeekbar.setRangeType(if (metaDataViewModel.isMetricUnitMeasurement()) 14 else 0)
            rangeSeekbar.setRangeValues(0, if (metaDataViewModel.isMetricUnitMeasurement()) 1600 else 1000)
            rangeSeekbar.setSelectedMaxValue(0)
            rangeSeekbar.setOnRangeSeekBarChangeListener(this@MessageFiltersFragment)

            rbHeight.setRangeType(if (metaDataViewModel.isMetricUnitMeasurement()) 3 else 13)
            rbHeight.setRangeValues(137f, 213f)
            rbHeight.setSelectedMinValue(137f)
            rbHeight.setSelectedMaxValue(213f)
            rbHeight.setOnRangeSeekBarChangeListener(this@MessageFiltersFragment)

            rbAge.setRangeType(2)
            rbAge.setRangeValues(18, 60)
            rbAge.setSelectedMinValue(18)
            rbAge.setSelectedMaxValue(60)
            rbAge.setOnRangeSeekBarChangeListener(this@MessageFiltersFragment)
        }
    }

    /**
     * The master switch fades the scroll content to alpha 0.4 and brings the disabled overlay
     * above its siblings, or hides the overlay and restores full alpha. Smoke, drink and children
     * need no branch work because the rebuild below reads them directly.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        buttonView?.let {
            when (it.id) {
                binding.swEnableFilterLay.id -> {
                    if (isChecked) {
                        binding.layDisabled.visibility = View.GONE
                        binding.svLay.alpha = 1f
                    } else {
                        binding.svLay.alpha = 0.4f
                        binding.layDisabled.visibility = View.VISIBLE
                        binding.layDisabled.bringToFront()
                    }

                }

                binding.lytFilterWhoDoNot.swSmoke.id -> {

                }

                binding.lytFilterWhoDoNot.swDrink.id -> {

                }

                binding.lytFilterWhoDoNot.swChildren.id -> {

                }

                binding.lytFilterWhoDoNot.swContains.id -> {
                    binding.lytFilterWhoDoNot.editLayContains.visibility =
                        if (isChecked) View.VISIBLE else View.GONE
                    // Scrolls the scroll view to its bottom after the contains field is shown.
                    binding.svLay.fullScroll(View.FOCUS_DOWN)
                    // When turned off, the field is emptied first, so the rebuild below finds
                    // empty text and does not write the contains entry again.
                    clearContainsFiltersData(isChecked)

                }

                binding.lytFilterWhoDoNot.swMinfirst.id -> {
                    binding.lytFilterWhoDoNot.editLayMinFirst.visibility =
                        if (isChecked) View.VISIBLE else View.GONE
                    clearMinFirstFiltersData(isChecked)
                }
            }
            // Changes made before the view model reports its initial data are applied to the
            // widgets only, not to the payload.
            if (messageFiltersViewModel.isInitialDataFulfill) {
                messageFiltersData()
            }
        }
    }

    /**
     * The values are read back from the bar itself rather than from the callback arguments.
     * Turning the matching switch on fires onCheckedChanged only if the switch was off; in that
     * case the payload is rebuilt there and again below.
     */
    override fun onRangeSeekBarValuesChanged(
        bar: RangeSeekBar<Number>?, minValue: Number?, maxValue: Number?
    ) {
        when (bar?.id) {
            binding.lySeekbarFilterMessage.rbAge.id -> {
                // toInt truncates, so a height thumb at 170.8f is stored as 170.
                minAge = binding.lySeekbarFilterMessage.rbAge.selectedMinValue.toInt()
                maxAge = binding.lySeekbarFilterMessage.rbAge.selectedMaxValue.toInt()
                binding.lySeekbarFilterMessage.swAge.isChecked = true
            }

            binding.lySeekbarFilterMessage.rangeSeekbar.id -> {
                // Only the upper thumb matters for distance; the lower end stays at the bar's
                // minimum.
                radius = binding.lySeekbarFilterMessage.rangeSeekbar.selectedMaxValue.toInt()
                binding.lySeekbarFilterMessage.swDistance.isChecked = true

            }

            binding.lySeekbarFilterMessage.rbHeight.id -> {
                minHeight =
                    binding.lySeekbarFilterMessage.rbHeight.selectedMinValue.toInt()
                maxHeight =
                    binding.lySeekbarFilterMessage.rbHeight.selectedMaxValue.toInt()
                binding.lySeekbarFilterMessage.swHeight.isChecked = true

            }
        }
        if (messageFiltersViewModel.isInitialDataFulfill) {
            messageFiltersData()
        }
    }

    /**
     * Both account types hide the income and net-worth blocks and their disabled overlays.
     */
    private fun setIncomeNetWorthFilters() {
        if (metaDataViewModel.isAttractiveAccountType()) {
            binding.layAnnualincomeNew.root.gone()
            binding.layNetworthNew.root.gone()
            binding.layDisablednetworth.root.gone()
            binding.layDisabledincome.root.gone()
        } else {
            binding.layAnnualincomeNew.root.gone()
            binding.layNetworthNew.root.gone()
            binding.layDisablednetworth.root.gone()
            binding.layDisabledincome.root.gone()
        }

    }

    /**
     * On the first open (empty cached lists), fetches options for each type and marks each option
     * selected when its id is in the saved premiumUserFilter selection, then caches the list.
     * Later opens reuse the cache, including any taps made earlier. For example, saved ethnicity
     * ids "2" and "5" leave exactly those options ticked. A saved id with no matching option marks
     * nothing.
     */
    private fun setAdvanceFilteredData() {
        binding.lytFilterEthnicityMessage.tvTitle.text =
            ContextCompat.getString(requireContext(), R.string.ethnicity)

        ethnicityAdapter = FilterTypeAdapter(this@MessageFiltersFragment)
        val rvAdvanceFilter = binding.lytFilterEthnicityMessage.rvAdvanceFilter
        rvAdvanceFilter.adapter = ethnicityAdapter
        if (messageFiltersViewModel.ethnicityList.isEmpty()) {
            val ethnicityAdvanceFiltersList =
                messageFiltersViewModel.getAdvanceFilteredList("ethnicity")
            val selectedEthnicity = messageFiltersViewModel.premiumUserFilter.ethnicity
            ethnicityAdvanceFiltersList.forEach {
                it.isSelected = selectedEthnicity.contains(it.id)
            }
            ethnicityAdapter.setData(ethnicityAdvanceFiltersList, "ethnicity")
            messageFiltersViewModel.ethnicityList.addAll(ethnicityAdvanceFiltersList)
        } else {
            ethnicityAdapter.setData(
                messageFiltersViewModel.ethnicityList,
                "ethnicity"
            )
        }

        binding.layVerification.tvTitle.text =
            ContextCompat.getString(requireContext(), R.string.verification_label)

        verificationsAdapter = FilterTypeAdapter(this@MessageFiltersFragment)
        val rvVerifications = binding.layVerification.rvAdvanceFilter
        rvVerifications.adapter = verificationsAdapter
        if (messageFiltersViewModel.verificationsList.isEmpty()) {
            val verificationsAdvanceFiltersList =
                messageFiltersViewModel.getAdvanceFilteredList("verifications")
            val selectedVerifications = messageFiltersViewModel.premiumUserFilter.verifications
            verificationsAdvanceFiltersList.forEach {
                it.isSelected = selectedVerifications.contains(it.id)
            }
            verificationsAdapter.setData(verificationsAdvanceFiltersList, "verifications")
            messageFiltersViewModel.verificationsList.addAll(verificationsAdvanceFiltersList)
        } else {
            verificationsAdapter.setData(
                messageFiltersViewModel.verificationsList,
                "verifications"
            )
        }

        // Rebuilds the payload once here, so the lists and switch defaults reach the view model
        // before any user interaction.
        messageFiltersData()
    }

    /**
     * swWeight has no listener here. Text listeners are attached, but the TextWatcher methods
     * below are empty.
     */
    private fun onClicks() {
        binding.tvReset.setOnClickListener(this)
        binding.buttonBack.setOnClickListener(this)
        binding.cancelFilters.setOnClickListener(this)
        binding.btnApplyFilters.setOnClickListener(this)
        binding.swEnableFilterLay.setOnCheckedChangeListener(this)

        binding.lytFilterWhoDoNot.swChildren.setOnCheckedChangeListener(this)
        binding.lytFilterWhoDoNot.swSmoke.setOnCheckedChangeListener(this)
        binding.lytFilterWhoDoNot.swDrink.setOnCheckedChangeListener(this)
        binding.lytFilterWhoDoNot.swContains.setOnCheckedChangeListener(this)
        binding.lytFilterWhoDoNot.swMinfirst.setOnCheckedChangeListener(this)
        binding.lySeekbarFilterMessage.swAge.setOnCheckedChangeListener(this)
        binding.lySeekbarFilterMessage.swHeight.setOnCheckedChangeListener(this)
        binding.lySeekbarFilterMessage.swDistance.setOnCheckedChangeListener(this)

        binding.lytFilterWhoDoNot.etContains.addTextChangedListener(this)
        binding.lytFilterWhoDoNot.etMinfirst.addTextChangedListener(this)

    }

    /**
     * Each key is overwritten with a one-item list of SelectOptionsData. For flags, both id and
     * value are "1" or "0". Range keys hold the chosen bounds when their switch is on and fixed
     * defaults when it is off. Keys written in an earlier call stay in the map unless overwritten
     * here or removed by the clear methods.
     */
    private fun messageFiltersData() {

        messageFiltersViewModel.messageFiltersData["global-filter"] =
            arrayListOf(SelectOptionsData().apply {
                id = if (binding.swEnableFilterLay.isChecked) "1" else "0"
                value = if (binding.swEnableFilterLay.isChecked) "1" else "0"
            })

        // radius-filter is written here and again in the else branch below with the same "0"
        // values when distance is off.
        listOf(
            "age-filter" to binding.lySeekbarFilterMessage.swAge,
            "height-filter" to binding.lySeekbarFilterMessage.swHeight,
            "weight-filter" to binding.layWeight.swWeight,
            "radius-filter" to binding.lySeekbarFilterMessage.swDistance
        ).forEach { (key, switch) ->
            messageFiltersViewModel.messageFiltersData[key] =
                arrayListOf(SelectOptionsData().apply {
                    id = if (switch.isChecked) "1" else "0"
                    value = if (switch.isChecked) "1" else "0"
                })
        }


        if (binding.lySeekbarFilterMessage.swDistance.isChecked) {
            // Metric radius values are divided by 1.6 before being stored
            val radiusStr =
                if (metaDataViewModel.getUnitMeasurement() == "metric") binding.lySeekbarFilterMessage.rangeSeekbar.selectedMaxValue.toInt()
                    .div(1.6).toString() else binding.lySeekbarFilterMessage.rangeSeekbar.selectedMaxValue.toString()
            messageFiltersViewModel.messageFiltersData["radius"] =
                arrayListOf(SelectOptionsData().apply {
                    id = if (radiusStr.isNotEmpty()) "1" else "0"
                    value = radiusStr
                })
        } else {
            messageFiltersViewModel.messageFiltersData["radius-filter"] =
                arrayListOf(SelectOptionsData().apply {
                    id = "0"
                    value = "0"
                })
            messageFiltersViewModel.messageFiltersData["radius"] =
                arrayListOf(SelectOptionsData().apply {
                    id = "0"
                    value = "0.0"
                })
        }

        // Both keys are non-empty literals, so the id is always "1" and only the value carries the
        // range. Example: thumbs at 25 and 40 store "25" and "40".
        if (binding.lySeekbarFilterMessage.swAge.isChecked) {
            listOf(
                "min-age" to binding.lySeekbarFilterMessage.rbAge.selectedMinValue.toInt(),
                "max-age" to binding.lySeekbarFilterMessage.rbAge.selectedMaxValue.toInt(),
            ).forEach { (key, value) ->
                messageFiltersViewModel.messageFiltersData[key] =
                    arrayListOf(SelectOptionsData().apply {
                        id = if (key.isNotEmpty()) "1" else "0"
                        this.value = "$value"
                    })
            }
        } else {
            messageFiltersViewModel.messageFiltersData["age-filter"] =
                arrayListOf(SelectOptionsData().apply {
                    id = "0"
                    value = "0"
                })
            listOf(
                "min-age" to 18, "max-age" to 60
            ).forEach { (key, value) ->
                messageFiltersViewModel.messageFiltersData[key] =
                    arrayListOf(SelectOptionsData().apply {
                        id = if (key.isNotEmpty()) "1" else "0"
                        this.value = "$value"
                    })
            }
        }

        // Height follows the same pattern; with the switch off, it falls back to the bar's 137 to
        // 213 ends.
        if (binding.lySeekbarFilterMessage.swHeight.isChecked) {
            listOf(
                "min-height" to binding.lySeekbarFilterMessage.rbHeight.selectedMinValue.toInt(),
                "max-height" to binding.lySeekbarFilterMessage.rbHeight.selectedMaxValue.toInt(),
            ).forEach { (key, value) ->
                messageFiltersViewModel.messageFiltersData[key] =
                    arrayListOf(SelectOptionsData().apply {
                        id = if (key.isNotEmpty()) "1" else "0"
                        this.value = "$value"
                    })
            }
        } else {
            messageFiltersViewModel.messageFiltersData["height-filter"] =
                arrayListOf(SelectOptionsData().apply {
                    id = "0"
                    value = "0"
                })

            listOf(
                "min-height" to 137, "max-height" to 213
            ).forEach { (key, value) ->
                messageFiltersViewModel.messageFiltersData[key] =
                    arrayListOf(SelectOptionsData().apply {
                        id = if (key.isNotEmpty()) "1" else "0"
                        this.value = "$value"
                    })
            }
        }

        if (binding.layWeight.swWeight.isChecked) {
            // Values come from WeightSliderHelper's current selection, not from this fragment's
            // views, and are stored as their string form.
            val weightKeys = WeightSliderHelper.getSelectedWeightRangeKeys()
            listOf(
                "min-weight" to weightKeys.first,
                "max-weight" to weightKeys.second
            ).forEach { (key, value) ->
                messageFiltersViewModel.messageFiltersData[key] =
                    arrayListOf(SelectOptionsData().apply {
                        id = if (key.isNotEmpty()) "1" else "0"
                        this.value = "$value"
                    })
            }
        } else {
            messageFiltersViewModel.messageFiltersData["weight-filter"] =
                arrayListOf(SelectOptionsData().apply {
                    id = "0"
                    value = "0"
                })
            // Defaults used when the weight switch is off; they do not come from the slider setup.
            listOf(
                "min-weight" to "39",
                "max-weight" to "136"
            ).forEach { (key, value) ->
                messageFiltersViewModel.messageFiltersData[key] =
                    arrayListOf(SelectOptionsData().apply {
                        id = if (key.isNotEmpty()) "1" else "0"
                        this.value = "$value"
                    })
            }
        }

        listOf<Pair<String, SwitchCompat>>(
            "no-smoke" to binding.lytFilterWhoDoNot.swSmoke,
            "no-drink" to binding.lytFilterWhoDoNot.swDrink,
            "no-children" to binding.lytFilterWhoDoNot.swChildren

        ).forEach { (key, switch) ->
            messageFiltersViewModel.messageFiltersData[key] =
                arrayListOf(SelectOptionsData().apply {
                    id = if (switch.isChecked) "1" else "0"
                    value = if (switch.isChecked) "1" else "0"
                })
        }

        // Written only when the trimmed text is non-empty. Emptying the field by hand leaves the
        // previous message_word_size entry in the map; only clearMinFirstFiltersData removes it.
        val minFirstText = binding.lytFilterWhoDoNot.etMinfirst.text.toString().trim()

        if (!CommonUtility.isEmpty(minFirstText)) {
            messageFiltersViewModel.messageFiltersData["message_word_size"] =
                arrayListOf(SelectOptionsData().apply {
                    id = if (minFirstText.isNotEmpty()) "1" else "0"
                    value = minFirstText
                })

        }

        val containText =
            Regex("\\s+").replace(binding.lytFilterWhoDoNot.etContains.text, ",")
        val isContainSelected = binding.lytFilterWhoDoNot.etContains.text.toString().isNotEmpty()
        if (!CommonUtility.isEmpty(containText)) {
            messageFiltersViewModel.messageFiltersData["message_contain_words"] =
                arrayListOf(SelectOptionsData().apply {
                    id = if (!isContainSelected) "0" else "1"
                    value = containText
                })
        }
        // At first these are the full option lists with selection flags. After any tap,
        // onFilterTypeItemClick replaces them with whatever getSelectedFilters returns.
        messageFiltersViewModel.messageFiltersData["ethnicity"] =
            messageFiltersViewModel.ethnicityList

        messageFiltersViewModel.messageFiltersData["verifications"] =
            messageFiltersViewModel.verificationsList
        Timber.e("updateMessageFilters: ${messageFiltersViewModel.messageFiltersData}")
        messageFiltersViewModel.updateMessageFilters(messageFiltersViewModel.messageFiltersData)
    }

    /**
     * Cancel and back both go through onBackPressed, so the current widget state is written to the
     * payload before leaving in either case. Apply rebuilds and restarts the stored-map collector
     * even when offline. Offline, it only shows a snackbar and stays on the screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.cancelFilters.id -> {
                onBackPressed()
            }

            binding.buttonBack.id -> {
                onBackPressed()
            }

            binding.btnApplyFilters.id -> {
                messageFiltersData()
                setSelectedFilters()
                if (CommonUtility.isNetworkAvailable(requireContext())) {
                    // The save is requested first; collectUiState then attaches
                    // CollectUiStateHandler to the save-state flow.
                    messageFiltersViewModel.callSaveMessageAPI(
                        metaDataViewModel.getUserUID(), messageFiltersViewModel.saveFilteredData()
                    )
                    collectUiState()
                } else {
                    CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
                }
            }
        }
    }

    /**
     * Rebuilds the payload and resets the apply-filter visibility in the view model before popping
     * the back stack.
     */
    private fun onBackPressed() {
        messageFiltersData()
        messageFiltersViewModel.resetApplyFilterVisibility()
        popBack()
    }

    private fun popBack() {
        findNavController().popBackStack()
    }

    /**
     * With these empty, typing rebuilds nothing. Field text enters the payload at the next
     * messageFiltersData call.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    /**
     * Because they sit in the companion, these values are shared by all instances and keep their
     * last values for the life of the process. onRangeSeekBarValuesChanged writes them.
     */
    companion object {
        private var maxHeight: Int = 0
        private var minHeight: Int = 0
        private var minAge: Int = 18
        private var maxAge: Int = 60
        private var radius: Int = 1000
    }

    /**
     * Unlike switch and bar changes, checklist taps rebuild the payload without checking
     * isInitialDataFulfill.
     */
    override fun onFilterTypeItemClick(item: SelectOptionsData, filterType: String) {
        when (filterType) {
            "ethnicity" -> {
                messageFiltersViewModel.ethnicityList =
                    ethnicityAdapter.getSelectedFilters().toMutableList()
                messageFiltersData()
            }

            "verifications" -> {
                messageFiltersViewModel.verificationsList =
                    verificationsAdapter.getSelectedFilters().toMutableList()
                messageFiltersData()
            }
        }
    }

    /**
     * Runs only when the switch is turned off. It clears the field, removes the stored key, then
     * passes the key to createMessageFiltersData with a false flag and an empty value.
     */
    private fun clearMinFirstFiltersData(status: Boolean) {
        if (!status) {
            binding.lytFilterWhoDoNot.etMinfirst.text.clear()
            messageFiltersViewModel.messageFiltersData.remove("message_word_size")
            messageFiltersViewModel.createMessageFiltersData(false, "message_word_size", "")
        }
    }

    /**
     * Same sequence as clearMinFirstFiltersData, applied to the contains field and the
     * message_contain_words key.
     */
    private fun clearContainsFiltersData(status: Boolean) {
        if (!status) {
            binding.lytFilterWhoDoNot.etContains.text.clear()
            messageFiltersViewModel.messageFiltersData.remove("message_contain_words")
            messageFiltersViewModel.createMessageFiltersData(
                false,
                "message_contain_words",
                ""
            )
        }
    }

}
