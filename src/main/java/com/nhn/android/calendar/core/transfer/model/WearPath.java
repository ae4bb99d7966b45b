/*
 * Common contract for enums that supply a path string through getPath.
 */
package com.nhn.android.calendar.core.transfer.model;

import org.jetbrains.annotations.NotNull;

public interface WearPath {

    @NotNull
    String getPath();
}
