package com.torrevel.seekingarrangement.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.discover.openMainScreen
import com.torrevel.seekingarrangement.discover.openTab
import com.torrevel.seekingarrangement.discover.shownFragment
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.UserProfileBaseFragment
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.EditProfileUploadedPhotoEditFragment
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.PhotoUploadSheetDialogFragment
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.EditProfilePhotosAdapter
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.modals.StandaloneWeightFragment
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.WeightOptionsViewModel
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.DeviceLocation
import com.torrevel.seekingarrangement.testsupport.resetProcessState
import com.torrevel.seekingarrangement.testsupport.timeAgo
import com.torrevel.seekingarrangement.testsupport.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import standin.server.attribute
import standin.server.clearAttribute
import standin.server.clearLocations
import standin.server.locationsOf
import standin.server.photosOf

/** My own profile from the main screen, through the app's editor against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EditProfileJobsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
        resetProcessState()
    }

    /**
     * [email]'s main screen, then the profile editor on [tab] (0 view, 1 edit) as the main screen opens it
     * (the tab chosen in the shared view model, then the host's action to the editor); returns the tab's page.
     */
    private fun openEditor(email: String, tab: Int): Fragment {
        val host = openMainScreen(server, email)
        ViewModelProvider(host)[EditProfileViewModel::class.java].updateSelectedTabPosition(tab)
        (host.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
            .navigate(R.id.action_from_host_to_editProfileBaseFragment)
        assertTrue(waitUntil { shownFragment(host) is UserProfileBaseFragment })
        val base = shownFragment(host) as UserProfileBaseFragment
        assertTrue(waitUntil { base.childFragmentManager.findFragmentByTag("f$tab")?.view != null })
        return base.childFragmentManager.findFragmentByTag("f$tab")!!
    }

    /**
     * My own profile shows my primary location, "about me" and what I look for, as the server has them, and
     * its dates as the server gives them: active moments ago (the seed just ran), a member since today; with no
     * education, its completion as the server computes it (5 of 6 steps) and the state that share gives.
     * Then, with the place gone too, its Complete profile, the panel's Complete my profile, and the modal's
     * steps: the current location, taken on the first Allow, and the missing education are saved on the server,
     * the panel reads the share that rose to 100%, and Maybe later leaves the profile without its completion section.
     */
    @Test
    @Config(shadows = [DeviceLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun viewMyOwnProfile() {
        DeviceLocation.fix = DeviceLocation.at(25.76, -80.19)
        server.clearAttribute("ava@example.com", "education")
        val tab = openEditor("ava@example.com", 0)
        val page = tab.requireView()
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvMemberProfile)
        assertTrue(waitUntil { visibleTexts(page.findViewById(R.id.lytUserProgressBar)).containsAll(listOf("83% Complete", "Profile status: Incomplete")) })
        assertTrue(waitUntil {
            scrolledTexts(list).containsAll(listOf("Las Vegas, Nevada, United States",
                "Design student who loves live music and road trips.", "Someone kind, curious and generous with their time."))
        })
        val texts = scrolledTexts(list)
        assertTrue(texts.toString(), texts.any { it.startsWith("Men (") }) // she looks for men
        val ago = timeAgo(texts)
        assertTrue(texts.toString(), ago.isNotEmpty() && ago == timeAgo(texts, recent = true))
        assertTrue(texts.toString(), java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.getDefault()).format(java.util.Date()) in texts)
        assertEquals(1, page.findViewById<ViewGroup>(R.id.lytUserProgressBar).childCount)

        answerPermissions(tab.requireActivity(), grant = false) // the main screen's notifications prompt
        server.clearLocations("ava@example.com")
        val place = tapCurrentLocation(completeProfileSheet(tab))
        answerPermissions(tab.requireActivity(), grant = true)
        assertTrue(waitUntil { place.findViewById<EditText>(R.id.etLocation).text.startsWith("Miami") })
        sheet(tab).requireView().findViewById<View>(R.id.button_continue).performClick()
        assertTrue(waitUntil { server.locationsOf("ava@example.com") == listOf("Miami" to true) })
        val step = sheet(tab).requireView().findViewById<View>(R.id.includeForListTypes)
        val options = com.torrevel.seekingarrangement.repositories.ModelManager.getInstance().cacheManager.hashMapProfileAttributes
        assertTrue(waitUntil { step.isShown && (step.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.viewListOptions).adapter?.itemCount ?: 0) > 2 })
        assertEquals(tab.getString(R.string.select_your_edu_level), step.findViewById<android.widget.TextView>(R.id.labelTitle).text.toString())
        step.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.viewListOptions).row(2).performClick()
        sheet(tab).requireView().findViewById<View>(R.id.button_continue).performClick()
        assertTrue(waitUntil { server.attribute("ava@example.com", "education") == listOf(options["education"]!![2].id) })
        val done = sheet(tab).requireView().findViewById<View>(R.id.includeSuccessMissing)
        assertTrue(waitUntil { "100% Complete" in visibleTexts(done) })
        done.findViewById<View>(R.id.btnLater).performClick()
        assertTrue(waitUntil { page.findViewById<ViewGroup>(R.id.lytUserProgressBar).childCount == 0 })
    }

    /** The modal's place step, opened again after the modal was closed once, takes the current location on Allow. */
    @Test
    @Config(shadows = [DeviceLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun currentLocationAfterTheModalWasClosedOnce() {
        DeviceLocation.fix = DeviceLocation.at(25.76, -80.19)
        server.clearLocations("ava@example.com")
        val tab = openEditor("ava@example.com", 0)
        val first = completeProfileSheet(tab)
        assertTrue(waitUntil { first.requireView().findViewById<View>(R.id.includeLocation).isShown })
        answerPermissions(tab.requireActivity(), grant = false) // the main screen's notifications prompt
        first.requireView().findViewById<View>(R.id.closeBtn).performClick()
        assertTrue(waitUntil { first.view == null })
        tab.requireView().findViewById<View>(R.id.lytUserProgressBar).findViewById<View>(R.id.btnCompleteProfile).performClick() // now straight at my missing steps
        val place = tapCurrentLocation(sheet(tab))
        answerPermissions(tab.requireActivity(), grant = true)
        assertTrue(waitUntil { place.findViewById<EditText>(R.id.etLocation).text.startsWith("Miami") })
    }

    /** The modal's place step takes the current location when only the approximate location is allowed. */
    @Test
    @Config(shadows = [DeviceLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun currentLocationWithApproximateLocationOnly() {
        DeviceLocation.fix = DeviceLocation.at(25.76, -80.19)
        server.clearLocations("ava@example.com")
        val tab = openEditor("ava@example.com", 0)
        val sheet = completeProfileSheet(tab)
        answerPermissions(tab.requireActivity(), grant = false) // the main screen's notifications prompt
        val place = tapCurrentLocation(sheet)
        answerPermissions(tab.requireActivity(), grant = true, only = Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(waitUntil { place.findViewById<EditText>(R.id.etLocation).text.startsWith("Miami") })
    }

    /** An "about me" of some 4,600 characters, within the 5,000 the modal's step counts to, is saved from the step. */
    @Test
    fun saveALongAboutMeFromTheModal() {
        val email = "ava@example.com"
        server.clearAttribute(email, "about_me")
        val sheet = completeProfileSheet(openEditor(email, 0))
        val step = sheet.requireView().findViewById<View>(R.id.includeAboutMeLookingFor)
        assertTrue(waitUntil { step.isShown })
        val about = "I love live music, road trips and long talks. ".repeat(100).trim()
        step.findViewById<EditText>(R.id.editText).setText(about)
        sheet.requireView().findViewById<View>(R.id.button_continue).performClick()
        assertTrue(waitUntil { server.attribute(email, "about_me") == listOf(about) })
    }

    /**
     * A too-short heading and a too-short "about me" are not saved; a new heading, username,
     * "about me" and "what I'm looking for" are saved when each field is left.
     */
    @Test
    fun editHeadingUsernameAboutMe() {
        val email = "ava@example.com"
        val page = openEditor(email, 1).requireView()
        val heading = page.findViewById<View>(R.id.itemHead).findViewById<EditText>(R.id.edtLabel)
        val username = page.findViewById<View>(R.id.itemNickName).findViewById<EditText>(R.id.edtLabel)
        val aboutMe = page.findViewById<View>(R.id.itemAboutMe).findViewById<EditText>(R.id.editText)
        val lookingFor = page.findViewById<View>(R.id.itemLookingFor).findViewById<EditText>(R.id.editText)
        assertTrue(waitUntil { heading.text.toString() == "Sunsets and good conversation" })

        leave(heading, "Hi")
        leave(aboutMe, "Too short.")
        assertFalse(waitUntil(1_500) { server.attribute(email, "heading") == listOf("Hi") || server.attribute(email, "about_me") == listOf("Too short.") })
        val about = "Product designer who plays cello, swims at dawn and keeps a very long reading list."
        val seeking = "Someone generous with time and laughter, who likes slow breakfasts and new cities."
        leave(heading, "Road trips and jazz")
        leave(username, "AvaJune")
        leave(aboutMe, about)
        leave(lookingFor, seeking)

        assertTrue(waitUntil {
            server.attribute(email, "heading") == listOf("Road trips and jazz") &&
                server.attribute(email, "username") == listOf("AvaJune") &&
                server.attribute(email, "about_me") == listOf(about) && server.attribute(email, "looking_for") == listOf(seeking)
        })
    }

    /**
     * A generous member's editor shows the body type, income and net worth rows with their labels and the
     * server's values; two details chosen in the editor's sheet (ethnicity, then education) are saved, each from its row.
     */
    @Test
    fun fillInProfileDetails() {
        val email = "leo@example.com"
        val page = openEditor(email, 1)
        val options = com.torrevel.seekingarrangement.repositories.ModelManager.getInstance().cacheManager
        assertTrue(waitUntil { options.hashMapProfileAttributes?.get("education")?.isNotEmpty() == true &&
            page.requireView().findViewById<View>(R.id.itemHead).findViewById<EditText>(R.id.edtLabel).text.isNotEmpty() })
        assertEquals(listOf("Body type" to "Average", "Annual income" to "$400,000", "Net worth" to "$1,000,000"),
            listOf(R.id.itemBodyType, R.id.itemAnnualIncome, R.id.itemNetWorth).map { row ->
                val item = page.requireView().findViewById<View>(row)
                item.findViewById<android.widget.TextView>(R.id.tvLabel).text.toString() to
                    item.findViewById<android.widget.TextView>(R.id.tvValue).text.toString()
            })
        val chosen = listOf("ethnicity" to R.id.itemEthnicity, "education" to R.id.itemEducation).map { (key, row) ->
            page.requireView().findViewById<View>(row).performClick()
            val sheet = sheet(page)
            val list = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.viewListOptions)
            list.row(2).performClick()
            sheet.requireView().findViewById<View>(R.id.button_continue).performClick()
            AppTestSupport.idle()
            assertTrue(waitUntil { sheet.dialog?.isShowing != true })
            key to options.hashMapProfileAttributes[key]!![2].id
        }
        assertTrue(waitUntil { chosen.all { (key, id) -> server.attribute(email, key) == listOf(id) } })
    }

    /**
     * A premium member's editor, without location permission, only asks for it when the current
     * location is to be detected, and detects nothing on Don't allow; a typed place picked from the suggestions
     * becomes the second location, the detected place (Chicago, the device's fix, on the first Allow) the third;
     * the second is made primary, the third removed.
     */
    @Test
    @Config(shadows = [DeviceLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun manageMyLocations() {
        DeviceLocation.fix = DeviceLocation.at(41.88, -87.63)
        val email = "ava@example.com"
        com.torrevel.seekingarrangement.profiles.ProfilesTestSupport.buyPremium(server, email)
        val page = openEditor(email, 1) as com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.EditProfileFragment
        val secondary = page.requireView().findViewById<View>(R.id.itemSecondaryLocation)
        val other = page.requireView().findViewById<View>(R.id.itemOtherLocation)
        val editor = ViewModelProvider(page.requireActivity())[EditProfileViewModel::class.java]
        assertTrue(waitUntil { page.requireView().findViewById<View>(R.id.itemHead).findViewById<EditText>(R.id.edtLabel).text.isNotEmpty() })
        assertFalse(secondary.findViewById<View>(R.id.ivSecondaryLock).isShown)

        answerPermissions(page.requireActivity(), grant = false) // the main screen's notifications prompt
        other.findViewById<View>(R.id.lytOtherFetchCurrentLocations).performClick()
        assertTrue(shadowOf(page.requireActivity()).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        answerPermissions(page.requireActivity(), grant = false)
        assertFalse(other.findViewById<View>(R.id.fetchOtherLocationProgressBar).isShown)

        val field = secondary.findViewById<android.widget.AutoCompleteTextView>(R.id.etSecondaryLocation)
        assertTrue(field.requestFocus())
        field.setText("Miam")
        assertTrue(waitUntil { (field.adapter?.count ?: 0) > 0 })
        field.onItemClickListener.onItemClick(null, null, 0, 0L)
        assertTrue(waitUntil { server.locationsOf(email) == listOf("Las Vegas" to true, "Miami" to false) && editor.getSecondaryLocationUid().isNotEmpty() })
        field.clearFocus()
        val locations = ViewModelProvider(page.requireActivity())[com.torrevel.seekingarrangement.kotlin.common.userlocations.UserLocationsViewModel::class.java]
        assertTrue(waitUntil { locations.getLocationType().isEmpty() })

        shadowOf(AppTestSupport.context.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        other.findViewById<View>(R.id.lytOtherFetchCurrentLocations).performClick()
        answerPermissions(page.requireActivity(), grant = true)
        assertTrue(other.findViewById<View>(R.id.fetchOtherLocationProgressBar).isShown)
        assertTrue(waitUntil { server.locationsOf(email).map { it.first } == listOf("Las Vegas", "Miami", "Chicago") && editor.getOtherLocationUid().isNotEmpty() })
        assertFalse(other.findViewById<View>(R.id.fetchOtherLocationProgressBar).isShown)

        secondary.findViewById<View>(R.id.tvSetPrimarySecondaryLocation).performClick()
        assertTrue(waitUntil { server.locationsOf(email).first() == ("Miami" to true) && editor.getOtherLocationUid().isNotEmpty() })
        other.findViewById<View>(R.id.tvRemoveLocationOtherLocation).performClick()
        assertTrue(waitUntil { server.locationsOf(email) == listOf("Miami" to true, "Las Vegas" to false) })
    }

    /** The editor's other location takes the current location when only the approximate location is allowed. */
    @Test
    @Config(shadows = [DeviceLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun editorCurrentLocationWithApproximateLocationOnly() {
        DeviceLocation.fix = DeviceLocation.at(41.88, -87.63)
        val email = "ava@example.com"
        com.torrevel.seekingarrangement.profiles.ProfilesTestSupport.buyPremium(server, email)
        val page = openEditor(email, 1)
        assertTrue(waitUntil { page.requireView().findViewById<View>(R.id.itemHead).findViewById<EditText>(R.id.edtLabel).text.isNotEmpty() })
        answerPermissions(page.requireActivity(), grant = false) // the main screen's notifications prompt
        shadowOf(AppTestSupport.context.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        page.requireView().findViewById<View>(R.id.itemOtherLocation).findViewById<View>(R.id.lytOtherFetchCurrentLocations).performClick()
        answerPermissions(page.requireActivity(), grant = true, only = Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(waitUntil { server.locationsOf(email).any { it.first == "Chicago" } })
    }

    /** A free member's second and third locations are locked, and a tap on the lock opens payments. */
    @Test
    fun aFreeMembersExtraLocationsAreLockedBehindPayments() {
        val editor = openEditor("ava@example.com", 1)
        val page = editor.requireView()
        val secondary = page.findViewById<View>(R.id.itemSecondaryLocation)
        assertTrue(waitUntil { page.findViewById<View>(R.id.itemHead).findViewById<EditText>(R.id.edtLabel).text.isNotEmpty() })
        assertTrue(secondary.findViewById<View>(R.id.ivSecondaryLock).isShown)
        assertFalse(secondary.findViewById<View>(R.id.etSecondaryLocation).requestFocus())
        page.findViewById<View>(R.id.itemOtherLocation).findViewById<View>(R.id.ivOtherLock).performClick()
        assertEquals(com.torrevel.seekingarrangement.views.activities.PaymentsActivity::class.java.name,
            shadowOf(editor.requireActivity()).nextStartedActivity.component?.className)
    }

    /**
     * A picture the device's picker could not read is refused with a message; a private picture picked from an
     * empty cell of the editor's photo grid, and a public one added on the upload sheet, are uploaded to the
     * server as chosen (my primary photo stays) and shown in the grid; Upload photos leaves the editor with no sheet over it.
     */
    @Test
    fun uploadProfilePhotos() {
        val email = "ava@example.com"
        val before = server.photosOf(email).map { it.first }
        val page = openEditor(email, 1)
        val host = page.requireActivity()
        val grid = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.photoGrid)
        val shown = { (grid.adapter as EditProfilePhotosAdapter).photos }
        assertTrue(waitUntil { shown().any { it.photoUid == before.first() } })
        fun openPicker(list: androidx.recyclerview.widget.RecyclerView, cell: Int, button: Int = R.id.buttonAddPublicPhoto) {
            list.row(cell).findViewById<View>(R.id.photoPickerView).performClick()
            assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(button)?.isShown == true })
            ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        }

        openPicker(grid, shown().indexOfFirst { it.photolink.isEmpty() })
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, 64, null)
        AppTestSupport.idle()
        assertEquals(host.getString(R.string.failed_read_data), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(navFragments(host).none { it is PhotoUploadSheetDialogFragment })

        openPicker(grid, shown().indexOfFirst { it.photolink.isEmpty() }, R.id.buttonAddPrivatePhoto)
        pickImage(host, "first.png")
        assertTrue(waitUntil { navFragments(host).lastOrNull { it is PhotoUploadSheetDialogFragment }?.view != null })
        openPicker(navFragments(host).last { it is PhotoUploadSheetDialogFragment }.requireView().findViewById(R.id.photoGrid), 1)
        pickImage(host, "second.png")
        assertTrue(waitUntil { navFragments(host).lastOrNull { it is PhotoUploadSheetDialogFragment }?.view != null })
        navFragments(host).last { it is PhotoUploadSheetDialogFragment }.requireView().findViewById<View>(R.id.continueUploadPhotos).performClick()
        assertTrue(waitUntil { navFragments(host).none { it is PhotoUploadSheetDialogFragment } })

        runUploads()
        assertTrue(waitUntil { server.photosOf(email).size == before.size + 2 })
        val added = server.photosOf(email).map { it.first } - before.toSet()
        assertEquals(listOf(false, true), server.photosOf(email).filter { it.first in added }.map { it.second }.sorted())
        assertTrue(server.photosOf(email).single { it.third }.first in before)
        assertTrue(waitUntil { shown().map { it.photoUid }.containsAll(added) })
    }

    /** From the editor's photo grid, my second public photo made primary, my private one made public, then my first one deleted. */
    @Test
    fun manageMyPhotos() {
        val email = "ava@example.com"
        val (first, second) = server.photosOf(email).filter { !it.second }.map { it.first }
        val hidden = server.photosOf(email).single { it.second }.first
        val page = openEditor(email, 1)
        val grid = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.photoGrid)
        fun onPhoto(uid: String, action: Int) {
            assertTrue(waitUntil { (grid.adapter as EditProfilePhotosAdapter).photos.any { it.photoUid == uid } })
            grid.row((grid.adapter as EditProfilePhotosAdapter).photos.indexOfFirst { it.photoUid == uid }).performClick()
            assertTrue(waitUntil { navFragments(page.requireActivity()).any { it is EditProfileUploadedPhotoEditFragment && it.view != null } })
            val sheet = navFragments(page.requireActivity()).last { it is EditProfileUploadedPhotoEditFragment }
            sheet.requireView().findViewById<View>(action).performClick()
            assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.buttonDelete)?.isShown == true })
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonDelete).performClick()
            assertTrue(waitUntil { navFragments(page.requireActivity()).none { it is EditProfileUploadedPhotoEditFragment } })
        }
        onPhoto(second, R.id.btnPrimaryAndRotatePhoto)
        assertTrue(waitUntil { server.photosOf(email).single { it.third }.first == second })
        onPhoto(hidden, R.id.btnMakePrivatePhoto)
        assertTrue(waitUntil { server.photosOf(email).none { it.second } })
        onPhoto(first, R.id.btnDeletePhoto)
        assertTrue(waitUntil { server.photosOf(email).map { it.first }.toSet() == setOf(second, hidden) })
    }

    /** Search asks a member without a weight for it; the weight turned to on the sheet's wheel is saved. */
    @Test
    fun addMyWeightWhenSearchAsks() {
        val email = "ava@example.com"
        server.clearAttribute(email, "weight")
        val host = openMainScreen(server, email)
        openTab<com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.SearchFragmentNew>(host, R.id.searchFragment)
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.continueButton) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continueButton).performClick()
        assertTrue(waitUntil { shownFragment(host) is StandaloneWeightFragment || navFragments(host).any { it is StandaloneWeightFragment && it.view != null } })
        val sheet = navFragments(host).last { it is StandaloneWeightFragment } as StandaloneWeightFragment
        val wheel = (sheet.requireView().findViewById<ViewGroup>(R.id.itemPicker)).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        assertTrue(waitUntil { (wheel.adapter?.itemCount ?: 0) > 3 })
        val picked = ViewModelProvider(host)[WeightOptionsViewModel::class.java]
        wheel.smoothScrollBy(0, 400)
        assertTrue(waitUntil { picked.getSelectedWeightId().isNotEmpty() })
        sheet.requireView().findViewById<View>(R.id.confirmWeight).performClick()
        assertTrue(waitUntil { server.attribute(email, "weight") == listOf(picked.getSelectedWeightId()) })
        assertTrue(waitUntil { navFragments(host).none { it is StandaloneWeightFragment } })
    }

    /**
     * The user's answer, Allow or Don't allow, to the system prompt for the permissions [host] asked last;
     * Allow with [only] allows that one alone (as choosing the approximate location allows the coarse one).
     */
    private fun answerPermissions(host: android.app.Activity, grant: Boolean, only: String? = null) {
        val asked = shadowOf(host).lastRequestedPermission
        val granted = asked.requestedPermissions.filter { grant && (only == null || it == only) }
        shadowOf(host.application).grantPermissions(*granted.toTypedArray())
        val answers = IntArray(asked.requestedPermissions.size) {
            if (asked.requestedPermissions[it] in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        shadowOf(host).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answers))
    }

    private fun navFragments(host: androidx.fragment.app.FragmentActivity): List<Fragment> =
        (host.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.fragments

    /** The profile editor's sheet (the dialog the editor's rows open). */
    private fun sheet(page: Fragment): androidx.fragment.app.DialogFragment {
        val nav = page.requireParentFragment().parentFragmentManager
        assertTrue(waitUntil { nav.fragments.any { it is com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.EditProfileModalFragment && it.view != null } })
        AppTestSupport.idle()
        return nav.fragments.last { it is com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.EditProfileModalFragment } as androidx.fragment.app.DialogFragment
    }

    /** My own profile's Complete profile, then the panel's Complete my profile: the modal at its first missing step. */
    private fun completeProfileSheet(tab: Fragment): androidx.fragment.app.DialogFragment {
        val bar = tab.requireView().findViewById<View>(R.id.lytUserProgressBar)
        assertTrue(waitUntil { bar.findViewById<View>(R.id.btnCompleteProfile)?.isShown == true })
        bar.findViewById<View>(R.id.btnCompleteProfile).performClick()
        val panel = sheet(tab)
        val complete = panel.requireView().findViewById<View>(R.id.includeSuccessMissing).findViewById<View>(R.id.btnCompleteProfile)
        assertTrue(waitUntil { complete.isShown })
        complete.performClick()
        assertTrue(waitUntil { sheet(tab) !== panel })
        return sheet(tab)
    }

    /** Use my current location tapped on the modal's place step, with the device's location on; returns the step. */
    private fun tapCurrentLocation(sheet: androidx.fragment.app.DialogFragment): View {
        val place = sheet.requireView().findViewById<View>(R.id.includeLocation)
        assertTrue(waitUntil { place.isShown })
        shadowOf(AppTestSupport.context.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        place.findViewById<View>(R.id.viewCurrentLocation).performClick()
        return place
    }

    /** The texts a list shows as it is scrolled through item by item at phone size. */
    private fun scrolledTexts(list: androidx.recyclerview.widget.RecyclerView): Set<String> =
        (0 until (list.adapter?.itemCount ?: 0)).flatMap {
            list.scrollToPosition(it)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            visibleTexts(list)
        }.toSet()

    private fun leave(field: EditText, text: String) {
        field.requestFocus()
        field.setText(text)
        field.clearFocus()
        AppTestSupport.idle()
    }
}
