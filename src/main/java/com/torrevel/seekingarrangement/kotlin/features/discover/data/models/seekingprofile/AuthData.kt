/*
 * Holds one untyped value; the backticks allow the hyphenated property name, which defaults to
 * null.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile

data class AuthData(val `un-authorized-access-log-locations`: Any? = null)
