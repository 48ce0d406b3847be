/*
 * Wraps a read-only list of header attributes, which is empty by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

data class MemberHeader (val memberHeaderList : List<HeaderAttributeModel> = emptyList())
