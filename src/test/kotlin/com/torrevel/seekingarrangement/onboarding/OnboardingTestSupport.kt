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

/** A new member joined through the server's join call and signed in as the app stores it; returns the uid. */
fun joinAndSignIn(server: StandInServer, email: String, sex: String = "4", accountType: String = "1"): String {
    AppTestSupport.post(
        server, "join",
        JSONObject().put("email", email).put("password", AppTestSupport.PASSWORD).put("sex", sex).put("account_type", accountType)
    )
    return AppTestSupport.signIn(server, email)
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

fun <T : View> OnboardingHostActivity.view(id: Int): T = currentStep()!!.requireView().findViewById(id)
