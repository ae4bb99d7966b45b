/*
 * Annotation that groups five light-mode Compose previews, all drawn on one narrow custom device
 * 290 dp wide and 850.9 dp tall at 440 dpi, with only the locale changing across Korean, English,
 * Japanese and two Chinese variants.
 */
package com.nhn.android.calendar.core.mobile.designsystem.annotation;

import android.content.res.Configuration;

import androidx.compose.ui.tooling.preview.Preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Preview.Container({
    // Every entry repeats the same device string, so a size change means editing all five to keep
    // the renderings comparable.
    @Preview(
        device = "spec:width=290dp,height=850.9dp,dpi=440",
        showBackground = true,
        uiMode = Configuration.UI_MODE_NIGHT_NO,
        locale = "ko"
    ),
    @Preview(
        device = "spec:width=290dp,height=850.9dp,dpi=440",
        showBackground = true,
        uiMode = Configuration.UI_MODE_NIGHT_NO,
        locale = "en"
    ),
    @Preview(
        device = "spec:width=290dp,height=850.9dp,dpi=440",
        showBackground = true,
        uiMode = Configuration.UI_MODE_NIGHT_NO,
        locale = "ja"
    ),
    @Preview(
        device = "spec:width=290dp,height=850.9dp,dpi=440",
        showBackground = true,
        uiMode = Configuration.UI_MODE_NIGHT_NO,
        locale = "zh-rCN"
    ),
    @Preview(
        device = "spec:width=290dp,height=850.9dp,dpi=440",
        showBackground = true,
        uiMode = Configuration.UI_MODE_NIGHT_NO,
        locale = "zh-rTW"
    )
})
public @interface CalendarSideLightOnlyMultiLanguagePreview {
}
