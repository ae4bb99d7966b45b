/*
 * Maps integer category color ids to Compose colors drawn from five seven-tone category palettes
 * and a matching text palette. categoryColors lists the 35 category colors tone by tone, five
 * categories per tone, and textColors lists the text tones in that same tone order, so index / 5
 * picks the text tone for a category color's row. colorIndexOf turns a one-based id into a list
 * index shared by colorOfCategory and fillTextColorOf, while fillTextColors is built once from
 * CategoryColorRule, which picks static white or a text tone for each id. Helpers add alpha for
 * timed blocks, pick a neutral subtle foreground by theme and test palette membership, and three
 * previews render the palettes.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.auto.tokens.PaletteTokens
import com.nhn.android.calendar.core.model.category.CategoryColorRule
import com.nhn.android.calendar.core.model.category.CategoryColorType

/**
 * Same color as id 1 and as the fallback for out-of-range ids, since both resolve to
 * categoryColors[0].
 */
internal val primaryCategoryColor = ColorPalette.Category1.tone1
val staticWhiteTextColor = PaletteTokens.greenLightNeutralForegroundStaticWhite

/**
 * Tone order here must match the tone grouping of categoryColors: entry n is the text tone for
 * categoryColors indexes 5n to 5n + 4. CategoryColorRule family values index into this list, so a
 * valid family lies in 0 to 6.
 */
val textColors = listOf(
    ColorPalette.Text.tone1,
    ColorPalette.Text.tone4,
    ColorPalette.Text.tone6,
    ColorPalette.Text.tone7,
    ColorPalette.Text.tone2,
    ColorPalette.Text.tone3,
    ColorPalette.Text.tone5,
)

/**
 * Ordered by tone group, then by category 1 to 5 within each group, so index i is tone group i / 5
 * of Category(i % 5 + 1); for example, id 7 gives index 6, which is Category2.tone4.
 */
val categoryColors = listOf(
    ColorPalette.Category1.tone1,
    ColorPalette.Category2.tone1,
    ColorPalette.Category3.tone1,
    ColorPalette.Category4.tone1,
    ColorPalette.Category5.tone1,
    ColorPalette.Category1.tone4,
    ColorPalette.Category2.tone4,
    ColorPalette.Category3.tone4,
    ColorPalette.Category4.tone4,
    ColorPalette.Category5.tone4,
    ColorPalette.Category1.tone6,
    ColorPalette.Category2.tone6,
    ColorPalette.Category3.tone6,
    ColorPalette.Category4.tone6,
    ColorPalette.Category5.tone6,
    ColorPalette.Category1.tone7,
    ColorPalette.Category2.tone7,
    ColorPalette.Category3.tone7,
    ColorPalette.Category4.tone7,
    ColorPalette.Category5.tone7,
    ColorPalette.Category1.tone2,
    ColorPalette.Category2.tone2,
    ColorPalette.Category3.tone2,
    ColorPalette.Category4.tone2,
    ColorPalette.Category5.tone2,
    ColorPalette.Category1.tone3,
    ColorPalette.Category2.tone3,
    ColorPalette.Category3.tone3,
    ColorPalette.Category4.tone3,
    ColorPalette.Category5.tone3,
    ColorPalette.Category1.tone5,
    ColorPalette.Category2.tone5,
    ColorPalette.Category3.tone5,
    ColorPalette.Category4.tone5,
    ColorPalette.Category5.tone5,
)

/**
 * Built once, on first access, with one entry for each id from 1 to CategoryColorType.size(), so
 * position id - 1 holds that id's text color; the when covers the two FillTextColor cases shown
 * here.
 */
val fillTextColors = (1..CategoryColorType.size()).map { colorId ->
    when (val color = CategoryColorRule.fillTextColor(colorId)) {
        CategoryColorRule.FillTextColor.StaticWhite -> {
            staticWhiteTextColor
        }
        is CategoryColorRule.FillTextColor.FamilyText -> {
            // family is used directly as an index into textColors, so it must lie in 0 to 6.
            textColors[color.family]
        }
    }
}

/**
 * Uses the same clamped index as colorOfCategory, so for a given id the text color sits at the
 * same position as its fill color; ids 0 and 99 both read fillTextColors[0].
 */
fun fillTextColorOf(color: Int): Color {
    return fillTextColors[colorIndexOf(color)]
}

/**
 * Ids 1 to 35 map to categoryColors[id - 1]; any other id, including 0 and negatives, returns
 * Category1.tone1.
 */
fun colorOfCategory(color: Int): Color {
    return categoryColors[colorIndexOf(color)]
}

// Color ids start at 1; ids outside the palette fall back to the first color.
private fun colorIndexOf(color: Int): Int {
    val index = color - 1
    // For example, color 35 gives index 34, the last entry, while color 36 gives 35, which fails
    // the size check and falls back to 0.
    if (index >= 0 && index < categoryColors.size) {
        return index
    }
    return 0
}

/**
 * The RGB comes from the clamped category color, but the alpha rule receives the raw id and the
 * dark flag, so CategoryColorRule, not the palette, decides the transparency.
 */
fun timedBlockBackgroundColor(color: Int, dark: Boolean): Color {
    return colorOfCategory(color).copy(
        alpha = CategoryColorRule.timedBlockBackgroundAlpha(color, dark),
    )
}

/**
 * Gives the same result as colorOfCategory for every id.
 */
fun categoryColor(color: Int): Color {
    return colorOfCategory(color)
}

/**
 * Picks the neutral subtle foreground token from the dark or the light token set; the result does
 * not depend on any category id.
 */
fun subtleForegroundColor(dark: Boolean): Color {
    return if (dark) {
        PaletteTokens.greenDarkNeutralForegroundSubtle1
    } else {
        PaletteTokens.greenLightNeutralForegroundSubtle1
    }
}

