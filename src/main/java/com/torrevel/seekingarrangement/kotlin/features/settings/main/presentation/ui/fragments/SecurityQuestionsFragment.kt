/*
 * Lets a user pick, answer and save two security questions, and turn the security-question setting
 * on or off. When the view is created, the fragment wires its listeners, asks the view model for
 * the saved questions and starts two collectors of view-model state. Results come back through
 * uiUpdate, showMessageOrRedirect and showalert, which fill the form, leave the screen or end the
 * activity. Picking a question opens a list dialog, records the chosen id in the view model and
 * may reveal a custom-question field. Saving runs a chain of field checks, and afterTextChanged
 * reruns the same limits per field while the user types. The answer minimum is 2 characters when
 * isSelectedLangChina is true and 6 otherwise.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.fragment.app.Fragment
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.DialogSelectionOldBinding
import com.torrevel.seekingarrangement.databinding.FragmentSecurityQuestionsBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.securityquestions.SecurityQuestionModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.securityquestions.SecurityQuestionsModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.adapter.SecuritySelectionAdapterNew
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.SettingSecurityQuestionsViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt entry point that is also the click, switch and text listener for its own views, so each
 * callback first works out which view fired by comparing view ids or Editable instances.
 */
@AndroidEntryPoint(Fragment::class)
class SecurityQuestionsFragment : Hilt_SecurityQuestionsFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    TextWatcher {
    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * is inflated.
     */
    private lateinit var binding: FragmentSecurityQuestionsBinding

    /**
     * Scoped to this fragment; it holds the question lists, the selected question ids and the
     * responseData flags shared by the dialog, validation and save steps.
     */
    internal val viewModel: SettingSecurityQuestionsViewModel by viewModels()
    private val trackMixpanelEventsViewModel by viewModels<TrackMixpanelEventsViewModel>()
    /**
     * Posts to the main thread, so the delayed back navigation can touch the UI; onDestroyView
     * clears its pending work.
     */
    private val redirectHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSecurityQuestionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message, including a redirect that
        // showMessageOrRedirect has scheduled but that has not run yet.
        redirectHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun initialize() {
        // Listeners are attached before the fetch and the collectors start, so text and switch
        // values set later by uiUpdate already reach afterTextChanged and onCheckedChanged.
        // viewVisibilities(false) then hides the question sections until the switch is on.
        onClicks()
        fetchSettingQuestions()
        collectUiState()
        viewVisibilities(false)
        pageViewEvent()
    }

    private fun pageViewEvent(){
        // Reads the stored uid; the non-null assertion below throws if no uid has been saved.
        val userId = SAPreferences.readString(requireContext(), "uid")
        trackMixpanelEventsViewModel.pageViewEvent(
            "Security Info",
            userId!!
        )
    }

    private fun onClicks() {
        binding.lytFirstQuestion.setOnClickListener(this)
        binding.lytSecondQuestion.setOnClickListener(this)
        binding.buttonSaveQues.setOnClickListener(this)
        binding.buttonBack.setOnClickListener(this)
        binding.swEnableDisable.setOnCheckedChangeListener(this)
        binding.etFirstAnswer.addTextChangedListener(this)
        binding.etSecAnswer.addTextChangedListener(this)
        binding.etCustomQuesOne.addTextChangedListener(this)
        binding.etCustomQuesTwo.addTextChangedListener(this)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click is ignored.
        when (v?.id) {
            // Each question row passes its own list and a slot number, 1 or 2. That number later
            // picks which id, label and custom field are updated.
            binding.lytFirstQuestion.id -> getOptionListAndShowDialog(viewModel.listSpinnerOneLocal(), 1)
            binding.lytSecondQuestion.id -> getOptionListAndShowDialog(viewModel.listSpinnerTwoLocal(), 2)
            binding.buttonSaveQues.id -> {
                // The two save paths differ only in the minimum answer length: 2 characters for
                // the isSelectedLangChina path and 6 for the other.
                if (viewModel.isSelectedLangChina()) validateAndSaveQuestApiChina()
                else validateAndSaveQuestApi()
            }
            binding.buttonBack.id -> requireActivity().finish()
        }
    }

