package com.nhn.android.calendar.feature.mobile.file.image.picker.logic

import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus
import com.nhn.android.calendar.core.mobile.ui.component.permission.MediaImagesPermissionAlert
import com.nhn.android.calendar.core.mobile.ui.component.permission.resolveAlert

/**
 * 권한 상태에 따른 다음 동작을 판정한다.
 *
 * DENIED가 아니면 피커를 열고, 다시 요청할 수 있으면 재요청 Alert를, 그렇지 않으면 권한 요청을 고른다.
 */
internal fun decideAction(
    status: MediaImagesPermissionStatus,
    canAskAgain: Boolean,
): ImagePickerPermissionAction =
    when {
        // Every status except DENIED opens the picker. canAskAgain is consulted only when the
        // status is DENIED.
        status != MediaImagesPermissionStatus.DENIED -> ImagePickerPermissionAction.OPEN_PICKER
        canAskAgain -> ImagePickerPermissionAction.ALERT_REQUEST_AGAIN
        else -> ImagePickerPermissionAction.REQUEST
    }

/**
 * 권한 상태를 [resolveAlert]로 Alert에 매핑해 다음 동작을 판정한다.
 * 띄울 Alert가 없으면 피커를 연다.
 */
internal fun decideAlertAction(
    status: MediaImagesPermissionStatus,
    canAskAgain: Boolean,
): ImagePickerPermissionAction =
    when (resolveAlert(status, canAskAgain)) {
        // No alert means nothing blocks the picker. This when covers every value, so a new alert
        // value must get its own branch here.
        null -> ImagePickerPermissionAction.OPEN_PICKER
        MediaImagesPermissionAlert.REQUEST_AGAIN -> ImagePickerPermissionAction.ALERT_REQUEST_AGAIN
        MediaImagesPermissionAlert.OPEN_APP_SETTING -> ImagePickerPermissionAction.ALERT_OPEN_SETTING
    }