/**
 * Compares by Color value equality against all seven tones, so a copy whose alpha differs, such as
 * one from timedBlockBackgroundColor, does not match.
 */
fun ColorPalette.isContains(color: Color): Boolean {
    return tone1 == color ||
        tone4 == color ||
        tone6 == color ||
        tone7 == color ||
        tone2 == color ||
        tone3 == color ||
        tone5 == color
}

/**
 * True for any tone of Category4 or Category5, which sit at indexes 3, 4, 8, 9 and so on: the last
 * two columns of each tone group in categoryColors.
 */
fun isCategory4Or5Color(color: Color): Boolean {
    return ColorPalette.Category4.isContains(color) || ColorPalette.Category5.isContains(color)
}

@Preview
@Composable
fun ColorPalettePreview() {
    // Draws five full-width bars, each 40 dp tall, one per category palette and each filled with
    // that palette's tone7, inside the app theme.
    CalendarThemeContent {
        Column {
            listOf(
                ColorPalette.Category1,
                ColorPalette.Category2,
                ColorPalette.Category3,
                ColorPalette.Category4,
                ColorPalette.Category5,
            ).forEach {
                Box(
                    modifier = Modifier
                        .height(40.dp)
                        .fillMaxWidth()
                        .background(it.tone7),
                )
            }
        }
    }
}

@Preview
@Composable
fun CategoryTextPreview() {
    // Same order as textColors, so swatch n shows the text tone used for tone group n.
    val textPalette = listOf(
        ColorPalette.Text.tone1,
        ColorPalette.Text.tone4,
        ColorPalette.Text.tone6,
        ColorPalette.Text.tone7,
        ColorPalette.Text.tone2,
        ColorPalette.Text.tone3,
        ColorPalette.Text.tone5,
    )

    CalendarThemeContent {
        LazyRow {
            items(textPalette) {
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .background(it),
                )
            }
        }
    }
}

@Preview
@Composable
fun ColorPaletteTextPreview() {
    // With five fixed columns, each grid row is one tone group across Category1 to Category5, and
    // textColors[it / 5] is that row's text tone; for example, it = 12 draws a Category3.tone6
    // background with Text.tone6 text.
    val colorCount = categoryColors.size

    CalendarThemeContent {
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            items(colorCount) {
                Surface(Modifier.size(80.dp)) {
                    Text(
                        modifier = Modifier
                            .background(color = categoryColors[it])
                            .fillMaxSize(),
                        textAlign = TextAlign.Center,
                        text = "Hello",
                        style = TextStyle.Default.copy(color = textColors[it / 5]),
                    )
                }
            }
        }
    }
}

/**
 * A palette of seven tones: the text palette and the five category palettes.
 */
sealed interface ColorPalette {
    val tone1: Color
    val tone2: Color
    val tone3: Color
    val tone4: Color
    val tone5: Color
    val tone6: Color
    val tone7: Color

    /**
     * Holds the tones for text drawn on category fills, reached through textColors in the same
     * tone order as categoryColors.
     */
    data object Text : ColorPalette {
        override val tone1 = Color(0xFF890F2C)
        override val tone2 = Color(0xFF121D7A)
        override val tone3 = Color(0xFF350C71)
        override val tone4 = Color(0xFF90340C)
        override val tone5 = Color(0xFF363941)
        override val tone6 = Color(0xFF7E580A)
        override val tone7 = Color(0xFF135356)
    }

    /**
     * Category1 to Category5 share the same tone slots, so toneN of each category forms one group
     * of five consecutive entries in categoryColors.
     */
    data object Category1 : ColorPalette {
        override val tone1 = Color(0xFFD32851)
        override val tone2 = Color(0xFF2648B0)
        override val tone3 = Color(0xFF631AC5)
        override val tone4 = Color(0xFFCA4717)
        override val tone5 = Color(0xFF50555C)
        override val tone6 = Color(0xFFC38300)
        override val tone7 = Color(0xFF18796E)
    }

    data object Category2 : ColorPalette {
        override val tone1 = Color(0xFFEA5073)
        override val tone2 = Color(0xFF3D71E6)
        override val tone3 = Color(0xFF7E40E7)
        override val tone4 = Color(0xFFE8693D)
        override val tone5 = Color(0xFF717A80)
        override val tone6 = Color(0xFFE19F00)
        override val tone7 = Color(0xFF13AA8A)
    }

    data object Category3 : ColorPalette {
        override val tone1 = Color(0xFFFF7F9D)
        override val tone2 = Color(0xFF6DA4FF)
        override val tone3 = Color(0xFFB284FF)
        override val tone4 = Color(0xFFFF906C)
        override val tone5 = Color(0xFF9DA9AC)
        override val tone6 = Color(0xFFF7BD11)
        override val tone7 = Color(0xFF54C8A1)
    }

    data object Category4 : ColorPalette {
        override val tone1 = Color(0xFFFFCFDC)
        override val tone2 = Color(0xFFBDDBFF)
        override val tone3 = Color(0xFFDFC6FF)
        override val tone4 = Color(0xFFFFDABE)
        override val tone5 = Color(0xFFCCD1D1)
        override val tone6 = Color(0xFFFAEC90)
        override val tone7 = Color(0xFFBDEDD1)
    }

    data object Category5 : ColorPalette {
        override val tone1 = Color(0xFFFDE4EB)
        override val tone2 = Color(0xFFDCEDFF)
        override val tone3 = Color(0xFFF2E2FE)
        override val tone4 = Color(0xFFFFECD5)
        override val tone5 = Color(0xFFE9E9E7)
        override val tone6 = Color(0xFFF9F6BA)
        override val tone7 = Color(0xFFDEF8DE)
    }
}
