package com.torrevel.seekingarrangement.oldprofile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager.widget.ViewPager
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.discover.dialogWith
import com.torrevel.seekingarrangement.discover.openTab
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.menu.presentation.ui.MenuFragment
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.backTo
import com.torrevel.seekingarrangement.testsupport.dialogTexts
import com.torrevel.seekingarrangement.testsupport.launchApp
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.view.activities.DeleteOrDisableMemberActivity
import com.torrevel.seekingarrangement.view.activities.DeleteorDisableAccountActivity
import com.torrevel.seekingarrangement.view.activities.GeneralChinaLocationReturnActivity
import com.torrevel.seekingarrangement.view.activities.ProfileImagePickerActivity
import com.torrevel.seekingarrangement.view.activities.RegistrationActivity
import com.torrevel.seekingarrangement.view.activities.SAMainActivity
import com.torrevel.seekingarrangement.view.activities.SettingsActivity
import com.torrevel.seekingarrangement.view.activities.SignUpFourActivity
import com.torrevel.seekingarrangement.view.activities.SignUpThreeActivity
import com.torrevel.seekingarrangement.view.activities.SignUpTwoActivity
import com.torrevel.seekingarrangement.view.activities.WarningDeleteorDisableAccountActivity
import com.torrevel.seekingarrangement.view.fragments.LoginFragment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * The older sign-up and sign-in screen as a member reaches it from the launcher: signed in as [email],
 * the menu's Settings, Deactivate, Disable with a reason, and OK on the answer, which signs them out there.
 */
fun toOlderRegistration(server: StandInServer, email: String): RegistrationActivity {
    AppTestSupport.signIn(server, email)
    val host = openStarted(launchApp(), SaHostActivity::class.java)
    openTab<MenuFragment>(host, R.id.menuFragment).requireView().findViewById<View>(R.id.lay_settings).performClick()
    val settings = openStarted(host, SettingsActivity::class.java)
    settings.findViewById<View>(R.id.lay_deactivate).performClick()
    val choice = openStarted(settings, DeleteorDisableAccountActivity::class.java)
    choice.findViewById<View>(R.id.button_disable).performClick()
    val warning = openStarted(choice, WarningDeleteorDisableAccountActivity::class.java)
    warning.findViewById<View>(R.id.button_disable).performClick()
    val form = openStarted(warning, DeleteOrDisableMemberActivity::class.java)
    val reasons = form.findViewById<Spinner>(R.id.sp_deletereason)
    assertTrue(AppTestSupport.waitUntil { reasons.count > 1 })
    reasons.setSelection(1)
    AppTestSupport.idle()
    form.findViewById<EditText>(R.id.et_description).setText("Taking a break")
    form.findViewById<View>(R.id.button_action).performClick()
    assertTrue(AppTestSupport.waitUntil { dialogTexts().contains(form.getString(R.string.reactivate_anytime)) })
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    AppTestSupport.idle()
    return openStarted(form, RegistrationActivity::class.java)
}

/** The older main screen as [email] reaches it from the launcher: the account disabled, then signed in again on the older Log in tab. */
fun olderMainScreen(server: StandInServer, email: String): SAMainActivity {
    val registration = toOlderRegistration(server, email)
    registration.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
    AppTestSupport.idle()
    val login = registration.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single().requireView()
    login.findViewById<EditText>(R.id.edit_email_address).setText(email)
    login.findViewById<EditText>(R.id.edit_password).setText(AppTestSupport.PASSWORD)
    login.findViewById<View>(R.id.button_login).performClick()
    assertTrue(AppTestSupport.waitUntil { shadowOf(registration).peekNextStartedActivity()?.component?.className == SAMainActivity::class.java.name })
    return openStarted(registration, SAMainActivity::class.java)
}

/** The older sign-up's email step, reached from the launcher by Ava disabling her account, as a man in the [role] the second step offers by its word ("Sugar daddy" or "Sugar baby"). */
fun toOlderSignUpFour(server: StandInServer, role: String = "Sugar daddy"): SignUpFourActivity {
    val registration = toOlderRegistration(server, "ava@example.com")
    registration.findViewById<View>(R.id.button_man).performClick()
    val two = openStarted(registration, SignUpTwoActivity::class.java)
    listOf(R.id.button_option_one, R.id.button_option_two).map { two.findViewById<TextView>(it) }.single { it.text == role }.performClick()
    val three = openStarted(two, SignUpThreeActivity::class.java)
    three.findViewById<View>(R.id.button_one).performClick()
    return openStarted(three, SignUpFourActivity::class.java)
}

/**
 * Joins [email] on the older sign-up screens, reached from the launcher by another member (Ava) who
 * disables her account, and returns the profile set-up they open.
 */
fun joinOnTheOlderScreens(server: StandInServer, email: String, role: String = "Sugar daddy"): ProfileImagePickerActivity {
    val four = toOlderSignUpFour(server, role)
    four.findViewById<EditText>(R.id.et_email_address).setText(email)
    four.findViewById<SwitchCompat>(R.id.switch_over_18).isChecked = true
    four.findViewById<View>(R.id.button_create_account).performClick()
    // The set-up opens 400 ms after the answer; the main screen's earlier permission request is no answer to wait for.
    assertTrue(AppTestSupport.waitUntil { shadowOf(four).peekNextStartedActivity()?.component?.className == ProfileImagePickerActivity::class.java.name })
    return openStarted(four, ProfileImagePickerActivity::class.java)
}

/**
 * Picks [country], [region] and [city] on the place picker that [from] opened, each from its list once
 * the list has come; the picker's answer goes back to [from], which shows again.
 */
fun pickPlace(from: Activity, country: String, region: String, city: String) {
    val request = shadowOf(from).peekNextStartedActivity()
    val picker = openStarted(from, GeneralChinaLocationReturnActivity::class.java)
    // the countries' arrival fetches China's regions into the one shared list, under the progress dialog; a country
    // picked before they come would see its own regions overwritten
    val cache = com.torrevel.seekingarrangement.repositories.ModelManager.getInstance().cacheManager
    assertTrue(AppTestSupport.waitUntil { !cache.legacyLocationsCountriesList.isNullOrEmpty() && dialogWith(R.id.tv_progress_message) == null })
    for ((row, name) in listOf(R.id.lay_country to country, R.id.lay_region to region, R.id.lay_city to city)) {
        assertTrue(name, AppTestSupport.waitUntil {
            picker.findViewById<View>(row).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            val list = dialog.findViewById<ListView>(R.id.lv_selectionchoice)
            val at = (0 until list.adapter.count).firstOrNull { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.tv_value).text == name }
            if (at == null) dialog.dismiss() else list.performItemClick(null, at, 0)
            at != null
        })
    }
    assertTrue(picker.isFinishing)
    org.greenrobot.eventbus.EventBus.getDefault().unregister(picker) // as its stop would: a next picker's countries would fetch China's regions here too
    shadowOf(from).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    backTo(from)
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

/** Grants the camera and storage, taps "Take photo" in the dialog that [open] shows on [host], and returns the output Uri the camera is handed. */
fun takePhotoOutput(host: Activity, open: () -> Unit): android.net.Uri? {
    // one external storage for the run (FileProvider keeps its roots for the process), the public Pictures inside it, as on a device
    val storage = java.io.File(System.getProperty("java.io.tmpdir"), "sa-external-storage").toPath()
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage)
    org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(storage)
    shadowOf(AppTestSupport.context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
    open()
    (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
    AppTestSupport.idle()
    return shadowOf(host).nextStartedActivityForResult.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)
}
