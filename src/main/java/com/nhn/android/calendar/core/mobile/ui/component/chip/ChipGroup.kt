/*
 * Renders a horizontally scrolling row of selectable chips and, when asked, scrolls the selected
 * chip to a fixed position. ChipGroup splits the input into text chips, drawn first as
 * FilterChips, and icon chips, drawn after them through IconChip. A click only reports the chip to
 * onSelectChipType, so the caller owns the selection and passes it back as selectedItem. During
 * layout each chip hands its size to onChipPositioned, which stores the selected chip's width in
 * shared state. ChipScroll reads that width and the selection to animate the row whenever the
 * selected chip changes.
 */
package com.nhn.android.calendar.core.mobile.ui.component.chip

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.compose.common.extension.dpToPx
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.compose.DisabledInteractionSource
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * The chip drawn as selected is whichever item equals selectedItem, so a caller that ignores
 * onSelectChipType leaves the highlight where it is. A null selectedItem highlights nothing and,
 * with anchoring on, scrolls to the first item.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun ChipGroup(
    chipTypes: List<ChipType>,
    selectedItem: ChipType?,
    onSelectChipType: (ChipType) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = ChipGroupDefaults.textStyle,
    chipGroupStyle: ChipGroupStyle = ChipGroupStyle.Fill(),
    contentPadding: PaddingValues = PaddingValues(horizontal = ChipGroupDefaults.chipHeight),
    chipPadding: PaddingValues = PaddingValues(),
    spaceBetweenChips: Dp = ChipGroupDefaults.chipSpacing,
    lazyRowState: LazyListState = rememberLazyListState(),
    chipAnchoring: ChipAnchoring = ChipGroupDefaults.anchoring,
) {
    // Each list keeps its own order, but every text chip is emitted before any icon chip, so an
    // input of [icon, text] is drawn text first.
    val textContent = chipTypes.filterIsInstance<ChipType.TextChip>()
    val iconContent = chipTypes.filterIsInstance<ChipType.IconChip>()

    // Width in pixels of the selected chip, written during layout by onChipPositioned and read by
    // ChipScroll. It stays 0 until the selected chip has been placed, and reading it here makes
    // ChipGroup recompose when it changes.
    val chipWidth = remember { mutableStateOf(0) }

    LazyRow(
        modifier = modifier,
        state = lazyRowState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(spaceBetweenChips),
    ) {
        // Text chips use it.key as the lazy item key, and Compose needs those keys to be unique
        // within the row, so two text chips must not share a key even if their labels match.
        items(
            textContent,
            key = { it.key },
        ) { chipType ->
            val isSelected = selectedItem == chipType
            val shape = RoundedCornerShape(Dimens.chipRadius)
            val selectableChipColors = chipGroupStyle.selectableChipColors()
            val stroke = chipGroupStyle.selectableChipBorder(isSelected)
            val interactionSource = remember { DisabledInteractionSource() }

            // The label resolves textModel this way: a String is shown as is, an Int is looked up
            // as a string resource, and any other value shows an empty label. Each chip is 36 dp
            // high and reports its layout through onChipPositioned, which keeps only the selected
            // chip's width.
            FilterChip(
                selected = isSelected,
                onClick = { onSelectChipType(chipType) },
                label = {
                    val displayText = when (val value = chipType.textModel) {
                        is String -> value
                        is Int -> stringResource(id = value)
                        else -> ""
                    }
                    Text(
                        text = displayText,
                        modifier = Modifier.padding(chipPadding),
                        style = if (selectedItem == chipType) {
                            // Selected text keeps the caller's textStyle but takes the style's
                            // selected colour and is forced to bold; unselected chips use
                            // textStyle unchanged.
                            textStyle.copy(
                                color = chipGroupStyle.selectedTextColor(),
                                fontWeight = FontWeight.Bold,
                            )
                        } else {
                            textStyle
                        },
                    )
                },
                modifier = Modifier
                    .height(36.dp)
                    .onGloballyPositioned { layoutCoordinates ->
                        onChipPositioned(selectedItem, chipWidth, chipType, layoutCoordinates)
                    }
                    .semantics {
                        role = Role.Button
                        // The spoken state follows isSelected, alongside the Button role, so
                        // accessibility services announce the new state after each click.
                        stateDescription = if (isSelected) "선택됨" else "선택 안 함"
                    },
                shape = shape,
                colors = selectableChipColors,
                border = stroke,
                interactionSource = interactionSource,
            )
        }

        // Icon chips get no key, so they are keyed by position. They report their width the same
        // way text chips do, so centring also works when an icon chip is selected.
        items(
            iconContent,
        ) { chipType ->
            IconChip(
                selected = selectedItem == chipType,
                selectedRes = chipType.selectedResId,
                unSelectedRes = chipType.unselectedResId,
                modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                    onChipPositioned(
                        selectedItem,
                        chipWidth,
                        chipType,
                        layoutCoordinates,
                    )
                },
                onClick = { onSelectChipType(chipType) },
                contentDescription = chipType.contentDescription,
            )
        }
    }

    // ChipAnchoring.None adds no scrolling at all, and the row stays wherever the user or
    // lazyRowState leaves it. The start padding is passed on so ChipScroll can take it off both
    // edges of the screen width.
    if (chipAnchoring != ChipAnchoring.None) {
        ChipScroll(
            currentChipType = selectedItem,
            selectableItems = chipTypes,
            lazyRowState = lazyRowState,
            chipWidth = chipWidth.value,
            startPadding = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
            anchoring = chipAnchoring,
        )
    }
}

