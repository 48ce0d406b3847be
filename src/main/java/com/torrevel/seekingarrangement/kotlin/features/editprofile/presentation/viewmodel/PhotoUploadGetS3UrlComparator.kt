package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel

import java.util.Comparator

/**
 * Comparator that puts primary photos (isPrimary = true) before the others
 *
 * Note: Using !isPrimary to reverse the sort order so primary photos come first
 */
class PhotoUploadGetS3UrlComparator<T> : Comparator<T> {
    /**
     * Negating the flag puts primary photos first, since false sorts before true. Elements that
     * are not PhotoModel throw ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues(!(a as PhotoModel).isPrimary, !(b as PhotoModel).isPrimary)
}
