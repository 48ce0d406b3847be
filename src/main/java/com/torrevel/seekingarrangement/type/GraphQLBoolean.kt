package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.CustomScalarType

// GraphQL scalar `Boolean`.
class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
