/*
 * @JvmField exposes each lambda as a public static field rather than behind a getter, and each
 * lambda only delegates to a private render function. The three render functions shown here each
 * draw a share modal sheet on the theme's green neutral background, with a fixed Korean title and
 * subtitle. Each builds its option list from the current Android Context, so it must run inside a
 * composition that provides LocalContext.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.SnsShareOption

object ComposableSingletonsSnsShareModalSheetScaffoldKt {
    @JvmField
    val lambda1: @Composable () -> Unit = { renderLambda1() }
    @JvmField
    val lambda2: @Composable () -> Unit = { renderLambda2() }
    @JvmField
    val lambda3: @Composable () -> Unit = { renderLambda3() }
    @JvmField
    val lambda4: @Composable () -> Unit = { renderLambda4() }
    @JvmField
    val lambda5: @Composable () -> Unit = { renderLambda5() }
    @JvmField
    val lambda6: @Composable () -> Unit = { renderInviteMemberSection() }
    @JvmField
    val lambda7: @Composable () -> Unit = { renderCopyUrlSection() }
    @JvmField
    val lambda8: @Composable () -> Unit = { renderCopyUrlSectionAlt() }

    @Composable
    private fun renderInviteMemberSection() {
        val modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default)
        // The Context is read during composition and passed to memberInviteOptions, so the option
        // list is rebuilt from the current Context each time this function recomposes.
        val context = LocalContext.current
        snsShareModalSheetScaffold(
            title = "캘린더 멤버 초대하기",
            subtitle = "캘린더를 함께 관리할 멤버를 초대해주세요.",
            options = SnsShareOption.memberInviteOptions(context),
            modifier = modifier
        )
    }

    @Composable
    private fun renderCopyUrlSection() {
        val modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default)
        val context = LocalContext.current
        // The options come from urlShareOptions rather than memberInviteOptions; only the strings
        // and this option source set this sheet apart from the invite sheet.
        snsShareModalSheetScaffold(
            title = "URL 링크 공유하기",
            subtitle = "캘린더의 URL을 공유해보세요.",
            options = SnsShareOption.urlShareOptions(context),
            modifier = modifier
        )
    }

    @Composable
    private fun renderCopyUrlSectionAlt() {
        val modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default)
        val context = LocalContext.current
        // Title, subtitle, options and background all match renderCopyUrlSection, so lambda7 and
        // lambda8 draw identical sheets.
        snsShareModalSheetScaffold(
            title = "URL 링크 공유하기",
            subtitle = "캘린더의 URL을 공유해보세요.",
            options = SnsShareOption.urlShareOptions(context),
            modifier = modifier
        )
    }
}
