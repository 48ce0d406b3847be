package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.Optional

// GraphQL input type `PhotoPermissionApiParams`.
data class PhotoPermissionApiParams(
  val id: Optional<String?> = Optional.Absent,
)
