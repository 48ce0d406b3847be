/*
 * Five constants whose name() strings keep their mixed case exactly.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common

enum class CommonEnum {
    VIDEO,
    restricted,
    read,
    IMG,
    GIF
}
