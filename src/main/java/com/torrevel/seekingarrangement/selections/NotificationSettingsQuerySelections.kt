/*
 * Lists the fields the notificationSettings query reads: a flat set of Int notification
 * preferences plus a nested profile object with privacy settings. __profile is nested under the
 * profile field of __notificationSettings, which in turn sits under the single root field. The
 * query takes no arguments. Every field here is nullable, so any setting may be absent from a
 * response.
 */
package com.torrevel.seekingarrangement.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.torrevel.seekingarrangement.type.GraphQLBoolean
import com.torrevel.seekingarrangement.type.GraphQLInt
import com.torrevel.seekingarrangement.type.GraphQLString
import com.torrevel.seekingarrangement.type.NotificationSetting
import com.torrevel.seekingarrangement.type.Profile

/**
 * Built bottom-up: __profile is declared first because __notificationSettings refers to it, and
 * object properties are initialized in declaration order.
 */
object NotificationSettingsQuerySelections {
    /**
     * Privacy settings mix types: the first two hide flags are Boolean, the next eight
     * setting_hide_* fields are String, and preferred_unit is Int. Callers must therefore read
     * each field with the type given here rather than treat all hide settings alike.
     */
    private val __profile: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "setting_hide_profile",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "setting_hide_activity",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "setting_hide_activity_online_status",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "setting_hide_activity_view",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "setting_hide_activity_favorite",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "setting_hide_profile_information",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "setting_hide_registration_date",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "setting_hide_recent_location",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "setting_hide_premium_status",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "setting_hide_weight",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "preferred_unit",
            type = GraphQLInt.type
        ).build()
    )

    /**
     * Seventeen Int preferences followed by the nested profile object; none is notNull, so a
     * preference the server omits comes back as null rather than as a default.
     */
    private val __notificationSettings: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "message_email",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "favorite_email",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "profile_email",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "weekly_update_email",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "moderate_content_email",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "marketing_email",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "message_mobile",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "favorite_mobile",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "profile_mobile",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "verification_requests",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "new_members_matches",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "special_events",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "news_updates",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "offers_promotions",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "videochat_block",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "videochat_conversed",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "videochat_sound",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "profile",
            type = Profile.type
        ).selections(__profile).build()
    )

    /**
     * notificationSettings has no arguments, unlike the getViewedMe and mutation roots, so this
     * selection does not depend on any operation variable.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "notificationSettings",
            type = NotificationSetting.type
        ).selections(__notificationSettings).build()
    )
}
