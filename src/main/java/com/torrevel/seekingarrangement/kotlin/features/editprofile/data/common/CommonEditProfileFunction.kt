/*
 * Shared helpers for the edit-profile screens: they build a bold-prefixed message, style a
 * LineStepProgressBar for incomplete and completed profiles, slide views in or out, turn a
 * JSONArray into strings, and show a full-width dialog for picking a primary photo. The helpers
 * share no state; each one works only on the arguments or receiver it is given.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.transition.Slide
import android.transition.TransitionManager
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.DefaultPhotoSelectionPickerNewBinding
import com.torrevel.seekingarrangement.kotlin.customviews.progressbars.LineStepProgressBar
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.PrimaryPhotoLibrarySelectionModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.PhotoLibraryItemClicked
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.PrimaryPhotoLibraryAdapter
import com.torrevel.seekingarrangement.utils.Utils
import org.json.JSONArray

/**
 * Only the part taken from the resource is bold: the span covers [0, bold length) and is exclusive
 * at both ends, so normalText appended after it stays plain.
 */
fun formatDeniedText(context: Context, boldResId: Int, normalText: String): SpannableStringBuilder {
    val boldTextString = context.getString(boldResId)
    val spannableBuilder = SpannableStringBuilder()

    spannableBuilder.append(boldTextString)
    spannableBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, boldTextString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableBuilder.append(normalText)
    return spannableBuilder
}

/**
 * Maps a 0–100 style value onto one of four steps and labels the lower steps; totalRange is only
 * passed through to setProgress.
 */
fun LineStepProgressBar.setProgressForValue(value: Int, totalRange: Int = 100) {
    // The when takes the first matching branch, so 0 gives step 0 even though 0..25 also contains
    // it, and 30 gives step 2. Negative values and values of 99 or more fall through to step 4.
    val stepIncompleteProfile = when (value) {
        in 0..0 -> 0
        in 0..25 -> 1
        in 26..50 -> 2
        in 51..98 -> 3
        else -> 4
    }
    setSteps(4)
    setSpace(50F)
    setRoundCorners(true)
    setProgressBackgroundColor(ContextCompat.getColor(context, R.color.red_transpaent))
    setProgressStartColor(ContextCompat.getColor(context, R.color.red_uname))
    setProgressEndColor(ContextCompat.getColor(context,R.color.red_uname))
    setProgressColor(ContextCompat.getColor(context,R.color.red_uname))
    setProgressGradientDegree(180F)
    setProgressWidth(8F)
    setProgressBackgroundWidth(8F)
    setProgress(Pair(stepIncompleteProfile, totalRange.toFloat()))
    // Registers a listener that does nothing with progress changes.
    setProgressListener { fromProgress, toProgress -> }
    setRemainingStepTextSize(38F)
    setRemainingStepTextColor(context.getColor(R.color.item_message_title))
    // Only steps 1 and 2 get a label, for example value 30 gives step 2 and the interactive
    // string; every other step gets no label text.
    val remainingStepText = when (stepIncompleteProfile) {
        2 -> context.getString(R.string.interactive)
        1 -> context.getString(R.string.searchable)
        else -> ""
    }
    setRemainingStepText(remainingStepText)
}

/**
 * Unlike setProgressForValue, the caller chooses the step count and filled steps directly, the
 * range is fixed at 100, the primary colours are used and no remaining-step text is set.
 */
fun LineStepProgressBar.setProgressForCompletedProfile(stepFilled : Int, totalStepSize:Int) {
    setSteps(totalStepSize)
    setSpace(50F)
    setRoundCorners(true)
    setProgressBackgroundColor(ContextCompat.getColor(context, R.color.primary_light_color))
    setProgressStartColor(ContextCompat.getColor(context, R.color.primary_color))
    setProgressEndColor(ContextCompat.getColor(context,R.color.primary_color))
    setProgressColor(ContextCompat.getColor(context,R.color.primary_color))
    setProgressGradientDegree(180F)
    setProgressWidth(8F)
    setProgressBackgroundWidth(8F)
    setProgress(Pair(stepFilled, 100f))
}

fun slideViewWithTransitionLeftToRight(view: View, isVisible :Boolean) {
    val slide = Slide(Gravity.START)
    slide.duration = 300
    // The view must have a ViewGroup parent, or the cast throws. The transition has to begin
    // before the visibility changes so that the change is animated.
    TransitionManager.beginDelayedTransition(view.parent as ViewGroup, slide)
    view.visibility = if(isVisible) View.VISIBLE else View.GONE
}

fun slideViewWithTransitionRightToLeft(view: View, isVisible :Boolean) {
    val slide = Slide(Gravity.END)
    slide.duration = 300
    // Same as the left-to-right version, except the slide edge is END.
    TransitionManager.beginDelayedTransition(view.parent as ViewGroup, slide)
    view.visibility = if(isVisible) View.VISIBLE else View.GONE
}

fun toStringArray(array: JSONArray): Array<String> {
    // The result has the same length and order as the JSON array, and each element is read through
    // optString.
    return Array<String>(array.length()) { i ->  array.optString(i) }
}

/**
 * Shows a grid of the given photos and passes the chosen photoUid to itemClick when the user
 * confirms.
 */
fun defaultPhotoSelectionPicker(
    activity: Activity,
    publicAndApproved : List<PrimaryPhotoLibrarySelectionModel>,
    itemClick:(String)->Unit
) {
    val binding = DefaultPhotoSelectionPickerNewBinding.inflate(activity.layoutInflater)
    val dialog = Dialog(activity, R.style.Theme_Transparent_Dialog)
    dialog.setCancelable(true)
    dialog.setContentView(binding.root)
    binding.listLibrary.layoutManager =
        GridLayoutManager(activity, if(Utils.getWidthDp()>=600) 4 else 3)
    binding.tvNoPhotos.isVisible= publicAndApproved.isEmpty()
    // The first photo is preselected so that confirming without a tap still picks it. When the
    // list is empty nothing is selected, and confirming only closes the dialog.
    var selectedUrl = publicAndApproved.firstOrNull()?.photoUid ?: ""
    // The adapter callback overwrites the captured selection each time a photo is tapped.
    val adapter = PrimaryPhotoLibraryAdapter(object : PhotoLibraryItemClicked {
        override fun selectedPhotoUid(photoUidSelected: String) {
            selectedUrl = photoUidSelected
        }
    })
    binding.listLibrary.adapter = adapter
    adapter.setData(publicAndApproved)
    binding.setProfilePhoto.setOnClickListener {
        if (selectedUrl.isNotEmpty()) {
            itemClick.invoke(selectedUrl)
        }
        dialog.dismiss()
    }
    binding.mainParent.setOnClickListener {
        dialog.dismiss()
    }

    binding.buttonCancel.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
    // The window is resized after show(): the current attributes are copied so that only the width
    // changes to the full display width in pixels.
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    val window = dialog.window
    if (window != null) {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window.attributes)
        layoutParams.width = displayMetrics.widthPixels
        window.attributes = layoutParams
    }
}
