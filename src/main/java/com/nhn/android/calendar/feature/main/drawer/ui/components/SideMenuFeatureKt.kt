/*
 * Builds the drawer's row of feature shortcuts: a divider followed by equally weighted
 * icon-and-label buttons, each of which sends one DrawerEvent through the caller's onDrawerEvent
 * callback. ButtonFeature draws a single cell and handles no clicks itself; SideMenuFeature gives
 * each cell its width share and tap handling through the modifier it passes in. The album cell is
 * added only when showPhotoAlbum is true, so the row holds four or five cells. Two previews render
 * one cell and the whole row.
 */
@file:JvmName("SideMenuFeatureKt")

package com.nhn.android.calendar.feature.main.drawer.ui.components

import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconDday24SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconDiary24SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconTimetable24SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconTodo24SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider
import com.nhn.android.calendar.core.mobile.ui.theme.ThemeableIcon
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerEvent

import unnamed.PweIconImage24SemiBoldOutlined

/**
 * The caller's modifier starts the chain, so the weight and click handler it carries wrap the
 * fixed 69dp height and 12dp top padding. Both icon layers pass a null contentDescription, so the
 * caption is the only text accessibility services read from the cell.
 */
@Composable
fun ButtonFeature(
    positionId: String,
    imageVector: ImageVector,
    @StringRes titleRes: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .height(69.dp)
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 32dp slot fits the 24dp glyph plus 4dp padding on each side (24 + 4 + 4 = 32),
        // keeping the glyph centred in the themed slot keyed by positionId.
        ThemeableIcon(
            positionId = positionId,
            modifier = Modifier.size(32.dp),
            contentDescription = null,
        ) {
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp)
                    .size(24.dp),
                tint = BonUiTheme.colorScheme.green.neutral.foreground.default,
            )
        }

        // The caption box is only 13dp tall. With unbounded = true, wrapContentHeight measures the
        // text at its natural height and centres it on the box, so larger fonts draw past the box
        // edges instead of growing the 69dp cell.
        Box(
            modifier = Modifier.height(13.dp),
            contentAlignment = Alignment.Center,
        ) {
            // One line with an ellipsis means long translated titles are cut short instead of
            // wrapping into a second line.
            Text(
                stringResource(titleRes),
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically, unbounded = true),
                color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`2`,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BonUiTheme.typoScheme.detailSmall400,
            )
        }
    }
}

/**
 * Holds no state. Each tap maps to a fixed DrawerEvent, and showPhotoAlbum defaults to false, so
 * callers that omit it get four buttons.
 */
@Composable
internal fun SideMenuFeature(
    onDrawerEvent: (DrawerEvent) -> Unit,
    modifier: Modifier = Modifier,
    showPhotoAlbum: Boolean = false,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 1dp divider is drawn across the full width above the buttons, separating them from
        // the content above.
        appDivider(
            thickness = 1.dp,
            color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`2`,
        )

        // Every cell has weight 1f, so the padded width is split equally. On a 360dp screen, 360 −
        // 20 = 340dp gives 85dp per cell with four buttons, or 68dp with five. Because the weights
        // use up all the space, SpaceEvenly has no gaps left to distribute.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // clickableWithOutIndication with Role.Button shows no ripple on tap, while the role
            // still announces the cell as a button to accessibility services.
            ButtonFeature(
                positionId = "iconTask",
                imageVector = CalendarVectorIcons.PweIconTodo24SemiboldOutlined,
                titleRes = R.string.todo,
                modifier = Modifier
                    .weight(1f)
                    .clickableWithOutIndication(
                        role = Role.Button,
                    ) { onDrawerEvent(DrawerEvent.ShowTodo) },
            )
            ButtonFeature(
                positionId = "iconAnniversary",
                imageVector = CalendarVectorIcons.PweIconDday24SemiboldOutlined,
                titleRes = R.string.anniversary_label,
                modifier = Modifier
                    .weight(1f)
                    .clickableWithOutIndication(
                        role = Role.Button,
                    ) { onDrawerEvent(DrawerEvent.ShowAnniversary) },
            )
            ButtonFeature(
                positionId = "iconTimetable",
                imageVector = CalendarVectorIcons.PweIconTimetable24SemiboldOutlined,
                titleRes = R.string.time_table_title,
                modifier = Modifier
                    .weight(1f)
                    .clickableWithOutIndication(
                        role = Role.Button,
                    ) { onDrawerEvent(DrawerEvent.ShowTimeTable) },
            )
            ButtonFeature(
                positionId = "iconDiary",
                imageVector = CalendarVectorIcons.PweIconDiary24SemiboldOutlined,
                titleRes = R.string.diary,
                modifier = Modifier
                    .weight(1f)
                    .clickableWithOutIndication(
                        role = Role.Button,
                    ) { onDrawerEvent(DrawerEvent.ShowDiary) },
            )
            // The album cell is left out of composition entirely rather than hidden, so the other
            // cells widen to fill the row.
            if (showPhotoAlbum) {
                ButtonFeature(
                    positionId = "iconAlbum",
                    imageVector = CalendarVectorIcons.PweIconImage24SemiBoldOutlined,
                    titleRes = R.string.album_title,
                    modifier = Modifier
                        .weight(1f)
                        .clickableWithOutIndication(
                            role = Role.Button,
                        ) { onDrawerEvent(DrawerEvent.ShowPhotoAlbum) },
                )
            }
        }
    }
}

/**
 * The two annotations render the same cell once in night mode and once in light mode with a
 * background.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
@Composable
private fun ButtonFeaturePreview() {
    CalendarThemeContent {
        ButtonFeature(
            positionId = "iconTask",
            imageVector = CalendarVectorIcons.PweIconTodo24SemiboldOutlined,
            titleRes = R.string.todo,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SideMenuFeaturePreview() {
    CalendarThemeContent {
        // The empty lambda makes taps do nothing, and the default showPhotoAlbum shows the
        // four-button layout.
        SideMenuFeature({})
    }
}
