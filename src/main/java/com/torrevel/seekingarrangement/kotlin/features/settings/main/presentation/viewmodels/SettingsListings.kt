/*
 * Each loader runs one GraphQL query, maps its nullable nodes to rows through row, and passes them
 * with a full-page signal to publishRows, which fills the shared cached list and posts the event.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels

import com.torrevel.seekingarrangement.GetHiddenMembersQuery
import com.torrevel.seekingarrangement.GetMemberNotesQuery
import com.torrevel.seekingarrangement.GetPhotoPermissionsQuery
import com.torrevel.seekingarrangement.models.CommonResultModel
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.networking.GraphQlClient
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.type.HideParams
import com.torrevel.seekingarrangement.type.MemberNoteParams
import com.torrevel.seekingarrangement.type.PhotoPermissionParams
import org.greenrobot.eventbus.EventBus

/*
 * The GraphQL source of the older settings list screens (SettingsViewModel.getHiddenMembers and its
 * siblings): each page's rows go to the CacheManager list those screens show, then 1410 as the
 * REST source posts it ("yes" while a full page came, so another may follow).
 */

suspend fun loadHiddenMembers(hideParams: HideParams, viewModel: SettingsViewModel) {
    // A null data or list becomes an empty page, which still posts 1410.
    val members = GraphQlClient.getClient().query(GetHiddenMembersQuery(hideParams)).execute().data?.hides?.data
    // The full-page test counts raw nodes, before mapNotNull drops nulls. With limit 20, 20 nodes
    // pass 0 and post "yes"; 12 nodes pass 20 and post "no"; with no limit, null is passed and
    // "no" is posted.
    publishRows(members.orEmpty().mapNotNull { m ->
        m?.let { row(it.uid, it.profile_pic?.thumb, it.age, it.is_online, it.primary_location?.city, it.profile_attributes?.username?.firstOrNull()?.value, it.profile_attributes?.sex?.firstOrNull()?.value, null) }
    }, hideParams.limit.getOrNull()?.let { if (members.orEmpty().size >= it) 0 else it })
}

suspend fun loadPhotoPermissions(photoPermissionParams: PhotoPermissionParams, viewModel: SettingsViewModel) {
    val members = GraphQlClient.getClient().query(GetPhotoPermissionsQuery(photoPermissionParams)).execute().data?.photoPermissions?.data
    // A permission without viewer_profile is dropped as a row but still counts toward the
    // full-page test.
    publishRows(members.orEmpty().mapNotNull { m ->
        m?.viewer_profile?.let { row(it.uid, it.profile_pic?.thumb, it.age, it.is_online, it.primary_location?.city, it.profile_attributes?.username?.firstOrNull()?.value, it.profile_attributes?.sex?.firstOrNull()?.value, null) }
    }, photoPermissionParams.limit.getOrNull()?.let { if (members.orEmpty().size >= it) 0 else it })
}

suspend fun loadMemberNotes(memberNoteParams: MemberNoteParams, viewModel: SettingsViewModel) {
    val notes = GraphQlClient.getClient().query(GetMemberNotesQuery(memberNoteParams)).execute().data?.memberNotes?.data
    // Only notes pass an update time, which becomes the row's last-active value; the other loaders
    // leave it unset.
    publishRows(notes.orEmpty().mapNotNull { n ->
        n?.member?.let { row(it.uid, it.profile_pic?.thumb, it.age, it.is_online, it.primary_location?.city, it.profile_attributes?.username?.firstOrNull()?.value, it.profile_attributes?.sex?.firstOrNull()?.value, n.updated_at?.toString()) }
    }, memberNoteParams.limit.getOrNull()?.let { if (notes.orEmpty().size >= it) 0 else it })
}

/**
 * Every setter called gets a non-null value: missing text becomes empty, and age and online status
 * become text, such as 34 to "34" and true to "true".
 */
private fun row(uid: String?, photo: String?, age: Int?, online: Boolean?, city: String?, name: String?, sex: String?, updatedAt: String?) =
    CommonResultModel().apply {
        setUid(uid.orEmpty())
        setImageUrl(photo ?: "https://empty")
        setAge(age?.toString().orEmpty())
        setIs_online(online?.toString().orEmpty())
        setLocation(city.orEmpty())
        setName(name.orEmpty())
        setSex(sex.orEmpty())
        updatedAt?.let { setLast_active_at(it) }
    }

/**
 * Rows are appended and never replace earlier pages, so the cached list grows page by page.
 */
private fun publishRows(rows: List<CommonResultModel>, limit: Int?) {
    ModelManager.getInstance().cacheManager.settingsCommonArrayList.addAll(rows)
    // With the loaders' limit argument, "yes" comes only from 0: a nonzero value is larger than
    // the node count, so rows.size never reaches it.
    EventBus.getDefault().post(EventBean(1410, if (limit != null && rows.size >= limit) "yes" else "no"))
}
