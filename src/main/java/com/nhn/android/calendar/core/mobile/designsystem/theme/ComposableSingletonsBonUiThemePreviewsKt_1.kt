/*
 * Builds a preview listing of background color tokens as one composable lambda kept in a singleton
 * object. When the lambda runs, it calls ColorTokenItem once per token and passes three things:
 * the dotted token key, an escaped description string, and the color member of a sibling object
 * whose suffix runs from _1_1 to _1_25 in call order. No state is kept between runs. Each
 * composition repeats the same twenty-five calls in the same sequence, so rows appear in the order
 * written. A token's key, description and numbered color object are tied together only by their
 * position in this list, so change all three together.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable

/**
 * Being a Kotlin object, this holds one instance, so every reference to content gets the same
 * lambda. The keys group by prefix: default with alpha.1 and alpha.2, disabled, the base, raised
 * and separated pairs, the inverted levels including inverted.alpha.0 to 2, the dimmed levels with
 * two backdrop steps, and static.white and static.black. Moving a call only changes display order.
 * The suffix numbers on the color objects are names, not indices, so they need not be renumbered,
 * though keeping them sequential makes each key easy to match with its color.
 */
internal object ComposableSingletonsBonUiThemePreviewsKt_1 {
    // One preview row per background color token: key, description and the color to show.
    val content: @Composable () -> Unit = {
        ColorTokenItem("default", "\uae30\ubcf8 \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_1.color)
        ColorTokenItem("alpha.1", "\uc5f0\ud55c \ubc18\ud22c\uba85 \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_2.color)
        ColorTokenItem("alpha.2", "\uae30\ubcf8 \ubc18\ud22c\uba85 \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_3.color)
        ColorTokenItem("disabled", "\ube44\ud65c\uc131\ud654\ub41c \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_4.color)
        ColorTokenItem("base.basic",
            "\ubc18\uc751\ud615 \ub808\uc774\uc544\uc6c3\uc5d0\uc11c \uac00\uc7a5 \ub0ae\uc740 \uc704\uacc4\ub97c \uac00\uc9c4 \ubc14\ud0d5 \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_5.color)
        ColorTokenItem("base.legacy",
            "\uae30\uc874 PC \ud654\uba74\uc5d0\uc11c \uac00\uc7a5 \ub0ae\uc740 \uc704\uacc4\ub97c \uac00\uc9c4 \ubc14\ud0d5 \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_6.color)
        ColorTokenItem("raised.1",
            "\uba85\ub3c4\uc758 \ucc28\uc774\ub97c \ud1b5\ud574 \uad6c\ubd84\ub418\ub294 \uc704\uacc4\ub97c \uac00\uc9c4 \ubc30\uacbd \uc0c9\uc0c1 1\ub2e8\uacc4",
            ComposableSingletonsBonUiThemePreviewsKt_1_7.color)
        ColorTokenItem("raised.2",
            "\ub192\uc740 \uc704\uacc4\ub97c \uac00\uc9c4 \ubc30\uacbd \uc0c9\uc0c1 2\ub2e8\uacc4",
            ComposableSingletonsBonUiThemePreviewsKt_1_8.color)
        ColorTokenItem("raised.1a",
            "\uba85\ub3c4 \ucc28\uc774\ub97c \ud1b5\ud574 \uad6c\ubd84\ub418\ub294 \ubc30\uacbd \uc0c9\uc0c1 1a\ub2e8\uacc4",
            ComposableSingletonsBonUiThemePreviewsKt_1_9.color)
        ColorTokenItem("separated.1",
            "Stroke\ub97c \ud1b5\ud574 \uad6c\ubd84\ub418\ub294 \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_10.color)
        ColorTokenItem("separated.2",
            "\ub192\uc740 \uc704\uacc4\uc5d0\uc11c\uc758 \uad6c\ubd84\ub41c \uc601\uc5ed\uc744 \ud45c\ud604\ud558\uae30 \uc704\ud55c \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_11.color)
        ColorTokenItem("inverted.1", "\ubc18\uc804\ub41c \uac15\ud55c \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_12.color)
        ColorTokenItem("inverted.2", "\ubc18\uc804\ub41c \uae30\ubcf8 \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_13.color)
        ColorTokenItem("inverted.3", "\ubc18\uc804\ub41c \uae30\ubcf8 \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_14.color)
        ColorTokenItem("inverted.alpha.0",
            "\ud22c\uba85\ud55c \ubc18\uc804\ub41c \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_15.color)
        ColorTokenItem("inverted.alpha.1",
            "\uc57d\ud55c \ubd88\ud22c\uba85\ub3c4\ub97c \uac00\uc9c4 \ubc18\uc804\ub41c \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_16.color)
        ColorTokenItem("inverted.alpha.2",
            "\uc9c4\ud55c \ubd88\ud22c\uba85\ub3c4\ub97c \uac00\uc9c4 \ubc18\uc804\ub41c \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_17.color)
        ColorTokenItem("dimmed.ghost", "\ud22c\uba85\ud55c \uc74c\uc601 \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_18.color)
        ColorTokenItem("dimmed.subtle",
            "\uc57d\ud55c \ubd88\ud22c\uba85\ub3c4\ub97c \uac00\uc9c4 \uc74c\uc601 \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_19.color)
        ColorTokenItem("dimmed.default", "\uae30\ubcf8 \uc74c\uc601 \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_20.color)
        ColorTokenItem("dimmed.bold", "\uac15\ud55c \uc74c\uc601 \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_21.color)
        ColorTokenItem("dimmed.backdrop.1", "\uae30\ubcf8 \ubc31\ub4dc\ub86d \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_22.color)
        ColorTokenItem("dimmed.backdrop.2", "\uc9c4\ud55c \ubc31\ub4dc\ub86d \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_23.color)
        ColorTokenItem("static.white", "\ud56d\uc0c1 \ud770\uc0c9\uc778 \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_24.color)
        ColorTokenItem("static.black", "\ud56d\uc0c1 \uac80\uc740\uc0c9\uc778 \ubc30\uacbd \uc0c9\uc0c1",
            ComposableSingletonsBonUiThemePreviewsKt_1_25.color)
    }
}
