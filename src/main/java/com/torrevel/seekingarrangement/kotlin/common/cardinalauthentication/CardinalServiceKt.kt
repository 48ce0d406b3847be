/*
 * Path of the bundled form page that CardinalService loads and reloads.
 */
package com.torrevel.seekingarrangement.kotlin.common.cardinalauthentication

const val URL_DDC = "file:///android_asset/form.html"
