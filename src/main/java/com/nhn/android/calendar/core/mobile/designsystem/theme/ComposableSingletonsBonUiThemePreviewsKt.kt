/*
 * Holds nineteen composable lambdas as properties of one object. Each lambda only calls content()
 * on the BonUiThemePreviewLambda object with the matching number. The properties are initialized
 * once, when this object is first accessed, so every read of a property returns the same lambda
 * instance.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable

/**
 * composable lambda 의 캐시
 */
object ComposableSingletonsBonUiThemePreviewsKt {
    /**
     * Properties are ordered by the text of their names, not by number: previewLambda-12 comes
     * second and previewLambda-2 tenth. The suffix after the dash names the matching preview
     * object, whatever the property's position.
     */
    val `previewLambda-1`: @Composable () -> Unit = { BonUiThemePreviewLambda1.content() }
    val `previewLambda-12`: @Composable () -> Unit = { BonUiThemePreviewLambda12.content() }
    val `previewLambda-13`: @Composable () -> Unit = { BonUiThemePreviewLambda13.content() }
    val `previewLambda-14`: @Composable () -> Unit = { BonUiThemePreviewLambda14.content() }
    val `previewLambda-15`: @Composable () -> Unit = { BonUiThemePreviewLambda15.content() }
    val `previewLambda-16`: @Composable () -> Unit = { BonUiThemePreviewLambda16.content() }
    val `previewLambda-17`: @Composable () -> Unit = { BonUiThemePreviewLambda17.content() }
    val `previewLambda-18`: @Composable () -> Unit = { BonUiThemePreviewLambda18.content() }
    val `previewLambda-19`: @Composable () -> Unit = { BonUiThemePreviewLambda19.content() }
    /**
     * The object is only referenced inside the lambda body, so BonUiThemePreviewLambda2 is not
     * touched when this property is created. It is first accessed when the lambda is invoked.
     */
    val `previewLambda-2`: @Composable () -> Unit = { BonUiThemePreviewLambda2.content() }
    val `previewLambda-3`: @Composable () -> Unit = { BonUiThemePreviewLambda3.content() }
    val `previewLambda-4`: @Composable () -> Unit = { BonUiThemePreviewLambda4.content() }
    val `previewLambda-5`: @Composable () -> Unit = { BonUiThemePreviewLambda5.content() }
    val `previewLambda-6`: @Composable () -> Unit = { BonUiThemePreviewLambda6.content() }
    val `previewLambda-7`: @Composable () -> Unit = { BonUiThemePreviewLambda7.content() }
    val `previewLambda-8`: @Composable () -> Unit = { BonUiThemePreviewLambda8.content() }
    val `previewLambda-9`: @Composable () -> Unit = { BonUiThemePreviewLambda9.content() }
    val `previewLambda-10`: @Composable () -> Unit = { BonUiThemePreviewLambda10.content() }
    /**
     * previewLambda-11 is the last property in text order. Any new lambda needs its own property
     * here to get the same single shared instance.
     */
    val `previewLambda-11`: @Composable () -> Unit = { BonUiThemePreviewLambda11.content() }
}
