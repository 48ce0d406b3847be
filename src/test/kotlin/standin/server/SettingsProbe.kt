package standin.server

/** What the settings tests read back from, or set up in, the stand-in server's state (package-private there). */
fun StandInServer.setting(email: String, key: String): String? = synchronized(this) { store.byEmail(email).settings[key] }

fun StandInServer.notification(email: String, key: String): Int? = synchronized(this) { store.byEmail(email).notifications[key] }

fun StandInServer.password(email: String): String? = synchronized(this) { store.byEmail(email).password }


fun StandInServer.isOnline(email: String): Boolean = synchronized(this) { store.byEmail(email).online }

/** "deleted", "disabled" or "active", with the exit reason the member gave. */
fun StandInServer.accountState(uid: String): Pair<String, String?> = synchronized(this) {
    val m = store.member(uid)
    Pair(if (m.deleted) "deleted" else if (m.disabled) "disabled" else "active", m.exitReason)
}

fun StandInServer.relate(kind: String, email: String, otherEmail: String) = synchronized(this) {
    val rel = when (kind) { "hides" -> store.hides; "blocks" -> store.blocks; else -> store.photoPermissions }
    rel.add(store.byEmail(email).uid, store.byEmail(otherEmail).uid)
}

fun StandInServer.note(email: String, otherEmail: String): String? = synchronized(this) {
    store.notes[store.byEmail(email).uid]?.get(store.byEmail(otherEmail).uid)?.text
}

fun StandInServer.writeNote(email: String, otherEmail: String, text: String) = synchronized(this) {
    store.notes.getOrPut(store.byEmail(email).uid) { HashMap() }[store.byEmail(otherEmail).uid] = Store.Note().also { it.text = text }
}

fun StandInServer.securityAnswers(email: String): List<String> = synchronized(this) {
    store.byEmail(email).securityAnswers.map { it.get("answer_text").asString }
}

fun StandInServer.phone(email: String): String? = synchronized(this) { store.byEmail(email).phone }

/** The app versions of the access logs the member's app captured, oldest first. */
fun StandInServer.accessLogVersions(email: String): List<String> = synchronized(this) {
    store.byEmail(email).accessLogs.map { it.get("app_version").asString }
}
