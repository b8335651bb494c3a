/*
 * Defines a dark and a light Material 3 color scheme for use as a Compose theme's colors. Any role
 * not passed here keeps the library's default for that scheme.
 */
package com.dradarel.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Colors are 0xAARRGGBB values. The scrim's zero alpha makes it fully transparent, and the 0x4A
 * alpha of secondaryContainer makes that role partly see-through. Background and surface are both
 * opaque black.
 */
val ourDarkColorScheme: ColorScheme =
    darkColorScheme(
        primary = Color(0xFFE1E1E1),
        onPrimary = Color(0xFFC6C6C6),
        primaryContainer = Color(0xFF454549),
        onPrimaryContainer = Color(0xFF454549),
        inversePrimary = Color(0xFF2C2C2E),
        secondary = Color(0xFFE31937),
        onSecondary = Color(0xFFFFEDED),
        secondaryContainer = Color(0x4A3C3C43),
        tertiaryContainer = Color(0xFF707070),
        background = Color(0xFF000000),
        surface = Color(0xFF000000),
        surfaceVariant = Color(0xFF1C1C1E),
        surfaceTint = Color(0xFF848484),
        inverseSurface = Color(0xFFBFCEE4),
        inverseOnSurface = Color(0xFFF18C9B),
        outline = Color(0xFFE5E5E5),
        outlineVariant = Color(0xFFF2F2F2),
        scrim = Color(0x00FFFFFF),
        surfaceContainer = Color(0xFF47292F),
    )

/**
 * Shares secondary, onSecondary, surfaceTint, inverseSurface, inverseOnSurface, outlineVariant and
 * scrim with the dark scheme, so only the other roles change between modes. The dark
 * secondaryContainer value is reused here as outline.
 */
val ourLightColorScheme =
    lightColorScheme(
        primary = Color(0xFF000000),
        onPrimary = Color(0xFF707070),
        primaryContainer = Color(0xFFFFFFFF),
        onPrimaryContainer = Color(0xFFE5E5E5),
        inversePrimary = Color(0xFFFFFFFF),
        secondary = Color(0xFFE31937),
        onSecondary = Color(0xFFFFEDED),
        secondaryContainer = Color(0xFFEAEAEA),
        tertiaryContainer = Color(0xFFFAFBFB),
        background = Color(0xFFFFFFFF),
        surface = Color(0xFFFFFFFF),
        surfaceVariant = Color(0xFFF5F5F5),
        surfaceTint = Color(0xFF848484),
        inverseSurface = Color(0xFFBFCEE4),
        inverseOnSurface = Color(0xFFF18C9B),
        outline = Color(0x4A3C3C43),
        outlineVariant = Color(0xFFF2F2F2),
        scrim = Color(0x00FFFFFF),
        surfaceContainer = Color(0xFFFBDCE1),
    )
