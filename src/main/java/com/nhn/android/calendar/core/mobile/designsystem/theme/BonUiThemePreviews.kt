/*
 * Renders Compose previews of theme color tokens, each shown in the light and dark theme side by
 * side. Every preview puts a title and a section inside CalendarTheme. ColorSection paints a white
 * and dark split backdrop with a faint checkerboard, places mode labels on top, then composes its
 * rows. Each ColorItem calls its color lambda twice, once under BonUiTheme(false) and once under
 * BonUiTheme(true), so one token resolves to both palettes. The internal wrappers at the end
 * expose the row, section and title to the rest of the module.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Pill label for one half of a section. The dark label gets the same 0xFF424242 fill as the right
 * half of the backdrop, and the light label stays transparent so the white half shows through.
 */
@Composable
private fun ModeLabel(text: String, isDark: Boolean) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(if (isDark) Color(0xFF424242) else Color.Transparent)
            .then(if (!isDark) Modifier.background(Color.Transparent) else Modifier)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = Color.White.takeIf { isDark } ?: Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * All six previews show the same single token row and differ only in their title text.
 */
@Preview(widthDp = 1000, heightDp = 2000)
@Composable
private fun StrokePreview() {
    CalendarTheme {
        Column {
            // The title reads its color from whatever BonUiTheme is in scope here, not from the
            // nested light and dark themes that ColorItem sets up.
            ColorSectionTitle(text = "Stroke")
            ColorSection {
                ColorItem(
                    name = "green.neutral.foreground.default",
                    value = "default",
                    content = { BonUiTheme.colorScheme.green.neutral.foreground.default },
                )
            }
        }
    }
}

@Preview(widthDp = 1000, heightDp = 2000)
@Composable
private fun NeutralBackgroundPreview() {
    CalendarTheme {
        Column {
            ColorSectionTitle(text = "Neutral Background")
            ColorSection {
                ColorItem(
                    name = "green.neutral.foreground.default",
                    value = "default",
                    content = { BonUiTheme.colorScheme.green.neutral.foreground.default },
                )
            }
        }
    }
}

@Preview(widthDp = 1000, heightDp = 2000)
@Composable
private fun ForegroundPreview() {
    CalendarTheme {
        Column {
            ColorSectionTitle(text = "Foreground")
            ColorSection {
                ColorItem(
                    name = "green.neutral.foreground.default",
                    value = "default",
                    content = { BonUiTheme.colorScheme.green.neutral.foreground.default },
                )
            }
        }
    }
}

@Preview(widthDp = 1000, heightDp = 2000)
@Composable
private fun FunctionPreview() {
    CalendarTheme {
        Column {
            ColorSectionTitle(text = "Function")
            ColorSection {
                ColorItem(
                    name = "green.neutral.foreground.default",
                    value = "default",
                    content = { BonUiTheme.colorScheme.green.neutral.foreground.default },
                )
            }
        }
    }
}

@Preview(widthDp = 1000, heightDp = 2000)
@Composable
private fun FunctionGeneralPreview1() {
    CalendarTheme {
        Column {
            ColorSectionTitle(text = "Function General 1")
            ColorSection {
                ColorItem(
                    name = "green.neutral.foreground.default",
                    value = "default",
                    content = { BonUiTheme.colorScheme.green.neutral.foreground.default },
                )
            }
        }
    }
}

@Preview(widthDp = 1000, heightDp = 2000)
@Composable
private fun FunctionGeneralPreview2() {
    CalendarTheme {
        Column {
            ColorSectionTitle(text = "Function General 2")
            ColorSection {
                ColorItem(
                    name = "green.neutral.foreground.default",
                    value = "default",
                    content = { BonUiTheme.colorScheme.green.neutral.foreground.default },
                )
            }
        }
    }
}

// Draws a black and white checkerboard behind the content to reveal transparency.
internal fun Modifier.checkerboard(alpha: Float = 1f): Modifier = drawBehind {
    // drawBehind runs before the content draws, so the cells always sit under the modified
    // element's children.
    drawCheckerboard(alpha, this)
}

/**
 * Cells are 20 pixels, not dp, so they look smaller on denser screens. The +1 covers a partial
 * last row and column. For a 105 by 45 area, cols = 5 + 1 = 6 and rows = 2 + 1 = 3, giving 18
 * cells over 120 by 60, with the overflow past the bounds. A cell is black when x + y is even, so
 * the top-left cell (0,0) is black. Alpha is applied to both colors.
 */
