/*
 * Runs the onboarding flow in an activity whose layout holds a navigation host, a header with a
 * back arrow, a step progress bar, a Skip option and a loading layout, all driven by the
 * onboarding view model's step number. onCreate binds the layout, swallows system back, wires the
 * navigation controller and click handlers, starts collecting the step number, and then reads the
 * "route" extra. Each emitted step updates the progress bar and decides whether Skip, the back
 * arrow and the joy icon show, using account type and liveness data from the metadata view model.
 * Skip clicks map the current step to a navigation action, and most of them also log an analytics
 * event through the events view model. Camera permission results go to the onboarding view model,
 * and public helpers let other code toggle the top bar, Skip and the loader.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui

import com.torrevel.seekingarrangement.views.activities.BaseActivity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.OnboardingHostActivityBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.common.permissions.AppPermissionsViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.CameraPermissionState
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.SelfieVerificationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt injects this activity, with BaseActivity as the superclass of the Hilt_ base class it
 * extends.
 */
@AndroidEntryPoint(BaseActivity::class)
class OnboardingHostActivity : Hilt_OnboardingHostActivity() {
    /**
     * Set in onCreate before any other method touches it, and reading it earlier throws because it
     * is lateinit. It is internal so other classes in the module can reach the layout.
     */
    internal lateinit var binding: OnboardingHostActivityBinding
    /**
     * Assigned in setUpNavigationController, which also sets the two click listeners that read it,
     * so a listener can never fire before it exists.
     */
    private lateinit var navController: NavController
    /**
     * The view models come from viewModels(), so each is created lazily on first access and kept
     * across configuration changes for the lifetime of this activity.
     */
    private val onboardingViewModel: OnboardingViewModel by viewModels()
    /**
     * Supplies the user UID, the account type checks and the liveness data that decide Skip
     * visibility and Skip targets. It is internal so other classes in the module can read it.
     */
    internal val metadataViewModel: MetaDataViewModel by viewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()
    private val selfieVerificationViewModel: SelfieVerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before initialise, since every step
        // there reads views through it, including the NavHostFragment lookup.
        binding = OnboardingHostActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initialise runs before getData, so the step collector and navigation controller exist
        // before the route is stored and a profile fetch may start.
        initialise()
        getData()
    }

    private fun getData() {
        // A missing extra gives null, which never equals "dashboard", so the profile is not
        // fetched. The view model keeps the route the caller passed ("join" when there is none).
        val dataFrom = intent.extras?.getString("route")
        onboardingViewModel.route = dataFrom ?: onboardingViewModel.route
        // Only an exact "dashboard" route triggers the fetch; any other value, including an empty
        // string, only updates the route.
        if (dataFrom == "dashboard") {
            fetchUserProfile()
        }
    }

    private fun fetchUserProfile() {
        // The fetch is keyed by the UID the metadata view model holds, and its result is handled
        // inside the onboarding view model, not in this class.
        onboardingViewModel.getUserProfileData(metadataViewModel.getUserUID())
    }


    private fun initialise() {
        // The back callback is registered first, then the nav controller and listeners, then the
        // step collector. The collector comes last so the bar's maximum is already set when the
        // first progress value arrives.
        backPressed()
        setUpNavigationController()
        observeStep()
    }

    fun topBarVisibility(show: Boolean = true) {
        // Toggles layoutHeader as a whole. The step collector never changes it, so this choice
        // stands until the method is called again.
        if (show) binding.layoutHeader.visible() else binding.layoutHeader.gone()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code only reaches the super call.
        if (requestCode == AppPermissionsViewModel.CAMERA_PERMISSION_REQUEST_CODE) {
            // An empty result array, which Android delivers when the permission request is
            // interrupted, is reported as cancelled rather than denied.
            if (grantResults.isNotEmpty()) {
                // Only the first entry is read, so the camera permission must come first in the
                // request.
                val grantedPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (grantedPermission) {
                    onboardingViewModel.updateCameraPermissions(
                        CameraPermissionState.PermissionGranted
                    )
                } else {
                    onboardingViewModel.updateCameraPermissions(
                        CameraPermissionState.PermissionDenied
                    )
                }
            } else {
                onboardingViewModel.updateCameraPermissions(
                    CameraPermissionState.PermissionCancelled
                )
            }
        }
    }


    private fun observeStep() {
        // A plain lifecycleScope collection runs from onCreate until the activity is destroyed and
        // keeps running while the activity is stopped.
        lifecycleScope.launch {
            // stepNumber is collected here and read through .value in the click listeners, so both
            // the views and the clicks act on the same current step.
            onboardingViewModel.stepNumber.collect { step ->
                binding.stepBar.setProgress(step)
                // Skip and the joy icon are reset on every emission, so each branch only has to
                // turn them on. A step outside 1..19 leaves Skip hidden and the back arrow as the
                // previous step left it.
                binding.skipOption.gone()
                binding.icJoy.gone()
                when (step) {

                    1 -> {
                        // On step 1 the back arrow is hidden. If it were clicked there, its
                        // listener would finish the activity instead of popping back.
                        binding.header.backArrow.gone()
                        binding.skipOption.gone()
                    }

                    2 -> {
                        binding.skipOption.gone()
                        binding.header.backArrow.visible()
                    }

                    3 -> {
                        binding.header.backArrow.visible()
                        binding.skipOption.gone()
                    }

                    4 -> {
                        binding.header.backArrow.visible()
                        binding.skipOption.gone()
                    }

                    5 -> {
                        binding.header.backArrow.visible()
                        binding.skipOption.gone()
                    }

                    6 -> {
                        binding.skipOption.gone()
                        binding.header.backArrow.visible()
                    }

                    7 -> {
                        binding.skipOption.gone()
                        binding.header.backArrow.visible()
                    }

                    8 -> {
                        binding.skipOption.gone()
                        binding.header.backArrow.visible()
                    }

                    9 -> {
                        binding.skipOption.gone()
                        binding.header.backArrow.visible()
                    }

                    10 -> {
                        binding.skipOption.gone()
                        binding.header.backArrow.visible()
                    }

                    11 -> {
                        binding.skipOption.gone()
                        binding.header.backArrow.visible()
                    }

                    12 -> {
                        // From step 12 on, Skip shows on most steps, matching the skip targets the
                        // click listener has for steps 12 to 18.
                        binding.skipOption.visible()
                        binding.header.backArrow.visible()
                    }

                    // Skip is offered only to generous account types
                    13 -> {
                        binding.header.backArrow.visible()
                        // When isGenerousAccountType is true, Skip shows, and clicking it on this
                        // step leads to the headline screen. When it is false, Skip stays hidden.
                        if (metadataViewModel.isGenerousAccountType()) {
                            binding.skipOption.visible()
                        } else {
                            binding.skipOption.gone()
                        }
                    }

                    // Turn ON Skip option for all Account Types
                    14 -> {
                        binding.skipOption.visible()
                        binding.header.backArrow.visible()
                    }

                    // Turn ON Skip option for all Account Types
                    15 -> {
                        binding.skipOption.visible()
                        binding.header.backArrow.visible()
                    }

                    // Skip is shown only when liveness is required and skippable
                    16 -> {
                        binding.header.backArrow.visible()
                        // Null liveness data hides Skip here. The liveness data is fetched again
                        // for each check rather than stored.
                        if (metadataViewModel.getLivenessData() != null && metadataViewModel.getLivenessData()!!.required) {
                            if (metadataViewModel.getLivenessData() != null && metadataViewModel.getLivenessData()!!.skippable) {
                                binding.skipOption.visible()
                            } else {
                                binding.skipOption.gone()
                            }
                        } else {
                            binding.skipOption.gone()
                        }
                    }

                    // Turn OFF Skip option for attractive account type
                    17 -> {
                        // Non-attractive accounts see Skip on this step whatever the liveness data
                        // says, unlike on step 18 below.
                        if (metadataViewModel.isAttractiveAccountType()) {
                            binding.skipOption.gone()
                            binding.header.backArrow.visible()
                        } else {
                            binding.skipOption.visible()
                            binding.header.backArrow.visible()
                        }
                    }

                    // Turn OFF Skip option for attractive account type
                    18 -> {
                        if (metadataViewModel.isAttractiveAccountType()) {
                            binding.skipOption.gone()
                            binding.header.backArrow.visible()
                        } else {
                            // For non-attractive accounts, null or not-required liveness data
                            // shows Skip. Required and skippable also shows it, while required but
                            // not skippable hides it.
                            if (metadataViewModel.getLivenessData() != null && metadataViewModel.getLivenessData()!!.required) {
                                if (metadataViewModel.getLivenessData() != null && metadataViewModel.getLivenessData()!!.skippable) {
                                    binding.skipOption.visible()
                                } else {
                                    binding.skipOption.gone()
                                }
                            } else {
                                binding.skipOption.visible()
                            }
                            binding.header.backArrow.visible()
                        }
                    }

                    19 -> {
                        // Step 19 is the only step that shows the joy icon, and the click listener
                        // has no Skip target for it.
                        binding.skipOption.gone()
                        binding.icJoy.visible()
                        binding.header.backArrow.visible()
                    }

                }
            }
        }
    }

    /**
     * Overrides the step-based Skip visibility only until the next step is emitted, because the
     * collector resets Skip on every value.
     */
    fun forceSkipGoneOrShow(show: Boolean) {
        if (show)
            binding.skipOption.visible()
        else
            binding.skipOption.gone()
    }

    /*****************initialise Navigation Controller***********************************************/
    private fun setUpNavigationController() {
        // The cast throws if navContainer is not a NavHostFragment, so setContentView must already
        // have run.
        navController =
            (supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment).navController

        //visible back button
        binding.header.backArrow.visible()

        //show label
        binding.tvLabel.visible()

        //Show steps progress bar
        binding.stepBar.visible()

        //set max steps count
        binding.stepBar.setMax(onboardingViewModel.getOnBoardingTotalSteps().toFloat())

        //Setting Events
        binding.header.backArrow.setOnClickListener {
            // The step is read at click time. On step 1 the back arrow finishes the activity; on
            // any other step it pops one destination off the nav back stack.
            if (onboardingViewModel.stepNumber.value == 1) finish()
            else navController.popBackStack()
        }

        binding.skipOption.setOnClickListener {
            // Each handled step maps to one navigation action leaving that step's screen. Steps
            // without a branch, such as 1, 2 and 19, make Skip do nothing.
            when (onboardingViewModel.stepNumber.value) {
                // Step 3 navigates without logging an event, while steps 4 to 14 always log one.
                3 -> {
                    navController.navigate(R.id.select_height_to_weight)
                }

                4 -> {
                    navController.navigate(R.id.select_weight_to_ethnicity)
                    vysionEventsViewModel.logVysionEvent(
                        eventName = "ipcfWeight-skip",
                        component = "Skip",
                        page = "ipcf Weight",
                        action = "click",
                        extraInfo = ""
                    )
                }

                5 -> {
                    navController.navigate(R.id.select_ethnicity_to_education)
                    vysionEventsViewModel.logVysionEvent(
                        eventName = "ipcfEthnicity-skip",
                        component = "Skip",
                        page = "ipcf Ethnicity",
                        action = "click",
                        extraInfo = ""
                    )
                }

                6 -> {
                    navController.navigate(R.id.select_education_to_relation_ship)
                    vysionEventsViewModel.logVysionEvent(
                        eventName = "ipcfEducation-skip",
                        component = "Skip",
                        page = "ipcf Education",
                        action = "click",
                        extraInfo = ""
                    )

                }

                7 -> {
                    navController.navigate(R.id.select_relationship_status_to_children)
                    vysionEventsViewModel.logVysionEvent(
                        eventName = "ipcfRelationship-skip",
                        component = "Skip",
                        page = "ipcf RelationShip",
                        action = "click",
                        extraInfo = ""
                    )
                }

                8 -> {
                    navController.navigate(R.id.select_children_to_smoking)
                    vysionEventsViewModel.logVysionEvent(
                        eventName = "ipcfChildren-skip",
                        component = "Skip",
                        page = "ipcf Children",
                        action = "click",
                        extraInfo = ""
                    )
                }

                9 -> {
                    navController.navigate(R.id.select_smoking_to_drinking)
                    vysionEventsViewModel.logVysionEvent(
                        eventName = "ipcfSmoking-skip",
                        component = "Skip",
                        page = "ipcf Smoking",
                        action = "click",
                        extraInfo = ""
                    )
                }

                10 -> {
                    navController.navigate(R.id.select_drinking_to_seeking_tags)
                    vysionEventsViewModel.logVysionEvent(
                        eventName = "ipcfDrinking-skip",
                        component = "Skip",
                        page = "ipcf Drinking",
                        action = "click",
                        extraInfo = ""
                    )
                }

                11 -> {
                    navController.navigate(R.id.select_tags_to_seeking_text)
                    vysionEventsViewModel.logVysionEvent(
                        eventName = "ipcfSeekingTags-skip",
                        component = "Skip",
                        page = "ipcf Seeking Tags",
                        action = "click",
                        extraInfo = ""
                    )
                }

                12 -> {
                    navController.navigate(R.id.select_seeking_text_to_photos)
                    vysionEventsViewModel.logVysionEvent(
                        eventName = "ipcfLookingFor-skip",
                        component = "Skip",
                        page = "ipcf LookingFor",
                        action = "click",
                        extraInfo = ""
                    )
                }

                13 -> {
                    navController.navigate(R.id.select_photo_to_headline)
                    vysionEventsViewModel.logVysionEvent(
                        eventName = "ipcfPhotos-skip",
                        component = "Skip",
                        page = "ipcf Photos",
                        action = "click",
                        extraInfo = ""
                    )
                }

                14 -> {
                    navController.navigate(R.id.add_heading_to_describe_yourself)
                    vysionEventsViewModel.logVysionEvent(
                        eventName = "ipcfHeadline-skip",
                        component = "Skip",
                        page = "ipcf Headline",
                        action = "click",
                        extraInfo = ""
                    )
                }

                15 -> {
                    // When liveness is required, the flow goes to selfie verification and logs the
                    // skip. Otherwise it goes straight to start seeking and logs nothing.
                    if (metadataViewModel.getLivenessData() != null && metadataViewModel.getLivenessData()!!.required) {
                        navController.navigate(R.id.add_describe_yourself_to_selfie_verification)
                        vysionEventsViewModel.logVysionEvent(
                            eventName = "ipcfAboutMe-skip",
                            component = "Skip",
                            page = "ipcf AboutMe",
                            action = "click",
                            extraInfo = ""
                        )
                    } else {
                        navController.navigate(R.id.add_describe_yourself_to_start_seeking_fragment)
                    }
                }

                16 -> {
                    // Steps 16 and 18 both leave selfie verification and post the skipped status.
                    // Step 16 posts after navigating, while step 18 posts before.
                    navController.navigate(R.id.verify_selfie_to_start_seeking_fragment)
                    //Skipping Selfie Liveness Verification
                    markSelfieAsSkipped()
                }

                17 -> {
                    // Step 17 reuses the step-15 navigation actions for both liveness branches and
                    // posts no event.
                    if (metadataViewModel.getLivenessData() != null && metadataViewModel.getLivenessData()!!.required) {
                        navController.navigate(R.id.add_describe_yourself_to_selfie_verification)
                    } else {
                        navController.navigate(R.id.add_describe_yourself_to_start_seeking_fragment)
                    }
                }

                18 -> {
                    markSelfieAsSkipped()
                    navController.navigate(R.id.verify_selfie_to_start_seeking_fragment)
                }

            }
        }
    }

    private fun markSelfieAsSkipped() {
        // Posts the liveness status "skipped" for the current UID. The navigation beside each call
        // does not depend on its result here.
        selfieVerificationViewModel.postLivenessStatusAsSkipped(
            metadataViewModel.getUserUID(),
            status = "skipped"
        )
    }

    private fun backPressed() {
        // System back is swallowed during onboarding
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        // The callback is enabled from the start and registered with this activity as lifecycle
        // owner. It is active while the activity is at least started and is removed on destroy,
        // leaving only the header arrow to move back.
        onBackPressedDispatcher.addCallback(this, callback)
    }

    fun loaderVisibility(show: Boolean) {
        // Shows or hides the loading layout. Nothing in this class calls it, so whatever code
        // calls it decides when loading starts and ends.
        if (show) binding.loadingLayout.visible() else binding.loadingLayout.gone()
    }

    companion object {
        /**
         * Same text as the component name passed in the Skip analytics events above.
         */
        const val SKIP = "Skip"
    }
}
