package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * 팔레트 엔트리.
 */
internal data class PaletteEntry(val path: String, val color: Color, val mode: RenderMode)
