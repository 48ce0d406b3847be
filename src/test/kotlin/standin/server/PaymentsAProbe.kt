package standin.server

/** What the payment tests read back from the stand-in server's state (package-private there). */
fun StandInServer.isPremium(email: String): Boolean = synchronized(this) { store.byEmail(email).premium() }

/** The packages the member has paid for, oldest first. */
fun StandInServer.paidPackages(email: String): List<String> = synchronized(this) { store.byEmail(email).payments.map { it.packageUid } }

/** Every package on sale of these kinds (subscription, membership, diamond, idverification, ...), in the server's order: uid and store product id. */
fun packagesOnSale(vararg kinds: String): List<Pair<String, String>> =
    Tables.PACKAGES.filter { it[1] in kinds }.map { it[0] as String to it[3] as String }
