/*
 * Starts the tracker through a content provider that the platform creates when the app process
 * starts, before the Application's own onCreate. attachInfo first rejects the placeholder
 * authority. onCreate then attaches an NTrackerAppLifecycleMonitor to the Application. The data
 * methods only return null or zero, so the provider serves no content.
 */
package com.navercorp.ntracker.ntrackersdk

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.SystemClock
import com.navercorp.ntracker.ntrackersdk.util.GLog

/**
 * Object Initializer
 */
internal class NTrackerInitProvider : ContentProvider() {
    private var appStartTime = SystemClock.elapsedRealtime()
    override fun attachInfo(context: Context, info: ProviderInfo) {
        GLog.always(TAG, "authority name : " + info.authority)
        // The default authority means the manifest was merged without an applicationId
        if ("$EMPTY_APPLICATION_ID_PROVIDER_AUTHORITY" == info.authority) {
            // Throwing during attachInfo makes the misconfiguration fail at app launch.
            throw java.lang.IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.")
        }
        super.attachInfo(context, info)
    }

    override fun onCreate(): Boolean {
        // The cast requires the provider's context to be the Application, otherwise
        // ClassCastException is thrown; false tells the platform the provider did not load.
        NTrackerAppLifecycleMonitor(context as Application)
        return false
    }

    override fun delete(uri: Uri, s: String?, strings: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        return null
    }

    override fun query(uri: Uri,
                       projection: Array<String>?,
                       s: String?,
                       strings: Array<String>?,
                       s1: String?): Cursor? {
        return null
    }

    override fun update(uri: Uri, contentValues: ContentValues?, s: String?, strings: Array<String>?): Int {
        return 0
    }

    companion object {
        private val TAG: String = "InitProvider"
        /**
         * Compared with the merged authority in attachInfo.
         */
        const val EMPTY_APPLICATION_ID_PROVIDER_AUTHORITY = "com.navercorp.ntracker.sdk.initprovider"
    }
}
