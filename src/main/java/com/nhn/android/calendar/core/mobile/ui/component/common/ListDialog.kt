/*
 * Renders a modal list dialog: ListDialog wraps an AlertDialog around a themed Surface whose
 * Column stacks one title row, then one clickable row per list entry in list order. Each item row
 * tracks its own press state through a remembered MutableInteractionSource, and while pressed it
 * switches its background via getItemBackgroundColor and shows a check icon at the row end.
 * Tapping a row only calls onItemSelected with that entry and never closes the dialog, so callers
 * close it themselves; onDismiss is forwarded to AlertDialog's dismiss request, such as back press
 * or an outside tap.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com.nhn.android.calendar.core.mobile.ui.component.common

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.ui.R

/**
 * Shared by ListDialogTitle and ListDialogItem, so the title is drawn larger than every item row.
 */
private val titleTextSize = 20.sp
private val itemTextSize = 15.sp

@Composable
fun ListDialog(
    text: UiText = UiText.empty(),
    list: List<UiText> = listOf(),
    onItemSelected: (item: UiText) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    AlertDialog(
        onDismissRequest = onDismiss
    ) {
        Surface(
            modifier = Modifier
                .padding(PaddingValues(24.dp)),
            color = colorResource(id = R.color.theme_cal_sub)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                ListDialogTitle(text = text)
                // An empty list leaves only the title row, and duplicate entries each get their
                // own row; the callback receives the entry object itself, not its index.
                list.forEach {
                    ListDialogItem(
                        text = it,
                        onClick = {
                            onItemSelected(it)
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun ListDialogItem(
    text: UiText = UiText.empty(),
    onClick: () -> Unit = {}
) {
    // Remembered so the same source survives recomposition; a fresh instance each time would reset
    // isPressed and lose the press tracking.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Example: a pressed row gets greenNeutralBackgroundDefault, while an unpressed row gets
    // theme_cal_sub, the same color as the enclosing Surface, so it blends in.
    val backgroundColor = getItemBackgroundColor(isPressed)
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null, // FIXME: ripple effect 지정 필요
                onClick = onClick
            )
            .drawBehind {
                // Placed before the size and padding modifiers, so the rectangle fills the whole
                // row height and width, padding included.
                drawRect(backgroundColor)
            }
            .fillMaxWidth()
            .height(ListDialogDefaults.itemHeight)
            .padding(
                start = ListDialogDefaults.horizontalPadding,
                end = ListDialogDefaults.verticalPadding
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = text.asString(),
            color = colorResource(id = R.color.theme_schedule_name),
            fontSize = itemTextSize,
        )
        // The check mark follows the press state only, so it shows while the finger is down and
        // disappears on release rather than marking a chosen item.
        if (isPressed) {
            Icon(
                painter = painterResource(id = CalendarIcons.checkIcon),
                contentDescription = null, // FIXME: label 설정 필요
                modifier = Modifier.size(ListDialogDefaults.spacing),
                tint = Color.Unspecified
            )
        }
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ListDialogPreview() {
    // Preview data: a title with three items, rendered in both light and dark mode by the two
    // Preview annotations.
    val text = UiText.DynamicString("제목")
    val list = listOf(
        UiText.DynamicString("아이템1"),
        UiText.DynamicString("아이템2"),
        UiText.DynamicString("아이템3")
    )
    ListDialog(text = text, list = list)
}

@Composable
private fun ListDialogTitle(
    text: UiText = UiText.empty()
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(ListDialogDefaults.itemHeight)
            .padding(horizontal = ListDialogDefaults.horizontalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text.asString(),
            color = colorResource(id = R.color.theme_date),
            fontSize = titleTextSize,
        )
    }
}

/**
 * Must be composable because colorResource reads the current resources, letting the colors follow
 * the light or dark theme.
 */
@Composable
private fun getItemBackgroundColor(
    selected: Boolean
) = if (selected) {
    colorResource(id = R.color.greenNeutralBackgroundDefault)
} else {
    colorResource(id = R.color.theme_cal_sub)
}
