/*
 * Builds and shows a bottom sheet that lists the benefits of Premium, Diamond or ID verification.
 * showBottomSheetDialog creates the dialog through BottomSheetDialogManager and inflates the
 * layout. It then sets the title and the RecyclerView adapter according to whySheetType, makes
 * both buttons dismiss the sheet, and shows it. The top-level functions build the rows as
 * WhyTypeModel values from string and drawable resources, and WhyListAdapter displays them.
 * mBottomSheetDialog and binding are lateinit and are assigned only inside showBottomSheetDialog,
 * so reading either one before that call throws UninitializedPropertyAccessException.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.WhyPremiumDiamondBinding
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager
import com.torrevel.seekingarrangement.utils.Constants

/**
 * accountType matters only for PREMIUM sheets, and whySheetType defaults to PREMIUM when it is
 * omitted.
 */
class WhyPremiumBottomSheet(
        private val accountType: String,
        private val mContext: Activity,
        private val whySheetType: WhySheetType = WhySheetType.PREMIUM
) {
    /**
     * Public and reassigned on every showBottomSheetDialog call, so a second call replaces the
     * reference to any dialog still showing.
     */
    lateinit var mBottomSheetDialog: BottomSheetDialog
    private lateinit var binding: WhyPremiumDiamondBinding
    fun showBottomSheetDialog() {
        mBottomSheetDialog = BottomSheetDialogManager.createBottomSheetDialog(mContext)
        binding = WhyPremiumDiamondBinding.inflate(LayoutInflater.from(mContext))
        // Lets the root view apply system window insets as padding, so content is not drawn under
        // the system bars.
        binding.root.fitsSystemWindows = true
        // ID_VERIFICATION is the only value that falls to the else branch.
        when (whySheetType) {
            WhySheetType.PREMIUM -> {
                binding.tvTitle.text = mContext.getString(R.string.why_prem)
                // Passing true selects the premium rows. A generous account type gets five rows
                // and any other type gets six.
                binding.rvlist.adapter = WhyListAdapter(whyModelList(true, accountType, mContext))
            }
            WhySheetType.DIAMOND -> {
                binding.tvTitle.text = mContext.getString(R.string.why_dia)
                binding.rvlist.adapter = WhyListAdapter(whyModelList(false, accountType, mContext))
            }
            else -> {
                binding.tvTitle.text = mContext.getString(R.string.why_id_ver)
                binding.rvlist.adapter = WhyListAdapter(idVerificationModelList(mContext))
            }
        }
        // Both the close icon and the okay button only dismiss the sheet, and neither runs any
        // other action.
        binding.ivClose.setOnClickListener {
            hideDialog()
        }
        binding.buttonOkay.setOnClickListener {
            hideDialog()
        }
        // The content must be set before show, and the behavior's peek height is adjusted after
        // the view is attached.
        mBottomSheetDialog.setContentView(binding.root)
        // Large peek height so the sheet opens fully expanded
        mBottomSheetDialog.behavior.peekHeight = 5000
        mBottomSheetDialog.show()
    }
    /**
     * Runs only from listeners attached after mBottomSheetDialog is assigned, so the property is
     * always initialized when it is called.
     */
    private fun hideDialog() {
        mBottomSheetDialog.dismiss()
    }
}
/**
 * Returns three fixed rows (trust, attraction, messages), and list order is display order.
 */
internal fun idVerificationModelList(mContext: Context): List<WhyTypeModel> {
    val models = arrayListOf<WhyTypeModel>()
    models.add(WhyTypeModel(
            title = mContext.getString(R.string.id_ver_appear_trust_worthy),
            icon = R.drawable.ic_vector_lock))
    models.add(WhyTypeModel(
            title = mContext.getString(R.string.id_ver_attract_more),
            icon = R.drawable.ic_vector_id_ver_fire))
    models.add(WhyTypeModel(
            title = mContext.getString(R.string.id_ver_receive_more_messages),
            icon = R.drawable.ic_vector_id_ver_inbox))
    return models
}
/**
 * Returns the rows in display order. When isPremium is false, accountType is ignored and the five
 * Diamond rows are returned.
 */
internal fun whyModelList(isPremium: Boolean, accountType: String, mContext: Context): List<WhyTypeModel> {
    val models = arrayListOf<WhyTypeModel>()
    if (isPremium) {
        // Comparison ignores case, so any casing of Constants.GENEROUS_TYPE selects the generous
        // list.
        if (accountType.equals(Constants.GENEROUS_TYPE, true)) {
            models.add(WhyTypeModel(
                    title = mContext.getString(R.string.why_prem_unlock_conversation),
                    icon = R.drawable.whypre_unmsg))
            models.add(WhyTypeModel(
                    title = mContext.getString(R.string.why_prem_hide),
                    icon = R.drawable.whypre_incognito))
            models.add(WhyTypeModel(
                    title = mContext.getString(R.string.why_prem_boost),
                    icon = R.drawable.whypre_boost))
            models.add(WhyTypeModel(
                    title = mContext.getString(R.string.why_prem_inbox),
                    icon = R.drawable.whypre_inboxfilters))
            models.add(WhyTypeModel(
                    title = mContext.getString(R.string.why_prem_keepnotes),
                    icon = R.drawable.whypre_membernotes))
        } else {
            models.add(WhyTypeModel(
                    title = mContext.getString(R.string.why_prem_attract_one),
                    icon = R.drawable.ic__ic_adv_privacy))
            models.add(WhyTypeModel(
                    title = mContext.getString(R.string.why_prem_attract_two),
                    icon = R.drawable.ic_advaced_search))
            models.add(WhyTypeModel(
                    title = mContext.getString(R.string.why_prem_attract_three),
                    icon = R.drawable.whypre_inboxfilters))
            models.add(WhyTypeModel(
                    title = mContext.getString(R.string.why_prem_attract_four),
                    icon = R.drawable.whypre_membernotes))
            models.add(WhyTypeModel(
                    title = mContext.getString(R.string.why_prem_attract_five),
                    icon = R.drawable.ic_message_receipts))
            models.add(WhyTypeModel(
                    title = mContext.getString(R.string.why_prem_attract_six),
                    icon = R.drawable.ic_adfree))
        }
    } else {
        models.add(WhyTypeModel(
                title = mContext.getString(R.string.why_dia_diamond),
                icon = R.drawable.whydia_diamond))
        models.add(WhyTypeModel(
                title = mContext.getString(R.string.why_dia_getfeatured),
                icon = R.drawable.whydia_featured))
        models.add(WhyTypeModel(
                title = mContext.getString(R.string.why_dia_standout),
                icon = R.drawable.whydia_diamonsearch))
        models.add(WhyTypeModel(
                title = mContext.getString(R.string.why_dia_truthful),
                icon = R.drawable.whydia_truthful))
        models.add(WhyTypeModel(
                title = mContext.getString(R.string.why_dia_includeallbenefit),
                icon = R.drawable.whydia_premium))
    }
    return models
}
