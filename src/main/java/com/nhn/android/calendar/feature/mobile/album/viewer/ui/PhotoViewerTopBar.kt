/*
 * Draws the photo viewer's top bar as one Compose row over the theme's alphaBlack background, with
 * caller-supplied callbacks for close and download. The nullable title decides the layout: a
 * non-null title adds a centred one-line label and a download button, while null leaves only the
 * close button and empty space. Sizes come from the file-level constants, and horizontal padding
 * comes from the passed inset. The two previews render each case on a black backdrop.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.getPweIconClose24SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.icon.getPweIconDownload24SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

/**
 * Both buttons use the same 48dp size, so the left and right slots are equally wide and the title
 * stays centred in the row. The 24dp icon sits inside each 48dp touch target.
 */
private val TopBarHeight = 56.dp
private val IconButtonSize = 48.dp
private val IconSize = 24.dp

// 사진 뷰어 상단 바. 56dp 높이 + 좌측 닫기 · 중앙 날짜 텍스트 · 우측 다운로드 버튼.
// 날짜가 없으면 닫기 버튼만 표시한다.
@Composable
internal fun PhotoViewerTopBar(
    title: String?,
    onCloseClick: () -> Unit,
    onDownloadClick: () -> Unit,
    modifier: Modifier = Modifier,
    inset: PhotoViewerInset = PhotoViewerInset.COMPACT,
    closeContentDescription: String? = null,
    downloadContentDescription: String? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Modifier order matters here. The background comes before statusBarsPadding, so the
        // colour also extends under the status bar. height(56dp) applies below that inset, making
        // the whole bar the status-bar inset plus 56dp tall, and the edge padding is applied last,
        // inside the coloured area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(BonUiTheme.colorScheme.green.neutral.background.static.alphaBlack.`2`)
                .statusBarsPadding()
                .height(TopBarHeight)
                .padding(horizontal = inset.topBarEdge),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The close button appears in both branches, so the viewer can always be dismissed. If
            // closeContentDescription stays null, Compose treats the icon as decorative and gives
            // it no spoken label. The fixed testTag strings are what tag-based lookups find.
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier
                    .size(IconButtonSize)
                    .testTag("album_viewer_close"),
            ) {
                Icon(
                    imageVector = CalendarVectorIcons.getPweIconClose24SemiboldOutlined(),
                    contentDescription = closeContentDescription,
                    modifier = Modifier.size(IconSize),
                    tint = BonUiTheme.colorScheme.green.neutral.foreground.static.white,
                )
            }
            if (title != null) {
                // weight(1f) gives the label all the width left between the two 48dp buttons. For
                // example, at 393dp wide with 16dp of edge padding per side, the label gets 393 −
                // 32 − 96 = 265dp. Longer titles are cut to one line with an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("album_viewer_date"),
                    style = BonUiTheme.typoScheme.headingXsmall700,
                    color = BonUiTheme.colorScheme.green.neutral.foreground.static.white,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The download button exists only in the titled branch, so onDownloadClick cannot
                // fire while title is null.
                IconButton(
                    onClick = onDownloadClick,
                    modifier = Modifier
                        .size(IconButtonSize)
                        .testTag("album_viewer_download"),
                ) {
                    Icon(
                        imageVector = CalendarVectorIcons.getPweIconDownload24SemiboldOutlined(),
                        contentDescription = downloadContentDescription,
                        modifier = Modifier.size(IconSize),
                        tint = BonUiTheme.colorScheme.green.neutral.foreground.static.white,
                    )
                }
            } else {
                // Without a title, this spacer takes the width the label and download button would
                // use, leaving the close button alone at the start edge.
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * The black full-size box stands in for photo content so the white-tinted icon is visible. Only
 * the default inset and null descriptions are exercised.
 */
@Preview(name = "빈 목록 — 닫기만", widthDp = 393)
@Composable
private fun PhotoViewerTopBarEmptyPreview() {
    CalendarThemeContent(true) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(BonUiTheme.colorScheme.green.neutral.foreground.static.black),
        ) {
            PhotoViewerTopBar(
                title = null,
                onCloseClick = {},
                onDownloadClick = {},
            )
        }
    }
}

/**
 * This preview shows the titled layout: the close button, the centred label and the download
 * button, all at 393dp width.
 */
@Preview(name = "날짜 있음", widthDp = 393)
@Composable
private fun PhotoViewerTopBarPreview() {
    CalendarThemeContent(true) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(BonUiTheme.colorScheme.green.neutral.foreground.static.black),
        ) {
            PhotoViewerTopBar(
                title = "2026년 4월 15일",
                onCloseClick = {},
                onDownloadClick = {},
            )
        }
    }
}