/**
 * Scrolls lazyRowState to the selected chip each time the selection changes. The index is searched
 * in selectableItems, the list as given to ChipGroup, and an absent or null selection falls back
 * to index 0.
 */
@Composable
private fun ChipScroll(
    currentChipType: ChipType?,
    selectableItems: List<ChipType>,
    lazyRowState: LazyListState,
    chipWidth: Int,
    startPadding: Dp,
    anchoring: ChipAnchoring,
) {
    // This takes the screen width from the configuration, not the row's measured width, so the
    // centre is worked out as if the row spans the whole screen.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val startPaddingPx = startPadding.dpToPx()
    // Usable width: the screen width minus the start padding taken on both sides. Example: a 1080
    // px screen with 40 px start padding gives 1000; with a 200 px selected chip the offset is
    // -(500 - 100) = -400, which moves the chip 400 px forward so its middle sits at the centre of
    // that width.
    val screenToDp = screenWidth.dpToPx() - startPaddingPx * 2

    // The effect is keyed only on currentChipType. It restarts, and cancels any running scroll,
    // only when the selection changes. A later change in chipWidth alone does not scroll again.
    LaunchedEffect(currentChipType) {
        // Each item is compared with ==, so when the list holds equal items the first one wins.
        val index = selectableItems.indices.firstOrNull { selectableItems[it] == currentChipType }

        lazyRowState.animateScrollToItem(
            index ?: 0,
            // Any anchoring other than the default places the selected chip in the middle of the visible width
            if (anchoring == ChipAnchoring.DefaultAnchoring) {
                0
            } else {
                -((screenToDp / 2) - (chipWidth / 2)).toInt()
            },
        )
    }
}

/**
 * Called from each chip's onGloballyPositioned, which fires whenever that chip's layout changes.
 * Only the chip equal to currentChipType writes its width; other chips leave the state untouched.
 */
private fun onChipPositioned(
    currentChipType: ChipType?,
    chipWidth: MutableState<Int>,
    position: ChipType?,
    layoutCoordinates: LayoutCoordinates,
) {
    if (position == currentChipType) {
        chipWidth.value = layoutCoordinates.size.width
    }
}

/**
 * Centre anchoring preview. The selection lives in remembered state that the click callback
 * updates, starting on the icon chip at the end of the list, so tapping chips in the interactive
 * preview runs the centring scroll.
 */
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    locale = "ko",
)
@Composable
private fun ChipGroupCenterAnchoringPreview() {
    val textChip1 = ChipType.TextChip("textChip1")
    val textChip2 = ChipType.TextChip("textChip2")
    val textChip3 = ChipType.TextChip("textChip3")
    val textChip4 = ChipType.TextChip("textChip4")
    val textChip5 = ChipType.TextChip("textChip5")
    val textChip6 = ChipType.TextChip("textChip6")

    val leftChip = ChipType.IconChip(
        R.drawable.btn_todo_add_group,
        R.drawable.btn_todo_add_group,
    )

    val tempChipList = listOf(
        textChip1,
        textChip2,
        textChip3,
        textChip4,
        textChip5,
        textChip6,
        leftChip,
    )

    val centerSelection = remember { mutableStateOf(tempChipList.last()) }

    CalendarThemeContent {
        ChipGroup(
            chipTypes = tempChipList,
            chipGroupStyle = ChipGroupStyle.Stroke(),
            selectedItem = centerSelection.value,
            onSelectChipType = { centerSelection.value = it },
            chipAnchoring = ChipAnchoring.CenterAnchoring,
        )
    }
}

/**
 * Same setup as the preview above, except that several chips repeat the label "textChip3" while
 * each gets a different second argument. The lazy row needs each text chip's key to be unique.
 */
