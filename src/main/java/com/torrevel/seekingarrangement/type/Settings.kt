/*
 * Holds one shared ObjectType constant that names the schema object type Settings.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Settings`.
class Settings {
  companion object {
    val type: ObjectType = ObjectType.Builder("Settings").build()
  }
}
