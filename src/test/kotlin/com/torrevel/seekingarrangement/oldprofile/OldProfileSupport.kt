package com.torrevel.seekingarrangement.oldprofile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.open
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.view.activities.ProfileImagePickerActivity
import com.torrevel.seekingarrangement.view.activities.RegistrationActivity
import com.torrevel.seekingarrangement.view.activities.SignUpFourActivity
import com.torrevel.seekingarrangement.view.activities.SignUpThreeActivity
import com.torrevel.seekingarrangement.view.activities.SignUpTwoActivity
import org.robolectric.Shadows.shadowOf

/** Joins [email] on the older sign-up screens (as after a sign-out from them) and returns the profile set-up they open. */
fun joinOnTheOlderScreens(email: String): ProfileImagePickerActivity {
    val registration = open(RegistrationActivity::class.java, Intent(AppTestSupport.context, RegistrationActivity::class.java))
    registration.findViewById<View>(R.id.button_man).performClick()
    val two = openStarted(registration, SignUpTwoActivity::class.java)
    two.findViewById<View>(R.id.button_option_one).performClick()
    val three = openStarted(two, SignUpThreeActivity::class.java)
    three.findViewById<View>(R.id.button_one).performClick()
    val four = openStarted(three, SignUpFourActivity::class.java)
    four.findViewById<EditText>(R.id.et_email_address).setText(email)
    four.findViewById<SwitchCompat>(R.id.switch_over_18).isChecked = true
    four.findViewById<View>(R.id.button_create_account).performClick()
    AppTestSupport.waitUntil { shadowOf(four).peekNextStartedActivity() != null }
    return openStarted(four, ProfileImagePickerActivity::class.java)
}

/** Answers the picker [host] opened for a result with a picture file, as the device's gallery would. */
fun pickPicture(host: Activity, name: String) {
    val file = java.io.File(AppTestSupport.context.cacheDir, name)
    val bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(android.graphics.Color.rgb(229, 115, 115))
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    val request = shadowOf(host).nextStartedActivity
    shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
    AppTestSupport.idle()
}

/** The view with [id] that is on screen (the set-up steps hold one of each per step, the hidden ones too). */
fun <T : View> Activity.visibleView(id: Int): T = visibleViews<T>(id).single()

fun <T : View> Activity.visibleViews(id: Int): List<T> {
    val all = ArrayList<View>()
    fun walk(v: View) {
        if (v.id == id && v.isShown) all.add(v)
        if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    walk(window.decorView)
    @Suppress("UNCHECKED_CAST")
    return all as List<T>
}

/** Opens the set-up step's date picker and sets a birthday [yearsAgo] years back, as the member would. */
fun pickBirthday(steps: Activity, yearsAgo: Int) {
    steps.visibleView<View>(R.id.rl_datepicker).performClick()
    AppTestSupport.idle()
    val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
    val date = java.time.LocalDate.now().minusYears(yearsAgo.toLong())
    picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
    picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    AppTestSupport.idle()
}
