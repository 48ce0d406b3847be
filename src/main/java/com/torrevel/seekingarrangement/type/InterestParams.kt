package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.Optional

// GraphQL input type `InterestParams`.
data class InterestParams(
  val tab: String,
  val sortBy: String,
  val page: Int,
  val is_admin: Optional<Boolean?> = Optional.Absent,
  val metadata: Optional<Int?> = Optional.Absent,
)
