/*
 * Builds an Android Uri from a string by delegating to Uri.parse.
 */
package com.obsatro.sdk.common.uri

import android.net.Uri

public object UriProvider {

    public fun fromString(uri: String): Uri {
        return Uri.parse(uri)
    }
}
