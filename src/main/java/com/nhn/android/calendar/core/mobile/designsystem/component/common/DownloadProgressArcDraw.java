/*
 * Function object for drawing a download progress arc: it keeps the progress value, the track and
 * arc colors and a progress provider. Each invoke passes these, together with its DrawScope
 * argument, to DownloadProgressArcKt.drawArc and returns the result.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DownloadProgressArcDraw implements Function1 {
    public final float $progress;
    public final long $trackColor;
    public final long $arcColor;
    public final Function0 $progressProvider;

    public DownloadProgressArcDraw(float f, long j, long j2, Function0 function0) {
        this.$progress = f;
        this.$trackColor = j;
        this.$arcColor = j2;
        this.$progressProvider = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a DrawScope throws ClassCastException.
        return DownloadProgressArcKt.drawArc(this.$progress, this.$trackColor, this.$arcColor, this.$progressProvider, (DrawScope) obj);
    }
}
