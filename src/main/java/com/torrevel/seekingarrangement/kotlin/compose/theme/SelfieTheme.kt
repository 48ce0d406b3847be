package com.torrevel.seekingarrangement.kotlin.compose.theme

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The colours of the selfie verification screens (the face liveness check and its overlays): the
 * app's theme colour on white.
 */
val selfieColorScheme = lightColorScheme(
    primary = Color(0xFFBF784C),
    onPrimary = Color.White,
    background = Color.White,
    onBackground = Color.Black,
    surface = Color.White,
    onSurface = Color.Black,
)
