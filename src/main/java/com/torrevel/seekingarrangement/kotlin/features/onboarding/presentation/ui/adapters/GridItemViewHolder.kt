/*
 * Holds the views of one photo slot and fills them from a URI and two flags. setImage hands the
 * URI to Fresco, shows the gradient only when a URI is present and shows the primary badge only
 * when both flags are true. The adapter reaches the remove and edit views through the getters to
 * set their visibility and click listeners.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible

class GridItemViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){

    private val mContext: Context = itemView.context
    /**
     * Every view is nullable and used with safe calls, so a layout lacking one of these ids leaves
     * that part untouched instead of failing.
     */
    private  var photoView: SimpleDraweeView? = itemView.findViewById(R.id.profilePhotoView)
    private  var editPhoto: RelativeLayout? = itemView.findViewById(R.id.layEditPhoto)
    private var removeImage:ImageView? = itemView.findViewById(R.id.removePhoto)
    private  var layPrimary: RelativeLayout? = itemView.findViewById(R.id.layPrimary)
    private  var layGradient: FrameLayout? = itemView.findViewById(R.id.layGradient)
    private  var addAPhoto:TextView? = itemView.findViewById(R.id.addAPhoto)

    fun setImage(photoUri:String, isPrimary:Boolean, isPrimaryLabelShow:Boolean){

        // Animated images start playing by themselves once loaded.
        val controller: DraweeController = Fresco.newDraweeControllerBuilder()
                .setUri(photoUri)
                .setAutoPlayAnimations(true)
                .build()
        this.photoView?.controller = controller

        when {
            photoUri.isNotEmpty() -> {
                layGradient?.visible()
            }
            else -> {
                layGradient?.gone()
            }
        }
        when {
            // Example: isPrimary true with isPrimaryLabelShow false hides the badge.
            isPrimary && isPrimaryLabelShow -> {
                layPrimary?.visible()
            }
            else -> {
                layPrimary?.gone()
            }
        }
    }

    fun getRemoveView(): ImageView? {
        return removeImage
    }
    fun getEditView(): RelativeLayout? {
        return editPhoto
    }

    fun getAddAPhotoView():TextView? {
        return addAPhoto
    }


}
