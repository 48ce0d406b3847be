// Stand-in for the app's own backend (tests and the start command): the in-memory state that every
// answer is computed from (members, codes, relations, conversations, payments, reports) and the
// fixed tables (profile attribute options, places, packages).
package standin.server;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

final class Store {
    static final String SITE = "57c94b12-0965-42d3-9d3a-831d04c433fa";
    private static final SecureRandom RANDOM = new SecureRandom();
    private final AtomicInteger seq = new AtomicInteger(1000);

    final Map<String, Member> members = new LinkedHashMap<>();
    /** The last one-time code mailed to an address (the stand-in mailbox). */
    final Map<String, String> mailbox = new HashMap<>();
    /** The last text message sent to a phone number. */
    final Map<String, String> smsbox = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    /** Verified email tokens: token -> email. */
    final Map<String, String> emailTokens = new HashMap<>();
    /** Pending 2FA sign-ins: verify token -> member uid. */
    final Map<String, String> pendingTwoFa = new HashMap<>();
    /** Tokens mailed for a new-email reset after security questions: token -> member uid. */
    final Map<String, String> resetTokens = new HashMap<>();
    /** Tokens given for a verified phone number: token -> phone digits. */
    final Map<String, String> mobileTokens = new HashMap<>();
    /** Tokens mailed for email activation: member uid -> token. */
    final Map<String, String> activationTokens = new HashMap<>();
    /** Password sign-ins that failed in a row: from CAPTCHA_AFTER_FAILURES on, a sign-in needs a captcha answer. */
    int failedSignIns;
    static final int CAPTCHA_AFTER_FAILURES = 3;

    final Rel favorites = new Rel();
    final Rel views = new Rel();
    final Rel hides = new Rel();
    final Rel blocks = new Rel();
    /** owner -> viewers allowed to see the owner's private photos. */
    final Rel photoPermissions = new Rel();
    /** requester -> owners asked for private photo access. */
    final Rel photoRequests = new Rel();
    final Rel verifyRequests = new Rel();
    final Rel morePhotoRequests = new Rel();
    /** member -> members passed on Discover. */
    final Rel passes = new Rel();
    /** "owner|viewer" pairs the owner has not looked at yet. */
    final Set<String> unreadViews = new LinkedHashSet<>();
    final Set<String> unreadFavorites = new LinkedHashSet<>();
    final Map<String, Map<String, Note>> notes = new HashMap<>();

    final Map<String, Photo> photos = new LinkedHashMap<>();
    final List<Conversation> conversations = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    /** What the app sent the fraud service (thanos/device-fingerprint), oldest first. */
    final List<JsonObject> fraudChecks = new ArrayList<>();
    final List<JsonObject> supportTickets = new ArrayList<>();

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String uid() {
        return UUID.randomUUID().toString();
    }

