/*
 * Helpers that restart the app at its main screen and open an app's store page. The store page is
 * tried through the market scheme first and, when no app handles that scheme, through the https
 * web address.
 */
package com.nhn.android.calendar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.support.util.BuildConfigUtils;
import com.nhn.android.calendar.ui.main.MainActivity;

public class AppUtils {
    private static Uri marketUri(String appPackageName) {
        return Uri.parse("market://details?id=" + appPackageName);
    }

    private static Uri playStoreUri(String appPackageName) {
        return Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
    }

    public static void startMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity in the current task, so
        // MainActivity becomes its only screen and Back does not return to the caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void openAppStore(@Nullable Context context) {
        if (context == null) {
            return;
        }

        openStorePage(context, BuildConfigUtils.getApplicationId());
    }

    public static void openStorePage(@NonNull Context context, String appPackageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, marketUri(appPackageName));
            // NEW_TASK is required when the context is not an activity, such as an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, playStoreUri(appPackageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
