/*
 * Checks how a member profile is assembled and what reports and requests change in it, by driving
 * the app's view model and use cases against a server that is started for each test and stopped
 * after it. setUp signs Ava in and builds one MemberProfileUseCase. The view model's request use
 * cases, and those used in the request test, are built on that use case's repository. Flows are
 * collected to their final emission with result or last, while the view model path is followed by
 * polling its state. The last test instead recreates a bare activity to see whether a dialog
 * fragment comes back.
 */
package com.torrevel.seekingarrangement.profiles

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.repository.MemberProfileRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.AboutMeModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.LookingForModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberBasicAttributeInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberHeader
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberHistoryModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileActionsNotesAndGiftListModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileBasicInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberSocialMediaModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.MemberProfileUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.data.repository.ChatMenuOptionRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuMemberRequestPermissionUseCase
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.MorePhotoUploadRequestUseCase
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RegisterMemberViewedUseCase
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RequestAskVerifyUseCase
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RequestToPrivatePhotoUseCase
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileState
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileViewModelNew
import com.torrevel.seekingarrangement.kotlin.features.reportmember.data.repository.ReportMemberRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.usecase.ReportMemberUseCase
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.usecase.SaveReportMemberUseCase
import com.torrevel.seekingarrangement.kotlin.features.reportmember.presentation.viewmodel.ReportMemberViewModel
import com.torrevel.seekingarrangement.profiles.ProfilesTestSupport.last
import com.torrevel.seekingarrangement.profiles.ProfilesTestSupport.result
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.views.fragments.AskUpgradePhotoRequestModal
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** A member's profile as the app builds it (view model, use case, GraphQL) and the report rules, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MemberProfileRulesTest {
    private lateinit var server: StandInServer
    /**
     * Holds the member uid that signIn returns for Ava; it is passed as the viewer in every
     * profile call, and as the viewed member once Leo is signed in.
     */
    private lateinit var ava: String
    private lateinit var profileUseCase: MemberProfileUseCase

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        ava = AppTestSupport.signIn(server, "ava@example.com")
        // Built once per test; later calls reach the server through the Apollo and SaService
        // clients made here.
        profileUseCase = MemberProfileUseCase(MemberProfileRepositoryImpl(ProfilesTestSupport.apollo(), ProfilesTestSupport.saService()), context)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds a fresh view model for each test and shares profileUseCase's repository with the four
     * request use cases.
     */
    private fun viewModel(): MemberProfileViewModelNew {
        val repository = profileUseCase.repository
        return MemberProfileViewModelNew(
            profileUseCase, RequestAskVerifyUseCase(repository), RequestToPrivatePhotoUseCase(repository),
            MorePhotoUploadRequestUseCase(repository), RegisterMemberViewedUseCase(repository), context
        )
    }

    @Test
    fun theMemberSetByTheOpeningScreenIsLoadedInSectionOrder() {
        val james = server.memberUid("james@example.com")
        val viewModel = viewModel()
        viewModel.profileMemberUID = james
        // The uid is read back through memberProfileUserMemberUID instead of passing james
        // directly, so James is only loaded if setting profileMemberUID carries over; an assertion
        // below checks this.
        viewModel.fetchMemberProfileData(ava, viewModel.memberProfileUserMemberUID, false)
        // The result is not asserted here, but the cast below fails if the state never became
        // Success.
        AppTestSupport.waitUntil { viewModel.memberProfileState.value is MemberProfileState.Success }

        val sections = (viewModel.memberProfileState.value as MemberProfileState.Success).response!!
        // Order matters: the list must hold exactly these eight section types, in this order, one
        // of each.
        assertEquals(
            listOf(MemberProfileBasicInfo::class, MemberHeader::class, AboutMeModel::class, LookingForModel::class,
                MemberBasicAttributeInfo::class, MemberSocialMediaModel::class, MemberHistoryModel::class,
                MemberProfileActionsNotesAndGiftListModel::class),
            sections.map { it::class }
        )
        val attributes = viewModel.profileAttributes
        assertEquals("JamesBrooks", attributes.username)
        assertEquals(james, viewModel.memberProfileUserMemberUID)
        // Both flags must hold, so the favorite has to go both ways between Ava and James.
        assertTrue(attributes.isFavorited && attributes.favoritedMe)
        assertTrue(viewModel.isConversationsAvailable())
        // the photo pager's list is wrapped: its last photo first and its first photo last
        val photos = viewModel.basicInfoFromMemberList.photoList
        // For photos A, B, C the list is C, A, B, C, A: its size is 5, photos[3] is C, which
        // equals the first entry, and photos[1] is A, which equals the last.
        assertEquals(photos[photos.size - 2], photos.first())
        assertEquals(photos[1], photos.last())
    }

    @Test
    fun anUnknownMemberIsAnError() {
        val viewModel = viewModel()
        // A uid the server does not know.
        viewModel.profileMemberUID = "no-such-member"
        viewModel.fetchMemberProfileData(ava, viewModel.memberProfileUserMemberUID, false)
        // Unlike the success test, the boolean from waitUntil is asserted, so a state that never
        // turns into Error fails here.
        assertTrue(AppTestSupport.waitUntil { viewModel.memberProfileState.value is MemberProfileState.Error })
    }

    @Test
    fun reasonsStartWithThePromptAndAReportWithoutEvidenceMarksTheMemberReported() {
        val reportRepository = ReportMemberRepositoryImpl(ProfilesTestSupport.saService())
        // Invoking the use case with no arguments emits the reason list; result takes the Success
        // payload of the final emission.
        val reasons = result(ReportMemberUseCase(reportRepository, context)())!!.reportReasonList
        // The first entry is the localized prompt and not a reason that can be chosen, which is
        // why the report below uses reasons[1].
        assertEquals(context.getString(R.string.select_a_reason), reasons.first().description)
        assertTrue(reasons.size > 1)

        val mia = server.memberUid("mia@example.com")
        val body = ReportMemberViewModel(ReportMemberUseCase(reportRepository, context), SaveReportMemberUseCase(reportRepository))
            .createReportMemberBody(ava, reasons[1].id, mia, "Asked me for money right away.")
        // The null second argument sends the report with no evidence attached.
        assertTrue(last(SaveReportMemberUseCase(reportRepository)(body, null)) is NetworkResponse.Success)

        // Mia's profile is fetched again after the report; single() fails if the actions section
        // is missing or repeated.
        val actions = result(profileUseCase(ava, mia)).filterIsInstance<MemberProfileActionsNotesAndGiftListModel>().single()
        assertTrue(actions.isMemberAlreadyReported)
        // Reporting marks the member reported but does not block her.
        assertFalse(actions.isMemberBlockedAlready)
    }

    @Test
    fun whatIAskedForAndSharedShowsWhenTheProfileOpensAgain() {
        val leo = server.memberUid("leo@example.com")
        // Each helper below refetches the whole profile, so every check reflects the server's
        // state at that moment.
        fun profile() = result(profileUseCase(ava, leo))
        fun label() = profile().filterIsInstance<MemberProfileBasicInfo>().single().hasMinOneApprovedPhoto
        fun verify() = profile().filterIsInstance<MemberSocialMediaModel>().single().backGroundVerifiedLabel
        fun share() = profile().filterIsInstance<MemberProfileActionsNotesAndGiftListModel>().single().shareUnSharePrivatePermission

        // Before any request, each of the three sections shows its "ask" or "share" label.
        assertEquals(context.getString(R.string.ask_them_to_upload_more_photos), label())
        assertEquals(context.getString(R.string.ask_toverify), verify())
        assertEquals(context.getString(R.string.share_my_private_photos), share())

        val repository = profileUseCase.repository
        // last collects each flow to its end, so each request has finished before the profile is
        // fetched again.
        last(MorePhotoUploadRequestUseCase(repository)(ava, leo))
        last(RequestAskVerifyUseCase(repository)(ava, leo))
        // The permission request goes through the chat menu's repository, not profileUseCase's,
        // yet it still changes the profile's share label.
        last(ChatMenuMemberRequestPermissionUseCase(ChatMenuOptionRepositoryImpl(ProfilesTestSupport.saService()), context)("permission", ava, leo))
        assertEquals(context.getString(R.string.req_sent), label())
        assertEquals(context.getString(R.string.request_has_been_sent), verify())
        assertEquals(context.getString(R.string.unshare_my_private_photos), share())
        // what Leo sees of Ava is his own: he shared nothing
        AppTestSupport.signIn(server, "leo@example.com")
        assertEquals(context.getString(R.string.share_my_private_photos),
            result(profileUseCase(leo, ava)).filterIsInstance<MemberProfileActionsNotesAndGiftListModel>().single().shareUnSharePrivatePermission)
    }

    /** The upgrade sheet for photo requests is rebuilt when its screen is recreated, as on a rotation. */
    @Test
    fun theUpgradeSheetComesBackAfterRecreation() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show a dialog.
        val screen = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        AskUpgradePhotoRequestModal(screen.get()).show(screen.get().supportFragmentManager, "upgrade")
        // Idling lets the pending show transaction commit; otherwise there would be no fragment
        // tagged "upgrade" to restore.
        AppTestSupport.idle()
        // recreate() destroys and rebuilds the activity, and the fragment is looked up again by
        // its tag in the new fragment manager.
        val sheet = screen.recreate().get().supportFragmentManager.findFragmentByTag("upgrade") as AskUpgradePhotoRequestModal
        assertTrue(sheet.dialog!!.isShowing)
    }
}
