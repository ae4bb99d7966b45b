/*
 * Contract that supplies three names, one each for the main, events and radio logcat.
 * DefaultLogcatFieldName implements it with fixed values.
 */
package com.nhn.android.calendar.core.common.nelo;

import org.jetbrains.annotations.NotNull;

public interface LogcatFieldName {

    @NotNull String getMainLogcatName();
    @NotNull String getEventsLogcatName();
    @NotNull String getRadioLogcatName();
}
