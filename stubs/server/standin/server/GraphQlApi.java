// Stand-in for the app's own backend (tests and the start command): the GraphQL endpoint
// (POST graphql with {operationName, variables, query}), answered by graphql-java against a schema
// written from the app's own operations; its resolvers read and write the same state as REST.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.execution.CoercedVariables;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import standin.server.StandInServer.Auth;

final class GraphQlApi {
    static final String SCHEMA = """
        scalar DateTime

        input InterestParams { tab: String, sortBy: String, page: Int, is_admin: Boolean, metadata: Int }
        input FavoritesParams { id: String, is_admin: Boolean }
        input HidesParams { id: String, is_admin: Boolean }
        input HideParams { page: Int, limit: Int, count: Int }
        input ProfileViewParams { user_id: String, profile_id: String }
        input PhotoPermissionApiParams { id: String, is_admin: Boolean }
        input PhotoPermissionParams { page: Int, limit: Int, count: Int }
        input MemberNoteParams { page: Int, limit: Int, filter: String }
        input MemberNoteApiParams { member_uid: String, note: String, page: Int, filter: String, is_admin: Boolean }
        input SettingsParams { setting_hide_activity: String, setting_hide_activity_online_status: String,
          setting_hide_activity_view: String, setting_hide_activity_favorite: String, setting_hide_profile: String,
          setting_hide_profile_information: String, setting_hide_registration_date: String, setting_hide_recent_location: String,
          setting_hide_premium_status: String, is_admin: Boolean }
        input NotificationSettingsParams { favorite_desktop: Int, favorite_email: Int, favorite_mobile: Int, marketing_email: Int,
          message_desktop: Int, message_email: Int, message_mobile: Int, moderate_content_email: Int, new_members_matches: Int,
          news_updates: Int, offers_promotions: Int, profile_desktop: Int, profile_email: Int, profile_mobile: Int,
          special_events: Int, verification_requests: Int, videochat_block: Int, videochat_conversed: Int, videochat_sound: Int,
          weekly_update_email: Int, weekly_update_mobile: Int, is_admin: Boolean }

        type Query {
          getViewedMe(params: InterestParams): ViewedMe
          getFavorites(params: InterestParams): Favorites
          getFavoritedMe(params: InterestParams): FavoritedMe
          profileView(params: ProfileViewParams): ProfileView
          hides(params: HideParams): MemberList
          memberNotes(params: MemberNoteParams): MemberNoteList
          photoPermissions(params: PhotoPermissionParams): PhotoPermissionList
          notificationSettings: NotificationSetting
        }
        type Mutation {
          postFavorites(params: FavoritesParams): FavoritesResponse
          deleteFavorites(params: FavoritesParams): FavoritesResponse
          deleteHides(params: HidesParams): HidesResponse
          putMemberNotes(params: MemberNoteApiParams): ApiResponse
          deleteMemberNotes(params: MemberNoteApiParams): ApiResponse
          deletePhotoPermissions(params: PhotoPermissionApiParams): ApiResponse
          deleteAllPhotoPermissions: ApiResponse
          putSettings(params: SettingsParams): ApiResponse
          putNotificationSettings(params: NotificationSettingsParams): ApiResponse
        }

        type ApiResponse { status: String, message: String }
        type FavoritesResponse { status: String, message: String, response: FavoritesResult }
        type FavoritesResult { favorites: String }
        type HidesResponse { status: String, message: String, response: HidesResult }
        type HidesResult { hides: String }

        type InterestMetadata { user: InterestMetadataUser }
        type InterestMetadataUser { unread_favorited_me_count: Int, unread_viewed_me_count: Int }
        type ProfileNagSteps { percentage: Int!, status: ProfileNagStepStatus }
        type ProfileNagStepStatus { basic: Int!, appearance: Int!, personal: Int!, photos: Int!, location: Int!, description: Int! }
        type InterestPage { data: [InterestMember] }
        type ViewedMe { has_verification_badge: Boolean, verification_phase: Int, metadata: InterestMetadata,
          profile_nag_steps: ProfileNagSteps, profiles: InterestPage }
        type Favorites { has_verification_badge: Boolean, verification_phase: Int, metadata: InterestMetadata,
          profile_nag_steps: ProfileNagSteps, favorites: InterestPage }
        type FavoritedMe { has_verification_badge: Boolean, verification_phase: Int, metadata: InterestMetadata,
          profile_nag_steps: ProfileNagSteps, favorited_by: InterestPage }
        type InterestMember { uid: String, is_approved: String, is_premium_member: String, is_diamond_member: String,
          is_online: String, is_background_checked: String, age: String, conversation_uid: String, online_status: String,
          photos_count: Int, favorites: [String], favorited_by: [Int], is_interacted: Int, profile_pic: ProfilePic,
          profileviews_is_unread: String, pivot: Pivot, profile_attributes: ShortAttributes,
          secondary_location: SecondaryLocation, primary_location: CityOnly, badges: Badges }
        type Pivot { is_unread: String }
        type ProfilePic { thumb: String, thumb2x: String }
        type Value { id: String, value: String, description: String }
        type ShortAttributes { sex: [Value], account_type: [Value], username: [Value], heading: [Value] }
        type SecondaryLocation { is_primary: String, city: String }
        type CityOnly { city: String }
        type Flag { value: Boolean }
        type SocialFlag { value: Boolean, enabled: Boolean }
        type BackgroundCheck { value: Boolean, eligible: Boolean, approved_at: DateTime, show_reverify_background_check: Boolean,
          status: String, supported: Boolean, has_expired: Boolean, expire_at: DateTime }
        type Badges { selfie: Flag, identification: Flag, founder: Flag, college_member: Flag, background_check: BackgroundCheck,
          photo: SocialFlag, linkedin: SocialFlag, instagram: SocialFlag, facebook: SocialFlag, premium: Flag, diamond: Flag }

        type MemberList { data: [ListMember] }
        type ListMember { uid: String, profile_pic: ProfilePic, is_approved: Boolean, is_premium_member: Boolean,
          is_diamond_member: Boolean, is_online: Boolean, is_background_checked: Boolean, age: Int,
          profile_attributes: ShortAttributes, primary_location: CityOnly }
        type MemberNoteList { data: [MemberNoteData] }
        type MemberNoteData { updated_at: DateTime, created_at: DateTime, note: String, member: ListMember }
        type PhotoPermissionList { data: [PhotoPermissionData] }
        type PhotoPermissionData { created_at: DateTime, viewer_profile: ListMember }

        type NotificationSetting { message_email: Int, favorite_email: Int, profile_email: Int, weekly_update_email: Int,
          moderate_content_email: Int, marketing_email: Int, message_mobile: Int, favorite_mobile: Int, profile_mobile: Int,
          verification_requests: Int, new_members_matches: Int, special_events: Int, news_updates: Int, offers_promotions: Int,
          videochat_block: Int, videochat_conversed: Int, videochat_sound: Int, profile: Settings }
        type Settings { setting_hide_profile: Boolean, setting_hide_activity: Boolean, setting_hide_activity_online_status: String,
          setting_hide_activity_view: String, setting_hide_activity_favorite: String, setting_hide_profile_information: String,
          setting_hide_registration_date: String, setting_hide_recent_location: String, setting_hide_premium_status: String,
          setting_hide_weight: String, preferred_unit: Int }

        type ProfileView { uid: String, display_wishlist: String, photos: Photos, sex: String, age: String, created_at: DateTime,
          is_premium_member: String, is_diamond_member: String, is_online: String, has_user_requested_more_photo: Boolean,
          is_bday_month: Boolean, is_background_checked: String, last_viewed_member_at: DateTime, last_viewed_user_at: DateTime,
          favorite_member_at: DateTime, favorite_user_at: DateTime, last_approved_message_for_me_at: DateTime,
          last_message_from_me_at: DateTime, is_hidden: Boolean, is_blocked: Boolean, is_member_has_private_photo_permission: Boolean,
          setting_hide_recent_location: String, setting_hide_registration_date: String, setting_hide_activity_online_status: String,
          favorited_by: [FavoritedBy], conversation_uid: String, lastActivity: LastActivity, is_user_reported_already: Boolean,
          has_requested_private_photo: Boolean, has_user_requested_background_verification: Boolean, market: String,
          locations: [Location], profile_attributes: ProfileAttributes, badges: Badges }
        type FavoritedBy { profile_id: Int }
        type LastActivity { ipaddr_country: String, updated_at: DateTime }
        type Location { city: String, country: String, name: String, country_code: String, name_alpha_2: String }
        type PhotoUrl { thumb2x: String, original: String, thumb: String }
        type Photo { url: PhotoUrl }
        type PhotoGroup { approved: [Photo], count: Int }
        type Photos { default: Photo, public: PhotoGroup, private: PhotoGroup }
        type ProfileAttributes { account_type: [Value], preferred_min_age: [Value], preferred_max_age: [Value], username: [Value],
          about_me: [Value], looking_for: [Value], heading: [Value], industry: [Value], gender_preference: [Value],
          education: [Value], children: [Value], relationship_status: [Value], smoking: [Value], drinking: [Value],
          ethnicity: [Value], seeking_tags: [Value], height: [Value], weight: [Value], primary_location: Location }
        """;

