/*
 * Holds the Apollo ObjectType describing the GraphQL Linkedin object type.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

class Linkedin {
  companion object {
    val type: ObjectType = ObjectType.Builder("Linkedin").build()
  }
}
