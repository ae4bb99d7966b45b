package com.nhn.android.calendar.feature.mobile.todo.write.ui.component.topbar

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.compose.common.extension.outsideBottomBorder
import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.feature.mobile.todo.write.R

@Composable
internal fun TodoWriteSubTopBar(
    titleText: String = "",
    onCloseClick: () -> Unit = {},
    onSaveClick: () -> Unit = {},
) {
    // The 46dp height equals the icon buttons' size, so each button fills the bar vertically.
    val modifier = Modifier
        .background(color = colorResource(id = R.color.greenNeutralBackgroundDefault))
        .fillMaxWidth()
        .height(46.dp)
    val outsideBorderColor = colorResource(
        id =
            R.color.todo_detail_sub_top_bar_border_color,
    )
    // Each child sets its own alignment inside the Box, so contentAlignment only affects children
    // that set none.
    Box(
        modifier = modifier.outsideBottomBorder(
            width = 0.5.dp,
            color = outsideBorderColor,
        ),
        contentAlignment = Alignment.Center,
    ) {
        // Box overlays its children instead of placing them in a row, so the title is centered on
        // the full bar width whatever the button widths.
        CloseIcon(modifier = Modifier.align(Alignment.CenterStart), onClick = onCloseClick)
        Title(modifier = Modifier.align(Alignment.Center), text = titleText)
        SaveIcon(modifier = Modifier.align(Alignment.CenterEnd), onClick = onSaveClick)
    }
}

@Composable
private fun CloseIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Padding comes before size, so the button keeps a 46dp touch area and takes 8 + 46 + 8 = 62dp
    // of width in all.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = 8.dp)
            .size(46.dp),
    ) {
        val iconTint = colorResource(id = R.color.scp_gn_headline)
        Icon(
            painter = painterResource(id = R.drawable.gnb_close),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = iconTint,
        )
    }
}

@Composable
private fun SaveIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Same layout as CloseIcon; only the drawable and the tint colour differ.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = 8.dp)
            .size(46.dp),
    ) {
        val iconTint = colorResource(id = R.color.scp_gn_primary)
        Icon(
            painter = painterResource(id = R.drawable.scp_gn_icon_save),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = iconTint,
        )
    }
}

@Composable
private fun Title(
    modifier: Modifier = Modifier,
    text: String = "",
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.theme_head_line),
        fontSize = spSizeResource(R.dimen.toolbar_title_text_size_17sp),
        fontWeight = FontWeight(600),
        textAlign = TextAlign.Center,
    )
}

@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
@Composable
private fun TodoWriteSubTopBarPreview() {
    // Only the title is set; both callbacks keep their no-op defaults.
    TodoWriteSubTopBar(
        titleText = stringResource(R.string.repeat),
    )
}
