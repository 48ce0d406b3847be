/*
 * Declares, for Retrofit, the HTTP calls the app makes to its backend: sign-in, profile, photos,
 * locations, discovery swipes, messaging, billing, two-factor checks and account removal. Each
 * suspend method becomes one request. @Path values fill the braces of its template, and query
 * strings written in the annotation are kept, with @Query or @QueryMap pairs appended after them.
 * HashMap or RequestBody arguments become the body through the configured converter. Methods
 * returning String hand the raw body to the caller to parse, while the others rely on the
 * converter to build the named DTO or model. The interface holds no state; base URL, client and
 * converters come from the Retrofit instance that creates it.
 */
package com.torrevel.seekingarrangement.kotlin.common.remotedatasource

import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.model.PhotoUploadUrlModel
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.dto.UserLocationsDto
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.ForeignCountryStatusResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.LikeDislikeResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.SaveNewSearchResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.SeekingProfileBlockResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.SeekingSaveFiltersResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.UGCsettingResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.GetAuthorizedData
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.GetRecoveryCode
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile.GetUserProfileResult
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.EditProfileDto
import com.torrevel.seekingarrangement.kotlin.features.etiquette.data.model.MemberEtiquetteDto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model.GiftSentCountDto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model.RequestToPrivatePhotoDto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model.UserSigForRGDto
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessagesResponseDto
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.deletechatphoto.HideDeleteChatPhotoDto
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.fetchConversationIds.FetchUserConversationIdDto
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.sendmessage.SendMessageResponseDto
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.userconversation.UserConversationMessageDto
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.addnewcard.datacollectormodel.DataCollectorModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.binrule.BinRuleMainModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.boost.BoostPackageModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.idverification.IDVerificationModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.PaymentReferenceTokenModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.UpgradePackages
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.latestsubscription.LatestSubscriptionModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard.SavedCardModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.zipcode.ZipCodeMainModel
import com.torrevel.seekingarrangement.kotlin.features.reportmember.data.model.ReportMemberDto
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.LastSearchResponseDTO
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.savedSearchResult.GetSavedSearchResultDataDTO
import com.torrevel.seekingarrangement.kotlin.features.security.data.model.googleauth.GoogleAuthDto
import com.torrevel.seekingarrangement.kotlin.features.security.data.model.googleauth.VerifyGoogleAndMobileNumberAuthDto
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models.LivenessStatusModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.data.model.securityquestions.SecurityQuestionsDto
import com.torrevel.seekingarrangement.models.retroreqmodels.SecStoreAnswer

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Paths have no leading slash, so Retrofit resolves each against the base URL's path, and it
 * requires that base URL to end in "/". No method returns Response, so a non-2xx reply is thrown
 * from the suspend call as retrofit2.HttpException. Callers must catch it to see the status or
 * error body.
 */
interface SaService {

    /**
     * Multipart request: each hashMap entry becomes a form part named by its key, and file is
     * added as its own part. When file is null, Retrofit skips that part, so a report can go out
     * without an attachment. The "sites/…" segment is a fixed value shared with the other
     * site-level endpoints below.
     */
    @Multipart
    @POST("sites/57c94b12-0965-42d3-9d3a-831d04c433fa/reports")
    suspend fun saveReportMember(@PartMap hashMap: HashMap<String, RequestBody>, @Part file: MultipartBody.Part?): String

    /**
     * The is_new=1 flag is always sent. Every other field comes from the map, which the converter
     * serializes as the JSON body, and the raw reply is returned for the caller to parse.
     */
    @POST("auth/login?is_new=1")
    suspend fun login(@Body body: HashMap<String, Any>): String

    @POST("join")
    suspend fun join(@Body body: HashMap<String, Any>): String

    /**
     * Only the keys present in body reach the server, so the caller decides which profile fields
     * this PUT touches.
     */
    @PUT("users/{uid}/profile")
    suspend fun saveProfileData(@Path("uid") uid: String, @Body body: HashMap<String, Any>): String

    /**
     * Same PUT endpoint as setPrimaryLocation. This variant parses the reply into
     * UserLocationsDto, so the server must answer with the locations payload or conversion fails.
     */
    @PUT("users/{uid}/locations/{locationUid}")
    suspend fun updateLocationData(@Path("uid") uid: String, @Path("locationUid") locationUid: String, @Body body: HashMap<String, Any>): UserLocationsDto

