/*
 * Each builder gets a fresh sheet from BottomSheetDialogManager, inflates its binding, wires the
 * buttons, then sets the content view and shows the sheet. Results leave only through the caller's
 * listener or lambda. The save and rename sheets both trim the name and pass it through
 * savedSearchNameError, so the same text passes or fails in both. Only the message sheet returns
 * its dialog to the caller.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.common

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.SaveSearchDeletePopupBinding
import com.torrevel.seekingarrangement.databinding.SaveSearchPopupBinding
import com.torrevel.seekingarrangement.databinding.SaveSearchRenamePopupBinding
import com.torrevel.seekingarrangement.databinding.SendMessageDialogBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SavedSearchResultDomainModel
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchResultDomainModel
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.listener.SaveSearchActionListener

/*
 * The search screens' dialogs, written from their callers (SearchFiltersMainFragmentNew,
 * SearchFragmentNew) and the popups' own bindings. A saved-search name is checked as the older
 * search screen checks it: not empty, at most 50 characters.
 */

private fun savedSearchNameError(context: Context, name: String): String? = when {
    // Checked first, so a name trimmed to nothing reports the empty-field error: "   " becomes ""
    // here.
    name.isEmpty() -> context.getString(R.string.empty_field)
    // A trimmed name one character longer than MAX_LENGTH_FOR_SAVED_SEARCH_RESULT_TEXT gets
    // error_max_savesearch; a name exactly at the limit returns null.
    name.length > MAX_LENGTH_FOR_SAVED_SEARCH_RESULT_TEXT -> context.getString(R.string.error_max_savesearch)
    else -> null
}

/**
 * Saving closes the sheet at once: the caller applies the filters and leaves the filters screen.
 */
fun Context.openSaveSearchResultsDialog(listener: SaveSearchActionListener) {
    val dialog = BottomSheetDialogManager.createBottomSheetDialog(this)
    val binding = SaveSearchPopupBinding.inflate(LayoutInflater.from(this))
    binding.btnClosePopup.setOnClickListener { dialog.dismiss() }
    binding.btnCancel.setOnClickListener { dialog.dismiss() }
    binding.saveAndViewResult.setOnClickListener {
        // Trimmed before the check, so a name of only spaces counts as empty and the listener
        // never gets leading or trailing blanks.
        val name = binding.edtSaveSearchResultText.text.toString().trim()
        val error = savedSearchNameError(this, name)
        if (error != null) {
            binding.tvError.text = error
            // The error is never hidden again here, because a valid name closes the sheet instead.
            binding.tvError.visible()
        } else {
            // Dismissed before the callback, so the listener runs with the sheet already closing.
            dialog.dismiss()
            listener.onSaveSearchResult(name)
        }
    }
    dialog.setContentView(binding.root)
    dialog.show()
}

/**
 * The sheet stays open, with its loader, until the rename result closes it.
 */
fun openSaveSearchRenameDialog(
    context: Context,
    listener: SaveSearchActionListener,
    savedSearch: SavedSearchResultDomainModel
) {
    val dialog = BottomSheetDialogManager.createBottomSheetDialog(context)
    val binding = SaveSearchRenamePopupBinding.inflate(LayoutInflater.from(context))
    // Prefilled with the current name, so saving without edits sends that name back, trimmed.
    binding.edtRenameEdt.setText(savedSearch.searchedName)
    binding.btnCloseRenamePopup.setOnClickListener { dialog.dismiss() }
    binding.btnCancelRenamePopup.setOnClickListener { dialog.dismiss() }
    binding.btnSave.setOnClickListener {
        val name = binding.edtRenameEdt.text.toString().trim()
        val error = savedSearchNameError(context, name)
        if (error != null) {
            binding.tvError.text = error
            binding.tvError.visible()
        } else {
            // This sheet stays open after a valid tap, so an earlier error is hidden before the
            // loader shows.
            binding.tvError.gone()
            binding.renameSavedLoader.visible()
            // The saved search is identified to the listener by its uid, not by its old name.
            listener.onRename(savedSearch.uid, name)
        }
    }
    dialog.setContentView(binding.root)
    dialog.show()
}

