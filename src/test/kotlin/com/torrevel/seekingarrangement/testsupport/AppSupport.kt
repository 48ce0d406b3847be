package com.torrevel.seekingarrangement.testsupport

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

private val controllers = HashMap<Activity, ActivityController<out Activity>>()

/** Creates and shows an activity, as the system would for [intent]. */
fun <T : Activity> open(type: Class<T>, intent: Intent): T {
    val controller = Robolectric.buildActivity(type, intent).setup()
    controllers[controller.get()] = controller
    return controller.get()
}

/** The launcher as the device starts it: the manifest's MAIN/LAUNCHER intent, through the real application. */
fun launchApp(): Activity {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return open(type, intent)
}

/**
 * The activity [from] started, brought to the front as the system would: [from] is paused and
 * stopped first (its screens stop listening), then the started one is shown.
 */
fun <T : Activity> openStarted(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    org.junit.Assert.assertEquals(type.name, intent?.component?.className)
    controllers[from]?.pause()?.stop()
    return open(type, intent)
}

/** The texts a user sees under [view]: shown text views with non-empty text, in layout order. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * The texts among [texts] that tell how long ago something was, in the words of the app's time_ago
 * strings; with [recent], only "just now", seconds and minutes.
 */
fun timeAgo(texts: Collection<String>, recent: Boolean = false): List<String> {
    val app = RuntimeEnvironment.getApplication()
    val ids = listOf(R.string.time_ago_seconds, R.string.time_ago_minute, R.string.time_ago_minutes) + if (recent) emptyList()
        else listOf(R.string.time_ago_hour, R.string.time_ago_hours, R.string.time_ago_day, R.string.time_ago_days, R.string.time_ago_week,
            R.string.time_ago_weeks, R.string.time_ago_month, R.string.time_ago_months, R.string.time_ago_year, R.string.time_ago_years)
    val patterns = ids.map { id -> Regex(app.getString(id).split("%1\$s").joinToString("\\d+") { Regex.escape(it) }) } +
        Regex("\\d+ " + Regex.escape(app.getString(R.string.time_ago_seconds_only)))
    return texts.filter { text -> patterns.any { it.matches(text) } }
}

/** The fragment on screen in the activity's navigation host. */
fun currentFragment(activity: FragmentActivity): Fragment? {
    val host = activity.supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment
}

/** The activity the app started last, or null. */
fun startedActivity(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

fun <T : View> Activity.view(id: Int): T = findViewById(id)

/** A finger's tap at ([x], [y]) in this view's own space: down then up through dispatchTouchEvent, as a user's touch arrives. */
fun View.tap(x: Float, y: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
    dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
}

/** A finger's tap at the centre of [child], a view drawn inside this one, given to this view as the touch reaches it. */
fun View.tapCentreOf(child: View) {
    val (at, origin) = IntArray(2).also(child::getLocationInWindow) to IntArray(2).also(::getLocationInWindow)
    tap(at[0] - origin[0] + child.width / 2f, at[1] - origin[1] + child.height / 2f)
}

/** The texts of the dialogs on screen now (a progress dialog counts as one with no text). */
fun dialogTexts(): List<String> = org.robolectric.shadows.ShadowDialog.getShownDialogs()
    .filter { it.isShowing }.flatMap { visibleTexts(it.window!!.decorView) }

fun dismissDialogs() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }

/**
 * Robolectric keeps a test run's statics: the event bus would still deliver to the screens of
 * earlier tests (never paused), their screens would still collect shared flows (the photo store's),
 * the model cache would keep an earlier member's metadata, and the photo store its last upload's end (which
 * the next profile editor takes as its own and reloads on). After a test, the screens it opened are destroyed
 * and the rest start afresh (the next application fills the new cache).
 */
fun resetProcessState() {
    controllers.values.forEach { runCatching { it.pause().stop().destroy() } }
    controllers.clear()
    org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    com.torrevel.seekingarrangement.repositories.ModelManager::class.java.getDeclaredField("modelManagerInstance")
        .apply { isAccessible = true }.set(null, null)
    com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoStore.resetPhotoUploaded()
}

/** Back to [activity] after the one it started has finished: it is started and resumed again. */
fun backTo(activity: Activity) {
    controllers[activity]?.restart()?.resume()
}
