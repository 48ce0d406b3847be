/*
 * Drives the older profile activities end to end under Robolectric, against a local server. Each
 * test reaches its screen through a helper: joinOnTheOlderScreens for a newly joined member,
 * olderMainScreen for Ava signing in again. The test then acts with clicks, typed text and spinner
 * picks, and waits with waitUntil for the server's stored attributes, photos or locations to
 * change. Each next activity is opened with openStarted from the intent the current one started,
 * so the steps must run in the order written. The server is the state all steps share; each test
 * gets its own, and it is stopped after the test along with a process-state reset.
 */
package com.torrevel.seekingarrangement.oldprofile

import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.dialogTexts
import com.torrevel.seekingarrangement.testsupport.dismissDialogs
import com.torrevel.seekingarrangement.testsupport.openStarted
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.view.activities.AfterCompletionIPCFActivity
import com.torrevel.seekingarrangement.view.activities.InitialProfileBaseActivityForStack
import com.torrevel.seekingarrangement.view.activities.MenuActivity
import com.torrevel.seekingarrangement.view.activities.ProfileAfterImagePickNewZoomActivity
import com.torrevel.seekingarrangement.view.activities.ProfileAfterImagePickRotateActivity
import com.torrevel.seekingarrangement.view.activities.SAMainActivity
import com.torrevel.seekingarrangement.view.activities.UserProfileActivity
import com.torrevel.seekingarrangement.view.activities.UserSinglePhotoViewActivity
import com.torrevel.seekingarrangement.view.fragments.SeekingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import standin.server.attribute
import standin.server.locationsOf
import standin.server.photosOf

