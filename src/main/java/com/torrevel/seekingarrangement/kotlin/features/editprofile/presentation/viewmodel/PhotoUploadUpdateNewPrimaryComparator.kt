package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel

import java.util.Comparator

/**
 * Comparator that puts the newly selected primary photo before the others
 *
 * Note: Using !isPrimary to reverse the sort order so primary photos come first
 */
class PhotoUploadUpdateNewPrimaryComparator<T> : Comparator<T> {
    /**
     * Same ordering as PhotoUploadGetS3UrlComparator. A stable sort keeps the relative order of
     * the non-primary photos.
     */
    override fun compare(a: T, b: T): Int = compareValues(!(a as PhotoModel).isPrimary, !(b as PhotoModel).isPrimary)
}
