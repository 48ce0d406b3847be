/*
 * Exercises each settings job a signed-in member can do, from privacy switches and notification
 * boxes to password, account closing, personal data, weight, security questions and mobile number,
 * and checks the result on the server rather than only on screen. Before each test a fresh server
 * starts and the member signs in, with the uid kept for account-state checks. Most tests reach the
 * settings hub through openSettings; others open a single screen directly with an Intent. The
 * helpers shownView, row and listOf find views across dialogs, follow a row to the activity it
 * starts, and wait for a list to fill before laying it out. The last two tests build the network
 * stack by hand, stop the server, and check that a use case and three view models end in their
 * error states.
 */
package com.torrevel.seekingarrangement.settings

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.discover.dialogWith
import com.torrevel.seekingarrangement.discover.joinWithoutVerifying
import com.torrevel.seekingarrangement.discover.openTab
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SecurityHostActivity
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.di.network.NetworkModule
import com.torrevel.seekingarrangement.kotlin.features.menu.presentation.ui.MenuFragment
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.data.repository.GetListingsRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.usecase.GetHiddenMembersUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.usecase.GetMemberNotesUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.usecase.GetPhotoPermissionsUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels.HiddenMembersViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels.ListingsState
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels.MemberNotesState
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels.MemberNotesViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels.PhotoPermissionsState
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels.PhotoPermissionsViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.data.repositoryimp.SettingsRepositoryImp
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.NotificationSettingsUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.WeightSettingsActivity
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.AddUpdateMobileHostActivity
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.AdditionalDataPrivacyActivity
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.ChangePasswordActivity
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.view.activities.StickChangePasswordActivity
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.backTo
import com.torrevel.seekingarrangement.testsupport.dialogTexts
import com.torrevel.seekingarrangement.testsupport.launchApp
import com.torrevel.seekingarrangement.testsupport.open
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.visibleTexts
import com.torrevel.seekingarrangement.view.activities.DeleteOrDisableMemberActivity
import com.torrevel.seekingarrangement.view.activities.DeleteorDisableAccountActivity
import com.torrevel.seekingarrangement.view.activities.SettingsAboutActivity
import com.torrevel.seekingarrangement.view.activities.MenuRestrictionInfoActivity
import com.torrevel.seekingarrangement.view.activities.SettingsActivity
import com.torrevel.seekingarrangement.view.activities.SettingsBlockedMembersActivity
import com.torrevel.seekingarrangement.view.activities.SettingsChangePasswordActivity
import com.torrevel.seekingarrangement.view.activities.SettingsHiddenMembersActivity
import com.torrevel.seekingarrangement.view.activities.SettingsMemberNotesActivity
import com.torrevel.seekingarrangement.view.activities.SettingsPhotoPermissionsActivity
import com.torrevel.seekingarrangement.view.activities.WarningDeleteorDisableAccountActivity
import com.torrevel.seekingarrangement.views.activities.MemberProfileNotes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.toList
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import standin.server.accountState
import standin.server.makePremium
import standin.server.note
import standin.server.notification
import standin.server.password
import standin.server.phone
import standin.server.preferredUnit
import standin.server.relate
import standin.server.securityAnswers
import standin.server.setting
import standin.server.writeNote

