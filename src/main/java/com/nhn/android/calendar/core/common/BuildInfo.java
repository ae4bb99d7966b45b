/*
 * Reports whether the current build is a debug build.
 */
package com.nhn.android.calendar.core.common;

public interface BuildInfo {
    boolean isDebugBuild();
}
