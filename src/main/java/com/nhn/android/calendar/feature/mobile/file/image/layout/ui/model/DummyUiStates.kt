/*
 * Fixed preview values for the image file layout.
 */
package com.nhn.android.calendar.feature.mobile.file.image.layout.ui.model

import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.feature.mobile.file.image.layout.logic.ImageFileLayoutState

/**
 * Sample values for the image layout previews.
 */
val dummyFileResource: FileResource = FileResource(
    scheduleId = "dummy file resource",
    fileUrl = "calendar.example/file/download",
)

/**
 * Six visible tiles, one hidden, size 60; because hiddenCount is above zero, the last tile gets
 * the more-blur color.
 */
val dummyLayoutState: ImageFileLayoutState = ImageFileLayoutState(6, 1, 60f)
