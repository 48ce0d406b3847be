package com.torrevel.seekingarrangement.testsupport

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher as the device starts it: the manifest's MAIN/LAUNCHER intent, through the real application. */
fun launchApp(): Activity {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The texts a user sees under [view]: shown text views with non-empty text, in layout order. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The fragment on screen in the activity's navigation host. */
fun currentFragment(activity: FragmentActivity): Fragment? {
    val host = activity.supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment
}

/** The activity the app started last, or null. */
fun startedActivity(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

fun <T : View> Activity.view(id: Int): T = findViewById(id)