@Preview(
    showBackground = true,
    name = "Key 활용",
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    locale = "ko",
)
@Composable
private fun ChipGroupCenterAnchoringPreview2() {
    val textChip1 = ChipType.TextChip("textChip1", "1:textChip1")
    val textChip2 = ChipType.TextChip("textChip2", "2:textChip1")
    val textChip3 = ChipType.TextChip("textChip3", "3:textChip3")
    val textChip4 = ChipType.TextChip("textChip3", "4:textChip3")
    val textChip5 = ChipType.TextChip("textChip3", "5:textChip3")
    val textChip6 = ChipType.TextChip("textChip3", "6:textChip3")

    val leftChip = ChipType.IconChip(
        R.drawable.btn_todo_add_group,
        R.drawable.btn_todo_add_group,
    )

    val tempChipList = listOf(
        textChip1,
        textChip2,
        textChip3,
        textChip4,
        textChip5,
        textChip6,
        leftChip,
    )

    val centerSelection = remember { mutableStateOf(tempChipList.last()) }

    CalendarThemeContent {
        ChipGroup(
            chipTypes = tempChipList,
            chipGroupStyle = ChipGroupStyle.Stroke(),
            selectedItem = centerSelection.value,
            onSelectChipType = { centerSelection.value = it },
            chipAnchoring = ChipAnchoring.CenterAnchoring,
        )
    }
}

/**
 * Same interactive setup with DefaultAnchoring, where the scroll offset is 0 and the selected chip
 * is aligned to the row's start.
 */
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    locale = "ko",
)
@Composable
private fun ChipGroupDefaultAnchoringPreview() {
    val textChip1 = ChipType.TextChip("textChip1")
    val textChip2 = ChipType.TextChip("textChip2")
    val textChip3 = ChipType.TextChip("textChip3")
    val textChip4 = ChipType.TextChip("textChip4")
    val textChip5 = ChipType.TextChip("textChip5")
    val textChip6 = ChipType.TextChip("textChip6")
    val leftChip = ChipType.IconChip(
        R.drawable.btn_todo_add_group,
        R.drawable.btn_todo_add_group,
    )

    val tempChipList = listOf(
        textChip1,
        textChip2,
        textChip3,
        textChip4,
        textChip5,
        textChip6,
        leftChip,
    )

    val centerSelection = remember { mutableStateOf(tempChipList.last()) }

    CalendarThemeContent {
        ChipGroup(
            chipTypes = tempChipList,
            chipGroupStyle = ChipGroupStyle.Stroke(),
            selectedItem = centerSelection.value,
            onSelectChipType = { centerSelection.value = it },
            chipAnchoring = ChipAnchoring.DefaultAnchoring,
        )
    }
}

/**
 * Static preview: the selection is fixed on the trailing icon chip and clicks do nothing. It uses
 * the default Fill style and the default anchoring from ChipGroupDefaults, and the icon chip has
 * separate drawables for its selected and unselected looks.
 */
@CalendarDefaultPreview
@Composable
private fun ChipGroupPreview() {
    val textChip1 = ChipType.TextChip("textChip1")
    val textChip2 = ChipType.TextChip("textChip2")
    val textChip3 = ChipType.TextChip("textChip3")
    val rightChip = ChipType.IconChip(
        R.drawable.btn_todo_more_date_on,
        R.drawable.btn_todo_more_date,
    )

    val tempChipList = listOf(
        textChip1,
        textChip2,
        textChip3,
        rightChip
    )

    CalendarThemeContent {
        ChipGroup(
            chipTypes = tempChipList,
            selectedItem = tempChipList.last(),
            onSelectChipType = {},
        )
    }
}

/**
 * Same fixed-selection layout as the preview above, but with the Stroke style and one drawable
 * passed for both states of the icon chip.
 */
@CalendarDefaultPreview
@Composable
private fun ChipGroupStrokePreview() {
    val textChip1 = ChipType.TextChip("textChip1")
    val textChip2 = ChipType.TextChip("textChip2")
    val textChip3 = ChipType.TextChip("textChip3")
    val rightChip = ChipType.IconChip(
        R.drawable.btn_todo_add_group,
        R.drawable.btn_todo_add_group,
    )

    val tempChipList = listOf(
        textChip1,
        textChip2,
        textChip3,
        rightChip
    )

    CalendarThemeContent {
        ChipGroup(
            chipTypes = tempChipList,
            chipGroupStyle = ChipGroupStyle.Stroke(),
            selectedItem = tempChipList.last(),
            onSelectChipType = {},
        )
    }
}
