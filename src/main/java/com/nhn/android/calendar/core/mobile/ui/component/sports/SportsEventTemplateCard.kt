/*
 * Draws a sports match card with Jetpack Compose. It has a header row with two team columns around
 * a center status, a 1dp divider, optional venue and record rows, and an optional row of clickable
 * chips. SportsEventTemplateCard passes its inputs down to private composables, and each one reads
 * colors from the green BonUiTheme scheme. Emblem drawing is handed to the emblemContent slot, and
 * that slot's failure callback drives per-team state in SportsTeamColumn. Both info rows take one
 * label width from rememberSportsLabelWidth, so their values start at the same x position. The
 * previews at the end render four match states.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sports

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.skydoves.landscapist.glide.GlideImage
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.resource.R as ResourceR

/**
 * Shared by the card background, the border and the clip shape, so all three keep the same
 * rounding.
 */
private val cardCornerRadius = 12.dp
/**
 * Also used as the divider's height and as the chip border width, so changing it thickens all
 * three.
 */
private val borderWidth = 1.dp

/**
 * Blank venue or record strings are treated like null, and a row is hidden when its value is
 * missing. The default emblemContent ignores its onLoadFailed argument, so the emblem-less
 * fallback in SportsTeamColumn only happens when a caller supplies a slot that invokes the
 * callback.
 */
@Composable
fun SportsEventTemplateCard(
    left: SportsEventTemplateTeam,
    right: SportsEventTemplateTeam,
    centerLabel: String,
    showScores: Boolean,
    venueLabel: String?,
    recordLabel: String?,
    firstChipLabel: String?,
    secondChipLabel: String?,
    modifier: Modifier = Modifier,
    onFirstChipClick: () -> Unit = {},
    onSecondChipClick: () -> Unit = {},
    emblemContent: @Composable (
        imageUrl: String,
        modifier: Modifier,
        onLoadFailed: () -> Unit,
    ) -> Unit = { imageUrl, imageModifier, _ ->
        GlideImage(
            imageModel = imageUrl,
            contentDescription = null,
            modifier = imageModifier,
        )
    },
) {
    val green = BonUiTheme.colorScheme.green
    val shape = RoundedCornerShape(cardCornerRadius)
    // A value of "   " becomes null here, so a whitespace-only venue produces no row instead of a
    // label with nothing next to it.
    val cleanVenue = venueLabel?.takeIf { it.isNotBlank() }
    val cleanRecord = recordLabel?.takeIf { it.isNotBlank() }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(green.neutral.background.default, shape)
            .border(
                width = borderWidth,
                color = green.neutral.stroke.subtle.`1`,
                shape = shape,
            )
            .padding(
                start = horizontalPadding,
                top = topPadding,
                end = horizontalPadding,
                bottom = bottomPadding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both team columns take weight 1f and the status takes its natural width. The status
        // stays centered however long each team's content is.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = headerBottomPadding),
            horizontalArrangement = Arrangement.spacedBy(teamSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            SportsTeamColumn(
                team = left,
                testTag = "sportsEventTemplateLeftEmblem",
                emblemContent = emblemContent,
                modifier = Modifier.weight(1f),
            )
            // The status is centered vertically on its own, while the team columns stay
            // top-aligned so that their emblems line up.
            Box(
                modifier = Modifier.align(Alignment.CenterVertically),
                contentAlignment = Alignment.Center,
            ) {
                MatchStatus(
                    left = left,
                    right = right,
                    centerLabel = centerLabel,
                    showScores = showScores,
                )
            }
            SportsTeamColumn(
                team = right,
                testTag = "sportsEventTemplateRightEmblem",
                emblemContent = emblemContent,
                modifier = Modifier.weight(1f),
            )
        }
        // A full-width divider that is borderWidth tall, drawn between the header and the info
        // section.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(borderWidth)
                .background(green.neutral.stroke.subtle.`2`),
        )
        // The whole info block, including its top padding, is skipped when both values are
        // missing, so no empty gap is left.
        if (cleanVenue != null || cleanRecord != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = labelTopPadding),
                verticalArrangement = Arrangement.spacedBy(labelSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                cleanVenue?.let { venue ->
                    SportsEventTemplateInfoRow(
                        label = stringResource(ResourceR.string.tpl_spt_venue),
                        value = venue,
                    )
                }
                cleanRecord?.let { record ->
                    SportsEventTemplateInfoRow(
                        label = stringResource(ResourceR.string.tpl_spt_record),
                        value = record,
                    )
                }
            }
        }
        // Unlike the info rows, chips are filtered on null only, so a blank label still produces a
        // chip.
        if (firstChipLabel != null || secondChipLabel != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = groupTopPadding),
                horizontalArrangement = Arrangement.spacedBy(statusSpacing),
            ) {
                firstChipLabel?.let {
                    SportsEventTemplateChip(
                        text = it,
                        onClick = onFirstChipClick,
                    )
                }
                // Only the second chip gets weight(1f, fill = false). The first chip keeps its
                // natural width, and the second shrinks into the space left, where its text is
                // ellipsized.
                secondChipLabel?.let {
                    SportsEventTemplateChip(
                        text = it,
                        onClick = onSecondChipClick,
                        modifier = Modifier.weight(1f, fill = false),
                    )
                }
            }
        }
    }
}

