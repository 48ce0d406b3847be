package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.Optional

// GraphQL input type `FavoritesParams`.
data class FavoritesParams(
  val id: Optional<String?> = Optional.Absent,
)
