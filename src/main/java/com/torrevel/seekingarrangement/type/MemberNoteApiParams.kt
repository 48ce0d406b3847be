package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.Optional

// GraphQL input type `MemberNoteApiParams`.
data class MemberNoteApiParams(
  val member_uid: String,
  val note: Optional<String?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
  val filter: Optional<String?> = Optional.Absent,
  val is_admin: Optional<Boolean?> = Optional.Absent,
)