/**
 * Shows one team's emblem, name and pitcher lines. Its own alignment changes depending on whether
 * an emblem is showing.
 */
@Composable
private fun RowScope.SportsTeamColumn(
    team: SportsEventTemplateTeam,
    testTag: String,
    emblemContent: @Composable (String, Modifier, () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
) {
    val green = BonUiTheme.colorScheme.green
    val imageUrl = team.emblemImageUrl?.takeIf { it.isNotBlank() }
    // The failure flag is keyed on the URL. A new URL resets it to false and gets a fresh load
    // attempt, while the same URL stays failed across recompositions.
    val loadFailed = remember(imageUrl) { mutableStateOf(false) }
    // 엠블럼 로드에 실패하면 엠블럼 없이 세로 가운데로 정렬한다.
    val usableImageUrl = imageUrl?.takeIf { !loadFailed.value }

    // Without an emblem, the column centers itself vertically in the row. A name-only team then
    // lines up with the center status instead of sitting at the top.
    Column(
        modifier = if (usableImageUrl == null) {
            modifier.align(Alignment.CenterVertically)
        } else {
            modifier
        },
        verticalArrangement = Arrangement.spacedBy(columnSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        usableImageUrl?.let { url ->
            val emblemModifier = Modifier
                .size(emblemSize)
                .testTag(testTag)
            // The trailing lambda is the onLoadFailed callback. Setting the flag recomposes this
            // column without the emblem and with centered alignment.
            emblemContent(
                url,
                emblemModifier,
            ) {
                loadFailed.value = true
            }
        }
        val teamName = team.teamName?.takeIf { it.isNotBlank() }
        // The inner column is left out when there is neither a non-blank name nor any pitcher
        // line.
        if (teamName != null || team.pitcherLines.isNotEmpty()) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                teamName?.let {
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = green.neutral.foreground.subtle.`1`,
                        style = BonUiTheme.typoScheme.labelXsmall600,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Center,
                    )
                }
                // Each pitcher line is its own row, stacked in list order under the team name.
                team.pitcherLines.forEach { SportsPitcherRow(it) }
            }
        }
    }
}

/**
 * Draws one pitcher line as an optional role label followed by a name. The name is capped at
 * maxNameWidth and ellipsized when it is longer.
 */
