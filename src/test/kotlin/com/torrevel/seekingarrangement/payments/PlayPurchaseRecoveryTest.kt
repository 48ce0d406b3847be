/*
 * Checks how the app recovers a store purchase at start-up. A separate BillingClient plays the
 * store: paidInTheStore() pays through a billing flow whose hook also records the purchase on the
 * server, and ownedPurchases() lists what is still unconsumed. Starting SaHostActivity begins
 * recovery, and the tests poll the server, the store and the EventBus keys collected in `events`.
 * One test pays for the signed-in member and expects credit, consumption and a refresh. The other
 * pays for another account and expects consumption without credit.
 */
package com.torrevel.seekingarrangement.payments

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.AppTestSupport.waitUntil
import com.torrevel.seekingarrangement.testsupport.signInAsTheApp
import com.torrevel.seekingarrangement.testsupport.signedCall
import com.torrevel.seekingarrangement.utils.SAPreferences
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import standin.server.isPremium
import standin.server.paidPackages

/**
 * A Google Play purchase paid while the app was closed before the server heard of it is credited at the next start,
 * and the app then refreshes the member's account (its metadata update posts 8767).
 */
@RunWith(RobolectricTestRunner::class)
class PlayPurchaseRecoveryTest {

    private lateinit var server: StandInServer
    private val email = "ava@example.com"
    private val product = "premium_1_month"
    private lateinit var store: BillingClient
    /**
     * Keys of every EventBean posted while the test is registered, in the order they arrive.
     */
    private val events = ArrayList<Int>()

    @Subscribe
    fun onEvent(bean: EventBean) {
        events.add(bean.key)
    }

    @Before
    fun start() {
        // Registered before anything starts so no event is missed, and unregistered in stop().
        EventBus.getDefault().register(this)
        server = AppTestSupport.startServer()
        BillingClient.testOnlyReset()
        BillingClient.testOnlyAddProduct(product, BillingClient.ProductType.INAPP, 89_990_000, "USD")
        // Purchase updates are ignored here because the tests read purchases through
        // queryPurchasesAsync instead.
        store = BillingClient.newBuilder(AppTestSupport.context).setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        store.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) = Unit
            override fun onBillingServiceDisconnected() = Unit
        })
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        BillingClient.testOnlyReset()
        server.stop()
        com.torrevel.seekingarrangement.testsupport.resetProcessState()
    }

    /** The store takes the payment for [accountId] (the app was closed before it could report it); the store confirms it to the server. */
    private fun paidInTheStore(accountId: String, paymentToken: String) {
        // The details query answers through a callback, so the idle lets it run. The `!!` below
        // fails if the product was not registered.
        var details: ProductDetails? = null
        store.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(
            QueryProductDetailsParams.Product.newBuilder().setProductId(product).setProductType(BillingClient.ProductType.INAPP).build())).build()
        ) { _, list -> details = list.firstOrNull() }
        AppTestSupport.idle()
        // The hook records the purchase token and product on the server, as the store would
        // confirm it.
        BillingClient.testOnlyPayNextFlow { server.recordPlayPurchase(it.purchaseToken, it.products[0]) }
        // Launched from a throwaway activity. The account id and the "$paymentToken#prod" profile
        // id are attached to the purchase. The second test relies on the account id differing from
        // the member's.
        store.launchBillingFlow(Robolectric.buildActivity(Activity::class.java).setup().get(), BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details!!).build()))
            .setObfuscatedAccountId(accountId).setObfuscatedProfileId("$paymentToken#prod").build())
        AppTestSupport.idle()
    }

    /**
     * Returns the unconsumed in-app purchases. The list stays empty if the callback has not run
     * after the idle.
     */
    private fun ownedPurchases(): List<Purchase> {
        var owned: List<Purchase> = emptyList()
        store.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { _, list -> owned = list }
        AppTestSupport.idle()
        return owned
    }

    @Test
    fun theInterruptedPurchaseIsCreditedAtStartUp() {
        val uid = signInAsTheApp(AppTestSupport.context, server, email)
        val ctx = AppTestSupport.context
        // A signed call made with the stored api key and secret opens a payment on the server. Its
        // payment_token goes into the purchase's profile id.
        val token = signedCall(server, "POST", "billing/mobile/initiate-payment/$uid", SAPreferences.readString(ctx, "api_key"),
            SAPreferences.readString(ctx, "api_secret"), JSONObject().put("product_id", product))
            .getJSONObject("data").getString("payment_token")
        paidInTheStore(uid, token)
        // The purchase exists in the store, but the member is not yet credited.
        assertFalse(server.isPremium(email))

        // Starting the host activity is what begins the recovery.
        AppTestSupport.start(SaHostActivity::class.java)

        assertTrue("credited at start-up", waitUntil { server.isPremium(email) })
        assertEquals(listOf("pkg-premium-1m"), server.paidPackages(email))
        // Consumption happens asynchronously, so this polls until the store holds no purchase.
        assertTrue("and consumed in the store", waitUntil { ownedPurchases().isEmpty() })
        assertTrue("the account refreshed", waitUntil { 8767 in events })
    }

    @Test
    fun anotherAccountsPurchaseIsNotCreditedToThisMember() {
        // Paid before sign-in, under an account id other than the member's.
        paidInTheStore("someone-else", "t0k3n")
        signInAsTheApp(AppTestSupport.context, server, email)

        AppTestSupport.start(SaHostActivity::class.java)

        // The purchase is still consumed, but nothing is credited to this member.
        assertTrue("consumed, as not this member's", waitUntil { ownedPurchases().isEmpty() })
        assertFalse(server.isPremium(email))
        assertTrue(server.paidPackages(email).isEmpty())
    }
}
