/*
 * Provides one shared ObjectType constant for the schema type Url.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Url`.
class Url {
  companion object {
    val type: ObjectType = ObjectType.Builder("Url").build()
  }
}
