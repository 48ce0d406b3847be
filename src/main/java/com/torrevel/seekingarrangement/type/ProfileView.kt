/*
 * Holds one shared ObjectType constant that names the schema object type ProfileView.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `ProfileView`.
class ProfileView {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProfileView").build()
  }
}