    /**
     * lang=en is fixed in the path, so every call asks for English and there is no parameter to
     * change it.
     */
    @POST("users/{uid}/locations?lang=en")
    suspend fun saveLocDobData(@Path("uid") uid: String, @Body body: HashMap<String, Any>): UserLocationsDto

    @GET("service/mobile-app-version-check?is_metadata=1")
    suspend fun getForceVersionCheck(
        @Query("app_version") version: String,
        @Query("mobile_device") mobile_device: String,
        @Query("platform") platform: String
    ): String

    /**
     * Shares its path with fetchUserProfile but omits viewOwnProfile=true and parses into
     * GetUserProfileResult instead of EditProfileDto.
     */
    @GET("users/{uid}/profile?with=photos,locations,security_settings&is_metadata=1")
    suspend fun getUserProfileStatus(@Path("uid") uid: String): GetUserProfileResult

    /**
     * Asks only for security_settings, so the profile payload parsed into SecurityQuestionsDto
     * should lack photos and locations.
     */
    @GET("users/{uid}/profile?with=security_settings")
    suspend fun fetchSettingSecurityQuestions(@Path("uid") uid: String): SecurityQuestionsDto

    /**
     * The body is a typed SecStoreAnswer object rather than a map, so its fields, as the converter
     * serializes them, fix the JSON shape.
     */
    @POST("users/{uid}/save-security-answers")
    suspend fun saveSecurityAnswer(@Path("uid") uid: String, @Body inputBody: SecStoreAnswer): String

    /**
     * No body is sent. The location to remove is identified only by the two path segments.
     */
    @DELETE("users/{uid}/locations/{locationUid}")
    suspend fun deleteLocation(@Path("uid") userUID: String, @Path("locationUid") locationUid: String): String

    @GET("users/{uid}/locations?is_metadata=1")
    suspend fun fetchUserLocations(@Path("uid") uid: String): UserLocationsDto

    /**
     * Same URL and method as updateLocationData, but the reply is kept as a raw String. Whether
     * the location becomes primary depends entirely on the keys the caller puts in body.
     */
    @PUT("users/{uid}/locations/{locationUid}")
    suspend fun setPrimaryLocation(
        @Path("uid") userUID: String,
        @Path("locationUid") locationUid: String,
        @Body body: HashMap<String, Any>
    ): String

    /**
     * The viewOwnProfile=true flag separates this from getUserProfileStatus, which hits the same
     * path and with list.
     */
    @GET("users/{uid}/profile?with=photos,locations,security_settings&viewOwnProfile=true&is_metadata=1")
    suspend fun fetchUserProfile(@Path("uid") uid: String): EditProfileDto

    @PUT("auth/email-change")
    suspend fun changeEmailAddress(@Body body: HashMap<String, Any>): String

    /**
     * platform=android is always sent; old and new credentials come only from inputBody.
     */
    @PUT("auth/password-change?platform=android")
    suspend fun changePassword(@Body inputBody: HashMap<String, Any>): String

    /**
     * Typed as HashMap<String, String>, so every value is serialized as a JSON string, unlike the
     * HashMap<String, Any> endpoints that can carry numbers or booleans.
     */
    @POST("users/{uid}/update-measurement-unit?is_metadata=1")
    suspend fun updateMeasurementUnit(
        @Path("uid") uid: String,
        @Body inputBody: HashMap<String, String>
    ): String

    @POST("users/{uid}/save-security-settings")
    suspend fun saveSecuritySettings(
        @Path("uid") uid: String,
        @Body inputBody: HashMap<String, Any>
    ): String

    /**
     * Sits under billing/redirect-callback rather than users/. Both uid and urlToken are
     * URL-encoded into separate segments, so a token containing "/" is sent encoded and adds no
     * extra segment.
     */
    @POST("billing/redirect-callback/{uid}/{url_token}?is_metadata=1")
    suspend fun updateStatusFor3DsPayment(
        @Path("uid") uid: String,
        @Path("url_token") urlToken: String,
        @Body inputBody: HashMap<String, Any>
    ): String

