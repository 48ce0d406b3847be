package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.Optional

// GraphQL input type `ProfileViewParams`.
data class ProfileViewParams(
  val user_id: Optional<String?> = Optional.Absent,
  val profile_id: Optional<String?> = Optional.Absent,
)
