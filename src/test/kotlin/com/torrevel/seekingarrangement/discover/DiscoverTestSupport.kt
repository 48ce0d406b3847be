package com.torrevel.seekingarrangement.discover

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.userlocations.UserLocationsViewModel
import com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.ui.MemberEtiquetteFragment
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.SearchFragmentNew
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.launchApp
import com.torrevel.seekingarrangement.testsupport.openStarted
import org.junit.Assert.assertTrue
import standin.server.StandInServer
import java.nio.file.Files

/** [email] signed in, the program started from its launcher, and the main screen it opens. */
fun openMainScreen(server: StandInServer, email: String): SaHostActivity {
    AppTestSupport.signIn(server, email)
    val host = openStarted(launchApp(), SaHostActivity::class.java)
    AppTestSupport.waitUntil { shownFragment(host) != null }
    // The main screen fetches the member's places as it opens, and Search builds its first search from them once: wait for the answer.
    AppTestSupport.waitUntil { ViewModelProvider(host)[UserLocationsViewModel::class.java].userLocationsState.value !== emptyList<Any>() }
    return host
}

/** [email] signs in from [country], and the sign-in is authorized by the emailed link, as the member would. */
fun signInFromAnotherCountry(server: StandInServer, email: String, country: String) {
    server.setClientCountry(country)
    AppTestSupport.post(server, "auth/login", org.json.JSONObject().put("email", email).put("password", AppTestSupport.PASSWORD))
    java.net.URL(server.baseUrl() + "auth/ip-country/authorize?user_uid=" + server.memberUid(email) + "&token="
        + server.lastEmailCode(email)).readText()
}

/** The fragment on screen in the main screen's navigation host. */
fun shownFragment(host: SaHostActivity): Fragment? =
    (host.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

/** The fragments in the main screen's navigation host, its dialogs among them. */
fun navFragments(host: SaHostActivity): List<Fragment> =
    (host.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.fragments

/** The member etiquette asked for before a first message, agreed (the two points an attractive member must agree to). */
fun agreeToTheEtiquette(host: SaHostActivity) {
    assertTrue(AppTestSupport.waitUntil { navFragments(host).filterIsInstance<MemberEtiquetteFragment>().firstOrNull()?.view != null })
    val etiquette = navFragments(host).filterIsInstance<MemberEtiquetteFragment>().first().requireView()
    etiquette.find<SwitchCompat>(R.id.sw_one).isChecked = true
    etiquette.find<SwitchCompat>(R.id.sw_two).isChecked = true
    etiquette.find<View>(R.id.bt_iagree).performClick()
}

/** A tap on a bottom tab, then the tab's screen once it shows. */
inline fun <reified T : Fragment> openTab(host: SaHostActivity, tab: Int): T {
    host.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = tab
    assertTrue(AppTestSupport.waitUntil { shownFragment(host) is T })
    return shownFragment(host) as T
}

/** The results list of Search's shown page. */
fun shownList(search: SearchFragmentNew): RecyclerView {
    val pager = search.requireView().find<ViewPager2>(R.id.viewpager_search)
    val page = search.childFragmentManager.findFragmentByTag("f" + pager.currentItem)!!
    return page.requireView().find(R.id.rv_results_search)
}

/** The member names on the cards a list shows, in order. */
fun cardNames(list: RecyclerView): List<String> = (0 until list.childCount).mapNotNull {
    list.getChildAt(it).findViewById<TextView>(R.id.text_username)?.text?.toString()
}

fun <T : View> View.find(id: Int): T = findViewById(id)

/** The shown view under [root] whose text is [text], or null. */
fun viewWithText(root: View, text: String): View? = when {
    !root.isShown -> null
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
    else -> null
}

/** [count] more men who look for women, living in [city], loaded through the server's own calls. */
fun addMen(server: StandInServer, count: Int, city: String) {
    val members = (1..count).joinToString(",") {
        """{"email":"guest$it@example.com","password":"password1","sex":"3","account_type":"1","gender_preference":["249"],
           "dob":"1980-01-01","location":"$city","profile":{"username":"Guest$it"}}"""
    }
    val file = Files.createTempFile("members", ".json")
    Files.writeString(file, """{"members":[$members]}""")
    server.loadSeed(file)
    Files.delete(file)
}

/** The dialog on screen that holds a view with [id], once it shows (or null). */
fun shownDialog(id: Int): android.app.Dialog? {
    AppTestSupport.waitUntil { dialogWith(id) != null }
    return dialogWith(id)
}

fun dialogWith(id: Int): android.app.Dialog? = org.robolectric.shadows.ShadowDialog.getShownDialogs()
    .lastOrNull { it.isShowing && it.window?.decorView?.findViewById<View>(id) != null }

/** A call the signed-in member makes to the server, signed with the keys the app stored. */
fun ownCall(server: StandInServer, method: String, path: String, body: org.json.JSONObject? = null): org.json.JSONObject {
    val context = AppTestSupport.context
    val uid = com.torrevel.seekingarrangement.utils.SAPreferences.readString(context, "uid")
    return com.torrevel.seekingarrangement.testsupport.signedCall(server, method, path.replace("{me}", uid),
        com.torrevel.seekingarrangement.utils.SAPreferences.readString(context, "api_key"),
        com.torrevel.seekingarrangement.utils.SAPreferences.readString(context, "api_secret"), body)
}

/** The signed-in member's metadata as the server holds it now. */
fun ownMetadata(server: StandInServer): org.json.JSONObject =
    ownCall(server, "GET", "users/{me}/profile").getJSONObject("metadata").getJSONObject("user")

/** A woman who looks for men, living in [city], loaded through the server's own calls. */
fun addWoman(server: StandInServer, email: String, username: String, city: String) {
    val file = Files.createTempFile("members", ".json")
    Files.writeString(file, """{"members":[{"email":"$email","password":"password1","sex":"4","account_type":"2",
        "gender_preference":["248"],"dob":"1995-05-05","location":"$city","profile":{"username":"$username"}}]}""")
    server.loadSeed(file)
    Files.delete(file)
}

/** A man who has joined and not yet verified his email (nothing of his profile filled in). */
fun joinWithoutVerifying(server: StandInServer, email: String) {
    AppTestSupport.post(server, "join", org.json.JSONObject("""{"email":"$email","password":"password1","password_text":"password1",
        "role":"member","sex":"3","account_type":"1","gender_preference":["249"],"dob":315532800,"platform":"android",
        "auth_type":"bearer_token"}"""))
}
