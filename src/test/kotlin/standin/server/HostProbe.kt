package standin.server

/** What the host's tests read back from the stand-in server's state (package-private there). */
fun StandInServer.deviceTokens(email: String): Set<String> =
    synchronized(this) { store.byEmail(email).deviceTokens.toSet() }

fun StandInServer.videoCallStatuses(email: String): List<String> =
    synchronized(this) { store.byEmail(email).videoCallLogs.map { it.get("status").asString } }

/** The bodies of the messages that the member wrote, in order. */
fun StandInServer.messagesWrittenBy(email: String): List<String> = synchronized(this) {
    val uid = store.byEmail(email).uid
    store.conversations.flatMap { it.messages }.filter { it.author == uid }.map { it.body }
}

/** The member's date of birth, in epoch seconds. */
fun StandInServer.dobSeconds(email: String): Long = synchronized(this) { store.byEmail(email).dob }

/** Whether the member still has an admin message to acknowledge. */
fun StandInServer.hasUnreadAdminMessage(email: String): Boolean =
    synchronized(this) { store.byEmail(email).adminMessages.any { !it.acknowledged } }

/** The member's answers to their site messages (cta, remindme or close; null while one waits). */
fun StandInServer.siteMessageAnswers(email: String): List<String?> =
    synchronized(this) { store.byEmail(email).siteMessages.map { it.action } }

/** The member's selfie state: whether verified, and the liveness status last written. */
fun StandInServer.selfieState(email: String): Pair<Boolean, String?> =
    synchronized(this) { store.byEmail(email).let { it.selfieVerified to it.livenessStatus } }

/** The member's two-factor state: on, its type, and whether the recovery code was acknowledged. */
fun StandInServer.twoFactor(email: String): Triple<Boolean, String, Boolean> =
    synchronized(this) { store.byEmail(email).let { Triple(it.twoFaEnabled, it.twoFaType, it.recoveryCodeNotified) } }

fun StandInServer.nagBarDismissed(email: String): Boolean = synchronized(this) { store.byEmail(email).nagBarDismissed }
