/*
 * Draws a horizontal row of text options as a segmented selector, keeping the tapped choice in
 * local Compose state and reporting it through a callback. ChoiceOptionGroup walks the option list
 * and picks one of three modifier builders by position: first, last or middle. Each builder layers
 * a background and outlineBorder flags, then adds the shared padding from applyOptionPadding. A
 * tap goes through selectOption, which writes the remembered state before invoking the callback,
 * so the next recomposition reads the new choice. Two previews show the Fill and Stroke styles
 * with three and four options.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.compose.common.extension.outlineBorder
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.ColorPalette
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.designsystem.theme.primaryCategoryColor
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * Lays out one Text per entry in optionTypes. style decides how a selected entry is marked: Fill
 * gives it only a background, while Stroke also gives it an outline. An empty list renders an
 * empty Row. If selectedOption matches no entry, no option is shown as selected.
 */
@Composable
fun ChoiceOptionGroup(
    selectedOption: String,
    optionTypes: List<String>,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onOptionSelected: (option: String) -> Unit = { ignoreOptionSelection(it) },
    strokeWidth: Dp = ChoiceOptionGroupDefaults.strokeWidth,
    textColor: Color = ChoiceOptionGroupDefaults.textColor,
    selectedTextColor: Color = ChoiceOptionGroupDefaults.selectedTextColor,
    textStyle: TextStyle = ChoiceOptionGroupDefaults.textStyle,
    selectedTextStyle: TextStyle = ChoiceOptionGroupDefaults.selectedTextStyle,
    strokeColor: Color = ChoiceOptionGroupDefaults.strokeColor,
    style: ChoiceOptionGroupStyle = ChoiceOptionGroupDefaults.defaultStyle,
) {
    // The remember call is keyed on selectedOption, so a new selectedOption argument resets the
    // state. Between such changes, the selection changes through taps handled by selectOption.
    val selectedOptionState = remember(selectedOption) { mutableStateOf(selectedOption) }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Options are compared by string value, so duplicate entries that equal the selection are
        // all drawn as selected.
        optionTypes.forEachIndexed { index, option ->
            val isSelected = getSelectedOption(selectedOptionState) == option
            // This is a Boolean flag, despite its name, and it stops the index + 1 lookup below
            // from running past the end of the list.
            val lastIndex = index == optionTypes.size - 1
            // Example with A, B, C and B selected: for A this is true, so A drops its end edge and
            // leaves the shared boundary to B.
            val isNextSelected = !lastIndex && getSelectedOption(selectedOptionState) == optionTypes[index + 1]
            val optionTextColor = if (isSelected) selectedTextColor else textColor
            val optionTextStyle = if (isSelected) selectedTextStyle else textStyle
            // Branches are tried in order, so a one-item list matches index 0 and gets the
            // first-option shape, with only its start corners rounded.
            val optionModifier = when (index) {
                0 -> firstOptionModifier(
                    modifier = Modifier,
                    selected = isSelected,
                    nextSelected = isNextSelected,
                    backgroundColor = backgroundColor,
                    strokeColor = strokeColor,
                    strokeWidth = strokeWidth,
                    style = style,
                )

                // Only reached for index > 0, because a single-item list has already matched the
                // first branch.
                optionTypes.size - 1 -> lastOptionModifier(
                    modifier = Modifier,
                    selected = isSelected,
                    backgroundColor = backgroundColor,
                    strokeColor = strokeColor,
                    strokeWidth = strokeWidth,
                    style = style,
                )

                else -> applyOptionBorder(
                    modifier = Modifier,
                    selected = isSelected,
                    nextSelected = isNextSelected,
                    backgroundColor = backgroundColor,
                    strokeColor = strokeColor,
                    style = style,
                )
            }
            // Reserve room for the larger of the normal and selected text layouts.
            val textMeasurer = rememberTextMeasurer()
            // Both styles are measured on every composition, so that selecting an option never
            // changes its width. Example: 40px normal and 44px selected gives a 44px box either
            // way.
            val normalTextLayoutResult = textMeasurer.measure(text = option, style = textStyle)
            val selectedTextLayoutResult = textMeasurer.measure(text = option, style = selectedTextStyle)
            val optionWidth = maxOf(normalTextLayoutResult.size.width, selectedTextLayoutResult.size.width)
            val optionHeight = maxOf(normalTextLayoutResult.size.height, selectedTextLayoutResult.size.height)
            // Because size follows the padding in the modifier chain, the padding sits outside
            // this measured text box.
            val optionSizeModifier = Modifier.size(optionWidth.pxToDp(), optionHeight.pxToDp())
            Text(
                text = option,
                modifier = Modifier
                    .run {
                        // When disabled, no click modifier is added, and the shown selection follows
                        // only the selectedOption argument.
                        if (enabled) {
                            // Each tap goes to selectOption with the option this Text draws.
                            clickableWithOutIndication(
                                onClick = { selectOption(option, onOptionSelected, selectedOptionState) },
                            )
                        } else {
                            // Returns the receiver unchanged, so the chain continues with only the
                            // border and size modifiers.
                            this
                        }
                    }
                    .then(optionModifier)
                    .then(optionSizeModifier),
                color = optionTextColor,
                style = optionTextStyle,
            )
        }
    }
}

