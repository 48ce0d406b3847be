/*
 * A no-argument function object that always returns the same fixed message about a missing app
 * version.
 */
package com.obsatro.sdk.common.net

internal object VersionNotAvailable : () -> String {
    override fun invoke() = "Version of app not available"
}
