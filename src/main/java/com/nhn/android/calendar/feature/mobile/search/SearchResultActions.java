/*
 * Actions a search result screen hands off: recording a selected schedule id, opening an event's
 * detail from a fragment with a request code, and starting the editor through a supplied result
 * launcher.
 */
package com.nhn.android.calendar.feature.mobile.search;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.legacy.model.ui.UIEventResource;

import org.jetbrains.annotations.NotNull;

public interface SearchResultActions {

    void onScheduleIdSelected(long scheduleId);

    void navigateToDetail(@NotNull Fragment fragment, @NotNull UIEventResource event, int requestCode);

    void launchEditor(@NotNull Context context, long scheduleId, @NotNull ActivityResultLauncher<Intent> activityResultLauncher);

}