/**
 * Default callback. With it, taps still update the local state but nothing outside the group is
 * told.
 */
private fun ignoreOptionSelection(option: String) {}

/**
 * Reads the state's value, so a composable calling this subscribes to later writes of that state.
 */
private fun getSelectedOption(optionState: MutableState<String>): String = optionState.value

private fun setSelectedOption(
    optionState: MutableState<String>,
    option: String,
) {
    optionState.value = option
}

/**
 * Order matters here: the state is written first, so a callback that also passes the same value
 * back as selectedOption recomposes with a matching value.
 */
private fun selectOption(
    option: String,
    onOptionSelected: (option: String) -> Unit,
    selectedOptionState: MutableState<String>,
) {
    setSelectedOption(selectedOptionState, option)
    onOptionSelected(option)
}

/**
 * Builds the look of a middle option. In Stroke style, every shared edge between two neighbours
 * has exactly one side setting its flag. An unselected option leaves its start edge to the option
 * before it, whose end flag is true whenever this one is not selected.
 */
private fun applyOptionBorder(
    modifier: Modifier,
    selected: Boolean,
    nextSelected: Boolean,
    backgroundColor: Color,
    strokeColor: Color,
    style: ChoiceOptionGroupStyle,
): Modifier = (
    if (selected) {
        val optionBorderModifier = Modifier.run {
            // Fill style adds no outline flags for a selected option, so its background alone
            // marks it.
            if (style == ChoiceOptionGroupStyle.Stroke) {
                outlineBorder(
                    width = Dimens.borderWidth(),
                    color = strokeColor,
                    top = true,
                    bottom = true,
                    start = true,
                    end = !nextSelected,
                )
            } else {
                Modifier
            }
        }
        // The background comes before the border in the chain, so any stroke draws over the fill.
        // RectangleShape keeps middle options square.
        modifier.background(backgroundColor, RectangleShape).then(optionBorderModifier)
    } else {
        // start is false because the preceding option owns that shared edge. end is dropped when
        // the next option is selected, because that option then sets its own start.
        modifier.outlineBorder(
            width = Dimens.borderWidth(),
            color = strokeColor,
            top = true,
            bottom = true,
            start = false,
            end = !nextSelected,
        )
    }
).applyOptionPadding()

/**
 * Applied after the background and border in every builder, so the fill and outline both cover the
 * padded area.
 */
private fun Modifier.applyOptionPadding(): Modifier = this.padding(
    horizontal = Dimens.horizontalPadding(),
    vertical = Dimens.verticalPadding(),
)

