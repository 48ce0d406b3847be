/*
 * Shows a bottom sheet for adding a profile photo, with a three-column grid of example photos
 * chosen by gender, public and private photo buttons, a tappable help link and a close icon. Each
 * run of showBottomSheetDialog builds a new dialog and view binding and stores them in the two
 * fields. Because of this, hideDialog only has something to dismiss once showBottomSheetDialog has
 * run. Button choices go out through Interaction, and the caller decides what to do with them.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.PhotoSelectionBottomSheetNewBinding
import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager
import com.torrevel.seekingarrangement.models.PhotoExampleModel
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder
import com.torrevel.seekingarrangement.views.adapters.PhotoExampleAdapter

import java.util.regex.Pattern

class PhotoPickerSheetDialog(
    private val mContext: Activity,
    private val interaction: Interaction,
) {
    /**
     * Callback for the two add buttons: isPrivate is true for the private-photo button and false
     * for the public one.
     */
    interface Interaction {
        fun onSheetItemClicked(isPrivate: Boolean)
    }

    private lateinit var binding: PhotoSelectionBottomSheetNewBinding
    /**
     * This is assigned on every call to showBottomSheetDialog and stays uninitialized until the
     * first call, which is why hideDialog checks it.
     */
    lateinit var mBottomSheetDialog : BottomSheetDialog

    /**
     * isMale selects which set of six example drawables fills the grid.
     */
    fun showBottomSheetDialog(isMale: Boolean) {
        mBottomSheetDialog = BottomSheetDialogManager.createBottomSheetDialog(mContext)
        binding = PhotoSelectionBottomSheetNewBinding.inflate(LayoutInflater.from(mContext))
        binding.root.fitsSystemWindows = true

        // Three columns with six examples gives two rows.
        val gridLayoutManager = GridLayoutManager(mContext, 3)
        binding.gridExamples.layoutManager = gridLayoutManager
        val photoExampleAdapter = PhotoExampleAdapter(photosList(isMale,mContext))
        binding.gridExamples.adapter = photoExampleAdapter

        // This handler leaves the sheet open, while the private button below also dismisses it.
        binding.buttonAddPublicPhoto.setOnClickListener {
            interaction.onSheetItemClicked(false)
        }

        binding.buttonAddPrivatePhoto.setOnClickListener {
            interaction.onSheetItemClicked(true)
            hideDialog()
        }
        // Colors each match of the pattern in tvTips with saRed and makes it clickable, so only
        // text matching the pattern responds to taps.
        PatternEditableBuilder()
            .addPattern(Pattern.compile("photo help and guidelines."),
                mContext.resources.getColor(R.color.saRed)) { tvPolicy: CharSequence? ->
                val intent = Intent(mContext, WebViewActivity::class.java)
                // A tap on the match opens WebViewActivity and passes a "from" tag and the help
                // page address as extras.
                intent.putExtra("from", "privacy")
                intent.putExtra("link", "https://www.app-help.example/help?#faq5")
                mContext.startActivity(intent)
            }
            .into(binding.tvTips)

        binding.ivClose.setOnClickListener {
            hideDialog()
        }

        mBottomSheetDialog.setContentView(binding.root)
        // Peek height is in pixels, and the sheet first shows its content up to this height before
        // the user drags it.
        mBottomSheetDialog.behavior.peekHeight = 5000
        mBottomSheetDialog.show()
    }

    fun hideDialog(){
        // The guard stops a call made before showBottomSheetDialog from throwing
        // UninitializedPropertyAccessException. After that, it dismisses the most recently built
        // dialog.
        if (::mBottomSheetDialog.isInitialized)
        mBottomSheetDialog.dismiss()
    }

    /**
     * Returns a new list of six examples with the same label order in both branches, so only the
     * drawables change with isMale.
     */
    private fun photosList(isMale: Boolean, mContext: Context): ArrayList<PhotoExampleModel> {
        val photoExampleModelList = ArrayList<PhotoExampleModel>()
        val resources = mContext.resources
        if (isMale) {
            photoExampleModelList.add(PhotoExampleModel(R.drawable.male_smiling, resources.getString(R.string.smiling_label)))
            photoExampleModelList.add(PhotoExampleModel(R.drawable.male_formal, resources.getString(R.string.formal_label)))
            photoExampleModelList.add(PhotoExampleModel(R.drawable.male_travelling, resources.getString(R.string.travelling_label)))
            photoExampleModelList.add(PhotoExampleModel(R.drawable.male_passion, resources.getString(R.string.passion_label)))
            photoExampleModelList.add(PhotoExampleModel(R.drawable.male_silly_moment, resources.getString(R.string.silly_moment_label)))
            photoExampleModelList.add(PhotoExampleModel(R.drawable.male_with_pet, resources.getString(R.string.with_pet_label)))
        } else {
            photoExampleModelList.add(PhotoExampleModel(R.drawable.female_smiling, resources.getString(R.string.smiling_label)))
            photoExampleModelList.add(PhotoExampleModel(R.drawable.female_formal, resources.getString(R.string.formal_label)))
            photoExampleModelList.add(PhotoExampleModel(R.drawable.female_travelling, resources.getString(R.string.travelling_label)))
            photoExampleModelList.add(PhotoExampleModel(R.drawable.female_passion, resources.getString(R.string.passion_label)))
            photoExampleModelList.add(PhotoExampleModel(R.drawable.female_silly_moment, resources.getString(R.string.silly_moment_label)))
            photoExampleModelList.add(PhotoExampleModel(R.drawable.female_with_pet, resources.getString(R.string.with_pet_label)))
        }
        return photoExampleModelList
    }
}