@Composable
private fun SportsPitcherRow(line: SportsPitcherLine) {
    val green = BonUiTheme.colorScheme.green
    Row(
        horizontalArrangement = Arrangement.spacedBy(pitcherSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        line.labelText?.let { role ->
            Text(
                text = role,
                color = green.neutral.foreground.decorative.`1`,
                style = BonUiTheme.typoScheme.detailMedium400,
                maxLines = 1,
            )
        }
        Text(
            text = line.displayName,
            modifier = Modifier.widthIn(max = maxNameWidth),
            color = green.neutral.foreground.subtle.`3`,
            style = BonUiTheme.typoScheme.detailMedium400,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Shows only centerLabel, in a heading style, when showScores is false. Otherwise it shows left
 * score, centerLabel, right score; for example, scores 4 and 1 with "VS" render as 4 VS 1.
 */
@Composable
private fun MatchStatus(
    left: SportsEventTemplateTeam,
    right: SportsEventTemplateTeam,
    centerLabel: String,
    showScores: Boolean,
) {
    val green = BonUiTheme.colorScheme.green
    if (!showScores) {
        Text(
            text = centerLabel,
            color = green.neutral.foreground.decorative.`2`,
            style = BonUiTheme.typoScheme.headingMedium600,
            maxLines = 1,
        )
        // The early return keeps the score row from being composed alongside the plain label.
        return
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(scoreSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null score renders as an empty string rather than as the text null, which keeps the
        // row's layout in place.
        Text(
            text = left.scoreValue?.toString().orEmpty(),
            color = green.neutral.foreground.default,
            style = BonUiTheme.typoScheme.displayXsmall500,
            maxLines = 1,
        )
        Text(
            text = centerLabel,
            color = green.neutral.foreground.decorative.`1`,
            style = BonUiTheme.typoScheme.detailLarge400,
            maxLines = 1,
        )
        Text(
            text = right.scoreValue?.toString().orEmpty(),
            color = green.neutral.foreground.default,
            style = BonUiTheme.typoScheme.displayXsmall500,
            maxLines = 1,
        )
    }
}

/**
 * The label column has a fixed, measured width and the value takes the rest of the row, so a long
 * value wraps under itself and not under the label.
 */
@Composable
private fun SportsEventTemplateInfoRow(
    label: String,
    value: String,
) {
    val green = BonUiTheme.colorScheme.green
    val textStyle = BonUiTheme.typoScheme.paragraphXsmall400
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(infoSpacing),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            modifier = Modifier.width(rememberSportsLabelWidth()),
            color = green.neutral.foreground.subtle.`3`,
            style = textStyle,
            maxLines = 1,
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = green.neutral.foreground.subtle.`1`,
            style = textStyle,
        )
    }
}

/**
 * A pill-shaped clickable chip with text and a trailing chevron. The text has weight(1f, fill =
 * false), so it shrinks and ellipsizes before the icon is squeezed, and the chevron stays visible.
 */
@Composable
private fun SportsEventTemplateChip(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val green = BonUiTheme.colorScheme.green
    Row(
        modifier = modifier
            .height(chipWidth)
            .background(green.neutral.background.default, CircleShape)
            .border(borderWidth, green.neutral.stroke.default, CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = chipHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(horizontal = chipTextPadding),
            text = text,
            color = green.neutral.foreground.subtle.`3`,
            style = BonUiTheme.typoScheme.labelXsmall400,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Icon(
            painter = painterResource(R.drawable.ic_template_card_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(chevronSize),
            tint = green.neutral.foreground.decorative.`1`,
        )
    }
}

/** 정보 라벨 중 가장 넓은 라벨의 너비. 최소 minLabelWidth 이상이다. */
@Composable
private fun rememberSportsLabelWidth(): Dp {
    // This must be the same style the info rows use, or the measured width will not match the
    // drawn labels.
    val textStyle = BonUiTheme.typoScheme.paragraphXsmall400
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // The labels are resolved on every composition. List equality is structural, so the remember
    // key only changes when the localized strings change.
    val labels = listOf(
        stringResource(ResourceR.string.tpl_spt_venue),
        stringResource(ResourceR.string.tpl_spt_record),
    )
    return remember(textStyle, density, labels) {
        // Measures each label on one line and keeps the largest width in pixels. For example,
        // widths of 60px and 90px give 90.
        val measuredWidth = labels.maxOf { label ->
            textMeasurer.measure(
                text = label,
                style = textStyle,
                maxLines = 1,
            ).size.width
        }
        // The pixel width is converted to dp and clamped from below. For example, 90px at density
        // 2.0 is 45dp, which beats minLabelWidth, while 60px gives 30dp and is raised to 36dp.
        maxOf(
            minLabelWidth,
            with(density) { measuredWidth.toDp() },
        )
    }
}

/**
 * The card's inner padding; the top is larger than the bottom.
 */
private val horizontalPadding = 16.dp
private val topPadding = 20.dp
private val bottomPadding = 16.dp

private val teamSpacing = 12.dp
private val headerBottomPadding = 20.dp
private val columnSpacing = 2.dp
/**
 * Size given to the emblem slot's modifier. The slot content is expected to honour it.
 */
private val emblemSize = 40.dp
private val scoreSpacing = 8.dp
private val pitcherSpacing = 2.dp
/**
 * Upper bound on a pitcher name's width before it is ellipsized.
 */
private val maxNameWidth = 80.dp

private val labelTopPadding = 12.dp
private val labelSpacing = 2.dp
private val infoSpacing = 8.dp
/**
 * Floor for the measured label width, used when localized labels are very short.
 */
private val minLabelWidth = 36.dp

private val groupTopPadding = 12.dp
private val statusSpacing = 8.dp
/**
 * Applied as the chip's height.
 */
private val chipWidth = 32.dp
private val chipHorizontalPadding = 8.dp
private val chipTextPadding = 4.dp
private val chevronSize = 12.dp

/**
 * Before the match: no scores, both chips, no pitchers.
 */
@Preview(name = "경기 전", showBackground = true, widthDp = 360)
@Composable
private fun SportsEventTemplateCardScheduledPreview() {
    CalendarThemeContent {
        SportsEventTemplateCard(
            left = SportsEventTemplateTeam(
                name = "기아",
                emblemUrl = "https://images.example/team/kbo/default/HT.png",
            ),
            right = SportsEventTemplateTeam(
                name = "SSG",
                emblemUrl = "https://images.example/team/kbo/default/SK.png",
            ),
            centerLabel = "VS",
            showScores = false,
            venueLabel = "광주기아챔피언스필드",
            recordLabel = "5승5패",
            firstChipLabel = "중계방송",
            secondChipLabel = "3연승",
        )
    }
}

/**
 * Before the match, with one starter line for each team.
 */
@Preview(name = "경기 전 선발 있음", showBackground = true, widthDp = 360)
@Composable
private fun SportsEventTemplateCardStartersPreview() {
    CalendarThemeContent {
        SportsEventTemplateCard(
            left = previewHomeTeam.copy(pitchers = startersPreview.first),
            right = previewAwayTeam.copy(pitchers = startersPreview.second),
            centerLabel = "VS",
            showScores = false,
            venueLabel = "광주기아챔피언스필드",
            recordLabel = "5승5패",
            firstChipLabel = "중계방송",
            secondChipLabel = "3연승",
        )
    }
}

/**
 * After the match, with showScores set so the 4 and 1 scores appear around the label.
 */
@Preview(name = "경기 후", showBackground = true, widthDp = 360)
@Composable
private fun SportsEventTemplateCardFinishedPreview() {
    CalendarThemeContent {
        SportsEventTemplateCard(
            left = previewHomeTeam,
            right = previewAwayTeam,
            centerLabel = "VS",
            showScores = true,
            venueLabel = "광주기아챔피언스필드",
            recordLabel = "5승5패",
            firstChipLabel = "중계방송",
            secondChipLabel = "3연승",
        )
    }
}

/**
 * Canceled match: scores hidden and only the first chip shown.
 */
@Preview(name = "우천취소", showBackground = true, widthDp = 360)
@Composable
private fun SportsEventTemplateCardCanceledPreview() {
    CalendarThemeContent {
        SportsEventTemplateCard(
            left = previewHomeTeam,
            right = previewAwayTeam,
            centerLabel = "VS",
            showScores = false,
            venueLabel = "광주기아챔피언스필드",
            recordLabel = "5승5패",
            firstChipLabel = "중계방송",
            secondChipLabel = null,
        )
    }
}

/**
 * Sample left team with a score, reused by several previews through copy.
 */
internal val previewHomeTeam = SportsEventTemplateTeam(
    name = "기아",
    emblemUrl = "https://images.example/team/kbo/default/HT.png",
    score = 4,
)
internal val previewAwayTeam = SportsEventTemplateTeam(
    name = "삼성",
    emblemUrl = "https://images.example/team/kbo/default/SS.png",
    score = 1,
)
/**
 * A pair of single-line pitcher lists; each line has a short role label and a name.
 */
private val startersPreview = listOf(
    SportsPitcherLine(label = "선", name = "원태인"),
) to listOf(
    SportsPitcherLine(label = "선", name = "송영진"),
)
