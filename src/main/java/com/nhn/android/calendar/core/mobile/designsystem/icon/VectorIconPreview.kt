/*
 * Renders a preview that lists a fixed set of calendar vector icons, one per row, with each icon's
 * name beside it on a white, full-width column. IconPreview wraps the icon list in a Lazy holder
 * and passes it, together with the LazyColumn's scope, to populateIconList. populateIconList
 * forces the holder through resolveIcons, sorts the icons by name and emits one row per icon. The
 * list is built only when the column's content lambda first reads the holder. Each call of
 * IconPreview creates a new holder, so loadVectorIcons runs at most once per call.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * This is visible only to preview tooling, since it is private, and it renders at a fixed width of
 * 360 dp.
 */
@Preview(widthDp = 360)
@Composable
private fun IconPreview() {
    // The lazy block defers building the list until resolveIcons reads value. The default lazy
    // mode is synchronized, so the initializer runs once for this holder.
    val lazyIcons = lazy { loadVectorIcons() }
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        // Inside the LazyColumn content lambda, this is the LazyListScope. Items can only be
        // declared through that scope, so it is passed on explicitly.
        populateIconList(lazyIcons, this)
    }
}

/**
 * The order of entries here does not affect what is shown, because populateIconList re-sorts by
 * name. An entry added here appears in the preview with no other change.
 */
private fun loadVectorIcons(): List<ImageVector> = listOf(
    CalendarVectorIcons.PweIconAdd16SemiboldOutlined,
    CalendarVectorIcons.PweIconAdd24BoldOutlined,
    CalendarVectorIcons.PweIconAdd24RegularOutlined,
    CalendarVectorIcons.PweIconAdd24SemiboldOutlined,
    CalendarVectorIcons.PweIconArrowDown12RegularFilled,
    CalendarVectorIcons.PweIconArrowDown12RegularOutlined,
    CalendarVectorIcons.PweIconArrowDown24RegularOutlined,
    CalendarVectorIcons.PweIconArrowUp12RegularFilled,
    CalendarVectorIcons.PweIconArrowUp12RegularOutlined,
    CalendarVectorIcons.PweIconArrowUp24RegularOutlined,
    CalendarVectorIcons.PweIconBack24RegularOutlined,
    CalendarVectorIcons.PweIconBack24SemiboldOutlined,
    CalendarVectorIcons.PweIconBlock24RegularOutlined,
    CalendarVectorIcons.PweIconCalendarAll20MediumOutlined,
    CalendarVectorIcons.PweIconCalendarAll20SemiboldOutlined,
    CalendarVectorIcons.PweIconCheck16SemiboldOutlined,
    CalendarVectorIcons.PweIconCheck20BoldOutlined,
    CalendarVectorIcons.PweIconCheck24RegularOutlined,
    CalendarVectorIcons.PweIconCheck24SemiboldOutlined,
    CalendarVectorIcons.PweIconClear24RegularFilled,
    CalendarVectorIcons.PweIconClose16RegularOutlined,
    CalendarVectorIcons.PweIconClose24BoldOutlined,
    CalendarVectorIcons.PweIconClose24RegularOutlined,
    CalendarVectorIcons.PweIconClose24SemiboldOutlined,
    CalendarVectorIcons.PweIconDday24RegularOutlined,
    CalendarVectorIcons.PweIconDday24SemiboldOutlined,
    CalendarVectorIcons.PweIconDiary24RegularOutlined,
    CalendarVectorIcons.PweIconDiary24SemiboldOutlined,
    CalendarVectorIcons.PweIconEdit16RegularOutlined,
    CalendarVectorIcons.PweIconEdit24RegularOutlined,
    CalendarVectorIcons.PweIconExternal24RegularOutlined,
    CalendarVectorIcons.PweIconForward12BoldOutlined,
    CalendarVectorIcons.PweIconForward12MediumOutlined,
    CalendarVectorIcons.PweIconForward24RegularOutlined,
    CalendarVectorIcons.PweIconForward24SemiboldOutlined,
    CalendarVectorIcons.PweIconHabit12RegularFilled,
    CalendarVectorIcons.PweIconHabit24RegularOutlined,
    CalendarVectorIcons.PweIconHabit24SemiboldOutlined,
    CalendarVectorIcons.PweIconHelp20RegularOutlined,
    CalendarVectorIcons.PweIconHelp24RegularOutlined,
    CalendarVectorIcons.PweIconInvite16RegularOutlined,
    CalendarVectorIcons.PweIconListView224RegularOutlined,
    CalendarVectorIcons.PweIconListView224SemiboldOutlined,
    CalendarVectorIcons.PweIconListView24RegularOutlined,
    CalendarVectorIcons.PweIconListView24SemiboldOutlined,
    CalendarVectorIcons.PweIconMonthView24RegularOutlined,
    CalendarVectorIcons.PweIconMore24RegularOutlined,
    CalendarVectorIcons.PweIconMore24SemiboldOutlined,
    CalendarVectorIcons.PweIconSchedule24RegularOutlined,
    CalendarVectorIcons.PweIconSchedule24SemiboldOutlined,
    CalendarVectorIcons.PweIconSearch24RegularOutlined,
    CalendarVectorIcons.PweIconSearch24SemiboldOutlined,
    CalendarVectorIcons.PweIconSetting24RegularOutlined,
    CalendarVectorIcons.PweIconSetting24SemiboldOutlined,
    CalendarVectorIcons.PweIconSettingCalendar24RegularOutlined,
    CalendarVectorIcons.PweIconSettingCalendar24SemiboldOutlined,
    CalendarVectorIcons.PweIconSideMenu24RegularOutlined,
    CalendarVectorIcons.PweIconSideMenu24SemiboldOutlined,
    CalendarVectorIcons.PweIconTime24RegularOutlined,
    CalendarVectorIcons.PweIconTime24SemiboldOutlined,
    CalendarVectorIcons.PweIconTimeView24RegularOutlined,
    CalendarVectorIcons.PweIconTimeView24SemiboldOutlined,
    CalendarVectorIcons.PweIconTimetable24RegularOutlined,
    CalendarVectorIcons.PweIconTimetable24SemiboldOutlined,
    CalendarVectorIcons.PweIconTodo24RegularOutlined,
    CalendarVectorIcons.PweIconTodo24SemiboldOutlined,
    CalendarVectorIcons.PweIconTrash24RegularOutlined,
    CalendarVectorIcons.PweIconVoice24BoldOutlined,
    CalendarVectorIcons.PweIconVoice24RegularOutlined,
)

