/*
 * Shows MemberProfilePhoto images full size by loading each photolink with Picasso into the row's
 * image view. Every bind makes a progress indicator visible, and a Picasso Callback hides it once
 * the load succeeds or fails. The spinner therefore covers only the time the image is loading.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.ItemPhotoZoomBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Defaults to an empty list, which gives zero rows.
 */
class PinchZoomPhotoAdapter(private val itemList: List<MemberProfilePhoto> = emptyList()) :
    RecyclerView.Adapter<PinchZoomPhotoAdapter.PinchZoomPhotoViewHolder>() {

    private lateinit var mContext: Context

    class PinchZoomPhotoViewHolder(
        val binding: ItemPhotoZoomBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PinchZoomPhotoAdapter.PinchZoomPhotoViewHolder {
        mContext = parent.context
        val binding = ItemPhotoZoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PinchZoomPhotoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: PinchZoomPhotoAdapter.PinchZoomPhotoViewHolder, position: Int) {
        // A new callback is built for each bind and tied to this holder's binding, so it hides the
        // same spinner that is made visible just after it.
        val callback = object : Callback {
            override fun onSuccess() {
                holder.binding.pbCenterShow.gone()
            }

            override fun onError() {
                holder.binding.pbCenterShow.gone()
            }
        }
        holder.binding.pbCenterShow.visible()


        val model = itemList[position]

        Picasso.with(holder.binding.parent.context)
            .load(model.photolink)
            .into(holder.binding.ivCarousellimage, callback)
    }
}
