/*
 * Single-method callback contract: each implementation performs one action, given an Android
 * context.
 */
package com.nhn.android.calendar.common.permission.task;

import android.content.Context;

public interface PermissionAllowTask {
    void execute(Context context);
}
