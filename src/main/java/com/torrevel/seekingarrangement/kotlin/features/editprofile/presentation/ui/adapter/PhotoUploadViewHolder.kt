/*
 * Holds the views of one photo upload tile and loads its image. Each view is looked up once by id
 * when the holder is built and is kept nullable. If a layout lacks an id, that field stays null
 * and the safe calls skip it. setImage is the only behavior: it points the Fresco view at a link
 * and toggles the gradient and the primary badge.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible

class PhotoUploadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val mContext: Context = itemView.context
    val photoView: SimpleDraweeView? = view.findViewById(R.id.profilePhotoView)
    val editView: RelativeLayout? = view.findViewById(R.id.layEditPhoto)
    val removeView: ImageView? = view.findViewById(R.id.removePhoto)
    /**
     * Refers to the same view as removeView, not to a separate menu view.
     */
    val removePhotoMenu: ImageView? = removeView
    private val layPrimary: RelativeLayout? = view.findViewById(R.id.layPrimary)
    private val layGradient: FrameLayout? = view.findViewById(R.id.layGradient)
    val addAPhotoView: TextView? = view.findViewById(R.id.addAPhoto)
    val photoParent: RelativeLayout? = view.findViewById(R.id.photoPickerView)
    val photoAddBGPlus: SimpleDraweeView? = null
    val privatePhotoEyes = view.findViewById<ImageView>(R.id.ivEyes)
    val photoAddPlus = view.findViewById<ImageView>(R.id.addView)

    /**
     * The gradient appears only for a non-empty link, and the primary badge follows isPrimary
     * alone.
     */
    fun setImage(photoUri: String, isPrimary: Boolean) {
        val controller =
            Fresco.newDraweeControllerBuilder().setUri(photoUri).setAutoPlayAnimations(true).build()
        photoView?.controller = controller

        if (photoUri.isNotEmpty()) {
            layGradient?.visible()
        } else {
            layGradient?.gone()
        }

        if (isPrimary) layPrimary?.visible() else layPrimary?.gone()
    }

}