    private final StandInServer srv;
    private final Store st;
    private final GraphQL graphQl;

    private GraphQlApi(StandInServer srv) {
        this.srv = srv;
        this.st = srv.store;
        GraphQLScalarType dateTime = GraphQLScalarType.newScalar().name("DateTime").coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object v, GraphQLContext c, Locale l) {
                return v;
            }

            @Override
            public Object parseValue(Object v, GraphQLContext c, Locale l) {
                return v;
            }

            @Override
            public Object parseLiteral(Value<?> v, CoercedVariables vars, GraphQLContext c, Locale l) {
                return v instanceof StringValue ? ((StringValue) v).getValue() : null;
            }
        }).build();
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring().scalar(dateTime)
                .type("Query", t -> t
                        .dataFetcher("getViewedMe", e -> interests(e, "viewed_me", "profiles"))
                        .dataFetcher("getFavorites", e -> interests(e, "favorites", "favorites"))
                        .dataFetcher("getFavoritedMe", e -> interests(e, "favorited_me", "favorited_by"))
                        .dataFetcher("profileView", this::profileView)
                        .dataFetcher("hides", e -> memberList(e, st.hides))
                        .dataFetcher("memberNotes", this::memberNotes)
                        .dataFetcher("photoPermissions", this::photoPermissions)
                        .dataFetcher("notificationSettings", e -> notificationSettings(me(e))))
                .type("Mutation", t -> t
                        .dataFetcher("postFavorites", e -> favorite(e, true))
                        .dataFetcher("deleteFavorites", e -> favorite(e, false))
                        .dataFetcher("deleteHides", this::deleteHide)
                        .dataFetcher("putMemberNotes", this::putNote)
                        .dataFetcher("deleteMemberNotes", this::deleteNote)
                        .dataFetcher("deletePhotoPermissions", this::deletePhotoPermission)
                        .dataFetcher("deleteAllPhotoPermissions", e -> {
                            srv.membersApi.revokeAll(me(e));
                            return result("success", "All access revoked");
                        })
                        .dataFetcher("putSettings", this::putSettings)
                        .dataFetcher("putNotificationSettings", this::putNotifications))
                .build();
        graphQl = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(SCHEMA), wiring)).build();
    }

    static void register(StandInServer s) {
        GraphQlApi a = new GraphQlApi(s);
        s.on("POST", "graphql", Auth.MEMBER, a::execute);
    }

    @SuppressWarnings("unchecked")
    private Object execute(Req r) {
        JsonElement vars = r.body.get("variables");
        Map<String, Object> variables = vars == null || !vars.isJsonObject() ? Map.of()
                : (Map<String, Object>) plain(vars);
        ExecutionInput in = ExecutionInput.newExecutionInput().query(r.param("query", ""))
                .operationName(r.param("operationName")).variables(variables)
                .graphQLContext(Map.of("me", r.me)).build();
        ExecutionResult result = graphQl.execute(in);
        return Json.el(result.toSpecification());
    }

    /** A Gson tree as plain Java values (maps, lists, strings, numbers, booleans). */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(x -> m.put(x.getKey(), plain(x.getValue())));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(plain(x)));
            return l;
        }
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (Object) (int) d : d;
        }
        return e.getAsString();
    }

    private static Store.Member me(DataFetchingEnvironment e) {
        return e.getGraphQlContext().get("me");
    }

    private static Map<String, Object> params(DataFetchingEnvironment e) {
        Map<String, Object> p = e.getArgument("params");
        return p == null ? Map.of() : p;
    }

    private static Map<String, Object> result(String status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static int intParam(Map<String, Object> p, String key, int dflt) {
        Object v = p.get(key);
        return v instanceof Number ? ((Number) v).intValue() : dflt;
    }

    private Store.Member target(String uid) {
        Store.Member m = st.member(uid);
        if (m == null || m.deleted) {
            throw new IllegalArgumentException("This member is no longer available.");
        }
        return m;
    }

    // ---- shapes ----

    @SuppressWarnings("unchecked")
    private Map<String, Object> badges(Store.Member m) {
        return (Map<String, Object>) plain(srv.views.badges(m));
    }

    private Map<String, Object> attrsShort(Store.Member m) {
        Map<String, Object> a = new LinkedHashMap<>();
        for (String k : new String[] {"sex", "account_type", "username", "heading"}) {
            if (m.attr(k) != null) { // an unset attribute is left out, as in profileView
                a.put(k, plain(srv.views.attr(m, k)));
            }
        }
        return a;
    }

    private Map<String, Object> pic(Store.Member m) {
        JsonObject u = srv.views.profilePic(m);
        return map("thumb", Json.str(u, "thumb"), "thumb2x", Json.str(u, "thumb2x"));
    }

    private Map<String, Object> city(Store.Location l) {
        return l == null ? null : map("city", l.city);
    }

    /** A Search card with the interests fields: favorites (the viewer's uid if the member favorited them), is_interacted, unread marks. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> interestMember(Store.Member m, Store.Member me, boolean unread) {
        Map<String, Object> c = (Map<String, Object>) plain(srv.views.card(m, me));
        c.put("favorites", st.favorites.has(m.uid, me.uid) ? List.of(me.uid) : List.of());
        c.put("is_interacted", c.get("conversation_uid") == null ? 0 : 1);
        c.put("profileviews_is_unread", Json.flag(unread));
        c.put("pivot", map("is_unread", Json.flag(unread)));
        return c;
    }

    private Map<String, Object> listMember(Store.Member m) {
        return map("uid", m.uid, "profile_pic", pic(m), "is_approved", m.approved, "is_premium_member", m.premium(),
                "is_diamond_member", m.diamond, "is_online", "online".equals(srv.views.onlineStatus(m)), "is_background_checked", false,
                "age", m.age(), "profile_attributes", attrsShort(m), "primary_location", city(m.primary()));
    }

    // ---- interests ----

    /** viewed_me, favorites or favorited_me: 20 a page; sortBy "2" (or "active") orders by last activity. Reading a page marks it read. */
    private Map<String, Object> interests(DataFetchingEnvironment e, String kind, String listKey) {
        Store.Member me = me(e);
        Map<String, Object> p = params(e);
        List<String> uids = "viewed_me".equals(kind) ? st.views.to(me.uid) : "favorites".equals(kind) ? st.favorites.of(me.uid)
                : st.favorites.to(me.uid);
        List<Store.Member> members = new ArrayList<>();
        for (String uid : uids) {
            Store.Member m = st.member(uid);
            if (m != null && !m.deleted && !m.disabled && !st.blocked(me.uid, m.uid)) {
                members.add(m);
            }
        }
        String sort = String.valueOf(p.getOrDefault("sortBy", "1")).toLowerCase();
        if (sort.equals("2") || sort.contains("active")) {
            members.sort(Comparator.comparingLong((Store.Member m) -> m.lastActiveAt).reversed());
        }
        int page = Math.max(1, intParam(p, "page", 1));
        Set unread = "viewed_me".equals(kind) ? new Set(st.unreadViews) : "favorited_me".equals(kind) ? new Set(st.unreadFavorites) : null;
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * 20; i < Math.min(members.size(), page * 20); i++) {
            Store.Member m = members.get(i);
            data.add(interestMember(m, me, unread != null && unread.has(me.uid + "|" + m.uid)));
        }
        Map<String, Object> out = map("has_verification_badge", me.selfieVerified || me.idVerified, "verification_phase", 1,
                "metadata", map("user", map("unread_favorited_me_count", count(st.unreadFavorites, me),
                        "unread_viewed_me_count", count(st.unreadViews, me))),
                "profile_nag_steps", plain(srv.views.nagSteps(me)), listKey, map("data", data));
        if (unread != null) {
            unread.source.removeIf(k -> k.startsWith(me.uid + "|"));
        }
        return out;
    }

    private static int count(java.util.Set<String> pairs, Store.Member me) {
        int n = 0;
        for (String k : pairs) {
            if (k.startsWith(me.uid + "|")) {
                n++;
            }
        }
        return n;
    }

    /** A snapshot of an unread set, taken before the page marks it read. */
    private static final class Set {
        final java.util.Set<String> source;
        private final java.util.Set<String> copy;

        Set(java.util.Set<String> source) {
            this.source = source;
            this.copy = new java.util.HashSet<>(source);
        }

        boolean has(String k) {
            return copy.contains(k);
        }
    }

    private Map<String, Object> favorite(DataFetchingEnvironment e, boolean add) {
        Store.Member me = me(e);
        Store.Member m = target(String.valueOf(params(e).get("id")));
        if (add) {
            srv.membersApi.addFavorite(me, m);
        } else {
            srv.membersApi.removeFavorite(me, m);
        }
        Map<String, Object> out = result("success", add ? "Added to favorites" : "Removed from favorites");
        out.put("response", map("favorites", add ? "1" : "0"));
        return out;
    }

    // ---- member profile ----

    /** profile_id is the member shown; the viewer is the signed-in member (user_id must be them when given). Counts a view. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> profileView(DataFetchingEnvironment e) {
        Store.Member me = me(e);
        Map<String, Object> p = params(e);
        Object userId = p.get("user_id");
        if (userId != null && !me.uid.equals(userId)) {
            throw new IllegalArgumentException("user_id is not the signed-in member.");
        }
        Store.Member m = target(String.valueOf(p.get("profile_id")));
        if (st.blocks.has(m.uid, me.uid)) {
            throw new IllegalArgumentException("This profile is not available.");
        }
        JsonObject profile = srv.views.profile(m, me);
        Views.leaveOutUnsetAttributes(profile); // the app reads entry 0 of each attribute it gets and a missing one as none
        Map<String, Object> out = (Map<String, Object>) plain(profile);
        srv.membersApi.registerView(me, m);
        return out;
    }

    // ---- settings lists ----

    private Map<String, Object> memberList(DataFetchingEnvironment e, Store.Rel rel) {
        Store.Member me = me(e);
        Map<String, Object> p = params(e);
        int limit = intParam(p, "limit", intParam(p, "count", 25));
        int page = Math.max(1, intParam(p, "page", 1));
        List<Object> data = new ArrayList<>();
        List<String> uids = rel.of(me.uid);
        for (int i = (page - 1) * limit; i < Math.min(uids.size(), page * limit); i++) {
            Store.Member m = st.member(uids.get(i));
            if (m != null && !m.deleted) {
                data.add(listMember(m));
            }
        }
        return map("data", data);
    }

    private Map<String, Object> memberNotes(DataFetchingEnvironment e) {
        Store.Member me = me(e);
        Map<String, Object> p = params(e);
        int limit = intParam(p, "limit", 25);
        int page = Math.max(1, intParam(p, "page", 1));
        List<Map.Entry<String, Store.Note>> notes = new ArrayList<>(st.notes.getOrDefault(me.uid, Map.of()).entrySet());
        notes.sort(Comparator.comparingLong((Map.Entry<String, Store.Note> x) -> x.getValue().updatedAt).reversed());
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(notes.size(), page * limit); i++) {
            Store.Member m = st.member(notes.get(i).getKey());
            Store.Note n = notes.get(i).getValue();
            if (m != null && !m.deleted) {
                data.add(map("updated_at", Views.time(n.updatedAt), "created_at", Views.time(n.createdAt), "note", n.text,
                        "member", listMember(m)));
            }
        }
        return map("data", data);
    }

    private Map<String, Object> photoPermissions(DataFetchingEnvironment e) {
        Map<String, Object> list = memberList(e, st.photoPermissions);
        List<Object> data = new ArrayList<>();
        for (Object m : (List<?>) list.get("data")) {
            data.add(map("viewer_profile", m));
        }
        return map("data", data);
    }

    private Map<String, Object> deleteHide(DataFetchingEnvironment e) {
        Store.Member m = target(String.valueOf(params(e).get("id")));
        st.hides.remove(me(e).uid, m.uid);
        Map<String, Object> out = result("success", "Member unhidden");
        out.put("response", map("hides", "0"));
        return out;
    }

    private Map<String, Object> putNote(DataFetchingEnvironment e) {
        Map<String, Object> p = params(e);
        Store.Member m = target(String.valueOf(p.get("member_uid")));
        srv.membersApi.putNote(me(e), m, (String) p.get("note"));
        return result("success", "Note saved");
    }

    private Map<String, Object> deleteNote(DataFetchingEnvironment e) {
        String uid = String.valueOf(params(e).get("member_uid"));
        return srv.membersApi.deleteNote(me(e), uid) ? result("success", "Note deleted") : result("fail", "No note to delete");
    }

    private Map<String, Object> deletePhotoPermission(DataFetchingEnvironment e) {
        Store.Member m = target(String.valueOf(params(e).get("id")));
        st.photoPermissions.remove(me(e).uid, m.uid);
        return result("success", "Access revoked");
    }

    // ---- settings ----

    private Map<String, Object> notificationSettings(Store.Member m) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : SettingsApi.NOTIFICATION_KEYS) {
            out.put(k, m.notifications.getOrDefault(k, 1));
        }
        Map<String, Object> profile = new LinkedHashMap<>(srv.views.settings(m));
        profile.put("setting_hide_profile", "1".equals(profile.get("setting_hide_profile")));
        profile.put("setting_hide_activity", "1".equals(profile.get("setting_hide_activity")));
        profile.put("preferred_unit", "metric".equals(m.preferredUnit) ? 2 : 1);
        out.put("profile", profile);
        return out;
    }

    private Map<String, Object> putSettings(DataFetchingEnvironment e) {
        JsonObject body = (JsonObject) Json.el(params(e));
        srv.settingsApi.putSettings(me(e), body);
        return result("success", "Settings saved");
    }

    private Map<String, Object> putNotifications(DataFetchingEnvironment e) {
        JsonObject body = (JsonObject) Json.el(params(e));
        srv.settingsApi.putNotifications(me(e), body);
        return result("success", "Settings saved");
    }
}
