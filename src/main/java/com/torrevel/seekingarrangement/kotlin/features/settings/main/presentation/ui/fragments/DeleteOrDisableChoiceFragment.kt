/*
 * Presents delete, disable and back buttons. Delete and disable both navigate to the same
 * destination and differ only in the value passed under SOURCE_KEY, while back finishes the
 * hosting activity. Unless the activity-scoped MetaDataViewModel reports limited exposure as
 * explicitly inactive, the view also puts the expiry time into a text and turns the guidelines
 * label inside it into a link. The binding exists only from onCreateView to onDestroyView, so
 * later code reaches views through binding?.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.DeleteOrDisableChoiceLayoutBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.formattedDateNew
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder

import dagger.hilt.android.AndroidEntryPoint

import java.util.regex.Pattern

@AndroidEntryPoint(Fragment::class)
class DeleteOrDisableChoiceFragment : Hilt_DeleteOrDisableChoiceFragment(), View.OnClickListener {
    companion object {
        /**
         * Source parameter is used to tell the source page
         */
        const val SOURCE_KEY = "source"
        /**
         * These values are stored under SOURCE_KEY, so the shared destination can tell which
         * button led to it.
         */
        const val SOURCE_DELETE = "Delete"
        const val SOURCE_DISABLE = "Disable"
    }

    private var binding: DeleteOrDisableChoiceLayoutBinding? = null

    /**
     * Scoped to the hosting activity rather than to this fragment, so it outlives this view.
     */
    private val metadataViewModel: MetaDataViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeleteOrDisableChoiceLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        limitedExposure()
    }

    private fun limitedExposure() {
        val isLimitedExposureActive = metadataViewModel.isLimitedExposureActive()
        // Only an explicit false stops here. A null value falls through, so the section is hidden
        // with GONE, yet its text is still formatted and linked.
        if (isLimitedExposureActive != null && !isLimitedExposureActive) {
            return
        }
        val milliseconds = metadataViewModel.expiryLimitedExposure()
        binding?.limitedExposure?.visibility = if (isLimitedExposureActive == true) View.VISIBLE else View.GONE

        var formattedDate = formattedDateNew(milliseconds)
        binding?.touText?.apply {
            val message =
                context.getString(R.string.community_tou_guidelines_desc)
            // The formatted expiry date is substituted into the resource text.
            text = String.format(message, formattedDate)
        }

        // Text matching the guidelines label is coloured with primary_text_color and, when tapped,
        // opens a fixed page in a custom tab over the current activity.
        PatternEditableBuilder().addPattern(
            Pattern.compile(getString(R.string.comm_guidlines_label)),
            ContextCompat.getColor(requireContext(), R.color.primary_text_color)
        ) {
            CommonFunctions.openInCustomTab(requireActivity(), "https://www.app.example/community-guidelines", "privacy")
        }.into(binding?.touText)
    }

    private fun initialize() {
        binding?.buttonDelete?.setOnClickListener(this@DeleteOrDisableChoiceFragment)
        binding?.buttonDisable?.setOnClickListener(this@DeleteOrDisableChoiceFragment)
        binding?.buttonBack?.setOnClickListener(this@DeleteOrDisableChoiceFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views once they are destroyed; any binding?. call made
        // after this does nothing.
        binding = null
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.buttonDelete -> {
                val bundle = Bundle()
                bundle.putString(SOURCE_KEY, SOURCE_DELETE)
                findNavController().navigate(R.id.choice_to_delete_or_disable_type_info, bundle)
            }
            R.id.buttonDisable -> {
                val bundle = Bundle()
                bundle.putString(SOURCE_KEY, SOURCE_DISABLE)
                findNavController().navigate(R.id.choice_to_delete_or_disable_type_info, bundle)
            }
            // Back closes the whole hosting activity instead of going back through the navigation
            // graph.
            R.id.button_back -> activity?.finish()
        }
    }

}