/**
 * Builds the look of the first option, whose start edge is always its own because nothing precedes
 * it. strokeWidth is used as the corner size of the background's start corners and as the
 * outline's topStart argument.
 */
private fun firstOptionModifier(
    modifier: Modifier,
    selected: Boolean,
    nextSelected: Boolean,
    backgroundColor: Color,
    strokeColor: Color,
    strokeWidth: Dp,
    style: ChoiceOptionGroupStyle,
): Modifier = modifier.run {
    (
        if (selected) {
            // As in the middle case, only the Stroke style gets outline flags when selected.
            val optionBorderModifier = Modifier.run {
                if (style == ChoiceOptionGroupStyle.Stroke) {
                    outlineBorder(
                        width = Dimens.borderWidth(),
                        color = strokeColor,
                        topStart = strokeWidth,
                        bottomEnd = Dimens.borderInset(),
                        bottomStart = Dimens.borderInset(),
                        top = true,
                        bottom = true,
                        start = true,
                        end = !nextSelected,
                    )
                } else {
                    Modifier
                }
            }
            // Inside run, the receiver and the modifier argument are the same value, so the
            // background is built on the caller's modifier.
            val optionBackgroundModifier = modifier.background(
                color = backgroundColor,
                shape = RoundedCornerShape(
                    topStart = strokeWidth,
                    bottomStart = strokeWidth,
                ),
            )
            // The rounded background goes first and the outline second, so in Stroke style the
            // outline lies on top of the fill.
            optionBackgroundModifier.then(optionBorderModifier)
        } else {
            // The unselected first option always sets start and, unlike middle options, keeps it
            // true, since it forms the group's outer left edge.
            this.outlineBorder(
                width = Dimens.borderWidth(),
                color = strokeColor,
                topStart = strokeWidth,
                bottomEnd = Dimens.borderInset(),
                bottomStart = Dimens.borderInset(),
                top = true,
                bottom = true,
                start = true,
                end = !nextSelected,
            )
        }
    ).applyOptionPadding()
}

/**
 * Builds the look of the last option. It takes no nextSelected argument, because nothing follows
 * it, and its end flag is always true as the group's outer right edge.
 */
private fun lastOptionModifier(
    modifier: Modifier,
    selected: Boolean,
    backgroundColor: Color,
    strokeColor: Color,
    strokeWidth: Dp,
    style: ChoiceOptionGroupStyle,
) = (
    if (selected) {
        val optionBorderModifier = Modifier.run {
            if (style == ChoiceOptionGroupStyle.Stroke) {
                // In Stroke style the selected last option sets all four edge flags, including
                // start, because its predecessor sees nextSelected as true and drops its own end.
                outlineBorder(
                    width = Dimens.borderWidth(),
                    color = strokeColor,
                    topStart = Dimens.borderStartInset(),
                    topEnd = 0.dp,
                    bottomStart = 0.dp,
                    top = true,
                    bottom = true,
                    start = true,
                    end = true,
                )
            } else {
                Modifier
            }
        }
        // strokeWidth also sets the end-corner size here, mirroring the first option's rounded
        // start corners.
        val optionBackgroundModifier = modifier.background(
            color = backgroundColor,
            shape = RoundedCornerShape(
                topEnd = strokeWidth,
                bottomEnd = strokeWidth,
            ),
        )
        optionBackgroundModifier.then(optionBorderModifier)
    } else {
        // start is false because an unselected last option's predecessor keeps its end flag true
        // and so draws the shared edge.
        modifier.outlineBorder(
            width = Dimens.borderWidth(),
            color = strokeColor,
            topStart = Dimens.borderStartInset(),
            top = true,
            bottom = true,
            start = false,
            end = true,
        )
    }
).applyOptionPadding()

/**
 * Shows each selection position for both styles over three options. The Stroke rows override the
 * background and the selected text color.
 */
