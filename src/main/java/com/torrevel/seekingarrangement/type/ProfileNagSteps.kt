/*
 * Exposes the schema object type ProfileNagSteps as one shared ObjectType constant, built once.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `ProfileNagSteps`.
class ProfileNagSteps {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProfileNagSteps").build()
  }
}
