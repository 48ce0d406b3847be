package standin.server

/** What the payment tests read back from the stand-in server's state (package-private there). */
fun StandInServer.isPremium(email: String): Boolean = synchronized(this) { store.byEmail(email).premium() }

/** The packages the member has paid for, oldest first. */
fun StandInServer.paidPackages(email: String): List<String> = synchronized(this) { store.byEmail(email).payments.map { it.packageUid } }

/** The references of the member's payments, oldest first. */
fun StandInServer.paymentReferences(email: String): List<String> = synchronized(this) { store.byEmail(email).payments.map { it.reference } }

/** What the member's payments charged, oldest first: amount and currency. */
fun StandInServer.paidAmounts(email: String): List<String> = synchronized(this) { store.byEmail(email).payments.map { "%.2f %s".format(it.amount, it.currency) } }

/** Every package on sale of these kinds (subscription, membership, diamond, idverification, ...), in the server's order: uid and store product id. */
fun packagesOnSale(vararg kinds: String): List<Pair<String, String>> =
    Tables.PACKAGES.filter { it[1] in kinds }.map { it[0] as String to it[3] as String }

/** A member who had Premium from package [pkg] (now run out) and keeps a saved card: the one-click rebuy's customer. */
fun StandInServer.hadPremiumWithSavedCard(email: String, pkg: String) = synchronized(this) {
    val m = store.byEmail(email)
    m.subscriptionPackage = pkg
    m.cards.add(Store.Card().apply { type = "Visa"; last4 = "1111"; expMonth = "12"; expYear = "2030"; holder = "Ava"; country = "US"; state = ""; isDefault = true })
}
