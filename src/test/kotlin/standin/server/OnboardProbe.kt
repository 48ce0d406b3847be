package standin.server

/** What the onboarding and own-profile tests read back from the stand-in server's state (package-private there). */
fun StandInServer.attribute(email: String, key: String): List<String> =
    synchronized(this) { store.byEmail(email).attrs[key]?.toList() ?: emptyList() }

/** A seeded member made to lack an attribute, as a member who never gave it. */
fun StandInServer.clearAttribute(email: String, key: String) {
    synchronized(this) { store.byEmail(email).attrs.remove(key) }
}

/** A seeded member made to lack a place, as a member who never gave one. */
fun StandInServer.clearLocations(email: String) {
    synchronized(this) { store.byEmail(email).locations.clear() }
}

/** The member's locations as "city, primary". */
fun StandInServer.locationsOf(email: String): List<Pair<String, Boolean>> =
    synchronized(this) { store.byEmail(email).locations.map { it.city to it.primary } }

/** The member's uploaded photos as (uid, private, default). */
fun StandInServer.photosOf(email: String): List<Triple<String, Boolean, Boolean>> = synchronized(this) {
    val m = store.byEmail(email)
    m.photosOf(store).filter { it.uploaded }.map { Triple(it.uid, it.isPrivate, it.isDefault) }
}

fun StandInServer.onboardingCompleted(email: String): Boolean =
    synchronized(this) { store.byEmail(email).onboardingCompleted }

fun StandInServer.preferredUnit(email: String): String =
    synchronized(this) { store.byEmail(email).preferredUnit }
