/*
 * Draws the header of a diary entry as one row: the date, the weekday and an optional weather icon
 * on one side, and a tappable sticker on the other. Callers pass the date, an optional weather
 * state and a sticker id. A tap on the sticker goes to onClick. The preview shows the header in
 * light and night modes at a capped width.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.ui.accessibility.WriteAccessibilityUtils
import com.nhn.android.calendar.core.mobile.ui.component.sticker.StickerImage
import com.nhn.android.calendar.core.mobile.ui.extension.formatWithLocale
import com.nhn.android.calendar.feature.mobile.diary.detail.R
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.WeatherUiState
import com.nhn.android.calendar.legacy.location.WeatherResLoader
import java.time.LocalDate

@Composable
fun DiaryHeaderLayer(
    modifier: Modifier = Modifier,
    diaryDate: LocalDate,
    state: WeatherUiState? = null,
    stickerId: Int,
    onClick: () -> Unit = {},
) {
    // SpaceBetween pushes the date group to the start and the sticker to the end. This only shows
    // when the caller's modifier makes the row wider than its content, as fillMaxWidth does in the
    // preview.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.diary_header_layer_date_top_margin),
                bottom = dimensionResource(id = R.dimen.diary_header_layer_date_bottom_margin),
            ),
        ) {
            // The date and the weekday share the same color and bold weight. The weekday goes
            // through formatWithLocale, so its name follows the device locale.
            Text(
                text = DateTimeFormatters.monthDaySpaced.format(diaryDate),
                color = colorResource(id = R.color.theme_sub_info),
                fontSize = dateFontSize,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = diaryDate.formatWithLocale(DateTimeFormatters.fullWeekday),
                color = colorResource(id = R.color.theme_sub_info),
                fontSize = secondaryFontSize,
                fontWeight = FontWeight.Bold,
            )
            // The icon is added only when state is non-null and hasDrawable is true. Otherwise
            // nothing takes its place and the date group stays narrower. The weather name from the
            // code becomes the icon's screen reader description.
            state?.takeIf { it.hasDrawable() }?.let {
                Image(
                    painter = painterResource(id = it.drawableResId),
                    contentDescription = WeatherResLoader.getWeatherName(it.weatherCode),
                    modifier = Modifier
                        .padding(start = dimensionResource(id = R.dimen.diary_weather_icon_start_margin))
                        .size(dimensionResource(id = R.dimen.weather_icon_size)),
                )
            }
        }
        // The context is read in the composable scope because getStickerDescription needs one. The
        // description is worked out again on every recomposition.
        val context = LocalContext.current
        val stickerDescription = WriteAccessibilityUtils.getStickerDescription(stickerId, context)
        // The padding comes before clickableWithOutIndication, so the margins stay outside the tap
        // area. Only the sized sticker itself responds, and it shows no ripple.
        StickerImage(
            stickerId = stickerId,
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.diary_header_layer_sticker_top_margin),
                    bottom = dimensionResource(id = R.dimen.diary_header_layer_sticker_bottom_margin),
                )
                .clickableWithOutIndication { onClick() }
                .size(dimensionResource(R.dimen.common_sticker_size)),
            contentDescription = stickerDescription,
        )
    }
}

/**
 * Both sizes are 15sp. Keeping them apart lets the date and the weekday be resized on their own.
 */
private val dateFontSize = 15.sp
private val secondaryFontSize = 15.sp

/**
 * The two Preview annotations render the same header once in the default mode and once in night
 * mode.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DiaryHeaderLayerPreview() {
    // widthIn followed by fillMaxWidth makes the row fill the preview up to
    // diary_content_max_width, and no wider.
    DiaryHeaderLayer(
        modifier = Modifier
            .widthIn(max = dimensionResource(id = R.dimen.diary_content_max_width))
            .fillMaxWidth()
            .wrapContentHeight(),
        state = WeatherUiState(1, R.drawable.ico_wt_1),
        diaryDate = LocalDate.of(2022, 7, 28),
        stickerId = 501,
        onClick = {},
    )
}