    private fun collectUiState() {
        // Each collector runs in its own coroutine on the view lifecycle scope, so both stop when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.settingSecurityQuestionsState.collect(SecurityQuestionsStateCollector(this@SecurityQuestionsFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Answer-save state is collected separately from question state, so the two streams
            // deliver independently of each other.
            viewModel.settingSecurityAnswerState.collect(SecurityAnswerStateCollector(this@SecurityQuestionsFragment))
        }
    }

    // ui update and bind the data
    internal fun uiUpdate(response: SecurityQuestionsModel) {
        // With no saved answers, the labels show the view model's initial prompt texts. Validation
        // later compares the labels with the selecte_ques strings to detect that no question was
        // picked.
        if (response.securityAnswers.isEmpty()) {
            binding.spQOne.text = viewModel.getInitialFirstItemText()
            binding.spQuestTwo.text = viewModel.getInitialSecondItemText()
        } else {
            // update 1 question and answer
            val answerItemOne = viewModel.getSecurityAnswerByKey(response.securityAnswers, "1")
            // If there is no entry for key "1", the label and answer stay empty and an empty
            // question id is recorded.
            binding.spQOne.text = answerItemOne?.questionText ?: ""
            binding.etFirstAnswer.setText(answerItemOne?.answerText ?: "")
            // The id is recorded before the custom check, so a custom question keeps the id the
            // response carries.
            viewModel.updateQuestionId(answerItemOne?.questionId ?: "", 1)
            // For a custom question, the label shows the generic use_custom_ques text and the
            // question itself moves into the custom field. visibilityOfCustomQuestions then shows
            // that field and sets the slot's flag in responseData.
            if(answerItemOne?.isCustom == "1"){
                binding.spQOne.text = getString(R.string.use_custom_ques)
                binding.etCustomQuesOne.setText(answerItemOne?.questionText ?: "")
                visibilityOfCustomQuestions(1, true)
            }


            // update 2 question and answer
            val answerItemTwo = viewModel.getSecurityAnswerByKey(response.securityAnswers, "2")
            // Slot two mirrors slot one, using key "2" and the second set of fields.
            binding.spQuestTwo.text = answerItemTwo?.questionText ?: ""
            binding.etSecAnswer.setText(answerItemTwo?.answerText ?: "")
            viewModel.updateQuestionId(answerItemTwo?.questionId ?: "", 2)
            if(answerItemTwo?.isCustom == "1"){
                binding.spQuestTwo.text = getString(R.string.use_custom_ques)
                binding.etCustomQuesTwo.setText(answerItemTwo?.questionText ?: "")
                visibilityOfCustomQuestions(2, true)
            }
        }

        // set enable disable settings
        if (response.securityQuestionStatus) binding.swEnableDisable.isChecked = true
        else binding.swEnableDisable.isChecked = false
    }

    private fun fetchSettingQuestions() {
        // When offline, nothing is requested and no message is shown, so the form keeps its
        // hidden, empty state.
        if (CommonFunctions.isConnected(requireContext())) {
            val user_id = SAPreferences.readString(requireContext(), "uid")
            // The progress dialog is opened here; this method does not dismiss it.
            CommonUtility.showProgressDialog(requireContext())
            viewModel.fetchSettingSecurityQuestions(user_id!!)
        }
    }

    // show dialog for selection and initialize the adapter
    private fun getOptionListAndShowDialog(optionsBeanArrayList: List<SecurityQuestionModel>, which: Int) {
        // A new dialog is built on every tap. Cancelling it by back press or an outside tap leaves
        // the current selection unchanged.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val dialogSelectionBinding = DialogSelectionOldBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogSelectionBinding.root)
        dialogSelectionBinding.tvTopheading.gone()
        dialogSelectionBinding.viewOne.gone()
        dialogSelectionBinding.tvTopheading.setTypeface(CommonFunctions.normalFont(requireContext()))
        // The adapter gets only the question texts, so the list position is the link back to the
        // full SecurityQuestionModel in optionsBeanArrayList.
        dialogSelectionBinding.lvSelectionchoice.adapter = SecuritySelectionAdapterNew(requireContext(), optionsBeanArrayList.map { it.questionText })
        dialogSelectionBinding.lvSelectionchoice.onItemClickListener =
            OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                dialog.dismiss()
                // The view model records the chosen id for this slot; the label and color are
                // updated right after.
                viewModel.updateQuestionId(optionsBeanArrayList[position].id, which)
                setSelectedTextAndColor(optionsBeanArrayList[position].questionText, position, which)
            }
        dialog.show()
    }

    // set text in question textview
    private fun setSelectedTextAndColor(text: String, pos: Int, which: Int) {
        // pos indexes listSpinnerOneLocal or listSpinnerTwoLocal again rather than the list shown
        // in the dialog. This relies on onClick having passed that same list.
        if (which == 1) {
            // Setting text in code runs afterTextChanged. So after a new pick, the empty-field
            // error shows under that answer until the user types.
            binding.etFirstAnswer.setText("")
            binding.spQOne.text = text

            // The id must parse as an Int, because toInt throws otherwise. Example: id "0" gets
            // the background42 color, shows the custom field and sets isCustomOneSelected to true.
            // Id "101" gets background99 and hides the custom field.
            when (viewModel.listSpinnerOneLocal()[pos].id.toInt()) {
                101 -> {
                    binding.spQOne.setTextColor(this@SecurityQuestionsFragment.resources.getColor(R.color.background99))
                    visibilityOfCustomQuestions(1, false)
                }
                0 -> {
                    binding.spQOne.setTextColor(this@SecurityQuestionsFragment.resources.getColor(R.color.background42))
                    visibilityOfCustomQuestions(1, true)
                }
                else -> {
                    binding.spQOne.setTextColor(this@SecurityQuestionsFragment.resources.getColor(R.color.background42))
                    visibilityOfCustomQuestions(1, false)
                }
            }
        } else {
            binding.etSecAnswer.setText("")
            binding.spQuestTwo.text = text

            // Same rules for slot two, except the background99 color goes to id 102 instead of
            // 101.
            when (viewModel.listSpinnerTwoLocal()[pos].id.toInt()) {
                102 -> {
                    binding.spQuestTwo.setTextColor(this@SecurityQuestionsFragment.resources.getColor(R.color.background99))
                    visibilityOfCustomQuestions(2, false)
                }
                0 -> {
                    binding.spQuestTwo.setTextColor(this@SecurityQuestionsFragment.resources.getColor(R.color.background42))
                    visibilityOfCustomQuestions(2, true)
                }
                else -> {
                    binding.spQuestTwo.setTextColor(this@SecurityQuestionsFragment.resources.getColor(R.color.background42))
                    visibilityOfCustomQuestions(2, false)
                }
            }
        }
    }

    // visible gone the custom question edittext layout
    private fun visibilityOfCustomQuestions(which: Int, isShow: Boolean){
        // This is where the custom flags in responseData are written in this file. Validation
        // reads them to decide whether a custom question text is required.
        when(which){
            1 -> {
                if (isShow){
                    binding.layOneCustomQuest.visible()
                    viewModel.responseData.isCustomOneSelected = true
                } else {
                    binding.layOneCustomQuest.gone()
                    viewModel.responseData.isCustomOneSelected = false
                }
            }
            2 -> {
                if (isShow){
                    binding.layTwoCustomQuest.visible()
                    viewModel.responseData.isCustomTwoSelected = true
                }
                else {
                    binding.layTwoCustomQuest.gone()
                    viewModel.responseData.isCustomTwoSelected = false
                }
            }
        }
    }

    // validate all the fields etc
    private fun validateAndSaveQuestApi() {
        // Lengths in this method are taken from the raw text, without trimming. The checks run top
        // to bottom and stop at the first failure, so each tap reports one problem, except when
        // both answers are empty.
        val answer1 = binding.etFirstAnswer.editableText.toString()
        val answer2 = binding.etSecAnswer.editableText.toString()
        val answer1Custom = binding.etCustomQuesOne.editableText.toString()
        val answer2Custom = binding.etCustomQuesTwo.editableText.toString()
        val question1 = binding.spQOne.text.toString()
        val question2 = binding.spQuestTwo.text.toString()

        // first question
        if (question1.equals(getString(R.string.selecte_ques_one), true))
            // The label still equals the selecte_ques_one prompt only if no question was picked;
            // the comparison ignores case.
            CommonUtility.showSnackBar(binding.root, getString(R.string.select_question_error_one))
        else if (answer1.isEmpty() && answer2.isEmpty()) {
            // When both answers are empty, both error labels are set at once, even though question
            // two has not been checked yet.
            binding.tvErrorAnsOne.visible()
            binding.tvErrorAnsOne.text = getString(R.string.empty_field)
            binding.tvErrorAnsTwo.visible()
            binding.tvErrorAnsTwo.text = getString(R.string.empty_field)
        } else if (answer1.isEmpty()) {
            binding.tvErrorAnsOne.visible()
            binding.tvErrorAnsOne.text = getString(R.string.empty_field)
        } else if (answer1.length < 6) {
            // Example: the answer "abcde" has 5 characters, so it fails the 6-character minimum
            // and the chain stops here; question two is not checked.
            binding.tvErrorAnsOne.visible()
            binding.tvErrorAnsOne.text = getString(R.string.error_minsecurity_ans_min)
        }
        else if (viewModel.responseData.isCustomOneSelected && answer1Custom.isEmpty()){
            // The custom question text is required only when slot one's custom flag is set, and it
            // then needs at least 15 characters.
            binding.tvErrorCusomQuesOne.visible()
            binding.tvErrorCusomQuesOne.text = getString(R.string.empty_field)
        }
        else if (viewModel.responseData.isCustomOneSelected && answer1Custom.length < 15){
            binding.tvErrorCusomQuesOne.visible()
            binding.tvErrorCusomQuesOne.text = getString(R.string.error_minsecurity_custom_quest_min)
        }

        // second question
        else if (question2.equals(getString(R.string.selecte_ques_two), true))
            // Question two is reached only after every slot-one check passes.
            CommonUtility.showSnackBar(binding.root, getString(R.string.select_question_error_two))
        else if (answer2.isEmpty()) {
            // The second answer gets the same checks as the first: empty first, then under 6
            // characters.
            binding.tvErrorAnsTwo.visible()
            binding.tvErrorAnsTwo.text = getString(R.string.empty_field)
        } else if (answer2.length < 6) {
            binding.tvErrorAnsTwo.visible()
            binding.tvErrorAnsTwo.text = getString(R.string.error_minsecurity_ans_min)
        }
        else if (viewModel.responseData.isCustomTwoSelected && answer2Custom.isEmpty()){
            // The custom text for slot two is checked only when isCustomTwoSelected is set, with
            // the same 15-character minimum.
            binding.tvErrorCusomQuesTwo.visible()
            binding.tvErrorCusomQuesTwo.text = getString(R.string.empty_field)
        }
        else if (viewModel.responseData.isCustomTwoSelected && answer2Custom.length < 15){
            binding.tvErrorCusomQuesTwo.visible()
            binding.tvErrorCusomQuesTwo.text = getString(R.string.error_minsecurity_custom_quest_min)
        }
        else {
            // Error labels are hidden only when all checks pass. A failing tap leaves labels from
            // earlier taps visible.
            binding.tvErrorAnsOne.gone()
            binding.tvErrorCusomQuesOne.gone()
            binding.tvErrorAnsTwo.gone()
            binding.tvErrorCusomQuesTwo.gone()

            // call api here to save the answer
            val user_id = SAPreferences.readString(requireContext(), "uid")
            if (CommonUtility.isNetworkAvailable(requireContext())) {
                CommonUtility.showProgressDialog(requireContext())
                // The view model builds the request from the raw answers and both custom texts,
                // passing them even for a slot whose custom flag is off.
                viewModel.saveSecurityAnswer(user_id!!, viewModel.createSaveAnswerRequestParamsBody(answer1, answer2, answer1Custom, answer2Custom))
            } else CommonUtility.showSnackBar(binding.root, Constants.INTERNET_MESSAGE)
        }
    }

    private fun validateAndSaveQuestApiChina() {
        val answer1 = binding.etFirstAnswer.editableText.toString()
        val answer2 = binding.etSecAnswer.editableText.toString()
        val answer1Custom = binding.etCustomQuesOne.editableText.toString()
        val answer2Custom = binding.etCustomQuesTwo.editableText.toString()
        val question1 = binding.spQOne.text.toString()
        val question2 = binding.spQuestTwo.text.toString()

        // first question
        if (question1.equals(getString(R.string.selecte_ques_one), true))
            CommonUtility.showSnackBar(binding.root, getString(R.string.select_question_error_one))
        else if (answer1.isEmpty() && answer2.isEmpty()) {
            binding.tvErrorAnsOne.visible()
            binding.tvErrorAnsOne.text = getString(R.string.empty_field)
            binding.tvErrorAnsTwo.visible()
            binding.tvErrorAnsTwo.text = getString(R.string.empty_field)
        } else if (answer1.isEmpty()) {
            binding.tvErrorAnsOne.visible()
            binding.tvErrorAnsOne.text = getString(R.string.empty_field)
        } else if (answer1.length < 2) {
            // Same chain as validateAndSaveQuestApi, but with a 2-character minimum for answers.
            // Example: a single character fails here and two characters pass. Custom questions
            // still need 15.
            binding.tvErrorAnsOne.visible()
            binding.tvErrorAnsOne.text = getString(R.string.error_minsecurity_ans_min)
        }
        else if (viewModel.responseData.isCustomOneSelected && answer1Custom.isEmpty()){
            binding.tvErrorCusomQuesOne.visible()
            binding.tvErrorCusomQuesOne.text = getString(R.string.empty_field)
        }
        else if (viewModel.responseData.isCustomOneSelected && answer1Custom.length < 15){
            binding.tvErrorCusomQuesOne.visible()
            binding.tvErrorCusomQuesOne.text = getString(R.string.error_minsecurity_custom_quest_min)
        }

        // second question
        else if (question2.equals(getString(R.string.selecte_ques_two), true))
            CommonUtility.showSnackBar(binding.root, getString(R.string.select_question_error_two))
        else if (answer2.isEmpty()) {
            binding.tvErrorAnsTwo.visible()
            binding.tvErrorAnsTwo.text = getString(R.string.empty_field)
        } else if (answer2.length < 2) {
            binding.tvErrorAnsTwo.visible()
            binding.tvErrorAnsTwo.text = getString(R.string.error_minsecurity_ans_min)
        }
        else if (viewModel.responseData.isCustomTwoSelected && answer2Custom.isEmpty()){
            binding.tvErrorCusomQuesTwo.visible()
            binding.tvErrorCusomQuesTwo.text = getString(R.string.empty_field)
        }
        else if (viewModel.responseData.isCustomTwoSelected && answer2Custom.length < 15){
            binding.tvErrorCusomQuesTwo.visible()
            binding.tvErrorCusomQuesTwo.text = getString(R.string.error_minsecurity_custom_quest_min)
        }
        else {
            binding.tvErrorAnsOne.gone()
            binding.tvErrorCusomQuesOne.gone()
            binding.tvErrorAnsTwo.gone()
            binding.tvErrorCusomQuesTwo.gone()

            // call api here to save the answer
            val user_id = SAPreferences.readString(requireContext(), "uid")
            val api_key = SAPreferences.readString(requireContext(), "api_key")
            val api_secret = SAPreferences.readString(requireContext(), "api_secret")

            if (CommonUtility.isNetworkAvailable(requireContext())) {
                CommonUtility.showProgressDialog(requireContext())
                // The save call and its arguments are the same as in the other validation path.
                viewModel.saveSecurityAnswer(user_id!!, viewModel.createSaveAnswerRequestParamsBody(answer1, answer2, answer1Custom, answer2Custom))
            } else CommonUtility.showSnackBar(binding.root, Constants.INTERNET_MESSAGE)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Runs on user taps, and also whenever code sets isChecked to a different value, such as
        // uiUpdate applying securityQuestionStatus. Each call shows or hides the sections and
        // sends saveSecuritySetting.
        if (isChecked) {
            viewVisibilities(true)
            callSaveSecuritySettings(true)
        } else {
            viewVisibilities(false)
            callSaveSecuritySettings(false)
        }
    }

    private fun callSaveSecuritySettings(isEnable: Boolean) {
        val user_id = SAPreferences.readString(requireContext(), "uid")
        // When offline, the switch and the sections still change, but no setting is sent.
        if (CommonFunctions.isConnected(requireContext())) {
            viewModel.saveSecuritySetting(user_id!!, isEnable)
        }
    }

    private fun viewVisibilities(isShow: Boolean) {
        if (isShow) {
            // The question layers, the bottom layout and vTwo are shown or hidden together. The
            // description background and the enabled/disabled label switch with them.
            binding.layBottom.visible()
            binding.layQOne.visible() // layer of first question
            binding.laySecQuest.visible() // layer of second question
            binding.vTwo.visible()
            setSelectedUnselectedFont(true, binding.tvEnabledDisabled)
            binding.svDesc.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            binding.layBottom.gone()
            binding.layQOne.gone() // layer of first question
            binding.laySecQuest.gone() // layer of second question
            binding.vTwo.gone()
            setSelectedUnselectedFont(false, binding.tvEnabledDisabled)
            binding.svDesc.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_common))
        }
    }

    private fun setSelectedUnselectedFont(isSelected: Boolean, textView: TextView) {
        if (isSelected) {
            // The selected state uses the semi-bold font with the enabled text; the unselected
            // state uses the normal font with the disabled text.
            textView.typeface = CommonFunctions.semiBoldFont(requireContext())
            textView.text = getString(R.string.enabled)
        } else {
            textView.typeface = CommonFunctions.normalFont(requireContext())
            textView.text = getString(R.string.disabled)
        }
    }

    override fun beforeTextChanged(input: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(input: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * Fires for all four text fields, including text set in code. The rule set is chosen by
     * isSelectedLangChina at each change, not once.
     */
    override fun afterTextChanged(input: Editable) {
        if (viewModel.isSelectedLangChina()) changeChinaErrorAfter2(input)
        else changeOtherErrorAfter6(input)
    }

    private fun changeChinaErrorAfter2(editable: Editable) {
        // Because the text is trimmed, spaces alone count as empty.
        val typedTxt = editable.toString().trim()
        // The changed field is found by comparing the Editable with each field's own. The first
        // match wins, so one change updates at most one error label. Text is trimmed before its
        // length is counted.
        if (editable === binding.etFirstAnswer.text) {
            when {
                typedTxt.isEmpty() -> {
                    binding.tvErrorAnsOne.visible()
                    binding.tvErrorAnsOne.text = getString(R.string.empty_field)
                }
                // Example: " a " trims to "a", length 1, so the minimum-length message shows; "ab"
                // hides the label.
                typedTxt.length < 2 -> {
                    binding.tvErrorAnsOne.visible()
                    binding.tvErrorAnsOne.text = getString(R.string.error_minsecurity_ans_min)
                }
                else -> {
                    binding.tvErrorAnsOne.gone()
                }
            }
        } else if (editable === binding.etSecAnswer.text) {
            when {
                typedTxt.isEmpty() -> {
                    binding.tvErrorAnsTwo.visible()
                    binding.tvErrorAnsTwo.text = getString(R.string.empty_field)
                }
                typedTxt.length < 2 -> {
                    binding.tvErrorAnsTwo.visible()
                    binding.tvErrorAnsTwo.text = getString(R.string.error_minsecurity_ans_min)
                }
                else -> {
                    binding.tvErrorAnsTwo.gone()
                }
            }
        }

        else if (editable === binding.etCustomQuesOne.text){
            when{
                typedTxt.isEmpty() -> {
                    binding.tvErrorCusomQuesOne.visible()
                    binding.tvErrorCusomQuesOne.text = getString(R.string.empty_field)
                }
                // Custom question text needs 15 trimmed characters under both rule sets.
                typedTxt.length < 15 ->{
                    binding.tvErrorCusomQuesOne.visible()
                    binding.tvErrorCusomQuesOne.text = getString(R.string.error_minsecurity_custom_quest_min)
                }
                else ->{
                    binding.tvErrorCusomQuesOne.gone()
                }
            }
        }

        else if (editable === binding.etCustomQuesTwo.text){
            when{
                typedTxt.isEmpty() -> {
                    binding.tvErrorCusomQuesTwo.visible()
                    binding.tvErrorCusomQuesTwo.text = getString(R.string.empty_field)
                }
                typedTxt.length < 15 ->{
                    binding.tvErrorCusomQuesTwo.visible()
                    binding.tvErrorCusomQuesTwo.text = getString(R.string.error_minsecurity_custom_quest_min)
                }
                else ->{
                    binding.tvErrorCusomQuesTwo.gone()
                }
            }
        }
    }

    private fun changeOtherErrorAfter6(editable: Editable) {
        // Same matching as changeChinaErrorAfter2, but with a 6-character answer minimum; strings
        // are read through binding.root.context. Example: "  abcde " trims to 5 characters and
        // shows the minimum-length message.
        val typedTxt = editable.toString().trim()
        if (editable === binding.etFirstAnswer.text) {
            when {
                typedTxt.isEmpty() -> {
                    binding.tvErrorAnsOne.visible()
                    binding.tvErrorAnsOne.text = binding.root.context.getString(R.string.empty_field)
                }
                typedTxt.length < 6 -> {
                    binding.tvErrorAnsOne.visible()
                    binding.tvErrorAnsOne.text = binding.root.context.getString(R.string.error_minsecurity_ans_min)
                }
                else -> {
                    binding.tvErrorAnsOne.gone()
                }
            }
        } else if (editable === binding.etSecAnswer.text) {
            when {
                typedTxt.isEmpty() -> {
                    binding.tvErrorAnsTwo.visible()
                    binding.tvErrorAnsTwo.text = binding.root.context.getString(R.string.empty_field)
                }
                typedTxt.length < 6 -> {
                    binding.tvErrorAnsTwo.visible()
                    binding.tvErrorAnsTwo.text = binding.root.context.getString(R.string.error_minsecurity_ans_min)
                }
                else -> {
                    binding.tvErrorAnsTwo.gone()
                }
            }
        }

        else if (editable === binding.etCustomQuesOne.text){
            when {
                typedTxt.isEmpty() -> {
                    binding.tvErrorCusomQuesOne.visible()
                    binding.tvErrorCusomQuesOne.text = binding.root.context.getString(R.string.empty_field)
                }
                // The 15-character custom minimum matches the one in changeChinaErrorAfter2.
                typedTxt.length < 15 -> {
                    binding.tvErrorCusomQuesOne.visible()
                    binding.tvErrorCusomQuesOne.text = binding.root.context.getString(R.string.error_minsecurity_custom_quest_min)
                }
                else -> {
                    binding.tvErrorCusomQuesOne.gone()
                }
            }
        }

        else if (editable === binding.etCustomQuesTwo.text){
            when {
                typedTxt.isEmpty() -> {
                    binding.tvErrorCusomQuesTwo.visible()
                    binding.tvErrorCusomQuesTwo.text = binding.root.context.getString(R.string.empty_field)
                }
                typedTxt.length < 15 -> {
                    binding.tvErrorCusomQuesTwo.visible()
                    binding.tvErrorCusomQuesTwo.text = binding.root.context.getString(R.string.error_minsecurity_custom_quest_min)
                }
                else -> {
                    binding.tvErrorCusomQuesTwo.gone()
                }
            }
        }
    }

    /**
     * The snackbar is shown first, then onBackPressed runs after time milliseconds. The pending
     * call is dropped if the view is destroyed before the delay ends.
     */
    internal fun showMessageOrRedirect(
        message: String,
        time: Long
    ) {
        // requireView throws if no view exists at the time of the call.
        CommonUtility.showSnackBar(this.requireView(), message)
        redirectHandler.postDelayed({
            // Runs on the main looper once the delay has passed; the activity's own back handling
            // decides where the user lands.
            requireActivity().onBackPressed()
        }, time)
    }

    internal fun showalert(message: String?) {
        // The dialog cannot be closed by back press or an outside tap. Only OK closes it, and OK
        // also finishes the host activity.
        val alertDialog = AlertDialog.Builder(
            requireContext()
        )
        alertDialog.setTitle("").setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog, which ->
                dialog.dismiss()
                requireActivity().finish()
            }
        val alert = alertDialog.create()
        alert.show()
    }
}
