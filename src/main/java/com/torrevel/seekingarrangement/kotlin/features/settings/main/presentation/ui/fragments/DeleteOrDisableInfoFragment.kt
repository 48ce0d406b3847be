/*
 * Shows an information screen shown before an account is disabled or deleted, and picks which
 * sections appear from the "source" argument. The view binding is created in onCreateView and
 * filled in by initialise. onClick then sends the user on. The disable button goes straight to the
 * operation screen with source "disable". The delete button first asks for confirmation in a
 * dialog, then goes to the same screen with source "delete".
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.fragment.app.Fragment
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.DeleteOrDisableInfoLayoutBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity
import com.torrevel.seekingarrangement.models.MetaDataModel
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder

import dagger.hilt.android.AndroidEntryPoint

import java.util.regex.Pattern

@AndroidEntryPoint(Fragment::class)
class DeleteOrDisableInfoFragment : Hilt_DeleteOrDisableInfoFragment(), View.OnClickListener {
    companion object {
        /**
         * Passed as the "from" extra to WebViewActivity whenever the FAQ page is opened from this
         * screen.
         */
        const val DELETE = "delete"
    }

    /**
     * Nullable because the views live shorter than the fragment. It is set in onCreateView and
     * cleared in onDestroyView.
     */
    private var binding: DeleteOrDisableInfoLayoutBinding? = null
    private var metaDataModel: MetaDataModel? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DeleteOrDisableInfoLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, so binding is non-null while the screen is set up.
        initialise()
    }

    private fun initialise() {
        metaDataModel = ModelManager.getInstance().cacheManager.metaDataModel
        metaDataModel?.is_auto_renew
        binding?.buttonBack?.setOnClickListener(this)
        binding?.buttonType?.setOnClickListener(this)
        binding?.buttonDelete?.setOnClickListener(this)
        // This is an exact, case-sensitive match on "Disable". Any other value, or missing
        // arguments, falls through to the delete layout.
        if (arguments?.getString("source") == "Disable") {
            binding?.textHeading?.text = getString(R.string.disable_account)
            visibility(true)
        } else {
            // The FAQ link in tvThree is only set up for the delete variant.
            addPatterns()
            visibility(false)
            binding?.textHeading?.text = getString(R.string.delete_account)
        }
    }

    /**
     * Toggles two exclusive view groups. True shows the disable layouts and buttonType and hides
     * the delete sections and buttonDelete. False does the reverse, so only one action button is
     * visible.
     */
    private fun visibility(isDisable: Boolean) {
        if (isDisable) {
            binding?.layDisableOne?.visible()
            binding?.layDisableTwo?.visible()
            binding?.buttonType?.visible()
            binding?.tvDesc?.gone()
            binding?.deleteSectionOne?.gone()
            binding?.deleteSectionTwo?.gone()
            binding?.deleteSectionThree?.gone()
            binding?.buttonDelete?.gone()
        } else {
            binding?.layDisableOne?.gone()
            binding?.layDisableTwo?.gone()
            binding?.buttonType?.gone()
            binding?.tvDesc?.visible()
            binding?.deleteSectionOne?.visible()
            binding?.deleteSectionTwo?.visible()
            binding?.deleteSectionThree?.visible()
            binding?.buttonDelete?.visible()
        }
    }

    /**
     * Colours the localized FAQ phrase inside tvThree and makes it tappable. The string is
     * compiled as a regex, so any regex metacharacters in a translation would change what matches.
     */
    private fun addPatterns() {
        val colorBlack = ContextCompat.getColor(requireContext(), R.color.primary_text_color)
        val patternChange = getString(R.string.in_our_faq)
        val pattern3 = Pattern.compile(patternChange)
        // On tap, the same pattern is applied to tvThree again, and then WebViewActivity opens
        // with "from" set to DELETE and the FAQ link.
        PatternEditableBuilder().addPattern(pattern3, colorBlack) {
            // Re-applies the FAQ link to the text before opening the FAQ page
            PatternEditableBuilder().addPattern(Pattern.compile(patternChange), colorBlack) {
                val credentialIntent3 = Intent(activity, WebViewActivity::class.java)
                credentialIntent3.putExtra("from", DELETE)
                credentialIntent3.putExtra(
                    "link",
                    "https://www.app-host.example/help/mobile-faq/"
                )
                startActivity(credentialIntent3)
            }.into(binding?.tvThree)
            val credentialIntent = Intent(activity, WebViewActivity::class.java)
            credentialIntent.putExtra("from", DELETE)
            credentialIntent.putExtra(
                "link",
                "https://www.app-host.example/help/mobile-faq/"
            )
            startActivity(credentialIntent)
        }.into(binding?.tvThree)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to destroyed views. Later safe calls on binding then do nothing.
        binding = null
    }

    override fun onClick(view: View) {
        // Clicks on any other id are ignored.
        when (view.id) {
            R.id.button_back -> {
                findNavController().popBackStack()
            }

            R.id.buttonType -> {
                val bundle = Bundle()
                // The lower-case value tells the shared destination that a disable operation was
                // chosen.
                bundle.putString("source", "disable")
                findNavController().navigate(
                    R.id.type_delete_or_disable_operation_frag,
                    bundle
                )
            }

            R.id.buttonDelete -> {
                showSearchSaveDialog()
            }
        }
    }

    /**
     * Shows a cancellable dialog with no title. Cancel only dismisses it, while confirm dismisses
     * it and then navigates to the delete flow.
     */
    private fun showSearchSaveDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.custom_dialog_beforedelete)
        // A transparent window background lets the custom layout's own shape and margins show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnCancel = dialog.findViewById<LinearLayout>(R.id.lay_cancel)
        val btnSave = dialog.findViewById<LinearLayout>(R.id.lay_save)
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnSave.setOnClickListener {
            // The dialog is dismissed before navigating so it does not stay attached to the
            // departing screen.
            dialog.dismiss()
            redirectToWarningDesc()
        }
        dialog.show()
    }

    /**
     * Same destination as the disable button; only the "source" value "delete" differs.
     */
    private fun redirectToWarningDesc() {
        val bundle = Bundle()
        bundle.putString("source", "delete")
        findNavController().navigate(
            R.id.type_delete_or_disable_operation_frag,
            bundle
        )
    }

}
