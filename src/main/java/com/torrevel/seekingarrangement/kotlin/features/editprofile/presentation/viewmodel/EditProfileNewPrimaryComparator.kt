/*
 * Sorts photos so that default MemberProfilePhoto items come first.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto

import java.util.Comparator

/**
 * Orders default photos before the others.
 */
class EditProfileNewPrimaryComparator<T> : Comparator<T> {
    /**
     * compareValues orders false before true, so negating isDefaultPhoto puts default photos
     * first; any other item type throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues(!(a as MemberProfilePhoto).isDefaultPhoto, !(b as MemberProfilePhoto).isDefaultPhoto)
}
