/*
 * Hosts the sign-in flow: onCreate sets up navigation, starts a new client session and then
 * branches on login state. Logged-out users get a hidden loader and two collectors, one driving
 * the loader and one handling the email-change result. Logged-in users see the loader until a
 * delayed check forwards them, with the launch extras, to SaHostActivity. A deep link carrying a
 * token can log in as another user. Back presses either pop the nav stack or exit the process,
 * depending on the landing-page flag that onResume sets.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.verify.domain.DomainVerificationManager
import android.content.pm.verify.domain.DomainVerificationUserState
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.PasswordlessHostActivityBinding
import com.torrevel.seekingarrangement.helpers.JWTUtils
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.LoaderUiState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.EmailPromptViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleCredentialsManagerViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PasswordLessViewModel
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels.FraudCheckViewModel
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.Utils
import com.torrevel.seekingarrangement.views.activities.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import timber.log.Timber
import java.net.URL
import java.util.UUID
import kotlin.system.exitProcess

@AndroidEntryPoint(BaseActivity::class)
class AuthHostActivity : Hilt_AuthHostActivity() {
    /**
     * Set in setUpNavigationController during onCreate and used only by actionBackPress to pop
     * destinations.
     */
    private lateinit var navController: NavController
    internal lateinit var binding: PasswordlessHostActivityBinding
    private val metaDataViewModel: MetaDataViewModel by viewModels()
    private val passwordLessViewModel: PasswordLessViewModel by viewModels()
    internal val emailPromptViewModel: EmailPromptViewModel by viewModels()
    private val fraudCheckViewModel: FraudCheckViewModel by viewModels()
    private val googleSsoViewModel: GoogleCredentialsManagerViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the splash screen is attached while the starting theme
        // is still in effect.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = PasswordlessHostActivityBinding.inflate(layoutInflater)
        setUpNavigationController()
        setClientSessionId()
        metaDataViewModel.forceHostContainer(false)

        // A rooted device only gets a warning toast; the flow continues the same way.
        if (isDeviceRooted) {
            Toast.makeText(this, getString(R.string.rooted_device_msg), Toast.LENGTH_LONG).show()
        }

        setContentView(binding.root)
        // Collectors start only for logged-out users; a logged-in user skips them and waits for
        // the delayed redirect in navigateBasedOnUserStatus.
        if (!metaDataViewModel.isLoggedIn()) {
            // Overwrites installTime on every logged-out launch, so it holds the latest such
            // launch rather than only the first.
            saveCurrentTimeInMillisAsFirstTimeInstall()
            binding.seekingLoader.seekingLoader.gone(true)
            passwordLessViewModel.updateLoaderState(LoaderUiState.None)
            collectUiState()
        } else {
            binding.seekingLoader.seekingLoader.visible(true)
        }
        backPressed()
        // The deep-link login and the delayed redirect both run whatever the login branch above
        // decided.
        getDataForLoginAsUser()
        navigateBasedOnUserStatus()
    }

    override fun onResume() {
        super.onResume()
        // Every resume marks the current screen as the landing page, so a back press right after
        // returning exits the app unless the view model's flag is changed first.
        passwordLessViewModel.updateLandingPage(true)
    }

    override fun onStart() {
        super.onStart()
        val screenName = "Authentication Host"
        CommonFunctions.addFirebaseAnalytics(screenName)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun checkVerifiedLinks() {
        val domainManager: DomainVerificationManager = getSystemService(DomainVerificationManager::class.java)
        val userState = domainManager.getDomainVerificationUserState(packageName)
        val linksHandled = userState?.hostToStateMap?.filter { (_, value) ->
            value == DomainVerificationUserState.DOMAIN_STATE_VERIFIED
        }
        Timber.e("webLinksVerifiedDomains=${linksHandled}")
    }

    /**
     * Reads the launching intent's data string. An https link is only logged. Any other string
     * containing "token" is treated as carrying a token after its last '='. The decoded token must
     * be JSON with api_key and api_secret, which are passed to loginAsUser when online. Any
     * failure, including a missing key that makes getString throw, is caught and only printed.
     */
    private fun getDataForLoginAsUser() {
        try {
            val dataString: String? = intent.dataString
            dataString?.let {
                if (it.startsWith("https")) {
                    val url = URL(it)
                    Timber.e("information==>:::::host=${url.host} ::::path=${url.path} ::::query=${url.query}")
                } else if (it.contains("token")) {
                    val token = it.substring(it.lastIndexOf("=") + 1)
                    val decoded = JWTUtils.decoded(token)
                    val jsonObj = JSONObject(decoded)
                    val credentialMap = HashMap<String, String>()
                    credentialMap["api_key"] = jsonObj.getString("api_key")
                    credentialMap["api_secret"] = jsonObj.getString("api_secret")
                    // Offline, the login is skipped and only a snackbar is shown; nothing retries
                    // it later.
                    if (CommonFunctions.isConnected(this)) {
                        CommonUtility.showProgressDialog(this)
                        passwordLessViewModel.loginAsUser(this, credentialMap)
                    } else {
                        CommonUtility.showSnackBar(binding.root, Constants.INTERNET_MESSAGE)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both collectors run side by side in lifecycleScope and keep collecting until the activity is
     * destroyed.
     */
    private fun collectUiState() {
        lifecycleScope.launch {
            passwordLessViewModel.loaderUiState.collect {
                // Only Loading shows the loader; every other state, including the None set in
                // onCreate, hides it.
                when (it) {
                    is LoaderUiState.Loading -> {
                        binding.seekingLoader.seekingLoader.visible(true)
                    }
                    else -> {
                        binding.seekingLoader.seekingLoader.gone(true)
                    }
                }
            }
        }

        lifecycleScope.launch {
            emailPromptViewModel.emailChangedState.collect {
                when (it) {
                    is CommonUiState.Loading -> {}
                    is CommonUiState.Error -> {
                        // The Google session is signed out before the error message is shown, and
                        // the view model's state is reset afterwards.
                        logOutWhenErrorFromGoogle()
                        CommonFunctions.seekingSnackBar(binding.root, getString(R.string.email_not_updated_message), BarType.ERROR)
                        emailPromptViewModel.resetUiState()
                    }
                    is CommonUiState.Success -> {
                        // Pauses one second before navigating; this collector handles no further
                        // states during the wait.
                        delay(1000)
                        navigateToMain()
                    }
                    else -> {}
                }
            }
        }
    }


    internal fun logOutWhenErrorFromGoogle() {
        googleSsoViewModel.signOut()
    }


    /**
     * Completes a successful sign-in. It requests profile attributes when online, records the app
     * version, logs a login event and deletes the notes database, ignoring errors from those last
     * two steps. It then runs a fingerprinting fraud check. After 200 ms it sets is_logged to 1
     * and starts SaHostActivity; this activity is not finished here.
     */
    internal fun navigateToMain() {
        callProfileAttributes()
        SAPreferences.putString(this, "app_ver", CommonUtility.appVersion(this))
        try {
            CommonUtility.newEventTrack("login", SAPreferences.readString(this, "sex"), SAPreferences.readString(this, "account_type"))
            deleteDatabase("notes.db")
        } catch (e: Exception) {
        }
        fraudCheckViewModel.fraudCheck(
            this@AuthHostActivity,
            "",
            FraudCheckViewModel.PayloadTypes.FingerPrinting,
            isOptionalFingerprintEnabled = metaDataViewModel.isFingerprintingEnabled()
        )

        Handler(Looper.getMainLooper()).postDelayed({
            SAPreferences.putInteger(this, "is_logged", 1)
            startActivity(Intent(this, SaHostActivity::class.java))
        }, 200)
    }


    private fun callProfileAttributes() {
        // Nothing is requested when offline, and no retry follows.
        val manager = ModelManager.getInstance().ipcfManager
        if (CommonFunctions.isConnected(this)) {
            manager.getUserProfileAttributesDataWithUserId(this, metaDataViewModel.getUserUID(), false)
        }
    }


    private fun setUpNavigationController() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment
        navController = navHostFragment.navController
    }

    /**
     * Uses the current thread's looper, which is the main one when called from onCreate. After
     * SPLASH_DISPLAY_LENGTH ms the login state is read again, so a login that completes within
     * that window also redirects. The original intent's extras are copied over and this activity
     * finishes. If the user is still logged out, nothing happens.
     */
    private fun navigateBasedOnUserStatus() {
        Looper.myLooper()?.let {
            Handler(it).postDelayed({
                if (metaDataViewModel.isLoggedIn()) {
                    val intent = Intent(this@AuthHostActivity, SaHostActivity::class.java)
                    this@AuthHostActivity.intent.extras?.let { extras -> intent.putExtras(extras) }
                    startActivity(intent)
                    finish()
                }
            }, SPLASH_DISPLAY_LENGTH)
        }
    }

    private fun printNotificationKeys() {
        intent.extras?.let {
            for (key in it.keySet()) {
                val value = it[key]
                Timber.e("NotificationsAuthKey: $key Value: $value")
            }
        }
    }

    private fun saveCurrentTimeInMillisAsFirstTimeInstall() {
        try {
            val installTime = System.currentTimeMillis()
            Timber.e("installTime==>$installTime")
            SAPreferences.putLong(this, "installTime", installTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on every onCreate, including recreation, so each creation gets a fresh random session
     * id and resets the onhold_nag_closed flag to false.
     */
    private fun setClientSessionId() {
        SAPreferences.putBoolean(this, "onhold_nag_closed",false)
        val id = UUID.randomUUID().toString()
        Timber.e("sessionID::-$id")
        ModelManager.getInstance().cacheManager.vysionSessionIDExpiry = System.currentTimeMillis()
        ModelManager.getInstance().cacheManager.clientSessionId = id
    }

    private fun backPressed() {
        // Enabled from the start and bound to this activity's lifecycle, so it replaces default
        // back handling while the activity is started.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                actionBackPress()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun actionBackPress() {
        // On the landing page, back closes every activity in the task and ends the process.
        // Elsewhere it pops one destination off the nav stack.
        if (passwordLessViewModel.getIsLandingPage()) {
            try {
                finishAffinity()
                exitProcess(0)
            } catch (e: Exception) {
                finishAffinity()
                exitProcess(0)
            }
        } else {
            navController.popBackStack()
        }
    }

    companion object {
        /**
         * Being a getter, the checks rerun on every read, and the OR stops at the first check that
         * returns true.
         */
        val isDeviceRooted: Boolean
            get() = Utils.checkRootMethod1() || Utils.checkRootMethod2() || Utils.checkRootMethod3()
    }

}

/**
 * Delay in milliseconds before navigateBasedOnUserStatus rechecks the login state.
 */
const val SPLASH_DISPLAY_LENGTH: Long = 200
