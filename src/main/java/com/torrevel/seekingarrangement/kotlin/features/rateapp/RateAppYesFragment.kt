/*
 * Dialog with three buttons that record the user's choice through SAPreferences and then close.
 * Rate now writes 1 under "askMeRemind" and calls CommonUtility.redirectToGooglePlay, unless the
 * IP country from the activity-scoped MetaDataViewModel is China. Ask me later increments
 * "askMeLaterCount" and then writes 0. No thanks only writes 0.
 */
package com.torrevel.seekingarrangement.kotlin.features.rateapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.FragmentRateAppYesBinding
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class RateAppYesFragment : Hilt_RateAppYesFragment(), View.OnClickListener {

    private lateinit var binding: FragmentRateAppYesBinding

    /**
     * Scoped to the host activity, so this fragment shares the instance that other fragments of
     * that activity obtain the same way.
     */
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRateAppYesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonRateNow.setOnClickListener(this)
        binding.buttonAskMeLater.setOnClickListener(this)
        binding.buttonNoThanks.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_rate_now -> {
                SAPreferences.putInteger(activity, "askMeRemind", 1)
                // The comparison ignores case, so "china" or "CHINA" also skip the redirect. The
                // preference write above happens either way.
                if (!metaDataViewModel.getIPCountry().equals("China", ignoreCase = true)) {
                    CommonUtility.redirectToGooglePlay(activity)
                }
                dismiss()
            }

            R.id.button_ask_me_later -> {
                saveAskMeLaterCount()
                SAPreferences.putInteger(activity, "askMeRemind", 0)
                dismiss()
            }

            R.id.button_no_thanks -> {
                SAPreferences.putInteger(activity, "askMeRemind", 0)
                dismiss()
            }
        }
    }

    /**
     * Reads the count, increments it and writes it back, so a stored 2 becomes 3. Any exception
     * from the read or write is swallowed, which leaves the caller free to write askMeRemind and
     * dismiss.
     */
    private fun saveAskMeLaterCount() {
        try {
            var askMeLaterCount = SAPreferences.readInt(activity, "askMeLaterCount")
            askMeLaterCount++
            SAPreferences.putInteger(activity, "askMeLaterCount", askMeLaterCount)
        } catch (_: Exception) {
        }
    }
}
