/*
 * Binds one outgoing chat message into an ItemSendConvNewBinding row. configureSendViewHolder
 * chooses a layout from the message's messageType: text, GIF, photo, liked profile sections, liked
 * individual photo, or a fallback. It shows or hides the sub-views for that layout and loads media
 * through Glide or Fresco. It then sets the read, delivered or restricted status, which only the
 * list's last item shows, along with the date labels and click listeners that hand actions to
 * MessageConversationClick. getYouLikedMemberProfileLabel builds the "you liked" caption used by
 * the profile-section branches.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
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
import com.facebook.drawee.interfaces.DraweeController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ItemSendConvNewBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.returnMonthDate
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.MessageTypes
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.setTime
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.showShield
import com.torrevel.seekingarrangement.utils.CommonUtility
import jp.wasabeef.glide.transformations.BlurTransformation
import timber.log.Timber

/**
 * Takes the whole list together with position so the status row can tell whether this is the last
 * message, and so click handlers can read items[position] when they fire rather than when the row
 * is bound.
 */
fun configureSendViewHolder(binding: ItemSendConvNewBinding,
                            model: UserMessagesModel,
                            position: Int,
                            mContext: Context,
                            items: List<UserMessagesModel>,
                            messageConversationClick: MessageConversationClick
) {
    // Captured before the text branch can rewrite model.messageBody; the profile-section branches
    // below display this captured value.
    val messageBody = model.messageBody
    // Logs at error level whether the red shield applies; nothing in the row depends on it.
    Timber.e("shieldSend="+model.redShieldModel.showShield())
    // Type checks here ignore case, so "text" and "TEXT" both take this branch.
    if (model.messageType.equals(MessageTypes.TEXT.value, ignoreCase = true)) {
        if (model.messageBody.equals(
                "Request to view your private photos.",
                ignoreCase = true
            )
        ) {
            // The replacement is written back into the model, so a later bind of the same item
            // already holds the localized string and no longer matches this English literal.
            model.messageBody = mContext.getString(R.string.request_profile_access)
            binding.textText.setTypeface(null, Typeface.ITALIC)
        } else if (model.messageBody.equals(
                "I've just given you access to my private photos, go to my profile to view them.",
                ignoreCase = true
            )
        ) {
            model.messageBody = mContext.getString(R.string.access_given)
            binding.textText.setTypeface(null, Typeface.ITALIC)
        } else if (model.messageBody.equals("Upgrade to read", ignoreCase = true)) {
            // No typeface is set here; the isSystem check just below decides it.
            model.messageBody = mContext.getString(R.string.upgrade_toread)
        }
        // Runs after the replacements above, so the typeface that remains is decided by isSystem
        // alone: "1" gives italic and any other value gives normal.
        if (model.isSystem.equals("1", ignoreCase = true)) {
            binding.textText.setTypeface(null, Typeface.ITALIC)
        } else {
            binding.textText.setTypeface(null, Typeface.NORMAL)
        }

        val textMessage = binding.textText
        textMessage.visible()
        val lytContainer = binding.lytSendTextMessage
        lytContainer.visible()
        val gifPhotoLayout = binding.layGifPhoto
        gifPhotoLayout.gone()
        val photoLayout = binding.layPhoto
        photoLayout.gone()
        val ivDots = binding.ivDots
        ivDots.gone()
        val pbLoader = binding.pbLoader
        pbLoader.gone()
        val likedLabel = binding.likedLabel
        likedLabel.gone()
        val lytSenderPhoto = binding.lytSenderPhoto
        lytSenderPhoto.gone()
        // Set last, so the text shown is the replaced string when one of the three literals
        // matched.
        binding.textText.text = model.messageBody

    } else if (model.messageType.equals(MessageTypes.GIF.value, ignoreCase = true)) {
        val textMessage = binding.textText
        textMessage.gone()
        val lytContainer = binding.lytSendTextMessage
        lytContainer.gone()
        val gifPhotoLayout = binding.layGifPhoto
        gifPhotoLayout.visible()
        val photoLayout = binding.layPhoto
        photoLayout.gone()
        val likedLabel = binding.likedLabel
        likedLabel.gone()
        val lytSenderPhoto = binding.lytSenderPhoto
        lytSenderPhoto.gone()
        val ivDots = binding.ivDots
        ivDots.gone()
        val pbLoader = binding.pbLoader
        // The spinner is shown before the request starts and hidden by whichever listener callback
        // fires first.
        pbLoader.visible()

        // messageBody holds the GIF URL in this branch. It is decoded as a GIF with 16px rounded
        // corners, and DiskCacheStrategy.DATA caches the fetched source data on disk.
        Glide.with(mContext)
            .asGif()
            .load(model.messageBody)
            .transform(RoundedCorners(16))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .addListener(object : RequestListener<GifDrawable> {
                // This listener's model parameter shadows the outer UserMessagesModel; only
                // binding is used inside it.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    val pbLoader = binding.pbLoader
                    pbLoader.gone()
                    // Returning false lets Glide go on to apply its error handling to the target.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val pbLoader = binding.pbLoader
                    pbLoader.gone()
                    // Returning false lets Glide put the GIF into ivGifAndPhoto as usual.
                    return false
                }
            })
            .into(binding.ivGifAndPhoto)
    } else if (model.messageType.equals(MessageTypes.PHOTO.value, ignoreCase = true)) {
        val textMessage = binding.textText
        textMessage.gone()
        val lytContainer = binding.lytSendTextMessage
        lytContainer.gone()
        val gifPhotoLayout = binding.layGifPhoto
        gifPhotoLayout.gone()
        val photoLayout = binding.layPhoto
        photoLayout.visible()
        val ivDots = binding.ivDots
        // The dots button appears only for photo messages; its handler is set near the end of the
        // function.
        ivDots.visible()
        val pbLoader = binding.pbLoader
        pbLoader.visible()
        val likedLabel = binding.likedLabel
        likedLabel.gone()
        val lytSenderPhoto = binding.lytSenderPhoto
        lytSenderPhoto.gone()

        // With isBlurSend the image is blurred first and then rounded, in the order given to
        // MultiTransformation; otherwise it only gets the 16px rounded corners.
        val requestOptions: RequestOptions = if (model.isBlurSend) {
            RequestOptions.bitmapTransform(
                MultiTransformation(
                    BlurTransformation(25, 3),
                    RoundedCorners(16)
                )
            )
        } else {
            RequestOptions.bitmapTransform(RoundedCorners(16))
        }

        Glide.with(mContext)
            .load(model.messageBody)
            .apply(requestOptions)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    val pbLoader = binding.pbLoader
                    pbLoader.gone()
                    return false
                }

                // The parameter is named models so that model inside still refers to the
                // UserMessagesModel. If isPhotoLoaderShow is set, the spinner stays visible even
                // after the image has loaded.
                override fun onResourceReady(
                    resource: Drawable,
                    models: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (model.isPhotoLoaderShow) {
                        val pbLoader = binding.pbLoader
                        pbLoader.visible()
                    } else {
                        val pbLoader = binding.pbLoader
                        pbLoader.gone()
                    }

                    return false
                }
            })
            .into(binding.ivPhoto)
    } else if (model.messageType.equals(MessageTypes.ABOUT_ME.value, ignoreCase = true)
        || model.messageType.equals(MessageTypes.WHAT_I_AM_SEEKING.value, ignoreCase = true)
        || model.messageType.equals(MessageTypes.PROFILE_INFO.value, ignoreCase = true)
    ) {
        binding.textText.visible()
        binding.lytSendTextMessage.visible()
        binding.layGifPhoto.gone()
        binding.layPhoto.gone()
        binding.ivDots.gone()
        binding.pbLoader.gone()

        val likedLabel = binding.likedLabel
        likedLabel.visible()
        val lytSenderPhoto = binding.lytSenderPhoto
        lytSenderPhoto.gone()

        binding.likedLabel.text = model.getYouLikedMemberProfileLabel(mContext)
        binding.textText.text = messageBody
    } else if (model.messageType.equals(MessageTypes.INDIVIDUAL_PHOTOS.value, ignoreCase = true)) {
        binding.textText.visible()
        binding.lytSendTextMessage.visible()
        binding.layGifPhoto.gone()
        binding.layPhoto.gone()
        binding.ivDots.gone()
        binding.pbLoader.gone()
        val likedLabel = binding.likedLabel
        likedLabel.visible()
        val lytSenderPhoto = binding.lytSenderPhoto
        lytSenderPhoto.visible()

        binding.likedLabel.text = model.getYouLikedMemberProfileLabel(mContext)
        binding.textText.text = messageBody

        // Animations auto-play, so an animated source loops once it loads; the cast only fixes the
        // static type for the view's controller property.
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(model.addSectionFvtPhoto)
            .setAutoPlayAnimations(true)
            .build() as DraweeController

        binding.ivSendPhoto.controller = controller
    } else {
        val likedLabel = binding.likedLabel
        likedLabel.gone()
        val lytSenderPhoto = binding.lytSenderPhoto
        lytSenderPhoto.gone()

        binding.textText.text = model.messageBody
    }
    // The listener is attached for every type, but it reads items[position] when tapped, so it
    // opens that item's addSectionFvtPhoto in the lightbox.
    binding.ivSendPhoto.setOnClickListener {
        val lightBoxUrl = items[position].addSectionFvtPhoto
        CommonUtility.triggerLightBox(mContext, lightBoxUrl)
    }
    // Status text appears only on the last item. With 5 items, only position 4 shows it, and
    // earlier rows hide the lock, read icon and read text. A restricted last message shows the
    // lock and the read label followed by "?" and a middle dot, with no tick icon.
    if (model.status.equals("restricted", ignoreCase = true)) {
        if (position == items.size - 1) {
            val imageRead = binding.imageRead
            imageRead.gone()
            val textRead = binding.textRead
            textRead.visible()
            binding.textRead.text = mContext.getString(R.string.read) + "?" + "\u00b7 "
            val imgLock = binding.imageButtonLock
            imgLock.visible()
        } else {
            val imgLock = binding.imageButtonLock
            imgLock.gone()
            val imageRead = binding.imageRead
            imageRead.gone()
            val textRead = binding.textRead
            textRead.gone()
        }
    } else if (model.status.equals("read", ignoreCase = true)) {
        if (position == items.size - 1) {
            val imageRead = binding.imageRead
            imageRead.visible()
            val textRead = binding.textRead
            textRead.visible()
            binding.textRead.text = mContext.getString(R.string.read)
            val imgLock = binding.imageButtonLock
            imgLock.gone()
            CommonUtility.setDrawableColorFilter(
                mContext,
                R.color.primary_color,
                binding.imageRead
            )
        } else {
            val imgLock = binding.imageButtonLock
            imgLock.gone()
            val imageRead = binding.imageRead
            imageRead.gone()
            val textRead = binding.textRead
            textRead.gone()
        }
    } else {
        if (position == items.size - 1) {
            val imageRead = binding.imageRead
            imageRead.visible()
            val textRead = binding.textRead
            textRead.visible()
            binding.textRead.text = mContext.getString(R.string.delivered)
            val imgLock = binding.imageButtonLock
            imgLock.gone()
            CommonUtility.setDrawableColorFilter(
                mContext,
                R.color.light_grey_color,
                binding.imageRead
            )
        } else {
            val imgLock = binding.imageButtonLock
            imgLock.gone()
            val imageRead = binding.imageRead
            imageRead.gone()
            val textRead = binding.textRead
            textRead.gone()
        }
    }
    // Both date labels get the same values from items[position]; which one is visible depends on
    // the layout chosen above.
    binding.textDate.setTime(
        items[position].isMillisSend,
        items[position].timeAgo,
        mContext
    )
    binding.photoDate.setTime(
        items[position].isMillisSend,
        items[position].timeAgo,
        mContext
    )
    // The month-date header is shown only on items flagged isGroupDateShow, using returnMonthDate
    // on currentDate.
    if (items[position].isGroupDateShow) {
        val lytTimeTOAgo = binding.lytTimeTOAgo
        lytTimeTOAgo.visible()
        binding.timeStamp.text = returnMonthDate(items[position].currentDate)
    } else {
        val lytTimeTOAgo = binding.lytTimeTOAgo
        lytTimeTOAgo.gone()
    }
    // Runs after the status block, so for an unsent photo it replaces the read or delivered text
    // with the sending label. On rows other than the last, textRead is hidden, so the new text is
    // not seen.
    if (model.messageType.equals(
            MessageTypes.PHOTO.value,
            ignoreCase = true
        ) && !model.isSent
    ) {
        binding.textRead.text = mContext.getString(R.string.sending_item_txt) + " \u00b7 "
    }


    // A tap opens the full photo only after the item is marked sent; the lightbox gets
    // messageBody, which holds the photo URL for photo messages.
    binding.ivPhoto.setOnClickListener {
        // Open photo
        if (items[position].isSent) {
            val lightBoxUrl = items[position].messageBody
            CommonUtility.triggerLightBox(mContext, lightBoxUrl)
        }
    }



    // Tapping the status text leads to the upgrade only while the lock is visible, which happens
    // only for a restricted last message.
    binding.textRead.setOnClickListener {
        if (binding.imageButtonLock.visibility == View.VISIBLE) {
            messageConversationClick.redirectToPremiumUpgradeTapped()
        }
    }
    // The lock itself always leads to the upgrade when tapped; it is visible only in the
    // restricted last-item case.
    binding.imageButtonLock.setOnClickListener {
        messageConversationClick.redirectToPremiumUpgradeTapped()
    }
    // Photo actions are passed on with the view, the item, its position and true, unless the
    // item's fromPage is "VIDEO" in any case, which shows a toast instead.
    binding.ivDots.setOnClickListener { view: View ->
        if (!items[position].fromPage.equals("VIDEO", ignoreCase = true)) {
            messageConversationClick.onPhotoAction(view, items[position], position, true)
        } else {
            Toast.makeText(
                mContext,
                mContext.getString(R.string.can_not_perform),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

/**
 * Builds the caption as you_liked + memberUsername + "'s " + a suffix chosen by type. For example,
 * with username "Sam" and ABOUT_ME, the result is you_liked, then "Sam's ", then
 * liked_your_about_me. These checks are case-sensitive, unlike the caller's, so a type that
 * matches only when case is ignored gets an empty string.
 */
private fun UserMessagesModel.getYouLikedMemberProfileLabel(context: Context): String {
    return when {
        messageType == MessageTypes.ABOUT_ME.value ->
            context.getString(R.string.you_liked) + memberUsername + "'s " + context.getString(R.string.liked_your_about_me)
        messageType == MessageTypes.WHAT_I_AM_SEEKING.value ->
            context.getString(R.string.you_liked) + memberUsername + "'s " + context.getString(R.string.liked_your_seeking_description)
        messageType == MessageTypes.PROFILE_INFO.value ->
            context.getString(R.string.you_liked) + memberUsername + "'s " + context.getString(R.string.liked_your_profile_info)
        messageType == MessageTypes.INDIVIDUAL_PHOTOS.value ->
            context.getString(R.string.you_liked) + memberUsername + "'s " + context.getString(R.string.liked_your_photo)
        else -> ""
    }
}