/**
 * The sheet stays open, with its loader, until the delete result closes it.
 */
fun Context.openSaveSearchDeleteDialog(listener: SaveSearchActionListener, searchedUid: String) {
    val dialog = BottomSheetDialogManager.createBottomSheetDialog(this)
    val binding = SaveSearchDeletePopupBinding.inflate(LayoutInflater.from(this))
    binding.btnCloseRenamePopup.setOnClickListener { dialog.dismiss() }
    binding.btnCancelDeletePopup.setOnClickListener { dialog.dismiss() }
    binding.btnYesSure.setOnClickListener {
        binding.deleteSavedLoader.visible()
        // The uid passed in is handed on unchanged; the sheet reads no input of its own.
        listener.onDelete(searchedUid)
    }
    dialog.setContentView(binding.root)
    dialog.show()
}

/**
 * The quick-message sheet of a search card; the listener gets the send, chat and profile taps.
 */
fun openSendMessageDialog(
    activity: FragmentActivity,
    searchResult: SearchResultDomainModel,
    buttonClickListener: (MessageDialogButtonActionState) -> Unit,
    bindingModifier: (SendMessageDialogBinding) -> Unit,
): BottomSheetDialog {
    val dialog = BottomSheetDialogManager.createBottomSheetDialog(activity)
    val binding = SendMessageDialogBinding.inflate(LayoutInflater.from(activity))
    // Runs before any field is filled, so changes it makes to the name, address, image or label
    // are overwritten below, while changes to other views stay.
    bindingModifier(binding)
    // An empty user name shows the no_username string instead.
    binding.txtUserName.text = searchResult.userName.ifEmpty { activity.getString(R.string.no_username) }
    // Age 29 with city Austin gives "29 · Austin".
    binding.txtAddress.text = "${searchResult.age} · ${searchResult.location.city}"
    // Any sex other than "male", matched case-insensitively, gets the female placeholder, which
    // stays when there is no photo URL.
    binding.userImage.hierarchy.setPlaceholderImage(
        if (searchResult.sex.equals("male", true)) R.drawable.nophoto_male_new else R.drawable.nophoto_female_new,
        ScalingUtils.ScaleType.CENTER_CROP
    )
    if (searchResult.profilePicUrl.isNotEmpty()) {
        binding.userImage.controller = Fresco.newDraweeControllerBuilder()
            .setUri(searchResult.profilePicUrl).build()
    }
    binding.membershipStatus.apply {
        // The first match wins: a founder who is also diamond shows only the founder label, and
        // with none of the three flags the label is hidden.
        when {
            searchResult.isFounder -> text = activity.getString(R.string.sa_founder)
            searchResult.isDiamond -> text = activity.getString(R.string.diamond)
            searchResult.isPremiumMember -> text = activity.getString(R.string.premium)
            else -> gone()
        }
    }
    binding.btnClose.setOnClickListener { dialog.dismiss() }
    binding.btnSendMessage.setOnClickListener {
        val message = binding.edtMessage.text.toString()
        // Blank text sends nothing. Other text is passed untrimmed, together with the button,
        // loader and field for the caller to use, and the sheet stays open.
        if (message.isNotBlank()) {
            buttonClickListener(
                MessageDialogButtonActionState.SendMessage(
                    message, binding.btnSendMessage, binding.sendMessageLoader, binding.edtMessage
                )
            )
        }
    }
    binding.btnViewConversation.setOnClickListener {
        // Both redirection taps report to the listener first, then dismiss the sheet.
        buttonClickListener(MessageDialogButtonActionState.ChatRedirection)
        dialog.dismiss()
    }
    binding.userImage.setOnClickListener {
        buttonClickListener(MessageDialogButtonActionState.MemberProfileRedirection)
        dialog.dismiss()
    }
    dialog.setContentView(binding.root)
    dialog.show()
    return dialog
}
