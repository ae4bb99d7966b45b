/*
 * Builds a full-width preview card: a white rounded panel that clips, draws a checkerboard, pads
 * and then scrolls, holding a bold title, a 24dp gap and the color list from drawColorPreviews.
 * The color list reaches the card only through colorPaletteGroup, which receives drawColorPreviews
 * as its content lambda.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.naver.bonui.foundation.compose.BonUiTheme

@Composable
fun drawFunctionPreview(){
    val modifier = Modifier.fillMaxWidth()
    Column(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(24.dp))
            .clip(RoundedCornerShape(24.dp))
            .checkerboard(0.1f)
            .padding(60.dp)
            .verticalScroll(rememberScrollState())
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // The title color comes from the theme, so it changes when the BonUiTheme color scheme
        // changes.
        Text("function.general", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = BonUiTheme.colorScheme.green.neutral.foreground.default)

        Spacer(modifier = (Modifier.height(24.dp)))

        colorPaletteGroup { drawColorPreviews() }
    }
}
