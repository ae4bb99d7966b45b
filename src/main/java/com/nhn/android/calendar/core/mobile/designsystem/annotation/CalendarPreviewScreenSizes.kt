package com.nhn.android.calendar.core.mobile.designsystem.annotation

import androidx.compose.ui.tooling.preview.Preview

/**
 * Renders the annotated composable on a phone and on a landscape tablet (the specs of
 * CalendarPreviewsKt).
 */
@Preview(name = "phone", showBackground = true, device = "spec:width = 360dp, height = 880dp, dpi = 426")
@Preview(
    name = "landscape tablet",
    showBackground = true,
    device = "spec:width=1280dp,height=800dp,dpi=240,orientation=landscape",
)
annotation class CalendarPreviewScreenSizes