    @POST("users/{uid}/profile-disclaimer-base-on-location")
    suspend fun acceptDisclaimer(@Path("uid") uid: String, @Body params: HashMap<String, Any>): String

    /**
     * Unlike most POSTs here, the reply is parsed into SeekingSaveFiltersResponse rather than
     * returned as text.
     */
    @POST("users/{uid}/discover/save-filter")
    suspend fun saveSeekingFilters(@Path("uid") uid: String, @Body params: HashMap<String, Any>): SeekingSaveFiltersResponse

    /**
     * moveToPrivatePhoto and moveToPublicPhoto differ only in the last path segment. Neither sends
     * a body.
     */
    @PUT("users/{uid}/photos/{photo_uid}/move-to-private")
    suspend fun moveToPrivatePhoto(@Path("uid") uid: String, @Path("photo_uid") photoUid: String): String

    @PUT("users/{uid}/photos/{photo_uid}/move-to-public")
    suspend fun moveToPublicPhoto(@Path("uid") uid: String, @Path("photo_uid") photoUid: String): String

    /**
     * The three data-privacy calls share a prefix. info and verify carry string-only bodies, while
     * delete sends nothing beyond the uid.
     */
    @POST("users/{uid}/data-privacy/info")
    suspend fun requestPrivacyDataInfo(@Path("uid") uid: String, @Body inputBody: HashMap<String, String>): String

    @POST("users/{uid}/data-privacy/verify")
    suspend fun verifyBeforeDeleteDataPrivacy(@Path("uid") uid: String, @Body inputBody: HashMap<String, String>): String

    @POST("users/{uid}/data-privacy/delete")
    suspend fun proceedDelete(@Path("uid") uid: String): String

    /**
     * Each basicAuth entry is sent as a request header on this call only, next to the JSON body.
     * Any headers the shared client adds still apply.
     */
    @POST("auth/password-reminder")
    suspend fun makeRequestForForgetPassword(
        @HeaderMap basicAuth: HashMap<String, String>,
        @Body inputBody: HashMap<String, Any>
    ): String


    /**
     * Removes one photo named in the path. deletePhoto below instead sends the id as the query
     * value photo_uids[].
     */
    @DELETE("users/{uid}/photos/{photo_uid}")
    suspend fun deleteUploadedPhoto(@Path("uid") uid: String, @Path("photo_uid") photoUid: String): String

    @DELETE("users/{uid}/photos")
    suspend fun deletePhoto(@Path("uid") uid: String, @Query("photo_uids[]") photoUid: String): String

    /**
     * Returns the raw reply. The map's keys alone decide what gets logged.
     */
    @POST("users/{uid}/capture-access-log")
    suspend fun captureAccessLogs(@Path("uid") uid: String, @Body hashMap: HashMap<String, Any>): String

    @PUT("users/{uid}/re-evaluate")
    suspend fun detectAccountType(@Path("uid") userUid: String): String

    /**
     * Shares the exit-poll endpoint with disableAccount. Only the fixed action_type=delete query
     * separates deletion from disabling, so dropping it would turn a delete into a disable.
     */
    @POST("users/{uid}/exit-poll?action_type=delete")
    suspend fun deleteAccount(
        @Path("uid") uid: String,
        @Body payload: HashMap<String, Any>
    ): String

    @POST("users/{uid}/exit-poll")
    suspend fun disableAccount(
        @Path("uid") uid: String,
        @Body payload: HashMap<String, Any>
    ): String

    /**
     * is_metadata=0 is fixed for both tracking calls, and the event fields come only from payload.
     */
    @POST("mixpanel/track?is_metadata=0")
    suspend fun trackMixpanelEvent(@Body payload: HashMap<String, Any>): String

    @POST("mixpanel/profile-view?is_metadata=0")
    suspend fun trackMixpanelProfileViewEvent(@Body payload: HashMap<String, Any>): String

    /**
     * Same favorites endpoint as seekingProfileBlock. This one sends is_metadata=1 without
     * swipe_blocked, and the reply is parsed into LikeDislikeResponse.
     */
    @POST("users/{uid}/favorites/{profileId}?from=discover-swipe&return=boolean&markDiscovered=1&is_metadata=1")
    suspend fun likeSeekingProfile(
        @Path("uid") uid: String,
        @Path("profileId") profileId: String,
    ): LikeDislikeResponse

