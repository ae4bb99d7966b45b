/*
 * Shows a focusable popup, shifted by a fixed offset, that frames a scrolling date picker in a
 * fixed-width card with a shadow, rounded corners and a thin border. The picker starts at
 * selectedDate and reports changes to onDateScrolled, and closing the popup calls
 * onDismissRequest. The popup keeps no date of its own, so the caller must pass the chosen date
 * back in.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.legacy.ui.picker.ScrollDatePicker
import java.time.LocalDate

/**
 * 앨범 첨부 날짜 수정용 팝업 UI.
 */
@Composable
internal fun AlbumAttachDatePickerPopup(
    selectedDate: LocalDate,
    onDateScrolled: (LocalDate) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // Popup takes its offset in pixels, so the dp constants are converted with the current
    // density. At density 2.0, 10.dp becomes 20 px and 30.dp becomes 60 px.
    val popupOffset = with(density) {
        IntOffset(
            x = (offsetX).roundToPx(),
            y = (offsetY).roundToPx(),
        )
    }

    // Setting focusable to true lets the popup take focus, so back presses and taps outside reach
    // onDismissRequest.
    Popup(
        offset = popupOffset,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = true),
    ) {
        // The shadow is drawn before the clip, with clip = false, so it can show outside the
        // rounded shape. The background and border then share the same corner shape, and the
        // padding sits inside the border. testTagsAsResourceId exposes the tag as a resource id
        // for UI automation.
        Box(
            modifier = modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("album_attach_date_picker")
                .width(popupWidth)
                .shadow(
                    elevation = elevation,
                    shape = RoundedCornerShape(cornerRadius),
                    clip = false,
                    ambientColor = shadowColor,
                    spotColor = shadowColor,
                )
                .clip(RoundedCornerShape(cornerRadius))
                .background(BonUiTheme.colorScheme.green.neutral.background.default)
                .border(
                    width = 1.dp,
                    color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`1`,
                    shape = RoundedCornerShape(cornerRadius),
                )
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            contentAlignment = Alignment.Center,
        ) {
            // Date changes from ScrollDatePicker are passed unchanged to onDateScrolled.
            ScrollDatePicker(
                selectedDate = selectedDate,
                onDateChange = onDateScrolled,
                type = WriteType.CALENDAR,
            )
        }
    }
}

/**
 * With 20.dp of padding on each side, the picker gets 280.dp of the 320.dp width.
 */
private val popupWidth = 320.dp
private val horizontalPadding = 20.dp
private val verticalPadding = 11.dp
private val cornerRadius = 16.dp
private val shadowColor = Color.Black.copy(alpha = 0.3f)
private val elevation = 2.dp
private val offsetX = 10.dp
private val offsetY = 30.dp
