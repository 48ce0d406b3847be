/*
 * Dialog with two buttons that each close it: one writes 0 under the "askMeRemind" key through
 * SAPreferences, and the other first calls rateAppNoTouchSendFeedback on the listener set through
 * addListener. onCreateView inflates the binding, and onViewCreated then wires both buttons to
 * this fragment's onClick.
 */
package com.torrevel.seekingarrangement.kotlin.features.rateapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.FragmentRateAppNoBinding
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class RateAppNoFragment : Hilt_RateAppNoFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView, and onViewCreated depends on that. Reading it before then throws
     * because it is lateinit.
     */
    private lateinit var binding: FragmentRateAppNoBinding
    /**
     * Null until addListener is called. While it is null, the feedback button only dismisses.
     */
    private var listener: RateAppNoListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRateAppNoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonNotRightNow.setOnClickListener(this)
        binding.buttonSendFeedback.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // A click from a view with any other id matches no branch and leaves the dialog open.
        when (v.id) {
            R.id.button_not_right_now -> {
                SAPreferences.putInteger(activity, "askMeRemind", 0)
                dismiss()
            }

            R.id.button_send_feedback -> {
                if (listener != null) {
                    listener!!.rateAppNoTouchSendFeedback()
                }
                dismiss()
            }
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops the callbacks.
     */
    fun addListener(listener: RateAppNoListener?) {
        this.listener = listener
    }

    interface RateAppNoListener {
        fun rateAppNoTouchSendFeedback()
    }
}
