/*
 * Groups two @Preview entries, so a composable annotated with DesignPreviews renders once per
 * device spec, each on a background.
 */
package com.nhn.android.calendar.core.mobile.ui.previews;

import androidx.compose.ui.tooling.preview.Preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * These device strings repeat the DesignDevices constants as literals, so editing one does not
 * change the other.
 */
@Preview.Container({
        @Preview(device = "spec:shape=Normal,width=1440,height=2960,unit=px,dpi=570", showBackground = true, name = "galaxy_s8"),
        @Preview(device = "spec:shape=Normal,width=1080,height=2340,unit=px,dpi=403", showBackground = true, name = "galaxy_s21"),
})

@Retention(RetentionPolicy.RUNTIME)
public @interface DesignPreviews {
}
