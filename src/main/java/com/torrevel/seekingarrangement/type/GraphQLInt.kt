package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.CustomScalarType

// GraphQL scalar `Int`.
class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
