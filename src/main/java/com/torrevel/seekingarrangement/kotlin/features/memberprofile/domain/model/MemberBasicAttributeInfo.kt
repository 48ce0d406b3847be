/*
 * Bundles a member's header attributes and profile attributes, both reassignable and defaulting to
 * no-argument instances.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

data class MemberBasicAttributeInfo(
    var memberHeaderBasicInfo: MemberHeader = MemberHeader(),
    var profileAttributes: MemberProfileAttributes = MemberProfileAttributes()
)