    /**
     * Adds swipe_blocked=1 and drops is_metadata=1. The reply is parsed into
     * SeekingProfileBlockResponse, which shares nothing with the like call's type.
     */
    @POST("users/{uid}/favorites/{profileId}?from=discover-swipe&return=boolean&markDiscovered=1&swipe_blocked=1")
    suspend fun seekingProfileBlock(
        @Path("uid") uid: String,
        @Path("profileId") profileId: String,
    ): SeekingProfileBlockResponse

    @PUT("users/{uid}/notification/settings?is_metadata=1")
    suspend fun updateNotificationSettings(
        @Path("uid") uid: String,
        @Body inputBody: HashMap<String, String>
    ): String

    /**
     * The fixed is_metadata=1 flag plus string-only params. The reply is parsed into
     * UGCsettingResponse.
     */
    @PUT("users/{uid}/flag-ugc-agreement?is_metadata=1")
    suspend fun updateUgcSettings(
        @Path("uid") uid: String,
        @Body params: HashMap<String, String>
    ): UGCsettingResponse

    @PUT("users/{uid}/flag-etiquette-agreement")
    suspend fun saveMemberEtiquetteAgreement(
        @Path("uid") uid: String,
        @Body inputBody: HashMap<String, Any>
    ): MemberEtiquetteDto

    /**
     * A dislike is a PUT on discover with no body. For example, ("u1", "swipe", "p9") yields
     * users/u1/discover?is_metadata=1&from=swipe&member_profile_uid[]=p9, with the query name and
     * value URL-encoded by Retrofit.
     */
    @PUT("users/{uid}/discover?is_metadata=1")
    suspend fun dislikeSeekProfile(
        @Path("uid") uid: String,
        @Query("from") from: String,
        @Query("member_profile_uid[]") memberProfileUid: String
    ): LikeDislikeResponse

    /**
     * Block, hide and photo permission each come as a POST that adds and a DELETE on the same path
     * that removes. The pairs differ only in HTTP method.
     */
    @POST("users/{uid}/blocks/{memberId}")
    suspend fun chatMemberBlock(@Path("uid") uid: String, @Path("memberId") memberId: String): String

    @DELETE("users/{uid}/blocks/{memberId}")
    suspend fun chatMemberUnBlock(@Path("uid") uid: String, @Path("memberId") memberId: String): String

    @DELETE("users/{uid}/conversations/{covId}")
    suspend fun deleteUserConversation(@Path("uid") uid: String, @Path("covId") covId: String): String

    @POST("users/{uid}/hides/{memberId}")
    suspend fun chatMemberHide(@Path("uid") uid: String, @Path("memberId") memberId: String): String

    @DELETE("users/{uid}/hides/{memberId}")
    suspend fun chatMemberUnHide(@Path("uid") uid: String, @Path("memberId") memberId: String): String

    @POST("users/{uid}/photo-permissions/{memberUID}")
    suspend fun chatMemberRequestPermissionPrivatePhoto(@Path("uid") uid: String, @Path("memberUID") memberUID: String): String

    @DELETE("users/{uid}/photo-permissions/{memberUID}")
    suspend fun chatMemberRevokePermissionPrivatePhoto(@Path("uid") uid: String, @Path("memberUID") memberUID: String): String

    /**
     * A GET is used to trigger the request. The reply is returned unparsed, and the server decides
     * any side effect.
     */
    @GET("users/{uid}/requestbackgroundverify/{memberUID}")
    suspend fun requestAskVerify(@Path("uid") uid: String, @Path("memberUID") memberUID: String): String

    @GET("users/{uid}/request-more-upload-photo/{memberUID}")
    suspend fun askToUploadMorePhoto(@Path("uid") uid: String, @Path("memberUID") memberUID: String): String

    @POST("users/{uid}/request-photos")
    suspend fun requestToPrivatePhotos(@Path("uid") uid: String, @Body inputBody: HashMap<String, Any>): RequestToPrivatePhotoDto

    /**
     * Same path as getForeignCountryCode but with is_metadata=1, and parsed into
     * ForeignCountryStatusResponse rather than GetAuthorizedData.
     */
    @GET("users/{uid}/un-authorized-access-log?is_metadata=1")
    suspend fun updateStatusForeignCountry(@Path("uid") uid: String): ForeignCountryStatusResponse


