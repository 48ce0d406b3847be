/*
 * Binds one received-message row of a chat list to its layout: it loads the sender's avatar,
 * chooses the bubble background and the shield icon, and then shows one of several layouts
 * depending on the message type. The layouts are text, GIF, photo (which may be blurred), and the
 * "liked your…" profile cards. After that it sets click listeners that forward to
 * MessageConversationClick or open a lightbox through CommonUtility. The row's entry arrives both
 * as model and as items[position], and the listeners index items[position] only when a tap
 * happens. Two private helpers build the "liked your…" label and decide whether the
 * share-private-photos action is shown.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ItemReceiveConvBubbleNewBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.returnMonthDate
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.MessageTypes
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.setTime
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.showShield
import com.torrevel.seekingarrangement.utils.CommonUtility

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * position must be a valid index into items, because the helpers and every click listener read
 * items[position]. isStandardGenerous, when true, hides the shield whatever the message's shield
 * data says.
 */
fun configureReceiveViewHolder(
    binding: ItemReceiveConvBubbleNewBinding,
    model: UserMessagesModel,
    position: Int,
    mContext: Context,
    items: List<UserMessagesModel>,
    messageConversationClick: MessageConversationClick,
    isStandardGenerous: Boolean
) {
    binding.apply {
        val path = model.profilePic
        // The comparison with "male" ignores case, so any other value, including an empty one,
        // gets the female placeholder.
        val placeHolder =
            if (model.sex.equals("male", ignoreCase = true))
                R.drawable.nophoto_male_new
            else
                R.drawable.nophoto_female_new
        // With no avatar URL, the controller is cleared and the hierarchy reset so a recycled row
        // does not keep the previous sender's image; the placeholder is set after the reset.
        if (path.isEmpty()) {
            profileImageView.controller = null
            profileImageView.hierarchy.reset()
            profileImageView.hierarchy.setPlaceholderImage(
                placeHolder, ScalingUtils.ScaleType.CENTER_CROP
            )
        } else {
            // Animated avatars (for example an animated WebP or GIF) start playing automatically
            // once they load.
            val imageRequest =
                Fresco.newDraweeControllerBuilder().setUri(model.profilePic)
                    .setAutoPlayAnimations(true).build()
            profileImageView.controller = imageRequest
        }


        // click on profile listener
        profileImageView.setOnClickListener {
            messageConversationClick.openMemberProfile(model)
        }

        // Precedence matters: for standard-generous viewers, or for blocked or reported messages,
        // the shield stays hidden even when redShieldModel would show it. Only otherwise does
        // showShield() decide between the red-shield bubble and the plain one.
        if (isStandardGenerous || model.isBlocked || model.isReported) {
            shield.gone()
            layText.setBackgroundResource(R.drawable.shape_receivemsg)
        } else if (model.redShieldModel.showShield()) {
            shield.visible()
            layText.setBackgroundResource(R.drawable.shape_receivemsg_red_shield)
        } else {
            shield.gone()
            layText.setBackgroundResource(R.drawable.shape_receivemsg)

        }
        // Kept as a var because a few fixed English bodies sent as plain text are swapped for
        // localized strings before display.
        var messageBody = model.messageBody

        if (model.messageType.equals(MessageTypes.TEXT.value, ignoreCase = true)) {

            // Matched as exact text ignoring case, so "request to view your private photos." is
            // also replaced with the request_profile_access string.
            if (messageBody.equals("Request to view your private photos.", ignoreCase = true)) {
                messageBody =
                    mContext.getString(R.string.request_profile_access)

                //Photos status
                val status =
                    returnPhotoPerStatus(
                        position,
                        items,
                        mContext
                    )

                // returnPhotoPerStatus returns either an empty string or the share_permissions
                // text. So the share button appears only when the sender has private photos and
                // permission has not yet been granted.
                if (status.isEmpty()) {
                    tvSharePhotos.gone()
                } else if (status.equals(mContext.getString(R.string.share_permissions), ignoreCase = true)) {
                    tvSharePhotos.visible()
                    tvSharePhotos.text =
                        returnPhotoPerStatus(
                            position,
                            items,
                            mContext
                        )
                } else {
                    tvSharePhotos.gone()
                }

            } else if (messageBody.equals(
                    "I've just given you access to my private photos, go to my profile to view them.",
                    ignoreCase = true
                )
            ) {
                messageBody = mContext.getString(R.string.access_given)
                tvSharePhotos.gone()
            } else if (messageBody.equals("Upgrade to read", ignoreCase = true)) {
                messageBody =
                    mContext.getString(R.string.upgrade_toread)
                tvSharePhotos.gone()
            } else {
                tvSharePhotos.gone()
            }
            // System messages are flagged by the string "1" in isSystem and are drawn in italics;
            // any other value resets the typeface to normal for recycled rows.
            if (model.isSystem.equals("1", ignoreCase = true)) {
                textText.setTypeface(null, Typeface.ITALIC)
            } else {
                textText.setTypeface(null, Typeface.NORMAL)
            }
            // Only the text bubble stays visible; the GIF, photo, liked-label and thumbnail views
            // are hidden so that leftovers from a previously bound message type disappear.
            layText.visible()
            layGifPhoto.gone()
            layPhoto.gone()
            ivDots.gone()

            likedLabel.gone()
            lytReceivedPhoto.gone()

            pbLoadGif.gone()
            textText.text = messageBody
        } else if (model.messageType.equals(MessageTypes.GIF.value, ignoreCase = true)) {

            layText.gone()
            likedLabel.gone()
            lytReceivedPhoto.gone()
            layGifPhoto.visible()
            layPhoto.gone()
            ivDots.gone()
            // Corner radius of 16 pixels, applied to the GIF after decoding.
            val requestOptions = RequestOptions()
                .transform(RoundedCorners(16))
            // The spinner stays up until one of the listener callbacks runs. Both callbacks return
            // false, so Glide still places the resource or runs its own failure handling.
            pbLoadGif.visible()
            Glide.with(mContext)
                .asGif()
                .load(model.messageBody)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        pbLoadGif.gone()
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        pbLoadGif.gone()
                        return false
                    }
                }).apply(requestOptions)
                .into(ivGifAndPhoto)
        } else if (model.messageType.equals(MessageTypes.PHOTO.value, ignoreCase = true)) {
            layText.gone()
            likedLabel.gone()
            lytReceivedPhoto.gone()
            layGifPhoto.gone()
            layPhoto.visible()
            pbLoadGif.visible()
            ivDots.visible()
            // The blur flag comes from items[position], the same entry as model. Blurred photos
            // get a visible frameOp overlay and reveal text, and taps then go through frameOp's
            // listener.
            if (items[position].isBlurReceived) {
                frameOp.visible()
                tvReveal.visible()
                // BlurTransformation(25, 3) blurs with radius 25 on an image downsampled by 3.
                // RoundedCorners(16) is then applied to the blurred result.
                Glide.with(mContext)
                    .load(model.messageBody)
                    .transform(
                        MultiTransformation(
                            BlurTransformation(25, 3)
                        ),
                        RoundedCorners(16)
                    )
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            pbLoadGif.gone()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            pbLoadGif.gone()
                            return false
                        }
                    }).into(ivPhoto)
            } else {
                // Invisible rather than gone, so the overlay keeps its space in the layout while
                // no longer showing.
                frameOp.invisible()
                tvReveal.gone()
                Glide.with(mContext)
                    .load(model.messageBody)
                    .transform(RoundedCorners(16))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {

                            pbLoadGif.gone()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            pbLoadGif.gone()
                            return false
                        }
                    }).into(ivPhoto)
            }
        } else if (!(model.messageType.equals(MessageTypes.ABOUT_ME.value, ignoreCase = true) || model.messageType.equals(
                MessageTypes.WHAT_I_AM_SEEKING.value,
                ignoreCase = true
            ) || model.messageType.equals(
                MessageTypes.PROFILE_INFO.value,
                ignoreCase = true
            ))
        ) {
            if (model.messageType.equals(
                    MessageTypes.INDIVIDUAL_PHOTOS.value,
                    ignoreCase = true
                )
            ) {

                // A liked-photo card shows the text bubble with the "liked your photo" label and a
                // thumbnail of the liked photo taken from addSectionFvtPhoto.
                layText.visible()
                layGifPhoto.gone()
                layPhoto.gone()
                ivDots.gone()
                pbLoadGif.gone()
                likedLabel.visible()
                lytReceivedPhoto.visible()
                likedLabel.text = getLikedMemberProfileLabel(
                    model.messageType,
                    mContext
                )
                textText.text = messageBody


                val imageRequest =
                    Fresco.newDraweeControllerBuilder().setUri(model.addSectionFvtPhoto)
                        .setAutoPlayAnimations(
                            true
                        ).build()
                ivReceivePhoto.controller = imageRequest
            } else {

                // For the remaining types only the label and thumbnail are hidden, and the body is
                // shown exactly as received, without the localized substitutions.
                likedLabel.gone()
                lytReceivedPhoto.gone()
                textText.text = model.messageBody
            }
        } else {

            // Liked about-me, seeking or profile-info cards show the text bubble with its label
            // but no thumbnail.
            layText.visible()
            layGifPhoto.gone()
            layPhoto.gone()
            ivDots.gone()
            pbLoadGif.gone()
            likedLabel.visible()
            lytReceivedPhoto.gone()
            likedLabel.text = getLikedMemberProfileLabel(
                model.messageType,
                mContext
            )
            textText.text = messageBody
        }

        // Opens the liked photo full screen from the same addSectionFvtPhoto URL the thumbnail
        // loaded.
        ivReceivePhoto.setOnClickListener {
            CommonUtility.triggerLightBox(
                mContext,
                items[position].addSectionFvtPhoto
            )
        }


        // Rows from a deleted participant show no timestamps.
        if (model.isDeletedParticipant) {

            textDate.gone()
            photoDate.gone()
        } else {

            textDate.visible()
            gifAndPhotoTextDate.visible()
            photoDate.visible()
            // Both date views get the same value, formatted by setTime from timeAgo;
            // isMillisReceived tells setTime how to read it.
            textDate.setTime(
                model.isMillisReceived,
                model.timeAgo,
                mContext
            )
            photoDate.setTime(
                model.isMillisReceived,
                model.timeAgo,
                mContext
            )

        }


        // On a blurred photo a tap goes to onReceivedPhotoTapped with the entry and its position.
        // In every other case the message body is opened as a lightbox image.
        frameOp.setOnClickListener {
            if (items[position].messageType.equals(
                    MessageTypes.PHOTO.value,
                    ignoreCase = true
                ) && items[position].isBlurReceived
            ) {
                messageConversationClick.onReceivedPhotoTapped(items[position], position)
            } else {
                CommonUtility.triggerLightBox(mContext, items[position].messageBody)
            }

        }
        ivPhoto.setOnClickListener {
            // Taps on a blurred photo do nothing here; only unblurred photos open in the lightbox.
            if (!items[position].isBlurReceived) {
                CommonUtility.triggerLightBox(mContext, items[position].messageBody)
            }
        }
        // When the entry's fromPage is "VIDEO" (case ignored), the photo actions are refused with
        // a toast; otherwise the dots open them, with false as the last argument.
        ivDots.setOnClickListener { view ->
            if (!items[position].fromPage.equals(
                    "VIDEO",
                    ignoreCase = true
                )
            ) {
                messageConversationClick.onPhotoAction(view, items[position], position, false)
            } else {
                Toast.makeText(
                    mContext, mContext.getString(R.string.can_not_perform), Toast.LENGTH_SHORT
                ).show()
            }
        }

        textText.setOnClickListener {
            messageConversationClick.onReceivedTextTapped(items[position], position)
        }

        shield.setOnClickListener {
            messageConversationClick.redShieldClicked(items[position], position)
        }

        tvSharePhotos.setOnClickListener {
            // The button hides itself before anything else, so a second tap cannot repeat the
            // request. In the VIDEO context the tap only hides it and nothing is shared.
            tvSharePhotos.gone()
            if (!items[position].fromPage.equals(
                    "VIDEO",
                    ignoreCase = true
                )
            ) {
                messageConversationClick.shareMemberProfilePhoto()
            }
        }

        // The date header is drawn only on entries flagged isGroupDateShow, using the month and
        // date that returnMonthDate formats from currentDate.
        if (items[position].isGroupDateShow) {
            lytTimeTOAgo.visible()
            timeStamp.text =
                returnMonthDate(items[position].currentDate)
        } else {

            lytTimeTOAgo.gone()
        }
    }
}

