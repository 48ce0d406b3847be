/*
 * Holds the Apollo ObjectType describing the GraphQL LastActivity object type.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

class LastActivity {
  companion object {
    val type: ObjectType = ObjectType.Builder("LastActivity").build()
  }
}
