/*
 * Settings contract for the logging service: an on/off switch plus log source, project name and
 * project version strings.
 */
package com.nhn.android.calendar.core.common.nelo;

import org.jetbrains.annotations.NotNull;

public interface NeloConfig {

    boolean isLoggingEnabled();

    @NotNull String getLogSource();

    @NotNull String getProjectName();

    @NotNull String getProjectVersion();
}