private fun drawCheckerboard(alpha: Float, drawScope: DrawScope) {
    val cellSize = 20f
    val white = Color.White.copy(alpha = alpha)
    val black = Color.Black.copy(alpha = alpha)

    val cols = (drawScope.size.width / cellSize).toInt() + 1
    val rows = (drawScope.size.height / cellSize).toInt() + 1

    for (y in 0 until rows) {
        for (x in 0 until cols) {
            drawScope.drawRect(
                color = if ((x + y) % 2 == 0) black else white,
                topLeft = Offset(x * cellSize, y * cellSize),
                size = Size(cellSize, cellSize)
            )
        }
    }
}

/**
 * Header row with the token name and its value, an 8dp gap, then an 80dp swatch strip split into
 * light and dark halves.
 */
@Composable
private fun ColorItem(
    name: String,
    value: String,
    content: @Composable () -> Color,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = name,
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Black,
            )
            // weight(1f) lets the value take all the width the name leaves over.
            Text(
                text = value,
                modifier = Modifier.weight(1f),
                color = Color.Gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Left half shows the color in the light theme, right half in the dark theme.
        Row(
            modifier = Modifier.fillMaxWidth().height(80.dp).clip(RoundedCornerShape(8.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // content() is called inside this scope, so BonUiTheme.colorScheme inside the lambda
            // resolves to the light palette. If it were called outside, both halves would show the
            // same color.
            BonUiTheme(false) {
                val color = content()
                // Each swatch takes weight(1f), so the two halves split the row equally.
                Spacer(modifier = Modifier.weight(1f).height(80.dp).background(color))
            }
            // The same lambda is called again here and resolves against the dark palette.
            BonUiTheme(true) {
                val color = content()
                Spacer(modifier = Modifier.weight(1f).height(80.dp).background(color))
            }
        }
    }
}

/**
 * The order of modifiers matters. clip comes first, so both drawings get the 24dp rounded corners.
 * The split backdrop draws first and the 3% checkerboard draws over it. padding comes last, so
 * both drawings cover the full card, padding area included.
 */
@Composable
private fun ColorSection(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .drawBehind {
                drawSplitBackground(this)
            }
            .checkerboard(alpha = 0.03f)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceEvenly spreads the two labels across the card's width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            ModeLabel("Light Mode", isDark = false)
            ModeLabel("Dark Mode", isDark = true)
        }
        // With spacedBy(12.dp) on both sides of this spacer, the labels and the rows end up 36dp
        // apart.
        Spacer(modifier = Modifier.height(12.dp))
        content()
    }
}

// Light background on the left half, dark background on the right half.
private fun drawSplitBackground(drawScope: DrawScope) {
    // Uses the default topLeft at the origin to fill the left half. For a width of 1000, it covers
    // x from 0 to 500.
    drawScope.drawRect(
        color = Color.White,
        size = androidx.compose.ui.geometry.Size(drawScope.size.width / 2, drawScope.size.height),
    )
    // Starts at width / 2 and uses the same dark fill as the dark ModeLabel. For a width of 1000,
    // it covers x from 500 to 1000.
    drawScope.drawRect(
        color = Color(0xFF424242),
        topLeft = Offset(drawScope.size.width / 2, 0f),
        size = androidx.compose.ui.geometry.Size(drawScope.size.width / 2, drawScope.size.height),
    )
}

/**
 * Section heading drawn in the current scheme's token color, followed by a 12dp gap.
 */
@Composable
private fun ColorSectionTitle(text: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            fontSize = 20.sp,
            fontWeight = FontWeight.Black,
        )

        Spacer(modifier = Modifier.height(12.dp))
    }
}

/** A color row: the token's name, its description and its light and dark swatches. */
@Composable
internal fun showColorItem(name: String, value: String, color: @Composable () -> Color) {
    ColorItem(name = name, value = value, content = color)
}

/**
 * Same row as showColorItem, under a second name.
 */
@Composable
internal fun ColorTokenItem(name: String, value: String, color: @Composable () -> Color) {
    ColorItem(name = name, value = value, content = color)
}

/** A card holding the rows that [neutral] draws. */
@Composable
internal fun showColorSection(neutral: @Composable () -> Unit) {
    ColorSection(content = neutral)
}

/**
 * Exposes the section heading to the rest of the module.
 */
@Composable
internal fun showColorSectionTitle(text: String) {
    ColorSectionTitle(text = text)
}