/**
 * Unlike the type checks above, when compares exactly, so "About_Me" in a different case, or a
 * null messageType, falls to else and yields an empty label. Each match joins the shared
 * liked_your prefix with a type-specific suffix, for example liked_your plus liked_your_photo for
 * INDIVIDUAL_PHOTOS.
 */
private fun getLikedMemberProfileLabel(messageType: String?, context: Context): String {
    return when (messageType) {
        MessageTypes.ABOUT_ME.value ->
            context.getString(R.string.liked_your) + context.getString(R.string.liked_your_about_me)

        MessageTypes.WHAT_I_AM_SEEKING.value ->
            context.getString(R.string.liked_your) + context.getString(R.string.liked_your_seeking_description)

        MessageTypes.PROFILE_INFO.value ->
            context.getString(R.string.liked_your) + context.getString(R.string.liked_your_profile_info)

        MessageTypes.INDIVIDUAL_PHOTOS.value ->
            context.getString(R.string.liked_your) + context.getString(R.string.liked_your_photo)

        else -> ""
    }
}

// Offers sharing of private photos when the member has some and hasn't been granted access yet
private fun returnPhotoPerStatus(position: Int, items: List<UserMessagesModel>, mContext: Context): String {
    // With privatePhotoCount 3 and no permission yet, this returns the share_permissions text.
    // With a count of 0, or once permission is granted, it returns "" and the caller hides the
    // button.
    return if (items[position].privatePhotoCount > 0 && !items[position].isMemberPrivatePhotoPermission) {
        mContext.getString(R.string.share_permissions)
    } else {
        ""
    }
}
