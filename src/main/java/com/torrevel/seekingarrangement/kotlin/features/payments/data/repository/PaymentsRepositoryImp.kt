/*
 * Implements PaymentsRepository by handing each call straight to the injected SaService and
 * returning its result unchanged. No method wraps, caches or maps the response. Some methods
 * return the raw response String and leave parsing to the caller, while others return typed models
 * produced by SaService. Every method suspends, so calls must come from a coroutine. Any exception
 * thrown by SaService reaches the caller, because nothing here catches it.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.boost.BoostPackageModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.idverification.IDVerificationModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.PaymentReferenceTokenModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.UpgradePackages
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.latestsubscription.LatestSubscriptionModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard.SavedCardModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository
import javax.inject.Inject

/**
 * The single SaService instance comes from constructor injection and is shared by every method.
 */
class PaymentsRepositoryImp @Inject constructor(private val saService: SaService) :
    PaymentsRepository {
    override suspend fun getPackageDetailsByUid(
        siteUID: String, packageUID: String, queryMap: HashMap<String, Any>
    ): String {
        // The siteUID, packageUID and query map are forwarded in the same order they arrive.
        return saService.getPackageById(siteUID, packageUID, queryMap)
    }

    override suspend fun getSubscriptionStatus(uid: String): String {
        return saService.getSubscriptionStatus(uid)
    }

    override suspend fun fetchSavedCards(uid: String): SavedCardModel {
        return saService.fetchSavedCards(uid)
    }

    override suspend fun updatePrimaryCard(uid: String, inputBody: HashMap<String, String>): String {
        return saService.updatePrimaryCard(uid, inputBody)
    }

    override suspend fun deleteCard(uid: String, input: HashMap<String, String>): String {
        // Unlike the other methods, this one builds a path from the uid instead of passing the uid
        // itself: uid "abc" becomes "users/abc/billing/card".
        return saService.deleteCard("users/$uid/billing/card", input)
    }
    override suspend fun fetchBoostPackages(
        uid: String, platform: String, isNative: Int, metadata: Int
    ): BoostPackageModel {
        // Named arguments are used because SaService's parameter order differs from this method's,
        // so swapping positional arguments would send the wrong values.
        return saService.fetchBoostPackages(metadata = metadata, userUid = uid, isNative = isNative, platform = platform)
    }

    override suspend fun fetchUpgradePackages(
        uid: String, platform: String, isNative: Int, metadata: Int
    ): UpgradePackages {
        // Uses the same named-argument mapping as fetchBoostPackages, so the values reach the
        // right SaService parameters.
        return saService.fetchUpgradePackages(metadata = metadata, userUid = uid, isNative = isNative, platform = platform)
    }

    override suspend fun fetchIDVPackages(
        uid: String,
        with: String,
        platform: String,
        isNative: Int,
        metadata: Int
    ): IDVerificationModel {
        // The with value is passed through unchanged alongside the same four package parameters.
        return saService.fetchIDVPackages(metadata = metadata, userUid = uid, isNative = isNative, platform = platform, with = with )
    }

    override suspend fun activateBoost(uid: String, boostId: String): String {
        return saService.activateBoost(uid, boostId)
    }

    override suspend fun getPaymentReferenceToken(
        uid: String,
        inputBody: HashMap<String, Any>
    ): PaymentReferenceTokenModel {
        // The reference token model is whatever SaService returns from createPaymentRecordInSa for
        // this uid and body.
        return saService.createPaymentRecordInSa(uid,inputBody)
    }

    override suspend fun verifyPaymentReceipt(uid: String, inputBody: HashMap<String, Any>): String {
        return saService.verifyPaymentReceipt(uid,inputBody)
    }

    override suspend fun fetchLatestSubscription(uid: String,filter: String): LatestSubscriptionModel {
        return saService.fetchLatestSubscription(uid,filter)
    }

    override suspend fun doPaymentUsingSavedCard(
        uid: String,
        inputBody: HashMap<String, Any>,
        byPassValue: String
    ): String {
        // byPassValue is forwarded as SaService's third argument, after the uid and body.
        return saService.doPaymentUsingSavedCard(uid, inputBody,byPassValue)
    }

    override suspend fun updateStatusFor3DsPayment(
        uid: String,
        urlToken: String,
        inputBody: HashMap<String, Any>
    ): String {
        // urlToken goes between the uid and the body, matching SaService's parameter order.
        return saService.updateStatusFor3DsPayment(uid, urlToken, inputBody)
    }
}
