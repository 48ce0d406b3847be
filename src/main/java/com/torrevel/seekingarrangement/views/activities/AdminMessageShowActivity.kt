/*
 * Shows an admin message that the user must acknowledge before leaving. On creation, if connected,
 * it asks the shared StickWarningAdminMessagManager for the message. Results come back as
 * EventBean posts on the EventBus, which this screen listens to only between onStart and onStop.
 * Key 9111 fills in the heading and text and keeps the message uid, 9112 shows an alert, and 9113
 * closes the screen. Accepting needs the switch to be checked and sends the stored uid, while back
 * presses are ignored.
 */
package com.torrevel.seekingarrangement.views.activities

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ActivityAdminMessageBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.StickWarningAdminMessagManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(AppCompatActivity::class)
class AdminMessageShowActivity : Hilt_AdminMessageShowActivity(),View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    private lateinit var binding : ActivityAdminMessageBinding
    private var stickWarningAdminMessagManager: StickWarningAdminMessagManager? = null
    /**
     * Holds the uid from the last 9111 event. It stays empty until that event arrives, and accept
     * sends whatever value is stored at that moment.
     */
    private  var messageuid : String  = ""
    private val metaDataViewModel: MetaDataViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdminMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        callWebAndShowMessage()
        handleBackPress()
    }

    private fun init(){
        stickWarningAdminMessagManager = ModelManager.getInstance().stickWarningAdminMessagManager
        setOnClicks()
    }

    /**
     * Without a connection, only a snackbar is shown and no request is made.
     */
    private fun callWebAndShowMessage(){
        if (CommonFunctions.isConnected(this)) {
            stickWarningAdminMessagManager?.getAdminMessage(
                this,
                metaDataViewModel.getUserUID(),
                metaDataViewModel.getApiKey(),
                metaDataViewModel.getApiSecret(),
                "GET"
            )
        } else {
            CommonUtility.showSnackBar(binding.root, Constants.INTERNET_MESSAGE)
        }
    }

    private fun setOnClicks(){
        binding.buttonAccept.setOnClickListener(this)
        binding.swUnderstand.setOnCheckedChangeListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.button_accept) {
            // The switch controls acceptance: when it is unchecked, the tvFour hint is shown; when
            // it is checked, the hint is hidden and the request is sent.
            if (binding.swUnderstand.isChecked) {
                binding.tvFour.invisible()
                if (CommonFunctions.isConnected(this)) {
                    CommonUtility.showProgressDialog(this)
                    stickWarningAdminMessagManager?.acceptTheMessage(
                        this, "POST", metaDataViewModel.getUserUID(),
                        metaDataViewModel.getApiKey(), metaDataViewModel.getApiSecret(), messageuid
                    )
                } else CommonUtility.showSnackBar(binding.root, Constants.INTERNET_MESSAGE)
            } else binding.tvFour.visible()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // This only hides the hint. Unchecking the switch does not show the hint again until the
        // next accept press.
        if (isChecked) {
            binding.tvFour.invisible()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        // The dialog is dismissed before the key is checked, so an event with any key closes the
        // progress dialog.
        CommonUtility.dismissProgressDialog()
        when (bean.key) {
            9111 -> {
                val response = bean.response
                val additionalMessage = bean.additionalMessage
                val tag = bean.tagFragment
                // The bean fields are reused here: response carries the uid, additionalMessage
                // carries the heading, and tagFragment carries the message text.
                setData(response,additionalMessage,tag)
            }

            9112 -> {
                CommonUtility.showalert(this, bean.response, bean.tagFragment)
            }

            9113 -> {
                // Key 9113 is the only path in this screen that closes it.
                finish()
            }
        }
    }

    private fun setData(uid : String,heading:String,details:String){
        messageuid = uid
        binding.tvHeading.text = heading
        binding.tvAdminMessage.text = details
    }

    public override fun onStart() {
        super.onStart()
        // The screen is registered only while started, so events posted while it is stopped are
        // not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun handleBackPress() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are swallowed so the screen cannot be dismissed
            }
        }
        // The callback is tied to this activity's lifecycle and stays enabled, so it consumes
        // every back press.
        onBackPressedDispatcher.addCallback(this, callback)
    }
}
