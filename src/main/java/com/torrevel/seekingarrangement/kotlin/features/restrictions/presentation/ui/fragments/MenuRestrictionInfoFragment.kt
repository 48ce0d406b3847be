/*
 * Shows a restriction info screen whose three tap targets share one click handler. Views are bound
 * in onCreateView and listeners are attached in onViewCreated. onClick dispatches on view id:
 * "learn more" opens PaymentsActivity and finishes the host, while close and "not right now" act
 * as a back press.
 */
package com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentMenuRestrictionInfoBinding
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MenuRestrictionInfoFragment : Hilt_MenuRestrictionInfoFragment(), View.OnClickListener {

    private lateinit var binding: FragmentMenuRestrictionInfoBinding
    /**
     * Scoped to the host activity, so it is shared with that activity's other fragments rather
     * than created per fragment.
     */
    private val metaDataViewModel by activityViewModels<MetaDataViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentMenuRestrictionInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        binding.apply {
            // Inside apply, plain this is the binding, so the fragment must be named explicitly as
            // the listener.
            buttonLearnMore.setOnClickListener(this@MenuRestrictionInfoFragment)
            closebutton.setOnClickListener(this@MenuRestrictionInfoFragment)
            tvNotrightnow.setOnClickListener(this@MenuRestrictionInfoFragment)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_learn_more -> {
                val paymentActivityIntent =
                    Intent(activity, PaymentsActivity::class.java).putExtra("source", "Privacy Settings")
                startActivity(paymentActivityIntent)
                // Finishing after the launch means going back from payments does not return to
                // this screen.
                requireActivity().finish()
            }

            R.id.tv_notrightnow, R.id.closebutton -> {
                // Uses the activity's own back handling, so dismissal behaves the same as the
                // system back button.
                requireActivity().onBackPressed()
            }
            else -> Unit
        }
    }
}
