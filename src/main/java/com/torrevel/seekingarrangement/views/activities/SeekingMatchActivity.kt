/*
 * Shows a new-match screen that pairs another member, whose details arrive as intent extras, with
 * the signed-in user's own picture from cached metadata, and logs a match event for analytics on
 * creation. A typed message passes a terms-of-use check, which may ask for confirmation in a
 * modal, then a network check, and is then sent through the conversation manager. The result comes
 * back later as an EventBean on EventBus, which reaches this screen only while it is started. On
 * success a snackbar shows and the screen closes; on failure it either opens the upgrade screen or
 * shows an alert.
 */
package com.torrevel.seekingarrangement.views.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.ActivitySeekingMatchBinding
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.common.isTOUViolationMessage
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.messageSendTouModal
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.SendTouAction
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.MessagesConversationManager
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(BaseActivity::class)
class SeekingMatchActivity : Hilt_SeekingMatchActivity(), View.OnClickListener {
    /**
     * View access goes through this nullable binding with safe calls, so a missing view is skipped
     * silently rather than crashing.
     */
    private var binding: ActivitySeekingMatchBinding? = null
    private var mContext: Context? = null
    private var messagesConversationManager: MessagesConversationManager?=null
    private var mixpanelEventsViewModel: TrackMixpanelEventsViewModel? = null
    /**
     * Filled from the "memId" extra in getAndSetData; both the analytics payload and each sent
     * message read it.
     */
    private var memberId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeekingMatchBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        mContext = this@SeekingMatchActivity
        init()
    }

    private fun init() {
        // Scoped to this activity, so the same view model instance survives configuration changes.
        mixpanelEventsViewModel = ViewModelProvider(this)[TrackMixpanelEventsViewModel::class.java]
        messagesConversationManager = ModelManager.getInstance().messagesConversationManager
        onClicks()
        // getAndSetData must run before trackMatchHappened, because the match payload reads
        // memberId and would otherwise get an empty string.
        getAndSetData()
        trackMatchHappened()
    }

    private fun trackMatchHappened() {
        val userUID= SAPreferences.readString(this, "uid")
        // If the view model returns no payload, nothing is tracked.
        val payload = mixpanelEventsViewModel?.getNewMatchPayload(userUID, memberId)
        payload?.let {
            mixpanelEventsViewModel?.trackMixpanelEvents(it)
        }
    }
    private fun onClicks() {
        binding?.buttonSendMessages?.setOnClickListener(this)
        binding?.buttonNotRightNow?.setOnClickListener(this)
        binding?.buttonClose?.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun getAndSetData() {
        val intent = intent
        if (intent != null) {
            memberId = intent.getStringExtra("memId").toString()
            val userPicUrl = intent.getStringExtra("memPicUrl")
            val userAge = intent.getStringExtra("memAge")
            val userName = intent.getStringExtra("memName")
            val userLocation = intent.getStringExtra("memLocation")
            val userGender = intent.getStringExtra("memGender")
            val onlineStatus = intent.getStringExtra("memOnlineStatus")
            // The signed-in user's sex and picture come from cached metadata rather than from the
            // intent, which only describes the matched member.
            val cacheManager = ModelManager.getInstance().cacheManager
            val metaDataModel = cacheManager.getMetaDataModel()
            val gender = metaDataModel.getSex()
            val profilePic = metaDataModel.getProfile_picture()
            binding?.textUserName?.text = userName
            // A missing status compares as not equal, so the dot is hidden; invisible keeps its
            // layout space.
            if (onlineStatus.equals("1", true)) {
                binding?.viewStatus?.visible()
            } else {
                binding?.viewStatus?.invisible()
            }
            // For example, age "29" with location "Austin" shows "29 · Austin", while a null or
            // empty location shows just "29".
            if (userLocation.isNullOrEmpty()) {
                binding?.textAgeLocation?.text = userAge
            } else {
                binding?.textAgeLocation?.text = "$userAge \u00b7 $userLocation"
            }
            // imageUser2 shows the matched member and imageUser1 the signed-in user; Fresco loads
            // each URI asynchronously and plays animated images.
            val controllerUser2 =
                Fresco.newDraweeControllerBuilder()
                    .setUri(userPicUrl)
                    .setAutoPlayAnimations(true)
                    .build()
            binding?.imageUser2?.controller = controllerUser2
            val controllerUser1 =
                Fresco.newDraweeControllerBuilder()
                    .setUri(profilePic)
                    .setAutoPlayAnimations(true)
                    .build()
            binding?.imageUser1?.controller = controllerUser1
            if (gender.equals("Male", ignoreCase = true)) {
                binding?.imageUser1?.hierarchy?.setPlaceholderImage(
                    R.drawable.nophoto_male_new,
                    ScalingUtils.ScaleType.FIT_CENTER
                )
            } else {
                binding?.imageUser1?.hierarchy?.setPlaceholderImage(
                    R.drawable.nophoto_male_new,
                    ScalingUtils.ScaleType.FIT_CENTER
                )
            }
            if (userGender.equals("Male", ignoreCase = true)) {
                binding?.imageUser2?.hierarchy?.setPlaceholderImage(
                    R.drawable.nophoto_male_new,
                    ScalingUtils.ScaleType.FIT_CENTER
                )
            } else {
                binding?.imageUser2?.hierarchy?.setPlaceholderImage(
                    R.drawable.nophoto_male_new,
                    ScalingUtils.ScaleType.FIT_CENTER
                )
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_send_messages -> {
                val message =
                    binding?.editTextMessage?.editableText.toString()
                // Only an empty string is rejected with a prompt; whitespace-only text counts as
                // non-empty and goes on to the checks.
                if (message.isNotEmpty()) {
                    touChecks(message)
                } else {
                    CommonUtility.showSnackBar(
                        binding?.root,
                        getString(R.string.type_message)
                    )
                }
            }
            // Both buttons leave without sending anything.
            R.id.button_not_right_now,
            R.id.button_close -> {
                finish()
            }
        }
    }

    private fun touChecks(inputString: String) {
        val metaDataModel =
            ModelManager.getInstance().cacheManager.metaDataModel
        val touConfig = metaDataModel.messageTouConfig
        // The violation test uses the terms-of-use rules held in cached metadata, so the same text
        // may pass or fail depending on that config.
        val isViolation = isTOUViolationMessage(inputString, touConfig, this)

        if (isViolation) {
            // The modal answers through this callback: ContinueAnyway sends the original text,
            // CancelSend clears the input, and any other action leaves the text as it is.
            messageSendTouModal(this) { action ->
                when (action) {
                    is SendTouAction.ContinueAnyway -> {
                        sendMessageNew(inputString, memberId)
                    }

                    is SendTouAction.CancelSend -> {
                        binding?.editTextMessage?.setText("")
                    }

                    else -> {}
                }
            }
        } else {
            sendMessageNew(inputString,memberId)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration only lasts from onStart to onStop, so a send result posted while the screen
        // is stopped never reaches onEvent and the progress dialog stays up.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        // The dialog is dismissed for every EventBean, including keys this screen does not
        // otherwise handle.
        CommonUtility.dismissProgressDialog()
        when (bean.key) {
            EVENT_MAKE_MESSAGE_SUCCESS -> {
                showMessageOrRedirect(getString(R.string.message_sent_success))
            }

            EVENT_MAKE_MESSAGE_FAILURE -> {
                val errorMessage = bean.additionalMessage

                // Matching is case-sensitive; only an error text containing exactly "limit
                // reached" opens the upgrade screen, and this screen stays open underneath it.
                if (errorMessage.contains("limit reached")) {
                    startActivity(Intent(mContext, UpgradeToUnlimitedMessageActivity::class.java))
                } else {
                    CommonUtility.showAlert(
                        mContext,
                        bean.response,
                        bean.additionalMessage
                    )
                }
            }
        }
    }

    private fun showMessageOrRedirect(message: String) {
        CommonUtility.showSnackBar(
            binding?.root,
            message
        )
        // The 400 ms delay on the main looper lets the success snackbar appear briefly before the
        // screen closes.
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 400L)
    }

    /*-----------------------------------------------------
   ------------------------APIs Handling-------------------
   ------------------------------------------------------*/
    private fun sendMessageNew(text: String, memId: String) {
        // When offline, no progress dialog is shown and no request is made.
        if (CommonUtility.isNetworkAvailable(mContext)) {
            // This dialog is dismissed only in onEvent, once a result arrives.
            CommonUtility.showProgressDialog(mContext)
            val uid = SAPreferences.readString(mContext, "uid")
            // The outcome is not returned here; it arrives later as an EventBean with key 802 or
            // 803.
            messagesConversationManager?.sendMessage(this@SeekingMatchActivity, uid, makeInput(text, memId))
        } else {
            CommonUtility.showSnackBar(binding?.root, Constants.INTERNET_MESSAGE)
        }
    }

    //################################################### Make Input #############################################//
    private fun makeInput(message: String, memberUid: String): HashMap<String, Any> {
        // The request body has exactly two keys: "body" for the text and "member_uid" for the
        // recipient.
        val hashMap = HashMap<String, Any>()
        try {
            hashMap["body"] = message
            hashMap["member_uid"] = memberUid
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hashMap
    }

    companion object {
        // EventBus keys posted after a send-message request
        private const val EVENT_MAKE_MESSAGE_SUCCESS = 802
        private const val EVENT_MAKE_MESSAGE_FAILURE = 803
    }
}
