/*
 * Shows an info screen for a search-filter restriction, with a close icon, a "not right now" link
 * and a learn-more button that all go to one click listener. After the view is created, it
 * registers the clicks and builds the two texts from string resources. Close and "not right now"
 * pop the back stack at once. Learn more starts PaymentsActivity and pops this screen 200 ms
 * later.
 */
package com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentSBRestrictionInfoBinding
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SBRestrictionInfoFragment : Hilt_SBRestrictionInfoFragment() ,View.OnClickListener {

    private lateinit var binding: FragmentSBRestrictionInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSBRestrictionInfoBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init()
    {
        onClickListeners()
        setCheckForSdSm()
    }

    private fun onClickListeners()
    {
        binding.ivClose.setOnClickListener(this)
        binding.buttonLearnMore.setOnClickListener(this)
        binding.tvNotrightnow.setOnClickListener(this)
    }

    private fun setCheckForSdSm()
    {
        // Each text joins resources with single spaces, for example part one, mate, part two.
        // Unlike the message filter screen, nothing here depends on the user's account type.
        binding.tvPreferencetext.text = getString(R.string.sb_restriction_info_description_partone) + " " + getString(R.string.mate) + " " + getString(R.string.sb_restriction_info_description_parttwo)
        binding.tvUserpreferences.text = getString(R.string.premium)+" "+getString(R.string.status_only)
    }

    override fun onClick(p0: View?) {
        when(p0?.id)
        {
            R.id.iv_close,R.id.tv_notrightnow->
            {
                findNavController().popBackStack()
            }
            R.id.button_learn_more->
            {
                val intent = Intent(requireContext(), PaymentsActivity::class.java)
                intent.putExtra("source", "Search Filters")
                // A new main-looper Handler posts the pop 200 ms after the payments activity
                // starts, so this screen is already popped when the user returns.
                Handler(Looper.getMainLooper()).postDelayed({
                    findNavController().popBackStack()
                }, 200)
                startActivity(intent)
            }
        }
    }



}
