package com.nhn.android.calendar.feature.mobile.file.image.picker.logic

import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus

/** 현재 권한이 거부 상태인지 판정한다. */
internal fun isAccessDenied(current: MediaImagesPermissionStatus): Boolean =
    current == MediaImagesPermissionStatus.DENIED

/** 이전 권한 상태가 있고 그 상태가 현재 상태와 다른지 판정한다. */
internal fun hasStatusChanged(
    status: MediaImagesPermissionStatus?,
    current: MediaImagesPermissionStatus,
): Boolean = status != null && status != current
