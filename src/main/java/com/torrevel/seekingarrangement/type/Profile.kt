/*
 * Holds one shared ObjectType constant that names the schema object type Profile.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Profile`.
class Profile {
  companion object {
    val type: ObjectType = ObjectType.Builder("Profile").build()
  }
}
