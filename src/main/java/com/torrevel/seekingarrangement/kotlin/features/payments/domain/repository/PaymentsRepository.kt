/*
 * Declares the suspending payment operations that use cases call, most keyed by a user uid:
 * loading package catalogs, reading subscriptions, submitting receipts and saved-card payments,
 * managing stored cards and activating boosts. Several calls return a plain String, so any parsing
 * is left to the caller, while catalogs and card lists come back as typed models. Every function
 * suspends, so callers need a coroutine.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.boost.BoostPackageModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.idverification.IDVerificationModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.PaymentReferenceTokenModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.UpgradePackages
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.latestsubscription.LatestSubscriptionModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard.SavedCardModel

import java.util.HashMap

interface PaymentsRepository {
     suspend fun fetchIDVPackages(uid:String,with:String,platform:String,isNative:Int,metadata:Int): IDVerificationModel

     suspend fun fetchBoostPackages(uid:String,platform:String,isNative:Int,metadata:Int): BoostPackageModel

     suspend fun fetchUpgradePackages(uid:String,platform:String,isNative:Int,metadata:Int): UpgradePackages

     suspend fun getSubscriptionStatus(uid:String): String

     /**
      * The package is picked by both siteUID and packageUID, and queryMap carries extra query
      * values as untyped entries.
      */
     suspend fun getPackageDetailsByUid(
          siteUID: String,
          packageUID: String,
          queryMap: HashMap<String, Any>
     ): String

     suspend fun verifyPaymentReceipt(uid:String, inputBody:HashMap<String,Any>): String

     suspend fun getPaymentReferenceToken(uid:String, inputBody:HashMap<String,Any>): PaymentReferenceTokenModel

     suspend fun doPaymentUsingSavedCard(uid:String, inputBody:HashMap<String,Any>,byPassValue: String): String

     suspend fun updateStatusFor3DsPayment(
          uid : String,
          urlToken : String,
          inputBody:HashMap<String,Any>
     ): String

     suspend fun fetchSavedCards(uid:String): SavedCardModel

     /**
      * Card edits take String-only maps, unlike the payment calls, whose bodies allow Any values.
      */
     suspend fun deleteCard(uid:String,input:HashMap<String,String>):String

     suspend fun updatePrimaryCard(uid:String,input:HashMap<String,String>):String

     suspend fun fetchLatestSubscription(uid:String, filter: String):LatestSubscriptionModel

     /**
      * ActivateBoostUseCase ignores this String and counts any return without an exception as
      * success.
      */
     suspend fun activateBoost(uid: String, boostId: String):String

}