    /**
     * Despite the graphql prefix, this is a plain GET with two path segments and no query or body.
     */
    @GET("graphql/realgifts/{uid}/member/{memberUID}")
    suspend fun fetchGiftSentCount(
        @Path("uid") uid: String,
        @Path("memberUID") memberUID: String
    ): GiftSentCountDto

    @GET("realgifts/usersig/{uid}")
    suspend fun getUserSigForRG(@Path("uid") uid: String): UserSigForRGDto

    @GET("users/profileview/{uid}/{memberUID}")
    suspend fun registerMemberViewed(
        @Path("uid") uid: String,
        @Path("memberUID") memberUID: String
    ): String


    /**
     * All three flags are sent as integers. For example, (uid, 1, 0, 1) yields
     * users/uid/photos/s3photo?is_metadata=1&is_private=0&is_default=1, and the reply is parsed
     * into PhotoUploadUrlModel.
     */
    @GET("users/{uid}/photos/s3photo")
    suspend fun getS3Url(
        @Path("uid") uid: String,
        @Query("is_metadata") metadata: Int,
        @Query("is_private") isPrivate: Int,
        @Query("is_default") isDefault: Int
    ): PhotoUploadUrlModel

    @PUT("users/{uid}/photos/{photoId}")
    suspend fun makeDefaultPhoto(@Path("uid") uid: String, @Path("photoId") photoId: String, @Body body: HashMap<String, Any>): String

    /**
     * filter is appended as a query value. An empty string still sends filter= rather than
     * omitting it.
     */
    @GET("users/{uid}/subscription")
    suspend fun fetchLatestSubscription(
        @Path("uid") uid: String,
        @Query("filter") filter: String
    ): LatestSubscriptionModel

    /**
     * Posts card details from inputBody and returns the raw reply text.
     */
    @POST("users/{uid}/billing/charge-zero-auth")
    suspend fun addNewCard(@Path("uid") uid: String, @Body inputBody: HashMap<String, Any>): String

    /**
     * The path is fixed, so the user is identified by the user_uid query. The with, is_native and
     * is_metadata values are all supplied by the caller.
     */
    @GET("sites/57c94b12-0965-42d3-9d3a-831d04c433fa/idverification-packages")
    suspend fun fetchIDVPackages(
        @Query("platform") platform: String,
        @Query("user_uid") userUid: String,
        @Query("with") with: String,
        @Query("is_native") isNative: Int,
        @Query("is_metadata") metadata: Int
    ): IDVerificationModel

    @POST("users/{uid}/billing/data-collector?platform=android&is_native=1")
    suspend fun dataCollectorFor3ds(@Path("uid") uid: String, @Body inputBody: HashMap<String, Any>): DataCollectorModel

    @GET("users/{uid}/un-authorized-access-log")
    suspend fun getForeignCountryCode(@Path("uid") uid: String): GetAuthorizedData

    /**
     * The body is a ready-made RequestBody, which Retrofit sends unchanged without the JSON
     * converter, so the caller controls its content type and bytes.
     */
    @PUT("users/{uid}/liveness?is_metadata=1")
    suspend fun writeLivenessStatus(
        @Path("uid") userUid: String,
        @Body inputBody: RequestBody
    ): LivenessStatusModel

    @GET("users/{uid}/liveness?is_metadata=1")
    suspend fun livenessStatus(@Path("uid") userUid: String): LivenessStatusModel

    /**
     * An absolute url replaces the base URL entirely, while a relative one is resolved against it.
     * The whole reply is read into one String, so large downloads are held fully in memory.
     */
    @GET
    suspend fun getDownloadLink(@Url url: String): String

    @GET("users/{uid}/billing/cards")
    suspend fun fetchSavedCards(@Path("uid") userUid: String): SavedCardModel

    /**
     * The card's bin goes in the query. The reply is parsed into BinRuleMainModel.
     */
    @GET("users/{uid}/billing/bin/message")
    suspend fun binRuleCheck(
        @Path("uid") uid: String,
        @Query("bin") binValue: String,
        @Query("is_metadata") isMetaData: Int
    ): BinRuleMainModel

