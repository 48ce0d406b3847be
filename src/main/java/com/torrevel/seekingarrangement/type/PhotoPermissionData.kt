/*
 * Exposes the schema object type PhotoPermissionData as one shared ObjectType constant, built
 * once.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `PhotoPermissionData`.
class PhotoPermissionData {
  companion object {
    val type: ObjectType = ObjectType.Builder("PhotoPermissionData").build()
  }
}
