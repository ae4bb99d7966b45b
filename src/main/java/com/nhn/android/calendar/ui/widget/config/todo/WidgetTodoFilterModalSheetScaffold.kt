package com.nhn.android.calendar.ui.widget.config.todo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider
import com.nhn.android.calendar.core.mobile.ui.component.common.modalSheetScaffold
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.SideMenuItemEach

@Composable
internal fun WidgetTodoFilterModalSheetScaffold(
    items: List<WidgetTodoFilterChoiceModel>,
    onFilterToggle: (WidgetTodoCompleteFilter, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    modalSheetScaffold(
        topBar = { TopBar(TopBarType.Basic, UiText.StringResource(R.string.mobile_common_filter)) },
        modifier = modifier,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                top = 12.dp,
                bottom = 20.dp,
            ),
        ) {
            // Rows are keyed by filter id so each row keeps its identity if the list is reordered;
            // ids must be distinct, since LazyColumn rejects duplicate keys.
            items(
                count = items.size,
                key = { index -> items[index].filter.id },
            ) { index ->
                val filterChoiceModel = items[index]

                // The lambda receives the desired new state: tapping a row whose model is checked
                // sends false for that filter.
                WidgetTodoFilterOptionItem(filterChoiceModel) { isChecked ->
                    onFilterToggle(filterChoiceModel.filter, isChecked)
                }

                // Separates the "select all" option from the individual filters
                if (filterChoiceModel.filter == WidgetTodoCompleteFilter.ALL) {
                    // The divider is emitted inside the ALL item's slot, so it follows that row
                    // wherever ALL sits in the list rather than being fixed at the top.
                    appDivider(
                        thickness = 1.dp,
                        color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`3`,
                        modifier = Modifier.padding(
                            horizontal = 20.dp,
                            vertical = 12.dp,
                        ),
                    )
                }
            }
        }
    }
}

@CalendarDefaultPreview
@Composable
private fun WidgetTodoFilterModalSheetScaffoldPreview() {
    CalendarThemeContent {
        // Previews every selectable filter as checked, with a no-op toggle, so rows never change
        // here.
        WidgetTodoFilterModalSheetScaffold(
            items = WidgetTodoCompleteFilter.getSelectableFilters().map { WidgetTodoFilterChoiceModel(it, true) },
            onFilterToggle = { _, _ -> },
        )
    }
}

@Composable
private fun WidgetTodoFilterOptionItem(
    model: WidgetTodoFilterChoiceModel,
    onToggle: (Boolean) -> Unit,
) {
    // ALL shows the shared "select all" label instead of its own nameResId; other filters use
    // their own resource.
    val filterName = stringResource(
        if (model.filter == WidgetTodoCompleteFilter.ALL) {
            R.string.widget_imagecal_settingmodal_selectall
        } else {
            model.filter.nameResId
        },
    )

    // Clicking either the checkbox or the row body sends the same inverted value, so both act as
    // one toggle.
    SideMenuItemEach(
        text = filterName,
        bgColor = Color.Unspecified,
        icColor = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
        modifier = Modifier.padding(horizontal = 10.dp),
        isChecked = model.checked,
        onCheckBoxClick = { onToggle(!model.checked) },
        onClick = { onToggle(!model.checked) },
    )
}

/**
 * remember keeps one state instance across recompositions but creates a fresh one when this call
 * leaves and re-enters the composition.
 */
@Composable
internal fun rememberWidgetTodoFilterChoiceState() =
    remember { WidgetTodoFilterChoiceState() }
