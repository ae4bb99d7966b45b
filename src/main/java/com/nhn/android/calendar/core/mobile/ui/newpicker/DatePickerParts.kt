/*
 * Builds the year and month columns of a snap-wheel date picker and the frame that holds them.
 * Each wheel measures its widest possible label once to fix the column width. It then passes an
 * index-to-text function through SnapWheelColumn to BasicSnapWheel. PickerFrame fixes the height,
 * spaces its children by a gap that `spacing` derives from the available width, and paints a
 * translucent rounded selection band behind the centered row. The label style is the theme heading
 * style with its sp sizes rewritten through dp.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.common.support.extension.getLocale

private const val selectionAlpha = 0.5f
/**
 * Length assumed for every year label when measuring the year column's width.
 */
private const val yearDigits = 4
private const val monthCount = 12

/**
 * These unit words are passed as the wheel's content description, not drawn as text.
 */
private const val yearUnit = "연도"
private const val monthUnit = "월"
const val dayUnit = "일"

private val yearAlignment = Alignment.CenterStart
private val monthAlignment = Alignment.CenterEnd

@Composable
fun YearSnapWheel(
    yearPickerState: WheelPickerState,
    year: Int,
    itemColors: WheelItemColors,
) {
    val textStyle = pickerLabelStyle()
    // Each digit repeated to the year's length; only used to measure the widest label
    val labels = remember { (0..9).map { it.toString().repeat(yearDigits) } }

    // Index 0 maps to `year`, so index 3 with year 2020 shows the label for 2023; the lambda is
    // rebuilt only when `year` changes.
    val labelProvider = remember(year) {
        { index: Int -> (index + year).toText() }
    }

    SnapWheelColumn(
        state = yearPickerState,
        itemColors = itemColors,
        unitText = yearUnit,
        labels = labels,
        textStyle = textStyle,
        contentAlignment = yearAlignment,
        labelProvider = labelProvider,
    )
}

@Composable
fun MonthSnapWheel(
    monthPickerState: WheelPickerState,
    itemColors: WheelItemColors,
) {
    val locale = LocalContext.current.getLocale()

    val textStyle = pickerLabelStyle()
    // Used only to size the column, and rebuilt per locale because month names differ in length
    // between locales.
    val months = remember(locale) { (1..monthCount).map { getMonthName(it, locale) } }

    // Wheel indices are zero-based, months start at 1
    val labelProvider = remember(locale) {
        { index: Int -> getMonthName(index + 1, locale) }
    }

    SnapWheelColumn(
        state = monthPickerState,
        itemColors = itemColors,
        unitText = monthUnit,
        labels = months,
        textStyle = textStyle,
        contentAlignment = monthAlignment,
        labelProvider = labelProvider,
    )
}

@Composable
fun PickerFrame(
    spacing: PickerSpacing,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // BoxWithConstraints is needed so that `maxWidth` is available when computing the gap between
    // columns.
    BoxWithConstraints(modifier = modifier.height(getPickerHeight())) {
        val selectionBoxModifier = Modifier.fillMaxWidth().selectionBox()
        // `maxWidth.value` is the width in dp as a plain float.
        val horizontalSpacing = spacing.spacingToDp(maxWidth.value)

        Row(
            modifier = selectionBoxModifier,
            horizontalArrangement = Arrangement.spacedBy(
                space = horizontalSpacing,
                alignment = Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}

@Composable
private fun Modifier.selectionBox(): Modifier {
    val selectionColor = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`3`
        .copy(alpha = selectionAlpha)

    return drawWithContent {
        val itemHeightPx = getItemHeight().toPx()
        val textSpacingPx = getTextSpacing().toPx()
        val cornerRadiusPx = getEdgeSpacing().toPx()
        // Top of the band, chosen so one item row is vertically centered; for a 200px box and 40px
        // items the band starts at y = 80.
        val centerY = (size.height - itemHeightPx) / 2f

        // The band is inset by the text spacing on both sides, so its width is the full width
        // minus twice that spacing.
        drawRoundRect(
            color = selectionColor,
            topLeft = Offset(x = textSpacingPx, y = centerY),
            size = Size(width = size.width - textSpacingPx * 2f, height = itemHeightPx),
            cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
        )

        // Drawing content after the rectangle keeps the band behind the wheel labels rather than
        // over them.
        drawContent()
    }
}

@Composable
private fun SnapWheelColumn(
    state: WheelPickerState,
    itemColors: WheelItemColors,
    unitText: String,
    labels: List<String>,
    textStyle: TextStyle,
    contentAlignment: Alignment,
    labelProvider: (Int) -> String,
) {
    // The column width is fixed to the widest candidate label, so it does not change as different
    // items scroll into view.
    val itemWidthDp = rememberMaxLabelWidth(
        labels = labels,
        style = textStyle,
    )

    val itemModifier = Modifier.width(itemWidthDp)

    val itemContent: @Composable BoxScope.(Int) -> Unit = { index ->
        AutoResizeText(
            text = labelProvider(index),
            style = textStyle,
            alignment = contentAlignment,
        )
    }

    BasicSnapWheel(
        state = state,
        modifier = itemModifier,
        colors = itemColors,
        contentDescription = unitText,
        optionContent = itemContent,
    )
}

@Composable
fun rememberMaxLabelWidth(
    labels: List<String>,
    style: TextStyle,
): Dp {
    val textMeasurer = rememberTextMeasurer()
    val localDensity = LocalDensity.current

    return remember(labels, style, localDensity) {
        // An empty label list yields a width of 0.
        val maxWidthPx = labels.maxOfOrNull { label ->
            textMeasurer.measure(
                text = label,
                style = style,
                softWrap = false,
                maxLines = 1,
            ).size.width
        } ?: 0

        // Measured widths are in pixels and are converted to dp with the current density.
        with(localDensity) { maxWidthPx.toDp() }
    }
}

@Composable
fun pickerLabelStyle(): TextStyle {
    val wheelTypoScheme = BonUiTheme.typoScheme
    val wheelTextStyle = wheelTypoScheme.headingXsmall500
    val localDensity = LocalDensity.current

    // Keyed on style and density, so the sp-to-dp rewrite reruns when either changes.
    return remember(wheelTextStyle, localDensity) {
        wheelTextStyle.copy(
            fontSize = wheelTextStyle.fontSize.toSp(localDensity),
            lineHeight = wheelTextStyle.lineHeight.toSp(localDensity),
            letterSpacing = wheelTextStyle.letterSpacing.toSp(localDensity),
        )
    }
}

private fun TextUnit.toSp(localDensity: Density): TextUnit {
    // An sp value is read as dp and converted back to sp, which cancels the user's font scale. At
    // fontScale 1.3, 16.sp becomes about 12.3.sp, which renders at the same pixel size as 16.dp.
    // Units that are not sp, such as em or unspecified, are returned unchanged.
    return if (isSp) with(localDensity) { value.dp.toSp() } else this
}