/** The settings, from the settings screen a signed-in member opens from the profile menu, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private lateinit var server: StandInServer
    private val ava = "ava@example.com"
    /**
     * Set from signIn in start and used by the accountState checks, which look the account up by
     * uid instead of email.
     */
    private lateinit var uid: String

    @Before
    fun start() {
        server = AppTestSupport.startServer()
        // Signing in here lets launchApp land on SaHostActivity, which openSettings' default
        // argument expects.
        uid = AppTestSupport.signIn(server, ava)
    }

    @After
    fun stop() {
        server.stop()
        resetProcessState()
    }

    /**
     * The settings screen as the member reaches it (the program started, the main screen's menu tab, its
     * settings row), once its two reads (notifications, then profile settings) have filled it.
     */
    private fun openSettings(host: SaHostActivity = openStarted(launchApp(), SaHostActivity::class.java)): SettingsActivity {
        openTab<MenuFragment>(host, R.id.menuFragment).requireView().findViewById<View>(R.id.lay_settings).performClick()
        val hub = openStarted(host, SettingsActivity::class.java)
        // The wait relies on this switch being on once both reads have filled the screen; for a
        // member whose online status ends up off, it would time out and fail here.
        assertTrue(AppTestSupport.waitUntil { hub.findViewById<SwitchCompat>(R.id.sw_online_status).isChecked })
        // A short extra idle lets whatever the fill set off settle before a test starts tapping.
        AppTestSupport.idle(100)
        return hub
    }

    /** The shown view with [id] on [host] or on a dialog over it (a sheet opens as a dialog). */
    private fun shownView(host: Activity, id: Int): View? {
        // Depth-first search that prunes a subtree at its first hidden view and returns the first
        // shown view carrying the id.
        fun find(view: View): View? = when {
            !view.isShown -> null
            view.id == id -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The activity window comes first, followed by every dialog still showing, in the order
        // ShadowDialog lists them.
        val roots = listOf(host.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        // Reversed, so the dialogs are searched before the activity window and a sheet's view wins
        // over a view with the same id beneath it.
        return roots.asReversed().firstNotNullOfOrNull { find(it) }
    }

    /**
     * Clicks the row with the id on the given screen and returns the activity it started, typed as
     * T.
     */
    private fun <T : Activity> row(from: Activity, id: Int, type: Class<T>): T {
        from.findViewById<View>(id).performClick()
        return openStarted(from, type)
    }

    /**
     * The name hides Kotlin's listOf inside this class, which is why other tests spell out
     * kotlin.collections.listOf. The wait result is not asserted: a list that stays empty carries
     * on, and the caller's item-count check fails instead.
     */
    private fun listOf(screen: Activity): RecyclerView {
        val list = screen.findViewById<RecyclerView>(R.id.rv_result_list)
        AppTestSupport.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // getChildAt below would find nothing.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun unitsAreChosenWhereMyHeightIsEdited() {
        val host = openStarted(launchApp(), SaHostActivity::class.java)
        openTab<MenuFragment>(host, R.id.menuFragment).requireView().findViewById<View>(R.id.bt_edit_profile).performClick()
        // The profile editor's rows may sit in a sheet, which opens as a dialog, so the search
        // goes through shownView rather than the host alone.
        assertTrue(AppTestSupport.waitUntil { shownView(host, R.id.itemHeight) != null })
        shownView(host, R.id.itemHeight)!!.performClick()
        // the height editor opens on the unit the member keeps (the server's default is imperial)
        fun units() = shownView(host, R.id.includeHeight)?.findViewById<View>(R.id.switchUnits)
        assertTrue(AppTestSupport.waitUntil { units() != null })
        // Before any tap the server holds its default of imperial.
        assertEquals("imperial", server.preferredUnit(ava))
        // The left option switches to metric and the right one back to imperial, as the two server
        // reads that follow show.
        units()!!.findViewById<View>(R.id.leftOption).performClick()
        assertTrue(AppTestSupport.waitUntil { server.preferredUnit(ava) == "metric" })
        units()!!.findViewById<View>(R.id.rightOption).performClick()
        assertTrue(AppTestSupport.waitUntil { server.preferredUnit(ava) == "imperial" })
    }

    @Test
    fun privacySwitchesAreSaved() {
        // Made premium before the screen opens, so the real switches are shown instead of the
        // lock.
        server.makePremium(ava)
        val hub = openSettings()
        assertTrue(hub.findViewById<SwitchCompat>(R.id.sw_online_status).isShown)
        hub.findViewById<SwitchCompat>(R.id.sw_online_status).performClick()
        // A value of "1" means the setting is on, here meaning the online status is hidden.
        assertTrue(AppTestSupport.waitUntil { server.setting(ava, "setting_hide_activity_online_status") == "1" })
        hub.findViewById<SwitchCompat>(R.id.sw_exclude).performClick()
        assertTrue(AppTestSupport.waitUntil { server.setting(ava, "setting_hide_profile") == "1" })
    }

    @Test
    fun premiumPrivacySwitchesAreLockedForAStandardMember() {
        val hub = openSettings()
        // For a standard member the lock icon takes the switch's place, and tapping the row opens
        // the restriction info instead of toggling anything.
        assertFalse(hub.findViewById<View>(R.id.sw_online_status).isShown)
        assertTrue(hub.findViewById<View>(R.id.iv_lock_online_status).isShown)
        hub.findViewById<View>(R.id.lay_onlinestatus).performClick()
        assertEquals(MenuRestrictionInfoActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
        // excluding me from search is no premium setting
        hub.findViewById<SwitchCompat>(R.id.sw_exclude).performClick()
        assertTrue(AppTestSupport.waitUntil { server.setting(ava, "setting_hide_profile") == "1" })
        // The locked setting stayed unwritten while the free switch was saved.
        assertNotEquals("1", server.setting(ava, "setting_hide_activity_online_status"))
    }

    /**
     * Several boxes changed one after another, over and over (their calls overlap: a change went out at times under
     * the next one's signature, or on another call's connection, and was lost); the server and the reopened screen agree
     * with what was shown.
     */
    @Test
    fun emailChoicesAreSaved() {
        val host = openStarted(launchApp(), SaHostActivity::class.java)
        // The host is kept so that the settings screen can be reopened from the same main screen
        // later.
        var hub = openSettings(host)
        val boxes = mapOf(R.id.cb_message_email to "message_email", R.id.cb_fav_email to "favorite_email", R.id.cb_viewed_email to "profile_email",
            R.id.cb_weeklyupdate_email to "marketing_email", R.id.cb_mc_email to "moderate_content_email")
        // Maps each server key to 1 or 0 depending on whether its box is checked on screen.
        fun shown() = boxes.map { (id, key) -> key to if (hub.findViewById<CheckBox>(id).isChecked) 1 else 0 }.toMap()
        // A key the server has never written counts as 1, so an untouched box that shows checked
        // still compares equal.
        fun kept() = boxes.values.associateWith { server.notification(ava, it) ?: 1 }
        // Each pass toggles all five boxes in a row, so their calls overlap; seven passes, an odd
        // number, leave every box the opposite of how it started.
        for (pass in 1..7) {
            boxes.keys.forEach { hub.findViewById<CheckBox>(it).performClick() }
            assertTrue("pass $pass", AppTestSupport.waitUntil { kept() == shown() })
        }
        // profile_email ends at 0, which after seven toggles means it started checked.
        assertEquals(0, shown()["profile_email"])
        hub.findViewById<View>(R.id.image_button_back).performClick()
        backTo(host)
        // Reopened through the menu, so the boxes are filled from a fresh server read rather than
        // from the old screen.
        hub = openSettings(host)
        assertEquals(kept(), shown())
        // The push setting for messages is untouched by the email boxes.
        assertNotEquals(0, server.notification(ava, "message_mobile"))
    }

    @Test
    fun pushChoicesAreSaved() {
        val hub = openSettings()
        hub.findViewById<CheckBox>(R.id.cb_message_push).performClick()
        // Push boxes write the *_mobile keys; unchecking one stores 0.
        assertTrue(AppTestSupport.waitUntil { server.notification(ava, "message_mobile") == 0 })
        hub.findViewById<CheckBox>(R.id.cbviewed_push).performClick()
        assertTrue(AppTestSupport.waitUntil { server.notification(ava, "profile_mobile") == 0 })
        // The email counterpart of the unchecked push box keeps its own value.
        assertNotEquals(0, server.notification(ava, "message_email"))
    }

    @Test
    fun passwordChangesAfterAWrongCurrentOne() {
        val screen = row(openSettings(), R.id.lay_updatepass, SettingsChangePasswordActivity::class.java)
        fun submit(current: String) {
            screen.findViewById<EditText>(R.id.et_oldpass).setText(current)
            screen.findViewById<EditText>(R.id.et_new_pass).setText("sunrise42")
            screen.findViewById<EditText>(R.id.et_confpass).setText("sunrise42")
            screen.findViewById<Button>(R.id.bt_continue).performClick()
        }
        // A wrong current password first: the server answers with an error shown in a dialog and
        // leaves the password as it was.
        submit("password9")
        assertTrue(AppTestSupport.waitUntil { dialogTexts().any { it.contains("incorrect", ignoreCase = true) } })
        assertEquals("password1", server.password(ava))
        submit("password1")
        assertTrue(AppTestSupport.waitUntil { server.password(ava) == "sunrise42" })
        // the app keeps signing its calls with the secret the change returned
        assertTrue(AppTestSupport.waitUntil { visibleTexts(screen.window.decorView).any { it.contains("changed successfully") } })
    }

    @Test
    fun aConfirmationDifferingOnlyInCaseIsRefused() {
        val screen = row(openSettings(), R.id.lay_updatepass, SettingsChangePasswordActivity::class.java)
        // The new password and its confirmation differ only in one letter's case, which counts as
        // a mismatch.
        setPasswords(screen, "password1", "sunrise42", "Sunrise42")
        // Idling lets any call that would have gone out land first, so the unchanged password
        // below means none did.
        AppTestSupport.idle()
        assertTrue(screen.findViewById<View>(R.id.tv_error_confpassword).isShown)
        assertEquals("password1", server.password(ava))
    }

    @Test
    fun accountIsDisabledThenDeleted() {
        // which picks the option on the first screen and is also the id of the confirming button
        // on the warning screen; reason is the spinner index chosen on the form.
        fun close(which: Int, reason: Int) {
            val first = row(openSettings(), R.id.lay_deactivate, DeleteorDisableAccountActivity::class.java)
            val warning = row(first, which, WarningDeleteorDisableAccountActivity::class.java)
            warning.findViewById<View>(which).performClick()
            if (which == R.id.button_delete) {
                // deleting asks once more before the reasons form
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.lay_save).performClick()
            }
            val form = openStarted(warning, DeleteOrDisableMemberActivity::class.java)
            val reasons = form.findViewById<Spinner>(R.id.sp_deletereason)
            // The reasons are loaded into the spinner, so the test waits until index reason exists
            // before selecting it.
            assertTrue(AppTestSupport.waitUntil { reasons.count > reason })
            reasons.setSelection(reason)
            AppTestSupport.idle()
            form.findViewById<EditText>(R.id.et_description).setText("Met someone here")
            form.findViewById<Button>(R.id.button_action).performClick()
        }
        close(R.id.button_disable, 2)
        assertTrue(AppTestSupport.waitUntil { server.accountState(uid).first == "disabled" })
        // the app signs the member out when the answer arrives, and says so
        assertTrue(AppTestSupport.waitUntil { dialogTexts().contains(AppTestSupport.context.getString(R.string.reactivate_anytime)) })
        // Disabling signed the member out, so signing in again is needed before the delete run.
        AppTestSupport.signIn(server, ava)
        close(R.id.button_delete, 3)
        assertTrue(AppTestSupport.waitUntil { server.accountState(uid).first == "deleted" })
    }

    @Test
    fun hiddenBlockedAndPermittedMembersAreReleased() {
        // Joins a member who has no nickname yet, so the lists have to show someone without one.
        joinWithoutVerifying(server, "sam@example.com") // no nickname yet
        // Each of the three others is put in all three relations, so every list starts with three
        // rows.
        for (other in kotlin.collections.listOf("sam@example.com", "mia@example.com", "chloe@example.com")) {
            server.relate("hides", ava, other)
            server.relate("blocks", ava, other)
            server.relate("photoPermissions", ava, other)
        }
        // Each triple gives the settings row, the server's relation kind and the screen that row
        // opens.
        for ((id, kind, type) in kotlin.collections.listOf(
            Triple(R.id.lay_hiddenmembers, "hides", SettingsHiddenMembersActivity::class.java),
            Triple(R.id.lay_blockedmembers, "blocks", SettingsBlockedMembersActivity::class.java),
            Triple(R.id.lay_permissions, "photoPermissions", SettingsPhotoPermissionsActivity::class.java),
        )) {
            val screen = row(openSettings(), id, type)
            val list = listOf(screen)
            // kind is the assertion message, naming which list failed.
            assertEquals(kind, 3, list.adapter!!.itemCount)
            // Sam, without a nickname, is shown under the list's own label for a generous man
            assertTrue(kind, visibleTexts(screen.window.decorView).containsAll(kotlin.collections.listOf("MiaStone", "ChloeHart", "Sugar Daddy")))
            list.getChildAt(0).findViewById<Button>(R.id.button_action).performClick()
            // Whichever of the two named members the first row holds, releasing it leaves exactly
            // one of them still related, so the inequality holds without depending on row order.
            assertTrue(kind, AppTestSupport.waitUntil {
                server.related(kind, ava, "mia@example.com") != server.related(kind, ava, "chloe@example.com")
            })
        }
    }

    @Test
    fun memberNoteIsReadAndEdited() {
        server.writeNote(ava, "leo@example.com", "Met at the gallery")
        server.writeNote(ava, "james@example.com", "Loves sailing")
        val notes = row(openSettings(), R.id.lay_membernotes, SettingsMemberNotesActivity::class.java)
        val list = listOf(notes)
        assertEquals(2, list.adapter!!.itemCount)
        // The row is found by its visible name rather than its position, since the list's order is
        // not fixed here.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { visibleTexts(it).contains("LeoWilde") }
        row.performClick()
        val note = openStarted(notes, MemberProfileNotes::class.java)
        val text = note.findViewById<EditText>(R.id.et_notes)
        assertTrue(AppTestSupport.waitUntil { text.text.toString() == "Met at the gallery" })
        text.setText("Met at the gallery; likes jazz")
        note.findViewById<Button>(R.id.button_save).performClick()
        assertTrue(AppTestSupport.waitUntil { server.note(ava, "leo@example.com") == "Met at the gallery; likes jazz" })
        // Editing one note leaves the other member's note as it was.
        assertEquals("Loves sailing", server.note(ava, "james@example.com"))
    }

    @Test
    fun aboutShowsTheAppVersionAndUsername() {
        val about = row(openSettings(), R.id.lay_about, SettingsAboutActivity::class.java)
        val list = about.findViewById<RecyclerView>(R.id.rv_about)
        // Laid out by hand so the about rows are bound and their texts become visible.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val texts = visibleTexts(about.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(kotlin.collections.listOf("Version", "AvaRivers")))
        // No empty text anywhere means every shown field was filled.
        assertFalse(texts.toString(), texts.contains(""))
    }

    /**
     * A null current password skips the old-password field, for screens that do not show it.
     */
    private fun setPasswords(screen: Activity, current: String?, new: String, confirm: String) {
        if (current != null) screen.findViewById<EditText>(R.id.et_oldpass).setText(current)
        screen.findViewById<EditText>(R.id.et_new_pass).setText(new)
        screen.findViewById<EditText>(R.id.et_confpass).setText(confirm)
        screen.findViewById<Button>(R.id.bt_continue).performClick()
    }

    @Test
    fun passwordIsCreatedAfterACodeSignIn() {
        // The "from" extra set to "OTP" opens the screen without the current-password field, as
        // the next line checks.
        val intent = android.content.Intent(AppTestSupport.context, ChangePasswordActivity::class.java).putExtra("from", "OTP")
        val screen = open(ChangePasswordActivity::class.java, intent)
        assertFalse(screen.findViewById<View>(R.id.et_oldpass).isShown)
        setPasswords(screen, null, "moonlight7", "moonlight8")
        // The mismatch is checked without waiting, so the error is shown as part of the click
        // itself.
        assertTrue(screen.findViewById<View>(R.id.tv_error_confpassword).isShown)
        setPasswords(screen, null, "moonlight7", "moonlight7")
        assertTrue(AppTestSupport.waitUntil { server.password(ava) == "moonlight7" })
    }

    @Test
    fun confirmationDifferingOnlyInLetterCaseIsRefused() {
        val screen = open(ChangePasswordActivity::class.java, android.content.Intent(AppTestSupport.context, ChangePasswordActivity::class.java))
        setPasswords(screen, AppTestSupport.PASSWORD, "sunrise42", "SUNRISE42")
        val error = screen.findViewById<TextView>(R.id.tv_error_confpassword)
        assertTrue(error.isShown)
        // The error has to be the same_password string, not just any error.
        assertEquals(screen.getString(R.string.same_password), error.text.toString())
        AppTestSupport.idle()
        assertEquals(AppTestSupport.PASSWORD, server.password(ava))
    }

    @Test
    fun temporaryPasswordForcesAChange() {
        // Asks for a password reminder; the code emailed to the member is then used as a temporary
        // password.
        AppTestSupport.post(server, "auth/password-reminder", JSONObject().put("email", ava))
        val temporary = server.lastEmailCode(ava)!!
        AppTestSupport.signIn(server, ava, temporary)
        // A raw login with the temporary password gets the answer whose metadata is fed to the
        // updater below.
        val login = AppTestSupport.post(server, "auth/login", JSONObject().put("email", ava).put("password", temporary))
        // the metadata of the next answer Discover reads opens the pending warning
        ModelManager.getInstance().commonMetaDataUpdateManager.updateMetaData(AppTestSupport.context, login.getJSONObject("metadata"), true)
        // The warning is started from the application context, so its intent is read from the
        // application's shadow.
        val started = shadowOf(AppTestSupport.context as android.app.Application).nextStartedActivity
        assertEquals(StickChangePasswordActivity::class.java.name, started.component!!.className)
        val screen = open(StickChangePasswordActivity::class.java, started)
        setPasswords(screen, temporary, "harbour55", "harbour55")
        assertTrue(AppTestSupport.waitUntil { server.password(ava) == "harbour55" })
        // After the change, the temporary password no longer signs in.
        assertEquals("fail", AppTestSupport.post(server, "auth/login", JSONObject().put("email", ava).put("password", temporary)).getString("status"))
    }

    @Test
    fun personalDataIsRequestedDownloadedAndDeleted() {
        fun screen() = open(AdditionalDataPrivacyActivity::class.java, android.content.Intent(AppTestSupport.context, AdditionalDataPrivacyActivity::class.java))
        val first = screen()
        first.findViewById<EditText>(R.id.et_confirm_info).setText("password9")
        first.findViewById<Button>(R.id.btReqInfo).performClick()
        // A wrong password shows the request error; the correct one then reveals the after-request
        // layout.
        assertTrue(AppTestSupport.waitUntil { first.findViewById<View>(R.id.tv_error_reinfo).isShown })
        first.findViewById<EditText>(R.id.et_confirm_info).setText(AppTestSupport.PASSWORD)
        first.findViewById<Button>(R.id.btReqInfo).performClick()
        assertTrue(AppTestSupport.waitUntil { first.findViewById<View>(R.id.lay_after_info_req).isShown })
        // the metadata the app cached from that answer says the copy is ready
        val second = screen()
        assertTrue(second.findViewById<View>(R.id.lay_download_info_req).isShown)
        // The download link arrives in a separate read, so the test waits for the url before
        // tapping.
        assertTrue("the link fetched", AppTestSupport.waitUntil { second.url.isNotEmpty() })
        second.findViewById<Button>(R.id.bt_dowloaddata).performClick()
        val view = shadowOf(second).nextStartedActivity
        // Tapping download starts a view intent whose address carries a file token.
        assertTrue(view.dataString, view.dataString!!.contains("data-privacy/file?token="))
        second.findViewById<EditText>(R.id.et_delete_confirm).setText(AppTestSupport.PASSWORD)
        second.findViewById<Button>(R.id.btDeleteInfo).performClick()
        // The confirmation is found among showing dialogs by its continue button, since other
        // dialogs may be open too.
        fun confirm() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.lay_cont) != null }
        assertTrue(AppTestSupport.waitUntil { confirm() != null })
        confirm()!!.findViewById<View>(R.id.lay_cont).performClick()
        assertTrue(AppTestSupport.waitUntil { server.accountState(uid).first == "deleted" })
        assertTrue(AppTestSupport.waitUntil { second.isFinishing })
        // Once the account is deleted, the screen finishes and sends the member to the sign-in
        // host.
        assertEquals(AuthHostActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }

    @Test
    fun weightIsShownThenHidden() {
        // hidden beforehand: a shown weight turns the screen's switch on as it opens, which writes once more,
        // unordered with the first tap's write
        com.torrevel.seekingarrangement.discover.ownCall(server, "PUT", "users/{me}/settings", JSONObject().put("setting_hide_weight", "1"))
        val screen = open(WeightSettingsActivity::class.java, android.content.Intent(AppTestSupport.context, WeightSettingsActivity::class.java))
        val visible = screen.findViewById<CompoundButton>(R.id.sw_visible)
        // The wait needs both the layout shown and the switch off, which matches the weight hidden
        // beforehand.
        assertTrue(AppTestSupport.waitUntil { screen.findViewById<View>(R.id.layWeightSettings).isShown && !visible.isChecked })
        visible.performClick()
        // Turning the switch on writes "0", meaning the weight is no longer hidden.
        assertTrue(AppTestSupport.waitUntil { server.setting(ava, "setting_hide_weight") == "0" })
        visible.performClick()
        assertTrue(AppTestSupport.waitUntil { server.setting(ava, "setting_hide_weight") == "1" })
    }

    @Test
    fun securityQuestionsAreAnsweredAfterATooShortAnswer() {
        val host = open(SecurityHostActivity::class.java, android.content.Intent(AppTestSupport.context, SecurityHostActivity::class.java))
        // A filled first question shows the question list has loaded.
        assertTrue(AppTestSupport.waitUntil { host.findViewById<TextView>(R.id.sp_q_one).text.isNotBlank() })
        // Each question row opens a choice dialog, and a different index is picked for each, 1 and
        // 2, so the two questions differ.
        for ((row, pick) in kotlin.collections.listOf(R.id.lytFirstQuestion to 1, R.id.lytSecondQuestion to 2)) {
            host.findViewById<View>(row).performClick()
            val choices = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_selectionchoice)
            choices.performItemClick(null, pick, pick.toLong())
            AppTestSupport.idle()
        }
        fun save(first: String) {
            host.findViewById<EditText>(R.id.et_first_answer).setText(first)
            host.findViewById<EditText>(R.id.et_sec_answer).setText("Lisbon harbour")
            host.findViewById<Button>(R.id.button_save_ques).performClick()
        }
        // "Rex" is shorter than the minimum answer length, so the first answer gets the min-length
        // error and nothing is saved.
        save("Rex")
        assertEquals(host.getString(R.string.error_minsecurity_ans_min), host.findViewById<TextView>(R.id.tv_error_ans_one).text.toString())
        save("Rexford")
        // Both answers are stored in order, first then second.
        assertTrue(AppTestSupport.waitUntil { server.securityAnswers(ava) == kotlin.collections.listOf("Rexford", "Lisbon harbour") })
    }

    @Test
    fun securityQuestionsAreListedOnceAfterTheScreenIsRecreated() {
        // buildActivity keeps the controller, which recreate and the teardown below need.
        val screen = Robolectric.buildActivity(SecurityHostActivity::class.java, android.content.Intent(AppTestSupport.context, SecurityHostActivity::class.java)).setup()
        fun listed(): Int {
            // the questions are on screen once the read that fills them has ended
            assertTrue(AppTestSupport.waitUntil { dialogWith(R.id.tv_progress_message) == null })
            screen.get().findViewById<View>(R.id.lytFirstQuestion).performClick()
            val choices = ShadowDialog.getLatestDialog()
            // The dialog is dismissed so that the next call's getLatestDialog returns the newly
            // opened one.
            return choices.findViewById<ListView>(R.id.lv_selectionchoice).adapter.count.also { choices.dismiss() }
        }
        val before = listed()
        screen.recreate()
        // The same count after recreation shows that the questions were not added a second time.
        assertEquals(before, listed())
        // Takes the controller through its teardown, since this screen was not opened by the
        // shared helpers.
        screen.pause().stop().destroy()
    }

    @Test
    fun mobileNumberIsVerifiedAfterAWrongCode() {
        val host = open(AddUpdateMobileHostActivity::class.java, android.content.Intent(AppTestSupport.context, AddUpdateMobileHostActivity::class.java))
        // The visible page is the last visible child of the nav host, so it follows the move from
        // the add page to the verify page.
        fun shown() = (host.supportFragmentManager.findFragmentById(R.id.navHostFragment) as androidx.navigation.fragment.NavHostFragment)
            .childFragmentManager.fragments.last { it.isVisible }.requireView()
        val add = shown()
        add.findViewById<EditText>(R.id.et_mobile).setText("5551234567")
        add.findViewById<View>(R.id.lay_recaptcha).performClick()
        val send = add.findViewById<View>(R.id.button_sendotp)
        // The send button's alpha of 1 is the sign that it has become enabled after the captcha
        // tap.
        assertTrue(AppTestSupport.waitUntil { send.alpha == 1f })
        send.performClick()
        assertTrue(AppTestSupport.waitUntil { shown().findViewById<View>(R.id.otpView) != null })
        val verify = shown()
        // The server records the code under the number with its country prefix added.
        val code = server.lastSmsCode("+15551234567")!!
        fun enter(otp: String) {
            verify.findViewById<EditText>(R.id.otpView).setText(otp)
            verify.findViewById<View>(R.id.verifyPhoneNumber).performClick()
        }
        // A wrong code is always different from the real one: if the real code is "000000",
        // "111111" is entered, otherwise "000000".
        enter(if (code == "000000") "111111" else "000000")
        assertTrue(AppTestSupport.waitUntil { verify.findViewById<View>(R.id.errorOtp).isShown })
        enter(code)
        // The stored number keeps the country digit but no plus sign.
        assertTrue(AppTestSupport.waitUntil { server.phone(ava) == "15551234567" })
        assertTrue(AppTestSupport.waitUntil { host.isFinishing })
    }

    /**
     * Lazily built, so only the two tests that use this client create it.
     */
    private val http by lazy { NetworkModule.providesHttpClient(AppTestSupport.context, NetworkModule.provideLoggingInterceptor()) }
    private val apollo by lazy { NetworkModule.provideApolloClient(http) }

    @Test
    fun notificationSettingsReadWithTheServerDownEndsInAnError() {
        // The use case is built by hand on the same client the app's network module provides, with
        // nothing injected.
        val read = NotificationSettingsUseCase(SettingsRepositoryImp(apollo, NetworkModule.provideSaService(NetworkModule.getRetrofitClient(http))))
        server.stop()
        // runBlocking collects every emission until the flow ends; only the last one has to be an
        // Error, so a loading state before it is allowed.
        val last = kotlinx.coroutines.runBlocking { read().toList().last() }
        assertTrue(last.toString(), last is NetworkResponse.Error)
    }

    @Test
    fun settingsListsReadWithTheServerDownEndInAnError() {
        // One repository is shared by all three view models, each of which reads its own list from
        // page 1.
        val lists = GetListingsRepositoryImpl(apollo)
        val hidden = HiddenMembersViewModel(GetHiddenMembersUseCase(lists))
        val notes = MemberNotesViewModel(GetMemberNotesUseCase(lists))
        val permissions = PhotoPermissionsViewModel(GetPhotoPermissionsUseCase(lists))
        server.stop()
        hidden.getHiddenMembers(1)
        notes.getMemberNotes(1)
        permissions.getPhotoPermissions(1)
        assertTrue(AppTestSupport.waitUntil { hidden.hiddenMembersState.value is ListingsState.Error })
        assertTrue(AppTestSupport.waitUntil { notes.memberNotesState.value is MemberNotesState.Error })
        assertTrue(AppTestSupport.waitUntil { permissions.photoPermissionsState.value is PhotoPermissionsState.Error })
    }
}
