/*
 * Runs the account data-privacy screen, which lets the user request a copy of their data, download
 * it once it is ready, or delete the account. On start, init reads a cached metadata flag to pick
 * one of three layouts and, in the download state, asks for the download link. collectUiState then
 * listens to four view-model streams and turns each result into a layout change, a stored URL, a
 * confirmation dialog or a logout. Button clicks go through onClick to requestInfoData, which
 * sends the typed password to the matching view-model call. Deletion takes two steps: a password
 * check whose success opens a popup, then the popup's confirm, which issues the delete.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui

import com.torrevel.seekingarrangement.views.activities.BaseActivity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.AdditionalDataOptionsBinding
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.GetDownloadLinkState
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.PrivacyDataOptionsViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.RequestPrivacyState
import com.torrevel.seekingarrangement.models.MetaDataModel
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.SettingsAccountManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.ConfigFile
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class AdditionalDataPrivacyActivity : Hilt_AdditionalDataPrivacyActivity(), View.OnClickListener {

    /**
     * Set in onCreate before init and collectUiState run; every later access uses safe calls.
     */
    private var _binding : AdditionalDataOptionsBinding? = null
    private var metaDataModel: MetaDataModel? = null
    private var settingsAccountManager: SettingsAccountManager? = null

    private val viewModel by viewModels<PrivacyDataOptionsViewModel>()
    private val metaDataViewModel by viewModels<MetaDataViewModel>()

    lateinit var mContext: Context
    /**
     * Filled only by a successful download-link result. While it is still empty, the download
     * button shows a retry snackbar instead of opening it.
     */
    var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = AdditionalDataOptionsBinding.inflate(layoutInflater)
        // The content must be set before init, because init changes the visibility of views inside
        // this binding.
        setContentView(_binding!!.root)
        mContext = this
        init()
        collectUiState()

    }

    /**
     * Each flow is collected in its own coroutine so one collection does not block the others, and
     * all of them end with the activity's lifecycle scope. Any state that is neither Success nor
     * Error falls into else and changes nothing.
     */
    private fun collectUiState() {

        lifecycleScope.launch {
            viewModel.requestPrivacyDataInfo.collect {
                when (it) {
                    is RequestPrivacyState.Success -> infoRequestState(true)
                    is RequestPrivacyState.Error -> infoRequestState(false)
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            viewModel.getDownloadLink.collect {
                when (it) {
                    is GetDownloadLinkState.Success -> {
                        url = it.downloadLink.replace("\\", "")
                    }
                    is GetDownloadLinkState.Error -> _binding?.tvLink?.text = getString(R.string.unable_to_fetch_data_please_try_again)
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            // A successful password check deletes nothing by itself; it only opens the popup whose
            // confirm leads to proceedDelete.
            viewModel.verifyPrivacyDataInfo.collect {
                when (it) {
                    is RequestPrivacyState.Success -> showDeletePopup()
                    is RequestPrivacyState.Error -> _binding?.tvErrorDel?.visibility = View.VISIBLE
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            viewModel.deleteInfoState.collect{
                when (it){
                    is RequestPrivacyState.Success -> {
                        // Local data is cleared before the auth screen opens. finishAffinity then
                        // closes this task's activities so Back cannot return to signed-in
                        // screens.
                        CommonUtility.clearAllData(mContext)
                        val intent = Intent(mContext, AuthHostActivity::class.java)
                        startActivity(intent)
                        finishAffinity()
                    }
                    is RequestPrivacyState.Error ->  CommonUtility.showSnackBar(_binding?.parent, getString(R.string.try_again))
                    else -> {}
                }
            }
        }

    }

    /**
     * Picks the layout from is_gdpr_request_info. A value of 1 shows the after-request layout, and
     * 2 shows the download layout and fetches the link. Any other value, or a null model, leaves
     * the layout's default visibility. Click listeners are attached in every case.
     */
    private fun init() {
        settingsAccountManager = ModelManager.getInstance().getSettingsAccountManager()
        metaDataModel = ModelManager.getInstance().getCacheManager()!!.getMetaDataModel()

        if (metaDataModel != null) {
            val flag = metaDataModel!!.`is_gdpr_request_info`
            if (flag == 1) {
                _binding?.layAfterInfoReq?.visibility = View.VISIBLE
                _binding?.layInitialInfoReq?.visibility = View.GONE
                _binding?.layDownloadInfoReq?.visibility = View.GONE
            } else if (flag == 2) {
                _binding?.layAfterInfoReq?.visibility = View.GONE
                _binding?.layInitialInfoReq?.visibility = View.GONE
                _binding?.layDownloadInfoReq?.visibility = View.VISIBLE

                // This label is built locally from the server URL for display only; the link
                // actually opened is the one returned by the API and stored in url.
                _binding?.tvLink?.text = ConfigFile.getInstance().serverUrl + "data-privacy/download"
                callDownloadAPI()
            }
        }
        setOnClicks()
    }

    private fun callDownloadAPI() {

        if (CommonUtility.isNetworkAvailable(mContext)) {
            val uid = SAPreferences.readString(mContext, "uid")
            // For example, a stored uid of "42" gives "users/42/data-privacy/download".
            val serviceName = "users/$uid/data-privacy/download"

            //request the link for downloading the account data
            viewModel.getDownloadLink(serviceName)

        } else {
            // When offline no request is made, so url stays empty and the download button later
            // shows the retry snackbar.
            CommonUtility.showSnackBar(_binding?.parent, Constants.INTERNET_MESSAGE)
        }
    }

    private fun setOnClicks() {
      _binding?.btGogome?.setOnClickListener (this@AdditionalDataPrivacyActivity)
        _binding?.btReqInfo?.setOnClickListener(this@AdditionalDataPrivacyActivity)
        _binding?.btDeleteInfo?.setOnClickListener(this@AdditionalDataPrivacyActivity)
        _binding?.btDowloaddata?.setOnClickListener (this@AdditionalDataPrivacyActivity)
        _binding?.imageButtonBack?.setOnClickListener (this@AdditionalDataPrivacyActivity)
    }

    /**
     * The request and delete buttons need a non-empty password field; an empty field shows the
     * matching error text and sends nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_gogome -> {
                startActivity(Intent(this, SaHostActivity::class.java))
                finishAffinity()
            }

            R.id.bt_dowloaddata -> {
                if (url.isEmpty()) {
                    CommonUtility.showSnackBar(_binding?.parent, getString(R.string.try_again))
                    return
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

            R.id.btReqInfo -> {
                val editable: Editable? = _binding?.etConfirmInfo?.editableText
                val text = editable.toString()
                if (text.isNotEmpty()) {
                    requestInfoData(text, "info")
                    _binding?.tvErrorReinfo?.visibility = View.GONE
                } else {
                    _binding?.tvErrorReinfo?.visibility = View.VISIBLE
                }
            }
            R.id.btDeleteInfo -> {
                val editable: Editable? = _binding?.etDeleteConfirm?.editableText
                val text1 = editable.toString()
                if (text1.isNotEmpty()) {
                    requestInfoData(text1, "verify")
                    _binding?.tvErrorDel?.visibility = View.GONE
                } else {
                    _binding?.tvErrorDel?.visibility = View.VISIBLE
                }
            }
            R.id.image_button_back -> finish()
        }
    }

    /**
     * Called from the info-request stream. On success it shows the same layout as flag 1 in init;
     * on failure it shows the incorrect-password text under the request field.
     */
    fun infoRequestState(isSuccess: Boolean) {
        if(isSuccess) {
            _binding?.layAfterInfoReq?.visibility = View.VISIBLE
            _binding?.layInitialInfoReq?.visibility = View.GONE
            _binding?.layDownloadInfoReq?.visibility = View.GONE
        } else {
            _binding?.tvErrorReinfo?.visibility = View.VISIBLE
            _binding?.tvErrorReinfo?.text = getString(R.string.incorrect_pass)
        }
    }

    /**
     * The dialog is cancelable, so dismissing it by Back or by touching outside deletes nothing;
     * only the continue layout sends the delete request.
     */
    fun showDeletePopup() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.data_privacy_delete_popup)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val laycont = dialog.findViewById<LinearLayout>(R.id.lay_cont)

        val layNeverMind = dialog.findViewById<LinearLayout>(R.id.lay_never)
        laycont.setOnClickListener {dialog.dismiss()
            // Passes an empty password because the delete branch of requestInfoData sends only the
            // uid; the password was already checked in the verify step.
            requestInfoData("", "delete")
        }
        layNeverMind.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * whichOne is matched without regard to case. "verify" runs the pre-delete check, and "delete"
     * runs proceedDelete without bodyParams. Any other value, including "info", requests the data
     * copy. When offline it shows the internet message and makes no call.
     */
    private fun requestInfoData(text: String, whichOne: String) {
        val bodyParams: HashMap<String, String> = HashMap()
        bodyParams["password"] = text

        if (CommonUtility.isNetworkAvailable(mContext)) {
            // Shown before the view-model call, once the network check has passed.
            CommonUtility.showProgressDialog(mContext)
            val uid: String = SAPreferences.readString(mContext, "uid")

            if (whichOne.equals("verify", ignoreCase = true)) {
                viewModel.verifyBeforeDeleteDataPrivacy(uid, bodyParams)

            } else if (whichOne.equals("delete", ignoreCase = true)) {
                viewModel.proceedDelete(uid)
            } else {
                viewModel.requestPrivacyDataInfo(uid, bodyParams)
            }

        } else {
            CommonUtility.showSnackBar(_binding?.parent, Constants.INTERNET_MESSAGE)
        }
    }

}
