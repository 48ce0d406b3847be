/*
 * Turns a list of drawable IDs into fixed-size ImageViews and passes them to a caller-supplied
 * callback, together with a show or hide signal, so the caller owns the container the badges go
 * into. setVerificationBadges picks the signal, takes one pixel size from calculateImageSize and
 * builds each badge with createImageView, in list order.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.common

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.torrevel.seekingarrangement.kotlin.common.DrawableID

fun Context.setVerificationBadges(drawableArrayList: List<DrawableID>?, action: (HandleVerificationBadges) -> Unit) {
    // A null list is not treated as empty: it takes the else branch, which sends ShowBadgesView
    // and then adds no badges.
    if (drawableArrayList != null && drawableArrayList.isEmpty()) {
        action(HandleVerificationBadges.HideBadgesView)
    } else {
        action(HandleVerificationBadges.ShowBadgesView)
        val (imageSizeWidthPx, imageSizeHeightPx) = calculateImageSize()

        drawableArrayList?.forEach { drawableID ->
            val imageView = createImageView(drawableID, imageSizeWidthPx to imageSizeHeightPx)
            action(HandleVerificationBadges.AddBadgesView(imageView))
        }
    }
}

// Smaller badges on screens with a density of 1.5 (hdpi)
private fun Context.calculateImageSize(): Pair<Int, Int> {
    // Sizes are raw pixels, not dp: density exactly 1.5 gives 36x36, while 2.0 or 3.0 gives 56x56.
    return if (this.resources.displayMetrics.density == 1.5f) 36 to 36
    else 56 to 56
}

private fun Context.createImageView(
    drawableID: DrawableID,
    sizes: Pair<Int, Int>,
): ImageView {
    val (imageSizeWidthPx, imageSizeHeightPx) = sizes

    return ImageView(this).apply {
        layoutParams = LinearLayout.LayoutParams(imageSizeWidthPx, imageSizeHeightPx)
        setPadding(2, 2, 10, 2)
        setImageDrawable(ContextCompat.getDrawable(this@createImageView, drawableID.id))
    }
}
