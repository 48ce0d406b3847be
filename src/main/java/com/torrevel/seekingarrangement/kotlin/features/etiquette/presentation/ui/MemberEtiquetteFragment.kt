/*
 * Shows a dialog that cannot be cancelled, in which a member must switch on the etiquette toggles
 * before agreeing. The shared metadata view model's account type decides which text and rows are
 * shown and which switches are required. Each toggle change rechecks the required switches and
 * dims or brightens the agree button. Tapping agree checks again; if the device is connected, it
 * shows a progress dialog and asks the shared view model to save the agreement for the user's UID.
 * The collected view-model state then closes the progress dialog and either shows an error alert
 * or stores a preference flag, resets the state and dismisses the dialog.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.FragmentMemberEtiquetteBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.viewmodel.MemberEtiquetteState
import com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.viewmodel.MemberEtiquetteViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(DialogFragment::class)
class MemberEtiquetteFragment : Hilt_MemberEtiquetteFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
   private lateinit var binding: FragmentMemberEtiquetteBinding
    /**
     * Scoped to the host activity, so this view model and its state outlive each showing of the
     * dialog.
     */
    internal val viewModel: MemberEtiquetteViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMemberEtiquetteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the keyboard and stretches the window to full width. With cancel turned off, the
        // member can close the dialog only through a successful save.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(false)
        initialize()
    }

    private fun initialize() {
        onClicks()
        setTextAsPerPreferences()
        collectUiState()
        // Called after collection is launched, to clear any Success or Error left in the
        // activity-scoped view model by an earlier showing.
        viewModel.resetState()
    }

    private fun setTextAsPerPreferences() {
        // The button starts dimmed because no switch is on yet. Alpha only changes its look, so
        // taps still reach onClick, which repeats the check.
        binding.btIagree.alpha = 0.36.toFloat()
        // The generous layout keeps every row except layFour and builds a longer intro. The other
        // layout hides rows three and four and the last row, and swaps in the alternate headings
        // and descriptions.
        if(metaDataViewModel.isGenerousAccountType()){
            binding.tvKeepInMind.text = getString(R.string.as_a) + " " + getString(R.string.succ_member) + " " + getString(R.string.keep_guidelines)
            binding.layFour.gone()
        }else{
            binding.lastView.gone()
            binding.lastLay.gone()
            binding.layThree.gone()
            binding.layFour.gone()
            binding.tvKeepInMind.text = getString(R.string.keep_guidelines_attractive)
            binding.tvPOne.text = getString(R.string.phrase_attr_one_head)
            binding.tvPTwo.text = getString(R.string.phrase_attr_two_head)
            binding.tvPThree.text = getString(R.string.phrase_attr_three_head)
            binding.tvPFour.text = getString(R.string.phrase_attr_five_head)
            binding.tvPFour.gone()
            binding.tvDOne.text = getString(R.string.phrase_attr_one_desc)
            binding.tvDTwo.text = getString(R.string.phrase_attr_two_desc)
            binding.tvDThree.text = getString(R.string.phrase_attr_three_desc)
            binding.tvDFour.gone()
            binding.tvDFour.text = getString(R.string.phrase_attr_four_desc)
        }
    }

    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.memberEtiquetteSate.collect { state->
                when(state){
                    is MemberEtiquetteState.Loading -> {

                    }

                    is MemberEtiquetteState.Error -> {
                        // Both outcomes close the progress dialog that saveAgreeEtiquetteAPI
                        // opened.
                        CommonUtility.dismissProgressDialog()
                        CommonUtility.showAlert(requireContext(),
                            ContextCompat.getString(requireContext(),R.string.error),state.errorMessage
                        )
                    }

                    is MemberEtiquetteState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        // Records locally that this member has agreed, under the key "isAddedMEA".
                        SAPreferences.putBoolean(context, "isAddedMEA",true)
                        // Resetting before dismissing stops a later collector from acting on this
                        // Success again.
                        viewModel.resetState()
                        dialog?.dismiss()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun onClicks() {
        binding.btIagree.setOnClickListener(this)
        binding.swOne.setOnCheckedChangeListener(this)
        binding.swTwo.setOnCheckedChangeListener(this)
        binding.swThree.setOnCheckedChangeListener(this)
        binding.swFour.setOnCheckedChangeListener(this)
        binding.swFive.setOnCheckedChangeListener(this)
    }

    override fun onClick(v: View?) {
        // Only the agree button is registered here, so any other id is ignored.
        when(v?.id){
            binding.btIagree.id -> {
                saveAgreeEtiquette()
            }
            else -> {}
        }
    }

    private fun saveAgreeEtiquette() {
        if(checkSwitchButtonsAndReturnStatus()){
            saveAgreeEtiquetteAPI()
        }else{
            CommonFunctions.seekingSnackBar(requireView(), getString(R.string.please_agree_all_the_options), BarType.ERROR)
        }
    }

    private fun saveAgreeEtiquetteAPI() {
        // When offline, the member gets a snackbar and no request or progress dialog is started.
        if(CommonFunctions.isConnected(requireContext())){
            CommonUtility.showProgressDialog(requireContext())
            viewModel.saveMemberEtiquetteAgreement(metaDataViewModel.getUserUID())
        }else{
            CommonFunctions.seekingSnackBar(requireView(), Constants.INTERNET_MESSAGE, BarType.ERROR)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(buttonView.id){
            R.id.sw_one, R.id.sw_two, R.id.sw_three, R.id.sw_four, R.id.sw_five -> {
                // Called only to refresh the agree button's alpha; the returned result is ignored
                // here.
                checkSwitchButtonsAndReturnStatus()
            }
            else -> {}
        }
    }

    /**
     * Generous accounts need swOne, swTwo, swThree and swFive on, and swFour is never consulted;
     * other accounts need only swOne and swTwo. For example, a generous account with one, two and
     * three on but five off gives false, so the button stays at 0.36.
     */
    private fun checkSwitchButtonsAndReturnStatus(): Boolean {
        var checkCondition = false
        if(metaDataViewModel.isGenerousAccountType()){
            checkCondition = if(binding.swOne.isChecked){
                if(binding.swTwo.isChecked){
                    if(binding.swThree.isChecked){
                        binding.swFive.isChecked
                    }else{
                        false
                    }
                }else{
                    false
                }
            }else{
                false
            }
        }else{
            checkCondition = if(binding.swOne.isChecked){
                binding.swTwo.isChecked
            }else{
                false
            }
        }

        // Updating the alpha here keeps the button's look in step with every check, whether it
        // came from a toggle or from a tap on agree.
        binding.btIagree.alpha = if(checkCondition) 1.0.toFloat() else 0.36.toFloat()
        return checkCondition
    }
}
