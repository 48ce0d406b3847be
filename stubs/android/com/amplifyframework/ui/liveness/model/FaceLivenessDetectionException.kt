/* Stand-in for Amplify UI face liveness's error (com.amplifyframework.ui:liveness), which no registry serves: see FaceLivenessDetector. */
package com.amplifyframework.ui.liveness.model

open class FaceLivenessDetectionException(
    message: String,
    val recoverySuggestion: String,
    val throwable: Throwable? = null,
) : Exception(message, throwable)
