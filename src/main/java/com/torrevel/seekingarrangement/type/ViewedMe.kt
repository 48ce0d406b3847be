/*
 * Holds one shared ObjectType constant that names the schema object type ViewedMe.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `ViewedMe`.
class ViewedMe {
  companion object {
    val type: ObjectType = ObjectType.Builder("ViewedMe").build()
  }
}
