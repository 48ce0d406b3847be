/*
 * Exposes the schema object type ProfileNagStepStatus as one shared ObjectType constant, built
 * once.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `ProfileNagStepStatus`.
class ProfileNagStepStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProfileNagStepStatus").build()
  }
}
