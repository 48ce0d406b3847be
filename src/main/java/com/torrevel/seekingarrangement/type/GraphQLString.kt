package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.CustomScalarType

// GraphQL scalar `String`.
class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
