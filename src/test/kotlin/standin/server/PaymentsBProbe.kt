package standin.server

/** What the payment tests read back from, or set up in, the stand-in server's state (package-private there). */
fun StandInServer.isDiamond(email: String): Boolean = synchronized(this) { store.byEmail(email).diamond }

/** The background-check service (outside the app) has checked the member's income and net worth. */
fun StandInServer.passBackgroundCheck(email: String) = synchronized(this) { store.byEmail(email).backgroundChecked = true }

fun StandInServer.boostCredits(email: String): Int = synchronized(this) { store.byEmail(email).boostCredits }

fun StandInServer.isBoosted(email: String): Boolean = synchronized(this) { store.byEmail(email).boosted() }

fun StandInServer.paymentMethods(email: String): List<String> = synchronized(this) { store.byEmail(email).payments.map { it.method } }

/**
 * A Play purchase of [productId] that the test itself records with the store and confirms with the
 * server, as the app does after a paid purchase (the member's own signed call).
 */
fun StandInServer.paidInStore(email: String, password: String, productId: String) {
    val token = "tok-$productId-" + System.nanoTime()
    recordPlayPurchase(token, productId)
    val auth = com.torrevel.seekingarrangement.testsupport.AppTestSupport.post(this, "auth/login",
        org.json.JSONObject().put("email", email).put("password", password)).getJSONObject("response").getJSONObject("user")
    val keys = auth.getJSONObject("auth")
    val answer = com.torrevel.seekingarrangement.testsupport.signedCall(this, "POST", "billing/mobile/confirm-payment/" + auth.getString("uid"),
        keys.getString("api_key"), keys.getString("api_secret"), org.json.JSONObject().put("receipt",
            org.json.JSONObject().put("token", token).put("productId", productId).put("orderId", "GPA.$token")))
    check(answer.getString("status") == "success") { answer.toString() }
}

/** The member's saved cards: last four digits, and whether it is the default card. */
fun StandInServer.savedCards(email: String): List<Pair<String, Boolean>> = synchronized(this) {
    store.byEmail(email).cards.map { it.last4 to it.isDefault }
}