    static String token(int len) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < len; i++) {
            b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return b.toString();
    }

    static String digits(int len) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < len; i++) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    int nextId() {
        return seq.incrementAndGet();
    }

    Member byEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Member m : members.values()) {
            if (m.email.equalsIgnoreCase(email.trim()) && !m.deleted) {
                return m;
            }
        }
        return null;
    }

    Member byApiKey(String key) {
        for (Member m : members.values()) {
            if (m.apiKey.equals(key)) {
                return m;
            }
        }
        return null;
    }

    Member member(String uid) {
        return uid == null ? null : members.get(uid);
    }

    /** Either member has blocked the other. */
    boolean blocked(String a, String b) {
        return blocks.has(a, b) || blocks.has(b, a);
    }

    Conversation conversationBetween(String a, String b) {
        for (Conversation c : conversations) {
            if (c.participants.contains(a) && c.participants.contains(b)) {
                return c;
            }
        }
        return null;
    }

    Conversation conversation(String uid) {
        for (Conversation c : conversations) {
            if (c.uid.equals(uid)) {
                return c;
            }
        }
        return null;
    }

    /** A relation from one member to others, each with the time it was made (newest last). */
    static final class Rel {
        private final Map<String, LinkedHashMap<String, Long>> map = new HashMap<>();

        void add(String from, String to) {
            LinkedHashMap<String, Long> m = map.computeIfAbsent(from, k -> new LinkedHashMap<>());
            m.remove(to);
            m.put(to, now());
        }

        boolean remove(String from, String to) {
            LinkedHashMap<String, Long> m = map.get(from);
            return m != null && m.remove(to) != null;
        }

        boolean has(String from, String to) {
            LinkedHashMap<String, Long> m = map.get(from);
            return m != null && m.containsKey(to);
        }

        Long at(String from, String to) {
            LinkedHashMap<String, Long> m = map.get(from);
            return m == null ? null : m.get(to);
        }

        /** Targets of from, newest first. */
        List<String> of(String from) {
            List<String> out = new ArrayList<>(map.getOrDefault(from, new LinkedHashMap<>()).keySet());
            java.util.Collections.reverse(out);
            return out;
        }

        /** Members whose relation points at to, newest first. */
        List<String> to(String to) {
            List<Object[]> hits = new ArrayList<>();
            for (Map.Entry<String, LinkedHashMap<String, Long>> e : map.entrySet()) {
                Long t = e.getValue().get(to);
                if (t != null) {
                    hits.add(new Object[] {e.getKey(), t});
                }
            }
            hits.sort((x, y) -> Long.compare((Long) y[1], (Long) x[1]));
            List<String> out = new ArrayList<>();
            hits.forEach(h -> out.add((String) h[0]));
            return out;
        }

        void clear(String from) {
            map.remove(from);
        }
    }

    static final class Member {
        final String uid = uid();
        final int id;
        String email;
        String password;
        final String apiKey = token(32);
        String apiSecret = token(40);
        final long createdAt = now();
        long lastActiveAt = now();
        boolean online = true;
        boolean activated;
        boolean approved = true;
        boolean deleted;
        boolean disabled;
        boolean passwordless;
        String googleSubject;
        /** Profile attributes: each one a list of option ids, or of one text for the free-text ones. */
        final Map<String, List<String>> attrs = new LinkedHashMap<>();
        long dob;
        final List<Location> locations = new ArrayList<>();
        final Map<String, String> settings = new LinkedHashMap<>();
        final Map<String, Integer> notifications = new LinkedHashMap<>();
        String preferredUnit = "imperial";
        final List<JsonObject> securityAnswers = new ArrayList<>();
        boolean twoFaEnabled;
        String twoFaType = "";
        String googleSecret;
        String pendingPhone;
        String phone;
        String countryCode;
        boolean phoneVerified;
        String recoveryCode;
        boolean recoveryCodeNotified;
        String pendingGoogleSecret;
        boolean securityQuestionEnabled;
        /** Set by the password reminder: signing in with it works until the password is changed. */
        String tempPassword;
        boolean ageDocumentSent;
        String dataToken;
        int dataDownloads;
        String exitReason;
        final Set<String> deviceTokens = new LinkedHashSet<>();
        boolean onboardingCompleted;
        boolean ugcAgreed;
        boolean etiquetteAgreed;
        boolean disclaimerAccepted;
        boolean nagBarDismissed;
        boolean agreeTc = true;
        boolean euResident;
        String locale = "en";
        String ipCountry = "US";
        /** Sign-ins from new countries wait for the member's "keep me secure" answer; the last one waits for its link too. */
        final List<String> pendingCountries = new ArrayList<>();
        /** The new-country sign-in check is on unless the member turned it off. */
        boolean countryCheck = true;
        final List<JsonObject> accessLogs = new ArrayList<>();
        /** The member's answers to video calls ({video_uid, status}), as the app logs them. */
        final List<JsonObject> videoCallLogs = new ArrayList<>();
        String lastSearch = "";
        final Map<String, String> discoverFilters = new LinkedHashMap<>();
        /** Discover shows no cards until then (the app's spam prevention asks for it). */
        long swipeBlockedUntil;
        JsonObject inboxFilters = new JsonObject();
        final List<SavedSearch> savedSearches = new ArrayList<>();
        long premiumUntil;
        boolean autoRenew;
        String subscriptionPackage;
        /** The subscription's state at Google Play, and the one before it ("" until Play tells). */
        String subscriptionState = "";
        String previousSubscriptionState = "";
        boolean diamond;
        boolean idVerified;
        boolean selfieVerified;
        int idVerificationCredits;
        int boostCredits;
        long boostEndsAt;
        final List<Card> cards = new ArrayList<>();
        final List<Payment> payments = new ArrayList<>();
        final List<JsonObject> purchases = new ArrayList<>();
        final List<AdminMessage> adminMessages = new ArrayList<>();
        /** Account warnings shown on the stick-warning page until the member acknowledges them there. */
        final List<AdminMessage> stickWarnings = new ArrayList<>();
        /** Site messages left for the member, oldest first; each waits until the member answers it. */
        final List<SiteMessage> siteMessages = new ArrayList<>();
        /** Premium-only features (Search's locked filters, read receipts) are locked for this member while not premium. */
        boolean featureRestricted;
        String livenessStatus = "not_started";
        /** The selfie check is asked of this member until they pass it. */
        boolean livenessRequired;
        int livenessAttempts;
        final List<JsonObject> dataRequests = new ArrayList<>();
        boolean underAgeReported;
        boolean diamondNotified;
        /** Income and net worth checked by the background-check service (outside the app): Diamond may be unlocked. */
        boolean backgroundChecked;

        Member(int id) {
            this.id = id;
        }

        String attr(String key) {
            List<String> v = attrs.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String username() {
            String u = attr("username");
            return u == null ? "" : u;
        }

        boolean male() {
            return "3".equals(attr("sex"));
        }

        int age() {
            if (dob == 0) {
                return 0;
            }
            java.time.LocalDate birth = java.time.Instant.ofEpochSecond(dob).atZone(java.time.ZoneOffset.UTC).toLocalDate();
            return java.time.Period.between(birth, java.time.LocalDate.now(java.time.ZoneOffset.UTC)).getYears();
        }

        boolean premium() {
            return premiumUntil > now();
        }

        boolean boosted() {
            return boostEndsAt > now();
        }

        Location primary() {
            for (Location l : locations) {
                if (l.primary) {
                    return l;
                }
            }
            return locations.isEmpty() ? null : locations.get(0);
        }

        Photo defaultPhoto(Store s) {
            Photo first = null;
            for (Photo p : photosOf(s)) {
                if (p.isDefault && !p.isPrivate) {
                    return p;
                }
                if (first == null && !p.isPrivate) {
                    first = p;
                }
            }
            return first;
        }

        List<Photo> photosOf(Store s) {
            List<Photo> out = new ArrayList<>();
            for (Photo p : s.photos.values()) {
                if (p.owner.equals(uid) && p.uploaded && p.conversation == null) {
                    out.add(p);
                }
            }
            return out;
        }
    }

    static final class Location {
        final String uid = Store.uid();
        String name;
        String city;
        String region;
        String country;
        String countryCode;
        double lat;
        double lon;
        String zip = "";
        boolean primary;
        final long createdAt = now();
        long updatedAt = now();
    }

    static final class Photo {
        final String uid = Store.uid();
        final int id;
        final String owner;
        boolean isPrivate;
        boolean isDefault;
        /** Set for a photo sent in a conversation. */
        String conversation;
        byte[] bytes;
        boolean uploaded;
        /** The older set-up's crop (x, y, width, height in the image's pixels) and turn, applied when the bytes arrive. */
        int[] crop;
        int angle;
        final String signature = token(24);
        final long createdAt = now();

        Photo(int id, String owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    static final class Otp {
        final String token = Store.token(32);
        final String email;
        final String code;
        final String type;
        int attempts;

        Otp(String email, String code, String type) {
            this.email = email;
            this.code = code;
            this.type = type;
        }
    }

    static final class Note {
        String text;
        final long createdAt = now();
        long updatedAt = now();
    }

    static final class SavedSearch {
        final String uid = Store.uid();
        String name;
        String parameters;
    }

    static final class Conversation {
        final String uid = Store.uid();
        final int id;
        final List<String> participants = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final Set<String> archivedBy = new LinkedHashSet<>();
        final Set<String> deletedBy = new LinkedHashSet<>();
        final long createdAt = now();

        Conversation(int id) {
            this.id = id;
        }

        String other(String me) {
            for (String p : participants) {
                if (!p.equals(me)) {
                    return p;
                }
            }
            return me;
        }

        List<Message> visibleTo(String me) {
            List<Message> out = new ArrayList<>();
            for (Message m : messages) {
                if (!m.deletedFor.contains(me)) {
                    out.add(m);
                }
            }
            return out;
        }

        Message last(String me) {
            List<Message> v = visibleTo(me);
            return v.isEmpty() ? null : v.get(v.size() - 1);
        }

        int unread(String me) {
            int n = 0;
            for (Message m : visibleTo(me)) {
                if (!m.author.equals(me) && m.viewedAt == 0) {
                    n++;
                }
            }
            return n;
        }
    }

    static final class Message {
        final String uid = Store.uid();
        final int id;
        final String conversation;
        final String author;
        String body;
        String type = "Text";
        String extendedAttributes;
        String uniqueId;
        String platform = "android";
        final long createdAt = now();
        long receivedAt;
        long viewedAt;
        boolean flagged;
        boolean acknowledged;
        final Set<String> deletedFor = new LinkedHashSet<>();
        final Set<String> hiddenFor = new LinkedHashSet<>();

        Message(int id, String conversation, String author) {
            this.id = id;
            this.conversation = conversation;
            this.author = author;
        }
    }

    static final class Card {
        final String reference = "card_" + token(12);
        String type;
        String last4;
        String expMonth;
        String expYear;
        String holder;
        String country;
        String state;
        boolean isDefault;
        final long createdAt = now();
    }

    static final class Payment {
        String reference = "txn_" + token(16);
        String packageUid;
        String packageName;
        String purchaseType;
        double amount;
        String currency = "USD";
        String method;
        String mobileTransId;
        final long createdAt = now();
    }

    /** A site message: its title (name), text (body), call to action (cta_text opens cta_url) and whether it may be put off (remindme). */
    static final class SiteMessage {
        final String uid = Store.uid();
        String name;
        String body;
        String ctaText;
        String ctaUrl;
        boolean remindMe;
        /** The member's answer (cta, remindme or close); null while the message waits. */
        String action;
    }

    static final class AdminMessage {
        final String uid = Store.uid();
        final int id;
        String subject;
        String body;
        String type = "warning";
        boolean acknowledged;
        final long createdAt = now();

        AdminMessage(int id) {
            this.id = id;
        }
    }
}
