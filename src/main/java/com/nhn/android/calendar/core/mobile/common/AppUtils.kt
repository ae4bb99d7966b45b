/*
 * Opens an app's store listing and restarts the running app. Both store methods build a market URI
 * from a package id and, when no activity can handle it, retry with the web listing URL for the
 * same id. The restart reuses the package's own launch intent on a fresh task.
 */
package com.nhn.android.calendar.core.mobile.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.nhn.android.calendar.core.config.AppBuildConfig

object AppUtils {
    @JvmStatic
    fun startPlayStore(context: Context?) {
        // A null context returns without doing anything, so Java callers may pass null.
        context ?: return
        startPlayStore(context, AppBuildConfig.marketApplicationId())
    }

    @JvmStatic
    fun startPlayStore(
        context: Context,
        applicationId: String,
    ) {
        // The fallback startActivity is outside the try, so if nothing handles the https URI
        // either, that exception reaches the caller.
        try {
            val i = Intent(Intent.ACTION_VIEW, buildMarketUri(applicationId))
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        } catch (e: ActivityNotFoundException) {
            val i = Intent(Intent.ACTION_VIEW, buildWebStoreUri(applicationId))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }
    }

    private fun buildMarketUri(applicationId: String): Uri =
        Uri.parse("market://details?id=$applicationId")

    private fun buildWebStoreUri(applicationId: String): Uri =
        Uri.parse("https://play.google.com/store/apps/details?id=$applicationId")

    @JvmStatic
    fun restartApp(activity: Activity) {
        // This can return null when the package has no launcher activity, and then nothing is
        // started.
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        if (intent != null) {
            // CLEAR_TASK together with NEW_TASK clears the existing task before the launch
            // activity starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}
