/*
 * Stand-in for Amplify UI's FaceLivenessDetector (com.amplifyframework.ui:liveness), which no registry
 * serves; its camera check and the liveness service can't run here. A plain stand-in: it shows a
 * start screen with a button (unless disableStartView or disableStartScreen, the two names the code
 * uses, is true), then runs the check: without the camera permission or without a session id it
 * reports an error, else completion.
 */
package com.amplifyframework.ui.liveness.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.amplifyframework.ui.liveness.model.FaceLivenessDetectionException

@Composable
fun FaceLivenessDetector(
    sessionId: String,
    region: String,
    disableStartView: Boolean = false,
    disableStartScreen: Boolean = disableStartView,
    onComplete: () -> Unit,
    onError: (FaceLivenessDetectionException) -> Unit,
) {
    val context = LocalContext.current
    var started by remember { mutableStateOf(disableStartView || disableStartScreen) }
    if (!started) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Face liveness check")
            Button(onClick = { started = true }) { Text("Start video check") }
        }
        return
    }
    LaunchedEffect(sessionId) {
        when {
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ->
                onError(FaceLivenessDetectionException("Camera permission denied", "Allow the camera and try again"))
            sessionId.isBlank() ->
                onError(FaceLivenessDetectionException("Session not found", "Create a new liveness session in $region"))
            else -> onComplete()
        }
    }
}