    /**
     * Report type 1 is fixed in the path, so this fetches reasons only for that type.
     */
    @GET("sites/57c94b12-0965-42d3-9d3a-831d04c433fa/report-types/1/reasons")
    suspend fun fetchReasonsList(): ReportMemberDto

    @GET("sites/57c94b12-0965-42d3-9d3a-831d04c433fa/boost-packages")
    suspend fun fetchBoostPackages(
        @Query("platform") platform: String,
        @Query("user_uid") userUid: String,
        @Query("is_native") isNative: Int,
        @Query("is_metadata") metadata: Int
    ): BoostPackageModel

    @HTTP(hasBody = true, method = "DELETE")
    suspend fun deleteCard(
        @Url url: String,
        @Body hashMap: HashMap<String, String>
    ): String

    @POST("users/{uid}/billing/card/switch")
    suspend fun updatePrimaryCard(@Path("uid") userUid: String,@Body inputBody: HashMap<String, String>): String

    /**
     * Three path segments locate the message. No body is sent.
     */
    @POST("users/{uid}/conversations/{conversation_uid}/messages/{message_uid}/acknowledge-tou")
    suspend fun acknowledgeRedShield(@Path("uid") uid: String,
                                     @Path("conversation_uid") conversationUid: String,
                                     @Path("message_uid") messageUid: String): String

    @PUT("users/{uid}/settings/update-profile-nag-bar-status")
    suspend fun dismissNagBar(@Path("uid") uid: String,
                                     @Body hashMap: HashMap<String, Any>): String

    @POST("auth/sms/send-verification-code?is_metadata=0")
    suspend fun sendVerificationCode(@Body inputBody: HashMap<String, String>): String

    @POST("auth/sms/verify-code?is_metadata=0")
    suspend fun verifyOtpCode(@Body inputBody: HashMap<String, String>): String

    /**
     * The reply is parsed into PaymentReferenceTokenModel. verifyPaymentReceipt posts to the
     * matching confirm-payment path with the same uid.
     */
    @POST("billing/mobile/initiate-payment/{uid}")
    suspend fun createPaymentRecordInSa(@Path("uid") uid: String, @Body inputBody: HashMap<String, Any>): PaymentReferenceTokenModel

    /**
     * byPassValue is appended as the query bypass_recent_payment_checker alongside the JSON body.
     * An empty string still sends the key.
     */
    @POST("users/{uid}/billing/charge")
    suspend fun doPaymentUsingSavedCard(@Path("uid") uid: String, @Body inputBody: HashMap<String, Any>, @Query("bypass_recent_payment_checker") byPassValue: String): String

    @GET("sites/57c94b12-0965-42d3-9d3a-831d04c433fa/memberships")
    suspend fun fetchUpgradePackages(
        @Query("platform") platform: String,
        @Query("user_uid") userUid: String,
        @Query("is_native") isNative: Int,
        @Query("is_metadata") metadata: Int
    ): UpgradePackages

    @POST("billing/mobile/confirm-payment/{uid}")
    suspend fun verifyPaymentReceipt(@Path("uid") uid: String, @Body inputBody: HashMap<String, Any>): String

    /**
     * Unlike the fixed site endpoints, siteUid comes from the caller. Each queryMap value is
     * converted with toString, and a null key or value makes Retrofit throw
     * IllegalArgumentException before sending.
     */
    @GET("sites/{siteUid}/memberships/{packageUid}")
    suspend fun getPackageById(
        @Path("siteUid") siteUid: String,
        @Path("packageUid") packageUid: String,
        @QueryMap queryMap: HashMap<String, Any>
    ): String

    @POST("billing/mobile/subscription-status/{uid}?is_metadata=1")
    suspend fun getSubscriptionStatus(@Path("uid") uid: String): String

    @GET("users/email/check")
    suspend fun checkNewEmailIsAvailable(@Query("new_email") email: String): String

    /**
     * Same GET as getRecoveryCode. This variant returns the raw text, and getRecoveryCode parses
     * it into GetRecoveryCode.
     */
    @GET("users/{uid}/2fa-recovery-code")
    suspend fun submitVerifiedCode(@Path("uid") uid: String): String

    @GET("users/{uid}/2fa-recovery-code")
    suspend fun getRecoveryCode(@Path("uid") uid: String): GetRecoveryCode

