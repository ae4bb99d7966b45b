/*
 * Lays out the main drawer as a vertical column, with a weighted DrawerItems list that fills the
 * height left over and SideMenuFeature below it at its own height. The three UI states and all
 * callbacks are passed straight through, so DrawerContent holds no state of its own. DrawerEvent
 * goes to both children, while DrawerViewModelEvent and the create-calendar callback go only to
 * DrawerItems.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerEvent
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerViewModelEvent
import com.nhn.android.calendar.feature.main.drawer.ui.model.DrawerItemsUiState
import com.nhn.android.calendar.feature.main.drawer.ui.model.FooterUiState
import com.nhn.android.calendar.feature.main.drawer.ui.model.HeaderUiState

/**
 * Every parameter after the three UI states has a default: the callbacks do nothing and the
 * coach-mark flags are false. A caller such as the preview can therefore draw the drawer from
 * state alone.
 */
@Composable
internal fun DrawerContent(
    headerUiState: HeaderUiState,
    drawerItemsUiState: DrawerItemsUiState,
    footerUiState: FooterUiState,
    modifier: Modifier = Modifier,
    openedCalendarId: Long = -1,
    isAddCalCoach: Boolean = false,
    isManageCalCoach: Boolean = false,
    isSideMenuCoachShown: Boolean = false,
    showPhotoAlbum: Boolean = false,
    onDrawerEvent: (DrawerEvent) -> Unit = { },
    handleEvent: (DrawerViewModelEvent) -> Unit = { },
    showCreateCalendarSheet: () -> Unit = { },
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this list only the height the column has left after SideMenuFeature is
        // measured. With fillMaxHeight alone, the list, measured first, would take the whole
        // height and leave none for the side menu.
        DrawerItems(
            headerUiState = headerUiState,
            drawerItemsUiState = drawerItemsUiState,
            footerUiState = footerUiState,
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            timetableEventCount = openedCalendarId,
            showCalendarCoachMark = isAddCalCoach,
            showCalendarManageCoachMark = isManageCalCoach,
            showSideMenuCoachMark = isSideMenuCoachShown,
            onDrawerEvent = onDrawerEvent,
            onDrawerViewModelEvent = handleEvent,
            onFooterClick = showCreateCalendarSheet,
        )
        // Drawn under the list at its natural height. showPhotoAlbum is passed only to this child,
        // together with the same onDrawerEvent the list receives.
        SideMenuFeature(
            onDrawerEvent = onDrawerEvent,
            modifier = Modifier.fillMaxWidth(),
            showPhotoAlbum = showPhotoAlbum,
        )
    }
}

/**
 * Two previews, one in night mode and one on a light background. Each uses an empty HeaderUiState
 * and sample items and footer from DrawerDummiesKt, wrapped in CalendarThemeContent.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
@Composable
fun DrawerContentPreview() {
    CalendarThemeContent {
        DrawerContent(
            headerUiState = HeaderUiState(),
            drawerItemsUiState = DrawerDummiesKt.getDrawerItems(),
            footerUiState = DrawerDummiesKt.getFooter(),
        )
    }
}
