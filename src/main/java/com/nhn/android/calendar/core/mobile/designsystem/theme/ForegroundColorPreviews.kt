/*
 * Builds a preview listing of the neutral foreground color tokens, plus a dot color, as one
 * composable lambda. The lambda calls showColorItem once per token with a dotted token path as the
 * name, a Korean description and a color. The color helpers shown alongside, such as
 * NeutralDecorative2Color, are composable lambdas that read BonUiTheme.colorScheme only when
 * invoked. Calls run in written order, so moving a call moves that token within the listing.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable

internal val ForegroundColorPreviews: @Composable () -> Unit = {
    showColorItem("default", "기본 전경 색상", color = ColorGreenNeutralForegroundDefault)
    showColorItem("alpha", "투명도를 가진 전경 색상", color = ForegroundAlphaColor)
    showColorItem("disabled", "비활성화된 전경 색상", color = DisabledColor)
    showColorItem("subtle.1", "1단계 연한 전경 색상", color = Subtle1Color)
    showColorItem("subtle.2", "2단계 연한 전경 색상", color = Subtle2Color)
    showColorItem("subtle.3", "3단계 연한 전경 색상", color = Subtle3Color)
    showColorItem("decorative.1", "1단계 장식 전경 색상", color = DecorativeColor)
    showColorItem("decorative.2", "2단계 장식 전경 색상", color = NeutralDecorative2Color)
    showColorItem("decorative.3", "3단계 장식 전경 색상", color = NeutralDecorative3Color)
    showColorItem(
        "inverted.default",
        "반전된 기본 전경 색상",
        color = ColorGreenNeutralForegroundInvertedDefault
    )
    showColorItem(
        "inverted.alpha",
        "반전된 투명도 전경 색상",
        color = ColorGreenNeutralForegroundInvertedAlpha
    )
    showColorItem("static.white", "항상 흰색인 전경 색상", color = ColorGreenNeutralForegroundStaticWhite)
    showColorItem("static.black", "항상 검은색인 전경 색상", color = ColorGreenNeutralForegroundStaticBlack)
    showColorItem(
        "static.alphaWhite.1",
        "1단계 흰색 투명 전경 색상",
        color = ColorGreenNeutralStaticAlphaWhiteLevel1
    )
    showColorItem(
        "static.alphaWhite.2",
        "2단계 흰색 투명 전경 색상",
        color = ColorGreenNeutralStaticAlphaWhiteLevel2
    )
    showColorItem(
        "static.alphaWhite.3",
        "3단계 흰색 투명 전경 색상",
        color = ColorGreenNeutralStaticAlphaWhiteLevel3
    )
    showColorItem(
        "static.alphaBlack.1",
        "1단계 검은색 투명 전경 색상",
        color = ColorGreenNeutralStaticAlphaBlackLevel1
    )
    showColorItem(
        "static.alphaBlack.2",
        "2단계 검은색 투명 전경 색상",
        color = ColorGreenNeutralStaticAlphaBlackLevel2
    )
    showColorItem(
        "static.alphaBlack.3",
        "3단계 검은색 투명 전경 색상",
        color = StaticAlphaBlackColor
    )
    showColorItem("static.gray.1", "1단계 회색 전경 색상", color = StaticGray1Color)
    showColorItem("static.gray.2", "2단계 회색 전경 색상", color = StaticGray2Color)
    showColorItem("static.gray.3", "3단계 회색 전경 색상", color = StaticGray3Color)
    showColorItem("static.gray.4", "4단계 회색 전경 색상", color = StaticGray4Color)
    showColorItem("static.gray.5", "5단계 회색 전경 색상", color = StaticGray5Color)

    showColorItem("dot", "점 전경 색상", color = DotColor)
}
