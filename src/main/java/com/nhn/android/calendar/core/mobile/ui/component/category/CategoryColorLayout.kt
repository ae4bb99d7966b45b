/*
 * Builds a bottom-sheet color picker in which categoryColorLayout wraps CategoryColorContent in a
 * single custom sheet item, and the content shows a five-column grid of color entries under a
 * modal top bar. The chosen id lives in one remembered MutableIntState seeded from
 * selectedColorId. Each tap writes it through selectColor, which also forwards the id to
 * onCategoryColorSelected, and the save icon reads it back for onSaveClick. Id 0 draws a "none"
 * icon that is dimmed unless chosen, and any other id draws a filled circle with a ring behind it
 * when selected.
 */
package com.nhn.android.calendar.core.mobile.ui.component.category

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import com.nhn.android.calendar.core.mobile.designsystem.theme.colorOfCategory
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.component.common.modalSheetScaffold
import com.nhn.android.calendar.designsystem.dimen.Dimens

@Composable
fun CategoryColorContent(
    title: UiText,
    selectedColorId: Int,
    categoryColorScreenStateList: List<CategoryColorScreenState>,
    modifier: Modifier = Modifier,
    showTopBarIcons: Boolean = true,
    onCloseClick: () -> Unit = {},
    onSaveClick: (Int) -> Unit = {},
    onCategoryColorSelected: (Int) -> Unit = {},
) {
    // remember has no keys, so selectedColorId is read only on first composition, and later
    // changes to that parameter do not reset the selection while this content stays composed.
    val colorSelection = remember { mutableIntStateOf(selectedColorId) }

    modalSheetScaffold(
        topBar = {
            TopBar(
                topBarType = TopBarType.Modal,
                title = title,
                leadingIcon = if (showTopBarIcons) {
                    CalendarIcons.topbarCloseIcon
                } else {
                    null
                },
                trailingIcon = if (showTopBarIcons) {
                    CalendarIcons.topbarCompleteIcon
                } else {
                    null
                },
                onLeadingClick = onCloseClick,
                onTrailingClick = { onSaveClick(colorSelection.getColorSelection()) },
            )
        },
        modifier = modifier,
    ) {
        // SpaceBetween spreads the five fixed columns across the width, and heightIn caps the grid
        // at Dimens.gridHeight so longer lists scroll inside it. The bottom padding is 44dp while
        // the other sides are 20dp.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier.heightIn(max = Dimens.gridHeight),
            contentPadding = PaddingValues(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 44.dp),
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Only colorId is read from each state object; it decides which entry kind is drawn.
            items(categoryColorScreenStateList) { categoryColorScreenState ->
                // Color id 0 stands for "no color".
                when (val categoryColorId = categoryColorScreenState.colorId) {
                    // The none entry gets the current selection rather than its own id, because it
                    // compares that value against 0 itself.
                    0 -> NoneCategoryColor(
                        colorId = colorSelection.getColorSelection(),
                        onColorSelected = { colorSelection.selectColor(onCategoryColorSelected, it) },
                    )

                    else -> CategoryColorCircle(
                        colorId = categoryColorId,
                        selectedColorId = colorSelection.getColorSelection(),
                        onColorSelected = { colorSelection.selectColor(onCategoryColorSelected, it) },
                    )
                }
            }
        }
    }
}

@Composable
fun NoneCategoryColor(
    colorId: Int,
    onColorSelected: (Int) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.color_none),
            contentDescription = null,
            modifier = Modifier
                .graphicsLayer {
                    // The alpha is set in the graphics layer, so only the icon fades to 30% when
                    // another color is chosen; the label below is styled separately.
                    alpha = if (colorId == 0) 1f else 0.3f
                }
                .padding(4.dp)
                .size(45.dp)
                .clickableWithOutIndication { onColorSelected(0) },
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = stringResource(R.string.color_unselected),
            modifier = Modifier.wrapContentWidth(),
            style = TextStyle(
                color = if (colorId == 0) {
                    colorResource(R.color.category_color_none_selected_text_color)
                } else {
                    colorResource(R.color.category_color_none_text_color)
                },
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

@Composable
fun CategoryColorCircle(
    colorId: Int,
    selectedColorId: Int,
    onColorSelected: (Int) -> Unit,
) {
    // The 53dp box gives each color entry the same footprint as the none icon with its padding.
    Box(
        modifier = Modifier.size(53.dp),
        contentAlignment = Alignment.Center,
    ) {
        // When selected, a 53dp ring is drawn first, and the 45dp fill composed after it is
        // centered on top, so the ring shows around the fill.
        if (colorId == selectedColorId) {
            CategoryColorCircle(
                colorId = colorId,
                modifier = Modifier
                    .size(53.dp),
                isSelected = true,
            )
        }

        // Only this inner 45dp circle is clickable, so taps on the ring outside it do not select.
        CategoryColorCircle(
            colorId = colorId,
            modifier = Modifier
                .size(45.dp)
                .clickableWithOutIndication { onColorSelected(colorId) },
            isSelected = false,
        )
    }
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun CategoryColorSheetNoRepeat() {
    // The preview only applies the light or dark theme and draws no content.
    CalendarThemeContent {
    }
}

/**
 * Together with selectColor, this is the only way this file reads or writes the selection.
 */
private fun MutableIntState.getColorSelection(): Int {
    return this.intValue
}

/**
 * The state is updated before the callback runs, so the grid shows the new choice even if the
 * callback does nothing.
 */
private fun MutableIntState.selectColor(onColorSelected: (Int) -> Unit, colorId: Int) {
    this.intValue = colorId
    onColorSelected(colorId)
}

/**
 * Returns a one-element list holding a Custom sheet item, and every argument is passed unchanged
 * to CategoryColorContent. The title defaults to the calendar color title string.
 */
fun categoryColorLayout(
    title: UiText = UiText.StringResource(R.string.calendar_color_title),
    selectedColorId: Int,
    categoryColorScreenStates: List<CategoryColorScreenState>,
    modifier: Modifier = Modifier,
    showTopBarIcons: Boolean = true,
    onCloseClick: () -> Unit = {},
    onSaveClick: (Int) -> Unit = {},
    onCategoryColorSelected: (Int) -> Unit = {},
): List<CalendarSheetItem> {
    return listOf(
        CalendarSheetItem.Custom {
            CategoryColorContent(
                title = title,
                modifier = modifier,
                selectedColorId = selectedColorId,
                categoryColorScreenStateList = categoryColorScreenStates,
                showTopBarIcons = showTopBarIcons,
                onCloseClick = onCloseClick,
                onSaveClick = onSaveClick,
                onCategoryColorSelected = onCategoryColorSelected,
            )
        }
    )
}

/**
 * A category color as a circle sized only by [modifier]: a ring when [isSelected], otherwise
 * filled.
 */
@Composable
fun CategoryColorCircle(
    colorId: Int,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
) {
    // Both the ring and the fill use the color that colorOfCategory returns for colorId.
    val color = colorOfCategory(colorId)
    Spacer(
        modifier = modifier.then(
            if (isSelected) {
                // A border of Dimens.borderWidth gives the hollow ring, while background fills the
                // whole circle.
                Modifier.border(Dimens.borderWidth, color, CircleShape)
            } else {
                Modifier.background(color, CircleShape)
            },
        ),
    )
}
