package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.Optional

// GraphQL input type `MemberNoteParams`.
data class MemberNoteParams(
  val page: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val filter: Optional<String?> = Optional.Absent,
)
