package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.Optional

// GraphQL input type `HideParams`.
data class HideParams(
  val page: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
)
