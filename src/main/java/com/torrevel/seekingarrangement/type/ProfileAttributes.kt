/*
 * Exposes the schema object type ProfileAttributes as one shared ObjectType constant, built once.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `ProfileAttributes`.
class ProfileAttributes {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProfileAttributes").build()
  }
}
