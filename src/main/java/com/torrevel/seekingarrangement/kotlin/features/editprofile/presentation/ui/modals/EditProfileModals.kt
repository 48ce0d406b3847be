/*
 * Shows a cancelable bottom sheet that tells the user which profile items are searchable, driven
 * by a SearchableNagbarModel, and reports the user's choice through NagBarAction. Each row's
 * visibility follows the model's states. Each row's status label text and background come from
 * mapToDisplayableStatus. The close button and the settings label each report their action before
 * dismissing the sheet, and the dismiss and cancel callbacks given to the dialog manager report
 * Close.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.modals

import android.content.Context
import android.view.LayoutInflater
import com.torrevel.seekingarrangement.databinding.SearchableNagBarModalBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.SearchableNagbarModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.mapToDisplayableStatus
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager

fun searchableProfileNagBarModal(
    model: SearchableNagbarModel?,
    context: Context,
    onClick: (NagBarAction) -> Unit,
) {
    // Dismissal and cancellation both map to Close, so a back press or outside tap reports the
    // same action as the close button.
    val bottomSheetDialog =
        BottomSheetDialogManager.createBottomSheetDialog(context,
            onDismiss = { onClick.invoke(NagBarAction.Close) },
            onCancel = { onClick.invoke(NagBarAction.Close) },
        )
    val binding = SearchableNagBarModalBinding.inflate(LayoutInflater.from(context))
    // Cancelable and cancel-on-outside-touch are both enabled, so the onCancel callback above can
    // fire without any button being pressed.
    bottomSheetDialog.setCancelable(true)
    bottomSheetDialog.setCanceledOnTouchOutside(true)
    bottomSheetDialog.setContentView(binding.root)

    /* Settings Hidden state */
    if (model?.settings == SearchableNagbarModel.SettingsState.Hidden) binding.hiddenView.visible() else binding.hiddenView.gone()

    /* UName Hide State */
    if (model?.username == SearchableNagbarModel.DataState.None) binding.layUName.gone() else binding.layUName.visible()

    /* Location Hide State*/
    if (model?.location == SearchableNagbarModel.DataState.None) binding.layLocation.gone() else binding.layLocation.visible()

    /* Photos Hide State */
    if (model?.photos == SearchableNagbarModel.DataState.None) binding.layProfilePhoto.gone() else binding.layProfilePhoto.visible()

    // With a null model, every comparison above is false, so the hidden banner stays gone and all
    // three rows stay visible. These statuses are then null, so no label is changed.
    val statusUname = model?.username?.let { it.mapToDisplayableStatus(context) }
    val statusLocation = model?.location?.let { it.mapToDisplayableStatus(context) }
    val statusPhotos = model?.photos?.let { it.mapToDisplayableStatus(context) }

    // A label is written only when its text is non-empty. Otherwise the view keeps the text and
    // background it was inflated with, and colorRes is ignored.
    statusUname?.let { status ->
        if (status.label != null && status.label.length > 0) {
            binding.labelStatusUname.text = status.label
            binding.labelStatusUname.setBackgroundResource(status.colorRes)
        }
    }

    statusLocation?.let { status ->
        if (status.label != null && status.label.length > 0) {
            binding.labelStatusLocation.text = status.label
            binding.labelStatusLocation.setBackgroundResource(status.colorRes)
        }
    }

    statusPhotos?.let { status ->
        if (status.label != null && status.label.length > 0) {
            binding.labelStatusPhoto.text = status.label
            binding.labelStatusPhoto.setBackgroundResource(status.colorRes)
        }
    }

    bottomSheetDialog.show()

    binding.btnClose.setOnClickListener {
        onClick.invoke(NagBarAction.Close)
        bottomSheetDialog.dismiss()
    }

    // GoToSettings reaches the caller before dismiss() is called, so the caller learns of the
    // navigation choice before the sheet closes.
    binding.labelSettingsAction.setOnClickListener {
        onClick.invoke(NagBarAction.GoToSettings)
        bottomSheetDialog.dismiss()
    }
}
