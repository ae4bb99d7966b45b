/*
 * Shows a modal sheet with a basic top bar carrying the given title and a scrolling list of radio
 * options built from the items. An option is marked selected only when its id equals selectedId,
 * so a null selectedId marks none. Tapping an option reports its id through onSelect, and the
 * caller holds the selection, so the mark moves only when the new id is passed back in.
 */
package com.nhn.android.calendar.ui.widget.config.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.ui.component.common.ModalSheetScaffold

@Composable
fun WidgetRadioSelectModalSheet(
    title: UiText,
    items: List<WidgetRadioSelectItem>,
    selectedId: Long?,
    onSelect: (id: Long) -> Unit,
    indicatorSize: Dp = 8.dp,
    modifier: Modifier = Modifier,
) {
    ModalSheetScaffold(
        topBar = {
            TopBar(
                topBarType = TopBarType.Basic,
                title = title,
            )
        },
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = 12.dp),
            ) {
                // Keying rows by id keeps each row's state tied to its item when the list changes.
                // Ids must be unique, since LazyColumn throws on duplicate keys.
                items(
                    items = items,
                    key = { item -> item.id },
                ) { option ->
                    WidgetRadioOption(
                        option.label,
                        selectedId == option.id,
                        { onSelect(option.id) },
                        indicatorSize,
                        Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .padding(start = 20.dp),
                    )
                }
            }
        },
        modifier = modifier,
    )
}
