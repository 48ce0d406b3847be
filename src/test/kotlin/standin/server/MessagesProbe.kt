package standin.server

/** What the messages tests read back from, or set up in, the stand-in server's state (package-private there). */

/** A test's own purchase record: the member is premium for a month. */
fun StandInServer.makePremium(email: String) = synchronized(this) {
    store.byEmail(email).premiumUntil = Store.now() + 30 * 86400L
}

private fun StandInServer.between(email: String, otherEmail: String): Store.Conversation? =
    store.conversationBetween(store.byEmail(email).uid, store.byEmail(otherEmail).uid)

/** The bodies of the messages of the conversation between the two members that [email] still sees, oldest first. */
fun StandInServer.thread(email: String, otherEmail: String): List<String> = synchronized(this) {
    between(email, otherEmail)?.visibleTo(store.byEmail(email).uid)?.filter { store.byEmail(email).uid !in it.hiddenFor }
        ?.map { it.body } ?: emptyList()
}

/** The stored type of each message between the two members (Text, Photo, or the profile section it is about), oldest first. */
fun StandInServer.messageTypes(email: String, otherEmail: String): List<String> = synchronized(this) { between(email, otherEmail)!!.messages.map { it.type } }

/** Whether [email] archived (or deleted) the conversation with [otherEmail]. */
fun StandInServer.archived(email: String, otherEmail: String): Boolean = synchronized(this) {
    between(email, otherEmail)!!.archivedBy.contains(store.byEmail(email).uid)
}

fun StandInServer.deleted(email: String, otherEmail: String): Boolean = synchronized(this) {
    between(email, otherEmail)!!.deletedBy.contains(store.byEmail(email).uid)
}

/** The bodies of [otherEmail]'s messages that [email] has read. */
fun StandInServer.readBy(email: String, otherEmail: String): List<String> = synchronized(this) {
    between(email, otherEmail)!!.messages.filter { it.author == store.byEmail(otherEmail).uid && it.viewedAt != 0L }.map { it.body }
}

/** The bodies of the flagged messages [email] acknowledged. */
fun StandInServer.acknowledgedBy(email: String, otherEmail: String): List<String> = synchronized(this) {
    between(email, otherEmail)!!.messages.filter { it.flagged && it.acknowledged }.map { it.body }
}

/** The member's saved inbox filters, as the server keeps them. */
fun StandInServer.inboxFilters(email: String): String = synchronized(this) { store.byEmail(email).inboxFilters.toString() }