    /**
     * A PUT on the same path as the two GETs above, sending the code for verification in
     * inputBody.
     */
    @PUT("users/{uid}/2fa-recovery-code")
    suspend fun submitForVerifyRecoveryCode(@Path("uid") userUid: String, @Body inputBody: HashMap<String, Any>): String

    @GET("users/{uid}/generate-google-2fa-url")
    suspend fun generateGoogleAuth(@Path("uid") userUid: String): GoogleAuthDto

    @POST("auth/email-otp/create?is_metadata=0")
    suspend fun createEmailOtp(@Body inputBody: HashMap<String, Any>): String

    @POST("auth/email-otp/verify?is_metadata=0")
    suspend fun verifyEmailOtp(@Body inputBody: HashMap<String, Any>): String

    /**
     * The Google and SMS two-factor checks and the settings switch all parse into
     * VerifyGoogleAndMobileNumberAuthDto, so that type must fit all three replies.
     */
    @POST("users/{uid}/verify-google-2fa")
    suspend fun submitForGoogleVerify(@Path("uid") userUid: String, @Body inputBody: HashMap<String, Any>): VerifyGoogleAndMobileNumberAuthDto

    @POST("users/{uid}/verify-sms-2fa")
    suspend fun submitForMobileVerify(
        @Path("uid") userUid: String,
        @Body inputBody: HashMap<String, Any>
    ): VerifyGoogleAndMobileNumberAuthDto

    @POST("users/{uid}/2fa-switch-settings")
    suspend fun switch2faSettings(@Path("uid") userUid: String, @Body inputBody: HashMap<String, Any>): VerifyGoogleAndMobileNumberAuthDto


    @PUT("users/{uid}/settings")
    suspend fun updateActivitySettings(@Path("uid") uid: String, @Body inputBody: HashMap<String, String>): String

    /**
     * The country list comes back as raw text, leaving the parsing to the caller.
     */
    @GET("enums?keytype=iso3166_country_list")
    suspend fun getCountriesList(): String

    @GET("users/{uid}/validate-username")
    suspend fun validateUname(@Path("uid") uid: String, @Query("username") username: String): String

    /**
     * Same endpoint as activateAndCreatePassword. This one sends exactly the user_uid and
     * email_token query pairs.
     */
    @GET("auth/activate")
    suspend fun activateEmail(@Query("user_uid") userUid: String, @Query("email_token") emailToken: String): String

    @GET("auth/logout")
    suspend fun logoutUser(@Query("device_token") deviceToken: String): String

    @POST("users/{uid}/devices")
    suspend fun registerPushToken(@Path("uid") uid: String, @Body hashMap: HashMap<String, Any>): String

    /**
     * Each map entry becomes a query pair on auth/activate. Values are stringified, and null
     * entries are rejected before sending.
     */
    @GET("auth/activate")
    suspend fun activateAndCreatePassword(@QueryMap inputObject: HashMap<String, Any>): String

    @PUT("users/{uid}/complete-onboarding?is_metadata=1")
    suspend fun updateIPCFCompleted(@Path("uid") userUid: String, @Body inputBody: HashMap<String, Any>): String

    @GET("users/zipcode")
    suspend fun zipCodeLookUp(@Query("zipcode") zipCode: String, @Query("country") country: String): ZipCodeMainModel

    /**
     * Only string values are allowed, and the reply is parsed into LastSearchResponseDTO.
     */
    @POST("users/{uid}/search/save-last-search?is_metadata=1")
    suspend fun saveLastSearch(@Path("uid") uid: String, @Body hashMap: HashMap<String, String>): LastSearchResponseDTO

    @POST("auth/sms/reset-verification-captcha?is_metadata=0")
    suspend fun resetVerification(@Body inputBody: HashMap<String, String>): String

    @GET("users/{uid}/savedsearches")
    suspend fun getSavedSearchResultList(@Path("uid") userUid: String): GetSavedSearchResultDataDTO

    @POST("users/{uid}/resend-activation")
    suspend fun resendVerificationEmail(@Path("uid") uid: String): String

    /**
     * getConversations and getMessagesList send the identical GET. The query map alone decides
     * which conversations come back.
     */
    @GET("users/{uid}/conversations")
    suspend fun getConversations(@Path("uid") uid: String, @QueryMap queryMap: HashMap<String, Any>): MessagesResponseDto