/** The older profile set-up and editor, from the launcher through the older sign-up or sign-in, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class OldProfileJobsTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts its own server with
     * its own data.
     */
    private val server: StandInServer = AppTestSupport.startServer()

    /**
     * Runs after every test, passing or failing.
     */
    @After
    fun stop() {
        server.stop()
        // Clears process-wide app state after the server is stopped, so the next test's sign-in
        // starts clean.
        resetProcessState()
    }

    /** A taken username is refused, a free one saved; a gallery photo is turned, cropped and uploaded as the first photo. */
    @Test
    fun usernameAndFirstPhotoInTheOlderSetup() {
        val email = "olive@example.com"
        // Registers DeviceMediaStore under the media store's authority. Images the app saves to
        // the media store during the photo steps then become files with a path a query can return.
        org.robolectric.Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        val picker = joinOnTheOlderScreens(server, email)
        val name = picker.findViewById<EditText>(R.id.et_username)
        val hint = picker.findViewById<TextView>(R.id.tv_hint)

        // "AvaRivers" is already Ava's username, as the editor test reads it back, so this name
        // must be refused.
        name.setText("AvaRivers")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The refusal shows only in the hint text; nothing is sent to the server to check.
        assertTrue(waitUntil { hint.isShown && hint.text == picker.getString(R.string.oops_choice) })

        name.setText("OliveGrove")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // A free name is stored on the server, and only then is the hint expected to read
        // good_choice.
        assertTrue(waitUntil { server.attribute(email, "username") == listOf("OliveGrove") })
        assertEquals(picker.getString(R.string.good_choice), hint.text.toString())

        // Storage permissions are granted first, so tapping the avatar goes to the choice dialog.
        shadowOf(AppTestSupport.context as android.app.Application).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
        picker.findViewById<View>(R.id.lay_avatar).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Picks position 1 of the dialog's list, the gallery choice; takePhotoOutput uses position
        // 0 for "Take photo".
        dialog.listView.performItemClick(null, 1, 1)
        AppTestSupport.idle()
        // Answers the gallery request with a 40 by 30 JPEG written to the cache directory.
        pickPicture(picker, "first.jpg")

        val rotate = openStarted(picker, ProfileAfterImagePickRotateActivity::class.java)
        AppTestSupport.idle()
        // The rotate screen loads the picked image with a delay, so the buttons are used only once
        // it is shown.
        assertTrue(waitUntil { rotate.findViewById<ImageView>(R.id.iv_picked_bitmap).drawable != null })
        // Turns the picture a quarter right, so 40 wide by 30 high becomes 30 by 40.
        rotate.findViewById<View>(R.id.bt_right).performClick()
        rotate.findViewById<View>(R.id.bt_continue).performClick()
        // Waits for the zoom screen's start, since continue does not start it at once.
        assertTrue(waitUntil { shadowOf(rotate).peekNextStartedActivity()?.component?.className == ProfileAfterImagePickNewZoomActivity::class.java.name })
        val zoom = openStarted(rotate, ProfileAfterImagePickNewZoomActivity::class.java)
        // Adding the photo uploads it; the wait below ends when the server holds exactly one
        // photo.
        zoom.findViewById<View>(R.id.bt_add_photo).performClick()
        assertTrue(waitUntil { server.photosOf(email).size == 1 })
        // photosOf gives triples whose first item is the uid and third the default flag. The only
        // photo must also be the default.
        val (uid, _, isDefault) = server.photosOf(email).single()
        assertTrue(isDefault)
        // The 40 x 30 picture, turned a quarter right and kept whole by the crop.
        val stored = javax.imageio.ImageIO.read(java.net.URL(server.baseUrl() + "photos/$uid/original.png"))
        // The stored original is 30 by 40, which shows the turn was applied and the crop kept the
        // whole picture.
        assertEquals(30 to 40, stored.width to stored.height)
    }

    /**
     * From the older main screen's menu, a taken username is refused on the editor; a short "about me" is
     * refused on save; the heading, about me, occupation and body type are saved, and the editor reads the occupation
     * back; the second public photo is made the default.
     */
    @Test
    fun editMyProfileInTheOlderEditor() {
        val email = "ava@example.com"
        // Reaches the older main screen by Ava disabling her account and logging in again on the
        // older Log in tab.
        val main = olderMainScreen(server, email)
        main.findViewById<View>(R.id.lay_more).performClick()
        val menu = openStarted(main, MenuActivity::class.java)
        AppTestSupport.idle(100)
        menu.findViewById<View>(R.id.iv_editprofile).performClick()
        val editor = openStarted(menu, UserProfileActivity::class.java)
        val name = editor.findViewById<EditText>(R.id.et_uname)
        // The editor fills the username from the server after it opens, so the test waits for it
        // before typing.
        assertTrue(waitUntil { name.text.toString() == "AvaRivers" })

        // "MiaStone" is expected to be another member's username, and is refused the same way as
        // on the set-up.
        name.setText("MiaStone")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val hint = editor.findViewById<TextView>(R.id.tv_hint)
        assertTrue(waitUntil { hint.isShown && hint.text == editor.getString(R.string.oops_choice) })
        // Ava's own name is restored before the saves below.
        name.setText("AvaRivers")

        val about = editor.findViewById<EditText>(R.id.et_aboutme)
        // "Too short." is ten characters; after the save the server must still hold the earlier
        // about text.
        about.setText("Too short.")
        editor.findViewById<View>(R.id.button_save).performClick()
        AppTestSupport.idle(1_000)
        // The server's about_me is unchanged, which shows the short text was refused.
        assertEquals(listOf("Design student who loves live music and road trips."), server.attribute(email, "about_me"))

        about.setText("Architect in training who loves live music, long drives and quiet mornings.")
        editor.findViewById<EditText>(R.id.et_headline).setText("Evenings and good music")
        editor.findViewById<EditText>(R.id.et_occupation).setText("Architect")
        // Opens the choice list for body type, which the server stores as "103" once option 1 is
        // picked.
        editor.findViewById<View>(R.id.lay_edit_four).performClick()
        val options = (ShadowDialog.getLatestDialog()).findViewById<ListView>(R.id.lv_selectionchoice)
        // Lets the dialog's list lay out its rows before getChildAt(1) reads one.
        AppTestSupport.idle()
        options.performItemClick(options.getChildAt(1), 1, options.getItemIdAtPosition(1))
        editor.findViewById<View>(R.id.button_save).performClick()
        // One save sends heading, about me, occupation and body type together; the first to appear
        // is waited for, and the rest are then read directly.
        assertTrue(waitUntil { server.attribute(email, "heading") == listOf("Evenings and good music") })
        assertEquals(listOf("Architect in training who loves live music, long drives and quiet mornings."), server.attribute(email, "about_me"))
        assertEquals(listOf("103"), server.attribute(email, "body_type"))
        assertEquals(listOf("Architect"), server.attribute(email, "occupation"))
        // The editor shows the saved occupation once the server has answered.
        assertTrue(waitUntil { editor.findViewById<TextView>(R.id.tv_selectedoccupation).text.toString() == "Architect" })

        // The uid of the photo that is the default before the change.
        val firstDefault = server.photosOf(email).single { it.third }.first
        val photos = editor.findViewById<GridView>(R.id.gv_publicphotos)
        // A GridView has no child views until measured and laid out. Without this step
        // getChildAt(1) would be null and the second photo could not be tapped.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        photos.layout(0, 0, 1080, photos.measuredHeight)
        photos.getChildAt(1).findViewById<View>(R.id.iv_pic).performClick()
        val photo = openStarted(editor, UserSinglePhotoViewActivity::class.java)
        photo.findViewById<View>(R.id.tv_makedefault).performClick()
        // The default has moved when its uid differs from the one recorded before the tap.
        assertTrue(waitUntil { server.photosOf(email).single { it.third }.first != firstDefault })
    }

    /**
     * After the older sign-up (a man as "Sugar daddy", a generous account), the
     * set-up steps: a birthday under 18 refused, then the birthday and a location picked on the place picker saved;
     * height (5' 11" beside its 180 cm), body type and ethnicity refused until all are chosen, then saved; education,
     * relationship, children (six), smoking, drinking and occupation chosen and saved; lifestyle budget,
     * net worth and income chosen from their US$ choices and saved; heading, looking for and about me saved; the
     * completion screen leads to the older main screen and its Discover, whose menu's editor shows the net worth, income and height.
     */
    @Test
    fun completeTheStarterProfileAfterTheOlderSignUp() {
        val email = "owen@example.com"
        // Joined as a man in the "Sugar daddy" role; this test's later choices, such as net worth
        // and income, come from that sign-up.
        val picker = joinOnTheOlderScreens(server, email, "Sugar daddy")
        // Skipping the photo opens the set-up steps.
        picker.findViewById<View>(R.id.tv_skip).performClick()
        val steps = openStarted(picker, InitialProfileBaseActivityForStack::class.java)
        AppTestSupport.idle()

        // Opens the place picker, and pickPlace chooses United States, Florida, Miami before
        // returning here.
        steps.visibleView<View>(R.id.rl_location_china).performClick()
        pickPlace(steps, "United States", "Florida", "Miami")
        // A birthday 15 years back is under 18, so continue must show the age dialog.
        pickBirthday(steps, 15)
        steps.visibleView<View>(R.id.bt_continue).performClick()
        assertTrue(waitUntil { dialogTexts().contains("You must be at least 18 years old.") })
        dismissDialogs()
        // The refusal also saves no location, so nothing on this step is stored until both fields
        // pass.
        assertTrue(server.locationsOf(email).isEmpty())
        // Reopens the date field with its other id, the one shown once a date is set.
        steps.visibleView<View>(R.id.after_selection_dob).performClick()
        pickBirthday(steps, 31)
        steps.visibleView<View>(R.id.bt_continue).performClick()
        // The location is saved with its flag true once the birthday is 31 years back.
        assertTrue(waitUntil { server.locationsOf(email) == listOf("Miami" to true) })
        // The next step is ready once its body type row is shown.
        assertTrue(waitUntil { steps.visibleViews<View>(R.id.after_selection_lay_bodytype).isNotEmpty() })

        // Only body type is chosen, so continue must refuse with the required-fields message.
        steps.visibleView<View>(R.id.after_selection_lay_bodytype).performClick()
        steps.visibleView<View>(R.id.tv_athletic).performClick()
        steps.visibleView<View>(R.id.bt_continue).performClick()
        AppTestSupport.idle()
        assertTrue(AppTestSupport.visibleTexts(steps).contains("Please choose required fields."))
        steps.visibleView<View>(R.id.after_selection_lay_height).performClick()
        val heights = steps.visibleView<Spinner>(R.id.sp_height)
        // Finds the single spinner item whose label starts with 5' 11", rather than relying on a
        // fixed index.
        heights.setSelection((0 until heights.count).single { heights.getItemAtPosition(it).toString().startsWith("5' 11\"") })
        AppTestSupport.idle()
        // The label shows feet and inches beside centimetres, separated by three spaces.
        assertEquals("5' 11\"   (180 cm)", steps.visibleView<TextView>(R.id.tv_selected_height).text.toString())
        steps.visibleView<View>(R.id.after_selection_lay_ethnicity).performClick()
        steps.visibleView<View>(R.id.tv_asian).performClick()
        steps.visibleView<View>(R.id.bt_continue).performClick()
        assertTrue(waitUntil { server.attribute(email, "body_type") == listOf("103") })
        // Height is stored as the server's own code for this choice, not in centimetres.
        assertEquals(listOf("780"), server.attribute(email, "height"))
        // Only one ethnicity value is stored, whatever its code.
        assertEquals(1, server.attribute(email, "ethnicity").size)
        assertTrue(waitUntil { steps.visibleViews<View>(R.id.tv_high).isNotEmpty() })

        // Education, relationship, children, number of children, smoking and drinking, chosen in
        // that order by their option ids.
        for (choice in listOf(R.id.tv_bechelors, R.id.tv_single, R.id.tv_yes, R.id.tv_sixc, R.id.tv_non_smoker, R.id.tv_non_drinker)) {
            steps.visibleView<View>(choice).performClick()
        }
        steps.visibleView<EditText>(R.id.et_occupation).setText("Engineer")
        steps.visibleView<View>(R.id.bt_continue).performClick()
        // Smoking is waited for, and the other four choices are read at once after it.
        assertTrue(waitUntil { server.attribute(email, "smoking") == listOf("27") })
        assertEquals(listOf("8", "14", "26", "30"), listOf("education", "relationship_status", "children", "drinking").map { server.attribute(email, it).single() })
        assertTrue(waitUntil { steps.visibleViews<View>(R.id.bt_option_five).isNotEmpty() })
        // The first of the budget options, shown as "Substantial".
        steps.visibleView<View>(R.id.bt_option_five).performClick()
        // Spinner positions pick the values read back below: 9 gives "US$ 50 million" and 3 gives
        // "US$ 100,000".
        steps.visibleView<Spinner>(R.id.sp_networth).setSelection(9)
        AppTestSupport.idle()
        steps.visibleView<Spinner>(R.id.sp_annualincome).setSelection(3)
        AppTestSupport.idle()
        assertEquals(listOf("Substantial", "US$ 50 million", "US$ 100,000"),
            listOf(R.id.tv_selected_spending_habit, R.id.tv_selected_networth, R.id.tv_selected_annualincome).map { steps.visibleView<TextView>(it).text.toString() })
        steps.visibleView<View>(R.id.bt_continue).performClick()
        // Income, net worth and budget are stored as server codes; income is the one waited for.
        assertTrue(waitUntil { server.attribute(email, "income") == listOf("35") })
        assertEquals(listOf("52") to listOf("121"), server.attribute(email, "net_worth") to server.attribute(email, "budget"))
        assertTrue(waitUntil { steps.visibleViews<View>(R.id.et_heading).isNotEmpty() })
        steps.visibleView<EditText>(R.id.et_heading).setText("Generous and easygoing")
        steps.visibleView<EditText>(R.id.et_skills).setText("Someone warm and witty to share dinners, travel and long talks with.")
        steps.visibleView<EditText>(R.id.et_describeyourself).setText("Engineer who cooks on weekends and sails whenever the wind allows.")
        steps.visibleView<View>(R.id.bt_continue).performClick()
        // The last continue starts the completion screen once heading and about me are saved.
        assertTrue(waitUntil { shadowOf(steps).peekNextStartedActivity()?.component?.className == AfterCompletionIPCFActivity::class.java.name })
        assertEquals(listOf("Generous and easygoing"), server.attribute(email, "heading"))
        assertEquals(listOf("Engineer who cooks on weekends and sails whenever the wind allows."), server.attribute(email, "about_me"))

        val done = openStarted(steps, AfterCompletionIPCFActivity::class.java)
        done.findViewById<View>(R.id.bt_continue).performClick()
        val main = openStarted(done, SAMainActivity::class.java)
        // The older main screen opens on Discover, the SeekingFragment, shown as visible.
        assertTrue(main.supportFragmentManager.fragments.any { it is SeekingFragment && it.isVisible })
        main.findViewById<View>(R.id.lay_more).performClick()
        val menu = openStarted(main, MenuActivity::class.java)
        AppTestSupport.idle(100)
        menu.findViewById<View>(R.id.iv_editprofile).performClick()
        val editor = openStarted(menu, UserProfileActivity::class.java)
        // The editor, reached again through the menu, reads net worth, income and height back from
        // the server after it opens.
        assertTrue(waitUntil { editor.findViewById<TextView>(R.id.tv_selected_net_worth).text.toString() == "US$ 50 million" })
        assertEquals("US$ 100,000", editor.findViewById<TextView>(R.id.tv_selected_income).text.toString())
        assertEquals("5' 11\"   (180 cm)", editor.findViewById<TextView>(R.id.tv_selected_height).text.toString())
    }

    /** Once the set-up steps are made again (as on turning the device), skip shows the next step alone. */
    @Test
    fun skipMovesTheStarterProfileToItsNextStep() {
        val picker = joinOnTheOlderScreens(server, "owen@example.com")
        picker.findViewById<View>(R.id.tv_skip).performClick()
        val first = openStarted(picker, InitialProfileBaseActivityForStack::class.java)
        AppTestSupport.idle()
        // ShadowActivity keeps the activity's controller in a private field, read here by
        // reflection so the activity can be recreated as on turning the device.
        val controller = org.robolectric.shadows.ShadowActivity::class.java.getDeclaredField("controller")
            .apply { isAccessible = true }.get(shadowOf(first)) as org.robolectric.android.controller.ActivityController<*>
        // recreate returns a new activity instance, and the later taps go to it rather than to the
        // first one.
        val steps = controller.recreate().get() as InitialProfileBaseActivityForStack
        AppTestSupport.idle()
        steps.findViewById<View>(R.id.tv_skip).performClick()
        AppTestSupport.idle()
        // Fragments after recreation are looked up by their class name prefix, and only those not
        // hidden are kept.
        val shown = steps.supportFragmentManager.fragments.filter { !it.isHidden && it.javaClass.simpleName.startsWith("InitialProfileStep") }
        // Exactly one step shows after skip, and it is step two.
        assertEquals(listOf("InitialProfileStepTwoFragement"), shown.map { it.javaClass.simpleName })
    }

    /** "Take photo" hands the camera a content Uri (a file Uri may not leave the app), on the set-up and on the editor. */
    @Test
    fun takePhotoHandsTheCameraAContentUriInTheSetup() {
        val picker = joinOnTheOlderScreens(server, "olive@example.com")
        // The avatar tap opens the photo dialog, and takePhotoOutput picks "Take photo" and reads
        // the camera's output Uri.
        assertEquals("content", takePhotoOutput(picker) { picker.findViewById<View>(R.id.lay_avatar).performClick() }?.scheme)
    }

    @Test
    fun takePhotoHandsTheCameraAContentUriInTheEditor() {
        val main = olderMainScreen(server, "ava@example.com")
        main.findViewById<View>(R.id.lay_more).performClick()
        val menu = openStarted(main, MenuActivity::class.java)
        AppTestSupport.idle(100)
        menu.findViewById<View>(R.id.iv_editprofile).performClick()
        val editor = openStarted(menu, UserProfileActivity::class.java)
        val photos = editor.findViewById<GridView>(R.id.gv_publicphotos)
        // The grid fills from the server after the editor opens, so its cells exist only once the
        // adapter has items.
        assertTrue(waitUntil { photos.adapter?.isEmpty == false })
        // Measured and laid out so the grid creates child views before one is tapped.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        photos.layout(0, 0, 1080, photos.measuredHeight)
        // The last cell's image, whose tap opens the photo dialog here.
        val add = photos.getChildAt(photos.childCount - 1).findViewById<View>(R.id.iv_pic)
        assertEquals("content", takePhotoOutput(editor) { add.performClick() }?.scheme)
    }
}
