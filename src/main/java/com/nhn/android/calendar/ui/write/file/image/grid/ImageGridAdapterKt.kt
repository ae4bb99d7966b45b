/*
 * Fixed adapter positions: 0 is a full-width spacer, 1 is the camera tile.
 */
package com.nhn.android.calendar.ui.write.file.image.grid

internal const val EMPTY_POSITION = 0
internal const val CAMERA_POSITION = 1
