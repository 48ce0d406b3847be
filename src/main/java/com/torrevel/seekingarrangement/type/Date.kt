package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.CustomScalarType

// GraphQL scalar `Date`.
class Date {
  companion object {
    val type: CustomScalarType = CustomScalarType("Date", "kotlin.Any")
  }
}
