/*
 * Shows the device photo link row: a title and a switch, with a settings button below them when
 * photo access is only partial. The caller owns linked and status and receives the user's choices
 * through onToggle and onClickOpenSettings; nothing is stored here.
 */
package com.nhn.android.calendar.core.mobile.ui.component.devicephoto

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.component.common.CalendarSwitch
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus
import com.nhn.android.calendar.core.mobile.ui.R

/**
 * The device photo link switch. With only part of the photos shared (PARTIAL), a linked row also
 * offers the system settings, where access to all photos can be given.
 */
@Composable
fun DevicePhotoLinkContent(
    linked: Boolean,
    status: MediaImagesPermissionStatus,
    onToggle: (Boolean) -> Unit,
    onClickOpenSettings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Without photo access the link cannot work, so the switch shows off until it is given.
    val isLinked = linked && status != MediaImagesPermissionStatus.DENIED
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CalendarTheme.appDimens.horizontalPadding, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the switch leaves free, which pushes the
            // switch to the end of the row.
            Text(
                text = stringResource(R.string.photosync_title),
                modifier = Modifier.weight(1f),
                color = BonUiTheme.colorScheme.green.neutral.foreground.default,
                style = BonUiTheme.typoScheme.labelMedium400,
            )
            // The switch shows isLinked, not linked, so it reads off while access is DENIED even
            // if linked is true. onToggle only passes the switch's change up, and the caller
            // decides the new state.
            CalendarSwitch(checked = isLinked, onCheckedChange = onToggle)
        }
        // isLinked already rules out DENIED, so the button appears only when the link is on and
        // access is PARTIAL.
        if (isLinked && status == MediaImagesPermissionStatus.PARTIAL) {
            TextButton(
                onClick = onClickOpenSettings,
                modifier = Modifier.padding(horizontal = CalendarTheme.appDimens.horizontalPadding),
            ) {
                Text(text = stringResource(R.string.photo_permission_limited_setting_btn))
            }
        }
    }
}