    @GET("users/{uid}/conversations")
    suspend fun getMessagesList(@Path("uid") uid: String, @QueryMap query: HashMap<String, Any>): MessagesResponseDto

    /**
     * The fixed flags ask for a minimal payload plus two extra fields. count is sent as page, so
     * it selects a page of the thread rather than a number of messages.
     */
    @GET("users/{uid}/conversations/{conversationID}?return=minimal&minimal_mobile_data=1&with=isMemberHasPrivatePhotoPermission,isUserReportedAlready")
    suspend fun getMessagesThreadList(@Path("uid") uid: String, @Path("conversationID") conversationID: String, @Query("page") count: Int): UserConversationMessageDto

    @POST("users/{uid}/conversations/{conversationUID}/messages/{messagesUID}/mark-as-read")
    suspend fun markAsReadConversation(@Path("uid") uid: String, @Path("conversationUID") conversationUID: String, @Path("messagesUID") messagesUID: String): String

    @GET("users/{uid}/conversations/check/{memberId}")
    suspend fun fetchConversationId(@Path("uid") uid: String, @Path("memberId") memberId: String): FetchUserConversationIdDto

    @POST("users/{uid}/conversations")
    suspend fun sendChatMessage(@Path("uid") uid: String, @Body inputBody: HashMap<String, Any>): SendMessageResponseDto

    @POST("users/{uid}/conversations/inbox-filter")
    suspend fun saveMessageFilterData(@Path("uid") uid: String, @Body body: HashMap<String, Any>): String

    /**
     * Parameters bind by name, not position: archiveStatus is the second argument but becomes the
     * last path segment. Its value is URL-encoded, so it changes the endpoint without adding
     * segments.
     */
    @PUT("users/{uid}/conversations/{conversationUID}/{archiveStatus}")
    suspend fun chatMemberArchiveAndInbox(@Path("uid") uid: String, @Path("archiveStatus") archiveStatus: String, @Path("conversationUID") conversationUID: String): String

    /**
     * Hiding uses POST with memberUID, while deletePhotoFromChat uses DELETE with messagesUID.
     * Both parse into HideDeleteChatPhotoDto.
     */
    @POST("users/{uid}/conversations/{conversationUID}/messages/hide/{memberUID}?is_metadata=0")
    suspend fun hidePhotoFromChat(@Path("uid") uid: String, @Path("conversationUID") conversationUID: String, @Path("memberUID") memberUID: String): HideDeleteChatPhotoDto

    @DELETE("users/{uid}/conversations/{conversationUID}/messages/{messagesUID}?is_metadata=0")
    suspend fun deletePhotoFromChat(@Path("uid") uid: String, @Path("conversationUID") conversationUID: String, @Path("messagesUID") messagesUID: String): HideDeleteChatPhotoDto

    @POST("users/{uid}/savedsearches?is_metadata=1")
    suspend fun saveNewSearch(@Path("uid") userUid: String, @Body map: HashMap<String, String>): SaveNewSearchResponse

    /**
     * searchedUid comes first in the argument list although uid comes first in the path. Callers
     * must follow the parameter order, or the two ids land in the wrong segments.
     */
    @PUT("users/{uid}/savedsearches/{searchedUid}")
    suspend fun renameSaveSearch(@Path("searchedUid") searchedUid: String, @Path("uid") uid: String, @Body hashMap: HashMap<String, String>): String

    /**
     * Same reversed order as renameSaveSearch: searchedUid first, then the user id.
     */
    @DELETE("users/{uid}/savedsearches/{searchedUid}")
    suspend fun deleteSaveSearch(@Path("searchedUid") searchedUid: String, @Path("uid") userUID: String): String

    /**
     * The boost is identified only by boostUID in the path, and no body is sent.
     */
    @POST("users/{uid}/boost/{boost_id}/activate")
    suspend fun activateBoost(
        @Path("uid") uid: String,
        @Path("boost_id") boostUID: String,
    ): String

    /**
     * The phone details travel only in the map body. The reply is returned unparsed.
     */
    @POST("users/{uid}/verify-phone-number")
    suspend fun verifyAddPhoneNumber(
        @Path("uid") uid: String,
        @Body hashMap: HashMap<String, Any>
    ): String
}