@CalendarDefaultPreview
@Composable
fun ChoiceOptionGroupPreview() {
    val optionTypes = listOf("푸시", "메일", "푸시+메일")
    CalendarThemeContent {
        Column(
            modifier = Modifier
                .background(BonUiTheme.colorScheme.green.neutral.background.default)
                .padding(Dimens.contentPadding()),
        ) {
            Text(text = "Fill Type", color = CalendarTheme.calendarColors.textPrimary)
            Spacer(Modifier.height(10.dp))
            // Called with only the required arguments, so the default Fill style and a no-op
            // callback apply.
            ChoiceOptionGroup(
                selectedOption = optionTypes[0],
                optionTypes = optionTypes,
                backgroundColor = primaryCategoryColor,
            )
            Spacer(Modifier.height(10.dp))
            ChoiceOptionGroup(
                selectedOption = optionTypes[1],
                optionTypes = optionTypes,
                backgroundColor = primaryCategoryColor,
            )
            Spacer(Modifier.height(10.dp))
            ChoiceOptionGroup(
                selectedOption = optionTypes[2],
                optionTypes = optionTypes,
                backgroundColor = primaryCategoryColor,
            )
            Spacer(Modifier.height(10.dp))

            Text(text = "Stroke Type", color = CalendarTheme.calendarColors.textPrimary)
            Spacer(Modifier.height(10.dp))
            // Here the style is set to Stroke, so the selected option also gets an outline over
            // its fill.
            ChoiceOptionGroup(
                selectedOption = optionTypes[0],
                optionTypes = optionTypes,
                backgroundColor = ColorPalette.Category4.tone1,
                selectedTextColor = ColorPalette.Text.tone1,
                style = ChoiceOptionGroupStyle.Stroke,
            )
            Spacer(Modifier.height(10.dp))
            ChoiceOptionGroup(
                selectedOption = optionTypes[1],
                optionTypes = optionTypes,
                backgroundColor = ColorPalette.Category4.tone1,
                selectedTextColor = ColorPalette.Text.tone1,
                style = ChoiceOptionGroupStyle.Stroke,
            )
            Spacer(Modifier.height(10.dp))
            ChoiceOptionGroup(
                selectedOption = optionTypes[2],
                optionTypes = optionTypes,
                backgroundColor = ColorPalette.Category4.tone1,
                selectedTextColor = ColorPalette.Text.tone1,
                style = ChoiceOptionGroupStyle.Stroke,
            )
        }
    }
}

/**
 * With four options, two entries take the middle branch, so this preview exercises
 * applyOptionBorder next to another middle option.
 */
@CalendarDefaultPreview
@Composable
fun ChoiceOptionGroupPreview2() {
    val optionTypes = listOf("A", "B", "C", "D")
    CalendarThemeContent {
        Column(
            modifier = Modifier
                .background(BonUiTheme.colorScheme.green.neutral.background.default)
                .padding(Dimens.contentPadding()),
        ) {
            // The selection moves from the first to the last entry across the four calls, covering
            // each position's builder when selected.
            ChoiceOptionGroup(
                selectedOption = optionTypes[0],
                optionTypes = optionTypes,
                backgroundColor = primaryCategoryColor,
            )
            Spacer(Modifier.height(10.dp))
            ChoiceOptionGroup(
                selectedOption = optionTypes[1],
                optionTypes = optionTypes,
                backgroundColor = primaryCategoryColor,
            )
            Spacer(Modifier.height(10.dp))
            ChoiceOptionGroup(
                selectedOption = optionTypes[2],
                optionTypes = optionTypes,
                backgroundColor = primaryCategoryColor,
            )
            Spacer(Modifier.height(10.dp))
            ChoiceOptionGroup(
                selectedOption = optionTypes[3],
                optionTypes = optionTypes,
                backgroundColor = primaryCategoryColor,
            )
        }
    }
}
