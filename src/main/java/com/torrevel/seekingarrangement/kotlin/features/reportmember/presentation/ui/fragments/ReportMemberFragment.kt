/*
 * Lets the user report another member. It loads a list of reasons through ReportMemberViewModel
 * into a spinner, then collects a reason, a description of at least 15 characters and an optional
 * evidence image, and submits them through the same view model. Two collectors started in
 * collectUiState react to the fetch and save states by showing and dismissing the progress dialog,
 * showing alerts and navigating. The spinner pushes only the selected position into the view
 * model, and saveMemberReport reads the chosen reason back from there. Before popping after a
 * report, the previous back stack entry's saved state gets "isReported" set to true.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.presentation.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentReportMemberBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.thankYouReportModal
import com.torrevel.seekingarrangement.kotlin.features.reportmember.presentation.viewmodel.ReportMemberViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.FileUtils
import com.torrevel.seekingarrangement.utils.ImagePicker
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fragment is its own click and spinner listener, so onClick must tell views apart by id.
 */
@AndroidEntryPoint(Fragment::class)
class ReportMemberFragment : Hilt_ReportMemberFragment(),
    View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: FragmentReportMemberBinding

    /**
     * Holds the picked evidence file, and null means no evidence. It is set by imageLauncher,
     * cleared by the remove toggle and by resetAllData, and passed as-is to saveReportMember.
     */
    private var compressedImage: File? = null
    private val viewModel: ReportMemberViewModel by viewModels()
    /**
     * Scoped to the activity rather than this fragment, and used here only to supply the reporting
     * user's UID.
     */
    private val metadataViewModel: MetaDataViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportMemberBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here rather than in onCreate because the collectors use viewLifecycleOwner
        // and the offline path calls requireView.
        initialize()
    }

    private fun initialize() {
        onClicks()
        fetchResponsesList()
        collectUiState()
        handleOnBackPressed()
    }

    private fun handleOnBackPressed() {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // While the view exists it takes over system back and simply pops the back stack.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            })
    }

    private fun fetchResponsesList() {
        val isConnected = CommonFunctions.isConnected(requireContext())
        // When offline, nothing is fetched and no adapter is ever set, so the spinner stays empty
        // until the fragment is rebuilt.
        if (isConnected) {
            viewModel.resetStates()
            viewModel.fetchReasonsList()
        } else {
            CommonFunctions.seekingSnackBar(requireView(), Constants.INTERNET_MESSAGE, BarType.ERROR)
        }
    }

    private fun onClicks() {
        binding.buttonBack.setOnClickListener(this)
        binding.buttonReportmember.setOnClickListener(this)
        binding.textReset.setOnClickListener(this)
        binding.layUploadEvidence.setOnClickListener(this)
        binding.spReportreason.onItemSelectedListener = this
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch and does nothing.
        when (v?.id) {
            binding.buttonBack.id -> {
                findNavController().popBackStack()
            }

            binding.textReset.id -> resetAllData()

            binding.layUploadEvidence.id -> {
                // The button's localized label acts as the toggle state. If it reads the "remove"
                // string (ignoring case), the click discards the evidence and restores the upload
                // label and icon. Otherwise it opens the picker.
                if (binding.buttonUploadevidence.text.toString()
                        .equals(getString(R.string.remove), true)
                ) {
                    binding.tvDocname.text = ""
                    compressedImage = null
                    binding.buttonUploadevidence.text = getString(R.string.upload_eveidence)
                    binding.ivPlus.setImageResource(R.drawable.plus_upload)
                } else {
                    pickEvidence()
                }
            }

            binding.buttonReportmember.id -> {
                CommonUtility.hideSoftKeyboard(requireContext(), requireView())
                saveMemberReport()
            }
        }
    }


    private fun collectUiState() {
        // Each flow gets its own coroutine because collect suspends for as long as it runs, so a
        // second collect in the same coroutine would never start. Both stop with the view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reasonListState.collect {
                when (it) {
                    is ReportMemberViewModel.ReasonState.Loading -> {
                        CommonUtility.showProgressDialog(requireContext())
                    }

                    is ReportMemberViewModel.ReasonState.Error -> {
                        CommonUtility.dismissProgressDialog()
                        CommonUtility.showAlert(
                            requireContext(),
                            ContextCompat.getString(requireContext(), R.string.error),
                            it.errorMessage
                        )

                    }

                    is ReportMemberViewModel.ReasonState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        // The adapter is built only after the reasons arrive, because
                        // setSpinnerData reads the list from the view model.
                        setSpinnerData()
                    }

                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.saveReportMemberStates.collect {
                when (it) {
                    is ReportMemberViewModel.SaveReasonState.Loading -> {
                        CommonUtility.showProgressDialog(requireContext())
                    }

                    is ReportMemberViewModel.SaveReasonState.Error -> {
                        // An Error carrying an empty message goes through finishAfter, which shows
                        // the success snackbar and dismisses the progress dialog only after its
                        // delay. An Error with text dismisses the dialog at once and shows the
                        // message.
                        if (it.errorMessage.isEmpty()) finishAfter() else {
                            CommonUtility.dismissProgressDialog()
                            CommonUtility.showAlert(
                                requireContext(),
                                ContextCompat.getString(requireContext(), R.string.error),
                                it.errorMessage
                            )
                        }
                    }

                    is ReportMemberViewModel.SaveReasonState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        // The navigation in backAction runs only when the thank-you modal calls
                        // back, not as soon as the save succeeds.
                        thankYouReportModal(requireContext()) {
                            backAction()
                        }
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * If there is no previous entry, the flag is skipped and only the pop happens.
     */
    fun backAction() {
        findNavController().apply {
            previousBackStackEntry?.savedStateHandle?.set("isReported", true)
            popBackStack()
        }
    }

    private fun setSpinnerData() {
        // Replacing the adapter also resets the selection, so resetAllData reuses this method to
        // clear the reason.
        binding.spReportreason.adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_custom_item,
            R.id.tv_text,
            viewModel.getReasonDescriptionList()
        )
        // A missing argument becomes an empty string. Only the value "photo", in any case,
        // preselects position 3. Any other value leaves the spinner on the adapter's first item.
        val selection = arguments?.getString("selection").orEmpty()
        binding.spReportreason.apply {
            if (selection.equals("photo", ignoreCase = true)) setSelection(3)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only the index is stored here. saveMemberReport turns it into reason data through
        // getSelectedOptionData.
        viewModel.setSelectedOptionPosition(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    private fun resetAllData() {
        binding.buttonUploadevidence.text = getString(R.string.upload_eveidence)
        binding.ivPlus.setImageResource(R.drawable.plus_upload)
        compressedImage = null
        binding.tvDocname.text = ""
        // setSpinnerData runs last, so a reset also reapplies the "photo" preselection.
        binding.etDescription.text.clear()
        setSpinnerData()
    }

    private fun pickEvidence() {
        ImagePicker.selectImage(requireActivity(), imageLauncher, false)
    }

    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * as registerForActivityResult requires.
     */
    private val imageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    result.data?.let { data ->
                        val fileUri = data.data
                        fileUri?.let {
                            // The content Uri is resolved to a filesystem path by
                            // FileUtils.getPath and wrapped in a File without copying. The label
                            // shows the file_name string followed by the file's name.
                            compressedImage = File(FileUtils.getPath(requireContext(), it))
                            binding.tvDocname.text = getString(R.string.file_name) + compressedImage?.name
                            binding.buttonUploadevidence.text = getString(R.string.remove)
                            binding.ivPlus.setImageResource(R.drawable.minus)
                        }
                    }
                }

                // A result code of 64 shows a read-failure toast. Any code not listed here,
                // including cancel, changes nothing.
                64 -> {
                    Toast.makeText(requireContext(), getString(R.string.failed_read_data), Toast.LENGTH_SHORT).show()
                }

                Activity.RESULT_CANCELED -> {
                    // Do nothing
                }

            }
        }

    /**
     * The snackbar appears first. The 1000 ms delay keeps it visible before the progress dialog is
     * dismissed and the screen pops with "isReported" set. If the view is destroyed during the
     * delay, the coroutine is cancelled and no navigation happens.
     */
    internal fun finishAfter() {
        CommonFunctions.seekingSnackBar(
            requireView(),
            getString(R.string.report_success),
            BarType.SUCCESS
        )
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            CommonUtility.dismissProgressDialog()
            findNavController().apply {
                previousBackStackEntry?.savedStateHandle?.set("isReported", true)
                popBackStack()
            }
        }
    }

    private fun saveMemberReport() {
        // A missing memberId is sent as an empty string rather than blocking the report.
        val memberId: String = arguments?.getString("memberId").orEmpty()
        val description = binding.etDescription.text.toString()
        // The checks run in order: reason, then blank description, then length. The first reason
        // whose description matches the "select a reason" string counts as nothing chosen.
        if (viewModel.getSelectedOptionData().description.equals(getString(R.string.select_a_reason), ignoreCase = true)) {
            CommonUtility.showSnackBar(
                binding.root, getString(R.string.plzselect_a_reason)
            )
        } else if (description.isBlank()) {
            CommonUtility.showSnackBar(binding.root, getString(R.string.enter_desc))
        } else if (description.length < 15) {
            CommonUtility.showSnackBar(binding.root, getString(R.string.atleast_desc))
        } else {
            if (CommonUtility.isNetworkAvailable(requireContext())) {
                // The body combines the user UID, the selected reason's id, memberId and the
                // description. A null compressedImage submits the report without evidence.
                viewModel.saveReportMember(
                    viewModel.createReportMemberBody(
                        metadataViewModel.getUserUID(),
                        viewModel.getSelectedOptionData().id,
                        memberId,
                        description
                    ),
                    compressedImage
                )
            } else {
                CommonUtility.showSnackBar(binding.root, Constants.INTERNET_MESSAGE)
            }
        }
    }
}