/**
 * Reading value runs the initializer on first access, and later reads of the same holder return
 * the cached list.
 */
private fun resolveIcons(lazyIcons: Lazy<List<ImageVector>>): List<ImageVector> =
    lazyIcons.value

private fun populateIconList(
    lazyIcons: Lazy<List<ImageVector>>,
    lazyListScope: LazyListScope,
) {
    // sortedBy returns a new list and is stable, so icons with equal names keep their order from
    // loadVectorIcons. String comparison uses character codes, so uppercase letters sort before
    // lowercase ones.
    val icons = resolveIcons(lazyIcons).sortedBy { it.name }

    with(lazyListScope) {
        // No key is given, so each row is keyed by its position in the sorted list, and rows are
        // composed only as they scroll into view.
        items(icons) { icon ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The same name also serves as the icon's contentDescription, so the visible label
                // and the accessibility label always match.
                Text(text = icon.name)
                // Dimens.S sets the horizontal gap between the label and the icon.
                Spacer(modifier = Modifier.width(Dimens.S))
                // Every icon is drawn in a 40 dp box with a black tint whatever its own size or
                // colours, so the rows line up for comparison.
                Icon(
                    imageVector = icon,
                    contentDescription = icon.name,
                    modifier = Modifier.size(40.dp),
                    tint = Color.Black,
                )
            }
        }
    }
}
