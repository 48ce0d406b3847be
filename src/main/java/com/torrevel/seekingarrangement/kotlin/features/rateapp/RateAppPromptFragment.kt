/*
 * Dialog offering three choices, each of which closes it. The yes and no views report to the
 * RateAppPromptListener set through addListener. The undecided button writes 0 under "askMeRemind"
 * and tells the listener nothing. The host must call addListener before a click for a yes or no
 * choice to reach it. The binding is created in onCreateView, and its three views are wired to
 * onClick in onViewCreated.
 */
package com.torrevel.seekingarrangement.kotlin.features.rateapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.FragmentRateAppPromptBinding
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class RateAppPromptFragment : Hilt_RateAppPromptFragment(), View.OnClickListener {
    private lateinit var binding: FragmentRateAppPromptBinding
    /**
     * Stays null unless addListener is called, and a yes or no click then only dismisses.
     */
    private var listener: RateAppPromptListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRateAppPromptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewYes.setOnClickListener(this)
        binding.viewNo.setOnClickListener(this)
        binding.buttonICantDecide.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Ids other than the three wired views fall through without dismissing.
        when (v.id) {
            R.id.view_yes -> {
                if (listener != null) {
                    listener!!.rateAppPromptTouchYes()
                }
                dismiss()
            }
            R.id.view_no -> {
                if (listener != null) {
                    listener!!.rateAppPromptTouchNo()
                }
                dismiss()
            }
            R.id.button_i_cant_decide -> {
                // Writes the same 0 that RateAppNoFragment's not-right-now button writes. Neither
                // listener method is called on this path.
                SAPreferences.putInteger(activity, "askMeRemind", 0)
                dismiss()
            }
        }
    }

    fun addListener(listener: RateAppPromptListener?) {
        this.listener = listener
    }

    interface RateAppPromptListener {
        fun rateAppPromptTouchYes()
        fun rateAppPromptTouchNo()
    }
}
