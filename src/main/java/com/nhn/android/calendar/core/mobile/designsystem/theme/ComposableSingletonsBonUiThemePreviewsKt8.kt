/*
 * Builds one composable preview body that lists eighteen theme color swatches by calling
 * showColorItem in the order written: red, then orangeRed, orange, yellow, yellowGreen and green,
 * ending with neonGreen. Each call pairs a dotted token label with a title and a content lambda
 * taken from a numbered sibling object. For example, the label "red.decorative" travels with
 * ComposableSingletonsBonUiThemePreviewsKt8_2.`lambda-2`, which reads the red.decorative color.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable

/**
 * The body is held in an object field, so it is built once when the object is first touched and
 * the same lambda instance is handed out on every later read.
 */
internal object ComposableSingletonsBonUiThemePreviewsKt8 {

    @JvmField
    @Suppress("ktlint:standard:class-naming")
    val `lambda-1`: @Composable () -> Unit = {
        showColorItem(
            color = "red.default",
            title = "기본 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_1.`lambda-1`
        )
        showColorItem(
            color = "red.decorative",
            title = "장식 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_2.`lambda-2`
        )
        showColorItem(
            color = "red.subtle",
            title = "채도가 낮은 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_3.`lambda-3`
        )
        showColorItem(
            color = "orangeRed.default",
            title = "기본 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_4.`lambda-4`
        )
        showColorItem(
            color = "orangeRed.subtle",
            title = "채도가 낮은 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_5.`lambda-5`
        )
        showColorItem(
            color = "orange.default",
            title = "기본 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_6.`lambda-6`
        )
        showColorItem(
            color = "orange.decorative",
            title = "장식 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_7.`lambda-7`
        )
        showColorItem(
            color = "orange.subtle",
            title = "채도가 낮은 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_8.`lambda-8`
        )
        showColorItem(
            color = "yellow.default",
            title = "기본 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_9.`lambda-9`
        )
        showColorItem(
            color = "yellow.decorative",
            title = "장식 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_10.`lambda-10`
        )
        showColorItem(
            color = "yellow.subtle",
            title = "채도가 낮은 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_11.`lambda-11`
        )
        showColorItem(
            color = "yellowGreen.default",
            title = "기본 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_12.`lambda-12`
        )
        showColorItem(
            color = "yellowGreen.decorative",
            title = "장식 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_13.`lambda-13`
        )
        showColorItem(
            color = "yellowGreen.subtle",
            title = "채도가 낮은 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_14.`lambda-14`
        )
        showColorItem(
            color = "green.default",
            title = "기본 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_15.`lambda-15`
        )
        showColorItem(
            color = "green.decorative",
            title = "장식 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_16.`lambda-16`
        )
        showColorItem(
            color = "green.subtle",
            title = "채도가 낮은 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_17.`lambda-17`
        )
        showColorItem(
            color = "neonGreen.default",
            title = "기본 색상",
            content = ComposableSingletonsBonUiThemePreviewsKt8_18.`lambda-18`
        )
    }
}
