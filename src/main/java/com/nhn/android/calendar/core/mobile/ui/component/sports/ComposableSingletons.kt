/*
 * Defines composable lambdas that each draw sportsEventTemplateCard with fixed sample data. Every
 * card starts from previewHomeTeam and previewAwayTeam and changes only the fields it needs
 * through copy. All four share the same title, team talk label and padding. glideImageContent is
 * the image slot, and it passes Glide load failures back to the caller.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sports

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.resource.R
import com.skydoves.landscapist.glide.GlideImage

// Loads the image and reports a load failure once per url.
val glideImageContent: @Composable ((String, Modifier, () -> Unit) -> Unit) =
    { url, imageModifier, onFailure ->
        GlideImage(imageModel = url, modifier = imageModifier, failure = {
            LaunchedEffect(url) { onFailure() }
        })
    }

/**
 * Baseline card: "VS" between the sides, no status line, and the match-detail action label.
 */
val matchPreview = @Composable {
    sportsEventTemplateCard(
        homeTeam = previewHomeTeam,
        awayTeam = previewAwayTeam,
        scoreMiddleLabel = "VS",
        percent = false,
        title = "대구 삼성 라이온즈 파크",
        statusLabel = null,
        detailActionLabel = stringResource(R.string.tpl_spt_match_detail),
        talkNameLabel = stringResource(R.string.tpl_spt_team, "삼성라이온즈"),
        modifier = Modifier.padding(start = 52.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
    )
}

val matchWithPitchersPreview = @Composable {
    // previewStarters is a pair whose first list goes to the home side and second to the away
    // side, so the pair's order decides which team shows which pitchers.
    sportsEventTemplateCard(
        homeTeam = previewHomeTeam.copy(pitchers = previewStarters.first),
        awayTeam = previewAwayTeam.copy(pitchers = previewStarters.second),
        scoreMiddleLabel = "VS",
        percent = false,
        title = "대구 삼성 라이온즈 파크",
        statusLabel = null,
        detailActionLabel = stringResource(R.string.tpl_spt_match_detail),
        talkNameLabel = stringResource(R.string.tpl_spt_team, "삼성라이온즈"),
        modifier = Modifier.padding(start = 52.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
    )
}

val finishedMatchPreview = @Composable {
    // Each side gets one pitcher line, with the decision label passed first. The middle label
    // comes from the end-text resource instead of "VS", percent is true, the record-detail action
    // replaces match-detail, and the status text holds a newline to exercise multi-line status.
    sportsEventTemplateCard(
        homeTeam = previewHomeTeam.copy(pitchers = listOf(SportsPitcherLine("승", "원태인"))),
        awayTeam = previewAwayTeam.copy(pitchers = listOf(SportsPitcherLine("패", "송영진"))),
        scoreMiddleLabel = stringResource(R.string.schedule_end_text),
        percent = true,
        title = "대구 삼성 라이온즈 파크",
        statusLabel = "종목별로 기록이 있는 경우 이곳에 노출\n말줄임 없음",
        detailActionLabel = stringResource(R.string.tpl_spt_record_detail),
        talkNameLabel = stringResource(R.string.tpl_spt_team, "삼성라이온즈"),
        modifier = Modifier.padding(start = 52.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
    )
}

val noScoreMatchPreview = @Composable {
    // Both scores are nulled while the other team fields are kept, and the card is paired with a
    // status label.
    sportsEventTemplateCard(
        homeTeam = previewHomeTeam.copy(score = null),
        awayTeam = previewAwayTeam.copy(score = null),
        scoreMiddleLabel = "VS",
        percent = false,
        title = "대구 삼성 라이온즈 파크",
        statusLabel = "우천 취소",
        detailActionLabel = stringResource(R.string.tpl_spt_match_detail),
        talkNameLabel = stringResource(R.string.tpl_spt_team, "삼성라이온즈"),
        modifier = Modifier.padding(start = 52.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
    )
}
