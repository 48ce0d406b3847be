/*
 * Selects which texts the attractive-user bottom sheet shows.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets

enum class RedirectType {
    PRIVATE_PHOTO_REQUEST, UPGRADE, MESSAGE, VIDEO_CALL
}
