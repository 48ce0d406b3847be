package com.torrevel.seekingarrangement.onboarding

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import org.json.JSONObject
import standin.server.StandInServer

/** A new member joined through the server's join call (born at [dob], in seconds, if given; asked for the selfie check if [selfieRequired]) and signed in as the app does; returns the uid. */
fun joinAndSignIn(server: StandInServer, email: String, sex: String = "4", accountType: String = "2", selfieRequired: Boolean = false, dob: Long = 0): String {
    AppTestSupport.post(
        server, "join",
        JSONObject().put("email", email).put("password", AppTestSupport.PASSWORD).put("sex", sex).put("account_type", accountType)
            .put("dob", dob)
    )
    server.setLivenessRequired(email, selfieRequired)
    return com.torrevel.seekingarrangement.testsupport.signInAsTheApp(AppTestSupport.context, server, email)
}

/** Onboarding as a join opens it (route "join"). */
fun startOnboarding(): OnboardingHostActivity = AppTestSupport.start(
    OnboardingHostActivity::class.java,
    Intent(AppTestSupport.context, OnboardingHostActivity::class.java).putExtra("route", "join")
)

fun OnboardingHostActivity.navHost(): NavHostFragment =
    supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment

/** The step the onboarding shows now. */
fun OnboardingHostActivity.currentStep(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

fun <T : View> OnboardingHostActivity.view(id: Int): T =
    checkNotNull(currentStep()!!.requireView().findViewById(id)) { "no ${resources.getResourceName(id)} on ${currentStep()}" }

/** The option lists the steps show, loaded the way the location step loads them (profile attributes). */
fun loadProfileAttributes(uid: String) {
    com.torrevel.seekingarrangement.repositories.ModelManager.getInstance().ipcfManager
        .getUserProfileAttributesDataWithUserId(AppTestSupport.context, uid, false)
    AppTestSupport.waitUntil {
        com.torrevel.seekingarrangement.repositories.ModelManager.getInstance().cacheManager.hashMapProfileAttributes?.isNotEmpty() == true
    }
}

/** Takes onboarding to a step by the action the previous step navigates by. */
fun OnboardingHostActivity.goTo(action: Int) {
    navHost().navController.navigate(action)
    AppTestSupport.idle()
}

/** Lays a list out at phone size so its rows exist, and returns row [index]. */
fun androidx.recyclerview.widget.RecyclerView.row(index: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return getChildAt(index)
}

/** Answers the image picker the screen opened with a picture file, as the device's picker would. */
fun pickImage(host: android.app.Activity, name: String) {
    val file = java.io.File(AppTestSupport.context.cacheDir, name)
    val bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    val request = org.robolectric.Shadows.shadowOf(host).nextStartedActivityForResult
    org.robolectric.Shadows.shadowOf(host).receiveResult(
        request.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file))
    )
    AppTestSupport.idle()
}

/** Runs the upload service for each upload the app started (Robolectric records started services without running them). */
fun runUploads() {
    val app = org.robolectric.Shadows.shadowOf(AppTestSupport.context as android.app.Application)
    AppTestSupport.waitUntil { app.peekNextStartedService() != null }
    while (true) {
        val intent = app.nextStartedService ?: break
        org.robolectric.Robolectric.buildService(com.torrevel.seekingarrangement.services.NonBlockingFileUploadService::class.java, intent)
            .create().startCommand(0, 1)
        AppTestSupport.waitUntil(2_000) { app.peekNextStartedService() != null }
    }
}
