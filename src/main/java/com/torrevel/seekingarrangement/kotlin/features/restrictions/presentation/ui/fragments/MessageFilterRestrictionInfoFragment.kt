/*
 * Shows a full-screen info screen for the message filter restriction and reads account and gender
 * data from the activity-scoped MetaDataViewModel. Once the view exists, it sets the fullscreen
 * flag, registers a back-press callback, routes the three buttons to onClick and fills the texts.
 * Close, "not right now", system back and the delayed pop after opening payments all go through
 * backPressHandle. That method clears the fullscreen flag before popping, so the flag ends when
 * this screen closes.
 */
package com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ActivityMessageFlterRestrictionsInfoBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MessageFilterRestrictionInfoFragment : Hilt_MessageFilterRestrictionInfoFragment() ,View.OnClickListener {

    private lateinit var binding: ActivityMessageFlterRestrictionsInfoBinding

    /**
     * The handler and runnable are fields so that the same queued pop can be removed before it is
     * posted again and when the view is destroyed.
     */
    private val popHandler = Handler(Looper.getMainLooper())
    private val popRunnable = Runnable { backPressHandle() }

    /**
     * This view model is shared with the host activity, and its account and gender answers pick
     * which texts are shown.
     */
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityMessageFlterRestrictionsInfoBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        init()
    }

    override fun onDestroyView() {
        // Removes a pop still queued from a learn-more click, so it cannot run after this view is
        // torn down.
        popHandler.removeCallbacks(popRunnable)
        super.onDestroyView()
    }

    private fun init()
    {
        handleBackPress()
        setOnClicks()
        checkAndSetTextAsPerUserType()
    }

    private fun setOnClicks()
    {
        binding.buttonLearnMore.setOnClickListener(this)
        binding.closebutton.setOnClickListener(this)
        binding.tvNotrightnow.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        when(p0?.id)
        {
            R.id.closebutton,R.id.tv_notrightnow->
            {
                backPressHandle()
            }
            R.id.button_learn_more->
            {
                val intent = Intent(requireContext(), PaymentsActivity::class.java)
                intent.putExtra("source", "Messages Filter")
                // Removing before posting keeps at most one pop queued, even if the button is
                // tapped twice within 200 ms. The pop runs about 200 ms after the payments
                // activity is launched.
                popHandler.removeCallbacks(popRunnable)
                popHandler.postDelayed(popRunnable, 200)
                startActivity(intent)
            }
        }
    }


    private fun backPressHandle()
    {
        // Clearing the flag first brings back the normal system bars before the previous
        // destination shows.
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        findNavController().popBackStack()
    }

    private fun handleBackPress()
    {
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressHandle()
            }
        }
        // Tied to viewLifecycleOwner, so the callback goes away with the view. Because it is
        // created enabled, it handles system back instead of the default behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Sets the message filter texts according to the account type and gender preference;
     * falls back to the default texts if that fails.
     */

    private fun checkAndSetTextAsPerUserType() {
        try {
            // Generous accounts: the first text uses sugar_daddies for male users and
            // sugar_mommies otherwise, and the second always uses sugar_babbies.
            if (metaDataViewModel.isGenerousAccountType()) {
                binding.laySbOnly.gone()
                binding.tvLifestyle.text = getString(R.string.single_lifestyle)
                binding.tvMsgRestOne.text =
                    if (metaDataViewModel.isMale())
                        getString(R.string.premium) + " " + getString(R.string.sugar_daddies) + " " + getString(R.string.msg_filter_description)
                    else getString(R.string.premium) + " " + getString(R.string.sugar_mommies) + " " + getString(R.string.msg_filter_description)
                binding.tvMsgRestTwo.text =
                    getString(R.string.msg_filter_description_info) + " " + getString(R.string.sugar_babbies) + " " + getString(R.string.msg_filter_description_info_scattered)
            } else {
                // Other accounts: the first text always uses sugar_babbies. The second uses
                // sugar_daddies for a male preference, sugar_mommies for a female one, and
                // both_sd_sm when neither check holds.
                binding.laySbOnly.gone()
                binding.tvLifestyle.text = getString(R.string.single_lifestyle)
                binding.tvMsgRestOne.text =
                    getString(R.string.premium) + " " + getString(R.string.sugar_babbies) + " " + getString(
                        R.string.msg_filter_description
                    )
                binding.tvMsgRestTwo.text =
                    if (metaDataViewModel.isGenderPrefMale())
                        getString(R.string.msg_filter_description_info) + " " + getString(R.string.sugar_daddies) + " " + getString(
                            R.string.msg_filter_description_info_scattered
                        )
                    else if (metaDataViewModel.isGenderPrefFemale())
                        getString(R.string.msg_filter_description_info) + " " + getString(R.string.sugar_mommies) + " " + getString(
                            R.string.msg_filter_description_info_scattered
                        )
                    else getString(R.string.msg_filter_description_info) + " " + getString(R.string.both_sd_sm) + " " + getString(
                        R.string.msg_filter_description_info_scattered
                    )
            }
        } catch (exception: Exception) {
            // Any exception thrown by the view-model checks ends up here, and the texts fall back
            // to sugar_babbies in the first text and both_sd_sm in the second.
            binding.laySbOnly.gone()
            binding.tvLifestyle.text = getString(R.string.single_lifestyle)
            binding.tvMsgRestOne.text =
                getString(R.string.premium) + " " + getString(R.string.sugar_babbies) + " " + getString(
                    R.string.msg_filter_description
                )
            binding.tvMsgRestTwo.text =
                getString(R.string.msg_filter_description_info) + " " + getString(R.string.both_sd_sm) + " " + getString(
                    R.string.msg_filter_description_info_scattered
                )
        }
    }


}
