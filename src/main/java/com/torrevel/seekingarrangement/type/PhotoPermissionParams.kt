package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.Optional

/**
 * A `PhotoPermissionParams` holds the optional page and limit arguments used for paging.
 * Both are absent unless set.
 */
data class PhotoPermissionParams(
  val page: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
)
