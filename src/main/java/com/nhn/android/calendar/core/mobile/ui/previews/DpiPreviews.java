/*
 * Bundles three previews of one 360 by 640 dp screen at 360, 480 and 600 dpi, so a single
 * annotation renders a composable at all three densities.
 */
package com.nhn.android.calendar.core.mobile.ui.previews;

import androidx.compose.ui.tooling.preview.Preview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Preview.Container(
        {
                // The specs repeat the DpiDevices strings as literals, and each name labels its
                // rendered preview.
                @Preview(device = "spec:shape=Normal,width=360,height=640,unit=dp,dpi=360", showBackground = true, name = "dpi360"),
                @Preview(device = "spec:shape=Normal,width=360,height=640,unit=dp,dpi=480", showBackground = true, name = "dpi480"),
                @Preview(device = "spec:shape=Normal,width=360,height=640,unit=dp,dpi=600", showBackground = true, name = "dpi600"),
        }
)

@Retention(RetentionPolicy.RUNTIME)
public @interface DpiPreviews {
}
