/*
 * Shows the last onboarding screen, telling the user that a verification email was sent and
 * offering to change the address or resend it. onViewCreated runs initialize, which sets a
 * progress step on the activity-scoped view model, fills the continue button label from cached
 * account metadata, styles and links the help texts, then shows the stored email. Tapping the
 * linked phrases either opens ChangeEmailHostActivity or asks EmailQueriesManager to resend the
 * activation mail, and the continue button opens SAMainActivity. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments

import androidx.fragment.app.Fragment
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.OnboardingCompletionBinding
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.ChangeEmailHostActivity
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.repositories.EmailQueriesManager
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder
import com.torrevel.seekingarrangement.view.activities.SAMainActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.regex.Pattern

@AndroidEntryPoint(Fragment::class)
class OnboardingCompletionFragmentLegacy : Hilt_OnboardingCompletionFragmentLegacy(), View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so code that runs after the view is gone
     * cannot rely on it.
     */
    private var binding: OnboardingCompletionBinding? = null
    /**
     * Shared with the host activity and its other fragments, so the progress step set here is
     * visible to them.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    /**
     * Fetched from the ModelManager singleton in initialize; until then it is null, and the resend
     * tap skips the call through the safe call.
     */
    private var emailQueriesManager: EmailQueriesManager? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingCompletionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        CommonUtility.addFirebaseAnalytics("Onboarding - Complete")
    }

    private fun initialize() {
        emailQueriesManager = ModelManager.getInstance().emailQueriesManager
        onboardingViewModel.updateProgressStep(19)
        // The buttonText getter is read once here, so the label does not follow later changes to
        // the cached metadata.
        binding?.btContinue?.text = buttonText
        binding?.btContinue?.setOnClickListener(this)
        addPattern()
        setUserEmail()
    }

    private fun setUserEmail() {
        val user_email = SAPreferences.readString(requireContext(), "user_email")
        binding?.tvClickableemail?.text = "$user_email."
    }

    private fun addPattern() {
        // Locale.toString gives forms such as zh_CN or zh_CN_#Hans, and contains matches both;
        // only these exact language and country pairs get their own lengths, so es_MX, for
        // example, falls to the default branch.
        val deviceLanguage = Locale.getDefault().toString()
        if (deviceLanguage.contains("zh_CN") || deviceLanguage.contains("zh_HK") || deviceLanguage.contains(
                "zh_TW"
            )
        ) {
            // Each call bolds characters from index 0 up to the given end, exclusive, of the
            // localized text; the end is fixed per language and must not exceed the string length,
            // or setSpan throws.
            applyBoldArea(binding!!.tvSpamtext, 0, 14)
            applyBoldArea(binding!!.tvChangeemailtext, 0, 10)
            applyBoldArea(binding!!.tvResendemailtext, 0, 10)
        } else if (deviceLanguage.contains("es_ES")) {
            applyBoldArea(binding!!.tvSpamtext, 0, 38)
            applyBoldArea(binding!!.tvChangeemailtext, 0, 26)
            applyBoldArea(binding!!.tvResendemailtext, 0, 27)
        } else if (deviceLanguage.contains("fr_FR")) {
            applyBoldArea(binding!!.tvSpamtext, 0, 24)
            applyBoldArea(binding!!.tvChangeemailtext, 0, 19)
            applyBoldArea(binding!!.tvResendemailtext, 0, 19)
        } else if (deviceLanguage.contains("de_DE")) {
            applyBoldArea(binding!!.tvSpamtext, 0, 22)
            applyBoldArea(binding!!.tvChangeemailtext, 0, 13)
            applyBoldArea(binding!!.tvResendemailtext, 0, 20)
        } else {
            applyBoldArea(binding!!.tvSpamtext, 0, 17)
            applyBoldArea(binding!!.tvChangeemailtext, 0, 12)
            applyBoldArea(binding!!.tvResendemailtext, 0, 12)
        }
        // The bold spans are applied before these link patterns because applyBoldArea rebuilds the
        // text from toString and would discard spans added earlier. The resource text is compiled
        // as a regex, so any metacharacters in a translation change what gets matched.
        val text1 = getString(R.string.change_email_address_afteripcf)
        val patternEditableBuilder1 = PatternEditableBuilder()
            .addPattern(
                Pattern.compile(text1), ContextCompat.getColor(
                    requireContext(), R.color.app_theme_color
                )
            ) {
                // On tap, the same link pattern is applied again to tvChangeemailtext before the
                // change-email screen is opened.
                val handler1 = PatternEditableBuilder()
                    .addPattern(
                        Pattern.compile(text1), ContextCompat.getColor(
                            requireContext(), R.color.app_theme_color
                        )
                    ) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                ChangeEmailHostActivity::class.java
                            )
                        )
                    }
                handler1.into(binding!!.tvChangeemailtext)
                startActivity(Intent(requireActivity(), ChangeEmailHostActivity::class.java))
            }
        patternEditableBuilder1.into(binding!!.tvChangeemailtext)
        val text2 = getString(R.string.resend_email_verification_afteripcf)
        val patternEditableBuilder3 = PatternEditableBuilder()
            .addPattern(
                Pattern.compile(text2), ContextCompat.getColor(
                    requireContext(), R.color.app_theme_color
                )
            ) {
                // Network is checked first; with no connection, only the offline message is shown
                // and no resend is attempted.
                val isInternet = CommonUtility.isNetworkAvailable(requireActivity())
                if (isInternet) {
                    emailQueriesManager?.resendEmailActivation(requireContext())
                    // The success message is shown as soon as resendEmailActivation returns,
                    // without checking any result from it.
                    CommonUtility.showSnackBar(
                        binding?.parent,
                        getString(R.string.activation_resend_success)
                    )
                } else {
                    CommonUtility.showSnackBar(binding?.parent, Constants.INTERNET_MESSAGE)
                }
            }
        patternEditableBuilder3.into(binding?.tvResendemailtext)
    }

    private fun applyBoldArea(tvToSet: TextView, start: Int, end: Int) {
        // Only the last call keeps its bold range, since toString() drops earlier spans, so
        // each view is styled once.
        val str = SpannableString(tvToSet.text.toString())
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text that is later inserted at either edge of the range
        // from being bolded.
        str.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvToSet.text = str
        tvToSet.setHighlightColor(Color.BLACK)
    }

    /**
     * Account type is checked before gender, so a generous account gets showmw_sugarbabies
     * whatever its gender preference. Otherwise male and any unmatched value both give
     * both_choice_sb, and only female gives mommies_choice_sb.
     */
    private val buttonText: String
        private get() {
            var buttonText: String? = null
            var metaDataModel = ModelManager
                .getInstance().cacheManager.metaDataModel
            val accountType = metaDataModel.account_type
            val gender = metaDataModel.gender_preference
            if (accountType.equals(Constants.GENEROUS_TYPE, ignoreCase = true)) {
                buttonText = getString(R.string.showmw_sugarbabies)
            } else if (gender.equals("male", ignoreCase = true)) {
                buttonText = getString(R.string.both_choice_sb)
            } else if (gender.equals("female", ignoreCase = true)) {
                buttonText = getString(R.string.mommies_choice_sb)
            } else {
                buttonText = getString(R.string.both_choice_sb)
            }
            return buttonText
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy while it remains on
        // the back stack.
        binding = null
    }

    override fun onClick(view: View) {
        // Only btContinue is registered with this listener, so the view argument is not checked.
        startActivity(Intent(requireContext(), SAMainActivity::class.java))
    }
}
