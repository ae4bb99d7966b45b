/*
 * Renders design-time previews of every color token in a WidgetTheme. createPalette turns a theme
 * into a fixed, ordered list of labeled color entries, each tagged with a RenderMode.
 * WidgetThemeCard walks that list and draws each entry in a way that suits its mode, using the
 * same theme's own colors as backdrops. The two previews wrap cards in CalendarThemeContent: one
 * lays out the whole themes list as a two-column grid, the other shows a single card.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws one 230dp-wide card filled with the theme's background color, titled in its foreground
 * color, followed by one 10sp row per palette entry.
 */
@Composable
internal fun WidgetThemeCard(title: String, theme: WidgetTheme) {
    Column(
        modifier = Modifier
            .width(230.dp)
            .background(theme.background.color, RoundedCornerShape(12.dp))
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = theme.foreground.color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        // Rows appear in exactly the order createPalette returns, so reordering that list reorders
        // every card.
        createPalette(theme).forEach { paletteEntry ->
            when (paletteEntry.renderMode) {
                // TEXT entries are drawn straight on the card background, so each subtle
                // foreground shows its real contrast against background.default.
                RenderMode.TEXT -> Text(
                    text = paletteEntry.pathValue,
                    modifier = Modifier.padding(top = 1.dp),
                    color = paletteEntry.colorValue,
                    fontSize = 10.sp
                )

                // ON_CLASS pairs classForeground text with a classBackground fill, showing the two
                // specific tokens together as they would be combined.
                RenderMode.ON_CLASS -> Box(
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .fillMaxWidth()
                        .background(
                            theme.specific.classBackground,
                            RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = paletteEntry.pathValue,
                        color = paletteEntry.colorValue,
                        fontSize = 10.sp
                    )
                }

                // INVERTED entries sit on a foreground.color fill, because inverted text is only
                // readable against the foreground color, not the card background.
                RenderMode.INVERTED -> Box(
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .fillMaxWidth()
                        .background(theme.foreground.color, RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = paletteEntry.pathValue,
                        color = paletteEntry.colorValue,
                        fontSize = 10.sp
                    )
                }

                // SWATCH fills the box with the entry color itself, and the label switches to
                // foreground.color. The 1dp subtle4 border keeps a swatch visible when its color
                // equals the card, as background.default always does here.
                RenderMode.SWATCH -> Box(
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .fillMaxWidth()
                        .background(
                            paletteEntry.colorValue,
                            RoundedCornerShape(4.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = theme.foreground.subtle.subtle4,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = paletteEntry.pathValue,
                        color = theme.foreground.color,
                        fontSize = 10.sp
                    )
                }
            }
        }
    }
}

/**
 * Two 230dp cards plus three 12dp gaps need 496dp, which fits in 760dp. The 18 themes fill 9 grid
 * rows, so the preview is made tall.
 */
@Preview(
    widthDp = 760,
    heightDp = 2300,
)
@Composable
fun WidgetThemePreview() {
    CalendarThemeContent(content = {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.fillMaxSize()
        ) {
            // Each card is keyed by the theme name, so names in themes must stay distinct, since
            // lazy grids reject duplicate keys. Each Pair is destructured into its label and
            // theme.
            items(themes, key = { (name, _) -> name }) { (name: String, theme: WidgetTheme) ->
                WidgetThemeCard(title = name, theme = theme)
            }
        }
    })
}

@Composable
@Preview(
    heightDp = 520
)
/**
 * Shows only the Rose card, which is quicker to inspect than the full grid; 520dp is enough height
 * for the title plus 16 rows.
 */
fun WidgetThemeSinglePreview() {
    CalendarThemeContent(content = {
        WidgetThemeCard(title = "Rose", theme = WidgetTheme.Rose)
    })
}

/**
 * Returns 16 entries, each with a label that spells out the property path it reads. The mode
 * depends on how the token is used: backgrounds, dividers and lines become swatches, while text
 * colors become text. For example, specific.classForeground becomes ON_CLASS so it is drawn over
 * classBackground.
 */
private fun createPalette(theme: WidgetTheme): List<PaletteEntry> {
    return listOf(
        PaletteEntry("background.default", theme.background.color, RenderMode.SWATCH),
        PaletteEntry("foreground.default", theme.foreground.color, RenderMode.TEXT),
        PaletteEntry("foreground.subtle.1", theme.foreground.subtle.subtle1, RenderMode.TEXT),
        PaletteEntry("foreground.subtle.2", theme.foreground.subtle.subtle2, RenderMode.TEXT),
        PaletteEntry("foreground.subtle.3", theme.foreground.subtle.subtle3, RenderMode.TEXT),
        PaletteEntry("foreground.subtle.4", theme.foreground.subtle.subtle4, RenderMode.TEXT),
        PaletteEntry("foreground.inverted.1", theme.foreground.inverted.inverted1, RenderMode.INVERTED),
        PaletteEntry("foreground.inverted.2", theme.foreground.inverted.inverted2, RenderMode.INVERTED),
        PaletteEntry("foreground.inverted.3", theme.foreground.inverted.inverted3, RenderMode.INVERTED),
        PaletteEntry("divider.default", theme.divider.color, RenderMode.SWATCH),
        PaletteEntry("specific.classBackground", theme.specific.classBackground, RenderMode.SWATCH),
        PaletteEntry("specific.classForeground", theme.specific.classForeground, RenderMode.ON_CLASS),
        PaletteEntry("specific.fieldBackground", theme.specific.fieldBackground, RenderMode.SWATCH),
        PaletteEntry("specific.listLine.1", theme.specific.listLine.listLine1, RenderMode.SWATCH),
        PaletteEntry("specific.listLine.2", theme.specific.listLine.listLine2, RenderMode.SWATCH),
        PaletteEntry("specific.todayBackground", theme.specific.todayBackground, RenderMode.SWATCH)
    )
}

/**
 * Grid order follows this list row by row: Rose (index 0) is top-left, Peach top-right, and Fog
 * (index 17) ends the ninth row. The inline numbers mark every fifth index.
 */
private val themes = listOf(
    "Rose" to WidgetTheme.Rose,       // 0
    "Peach" to WidgetTheme.Peach,
    "Lime" to WidgetTheme.Lime,
    "Sage" to WidgetTheme.Sage,
    "Mint" to WidgetTheme.Mint,
    "Ice" to WidgetTheme.Ice,         //5
    "Lilac" to WidgetTheme.Lilac,
    "Lavender" to WidgetTheme.Lavender,
    "Pink" to WidgetTheme.Pink,
    "Sand" to WidgetTheme.Sand,
    "Gray" to WidgetTheme.Gray,       //10
    "HotPink" to WidgetTheme.HotPink,
    "Yellow" to WidgetTheme.Yellow,
    "Green" to WidgetTheme.Green,
    "Sky" to WidgetTheme.Sky,
    "Cobalt" to WidgetTheme.Cobalt,    //15
    "Purple" to WidgetTheme.Purple,
    "Fog" to WidgetTheme.Fog
)
