package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.Optional

// GraphQL input type `HidesParams`.
data class HidesParams(
  val id: Optional<String?> = Optional.Absent,
)
