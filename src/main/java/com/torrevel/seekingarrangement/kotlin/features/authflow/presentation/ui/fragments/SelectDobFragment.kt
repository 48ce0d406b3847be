/*
 * Lets a user pick a date of birth in a join flow and allows them to continue only when it gives
 * an age of 18 or more. A spinner date dialog, capped at today, returns a date. That date is
 * formatted as MM/DD/YYYY and stored in the activity-scoped join view model. setSelection then
 * reads it back to fill the field, show the age or an error, and enable or disable the continue
 * button. Continue logs an event and navigates to the next step. The binding exists only while the
 * view does, so every UI update uses safe calls.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.SelectDobFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.JoinHostActivity
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.JoinFlowViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.utils.Utils
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(Fragment::class)
class SelectDobFragment : Hilt_SelectDobFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    private var binding: SelectDobFragmentBinding? = null
    /**
     * Scoped to the host activity, so the chosen date is shared with the other join screens and is
     * still there when the user returns here.
     */
    private val joinFlowViewModel: JoinFlowViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SelectDobFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        CommonFunctions.addFirebaseAnalytics("Join - Select Dob")
    }

    private fun initialize() {
        (activity as JoinHostActivity).updateProgressStep(4)
        binding?.pickDob?.setOnClickListener(this)
        binding?.confirmDob?.setOnClickListener(this)
        // Restores any date already held in the shared model, so coming back to this screen shows
        // the earlier choice and its age check.
        setSelection()
        vysionEvent("join-birthdate","view","")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.pickDob -> {
                showDatePicker()
            }
            R.id.confirmDob -> {
                vysionEvent("join-birthdateContinue","click","Continue")
                // setSelection enables the confirm button only for an age of 18 or more.
                findNavController().navigate(R.id.select_dob_to_passwordless_join)
            }
        }
    }

    private fun showDatePicker() {
        // Today in the default time zone becomes the latest date the picker allows. Calendar.MONTH
        // is zero-based and is passed on unchanged.
        val c = Calendar.getInstance(TimeZone.getDefault())
        val maxYear = c[Calendar.YEAR]
        val maxMonth = c[Calendar.MONTH]
        val maxDay = c[Calendar.DAY_OF_MONTH]
        showDate(maxYear, maxMonth, maxDay, R.style.DatePickerSpinner)

    }

    fun showDate(
        maxYear: Int,
        maxMonth: Int,
        maxDay: Int,
        dialogTheme: Int
    ) {

        // The dialog opens on today's month and day in the year 2000. Its callback hands a
        // zero-based month to setDateCall.
        val mDateSetListener: DatePickerDialog = SpinnerDatePickerDialogBuilder()
            .context(requireContext())
            .maxDate(maxYear, maxMonth, maxDay)
            .callback { _, year, monthOfYear, dayOfMonth ->
                setDateCall(year, monthOfYear, dayOfMonth)
            }
            .spinnerTheme(dialogTheme)
            .defaultDate(2000, maxMonth, maxDay)
            .build()

        mDateSetListener.show()
        // getButton is used only after show(). Any exception raised while recolouring the buttons
        // is caught and ignored.
        try {
            mDateSetListener.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.disabled_button_text_color
                    )
                )
            mDateSetListener.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.primary_color
                )
            )
        } catch (e: java.lang.Exception) {
        }

    }

    /**
     * Adds one to the zero-based month and zero-pads the month and day. For example, year 1995,
     * month 2 and day 7 become "03/07/1995".
     */
    private fun setDateCall(year: Int, monthOfYear: Int, dayOfMonth: Int) {

        var mm = (monthOfYear + 1).toString() + ""
        var dd = dayOfMonth.toString() + ""
        val yy = year.toString() + ""
        if (mm.length == 1) {
            mm = "0$mm"
        }
        if (dd.length == 1) {
            dd = "0$dd"
        }
        val selDate = "$mm/$dd/$yy"
        joinFlowViewModel.joinSelectionModel.dob = selDate

        // Re-runs the check so the field, message and button follow the newly picked date.
        setSelection()
    }

    private fun setSelection() {
        val dob = joinFlowViewModel.joinSelectionModel.dob
        if(dob?.isNotEmpty() == true) {
            binding?.pickDob?.setText(dob)
            val birth = Calendar.getInstance()
            // The stored MM/DD/YYYY string is turned back into a Calendar for comparison with now.
            birth.timeInMillis = Utils.getMilliFromDate(dob)
            val now = Calendar.getInstance()

            // Whole years are counted from calendar dates, less one if this year's birthday has not come yet.
            var agenum = now[Calendar.YEAR] - birth[Calendar.YEAR]
            // For example, now in month 2, day 10 and birth 18 years earlier in month 2, day 15:
            // same month with an earlier day, so 18 drops to 17.
            if (now[Calendar.MONTH] < birth[Calendar.MONTH] ||
                (now[Calendar.MONTH] == birth[Calendar.MONTH] && now[Calendar.DAY_OF_MONTH] < birth[Calendar.DAY_OF_MONTH])) {
                agenum--
            }
            binding?.errorDob?.visibility = View.VISIBLE
            // Under 18 marks the field as an error and disables continue. Otherwise the message
            // shows the age, such as "25" followed by the years-old label, and continue is
            // enabled.
            if (agenum < 18) {
                binding?.pickDob?.background = ContextCompat.getDrawable(requireContext(),R.drawable.edit_text_shape_rect_error)
                binding?.errorDob?.setTextColor(ContextCompat.getColor(requireContext(), R.color.error_text_color))
                binding?.errorDob?.text = getString(R.string.eighteen_years_label)
                disableButtonState(requireContext(), binding?.confirmDob)
            } else {
                binding?.errorDob?.setTextColor(ContextCompat.getColor(requireContext(), R.color.background42))
                binding?.errorDob?.text = "$agenum ${getString(R.string.years_old_label)}"

                enableButtonState(requireContext(), binding?.confirmDob)
            }
        }
    }

    private fun vysionEvent(eventName:String,action:String,component:String){
        vysionEventsViewModel.logVysionEvent(eventName,component,"birthdate",action,"I am Looking for")
    }
}
