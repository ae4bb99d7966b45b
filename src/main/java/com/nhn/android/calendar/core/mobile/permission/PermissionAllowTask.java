/*
 * Declares a single callback, allow, that receives a non-null Android Context.
 */
package com.nhn.android.calendar.core.mobile.permission;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface PermissionAllowTask {
    void allow(@NotNull Context context);
}
