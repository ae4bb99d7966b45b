/*
 * Exposes a location that may be null, and a call to discard it.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.location;

import android.location.Location;

import org.jetbrains.annotations.Nullable;

public interface LocationStateHolder {
    @Nullable
    Location getLocation();

    void clearLocation();
}
