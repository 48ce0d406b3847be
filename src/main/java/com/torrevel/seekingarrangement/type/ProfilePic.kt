/*
 * Holds one shared ObjectType constant that names the schema object type ProfilePic.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `ProfilePic`.
class ProfilePic {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProfilePic").build()
  }
}
