/*
 * Uses a ContentProvider only as a startup hook: every query, insert, update, delete and getType
 * returns null or -1. In attachInfo it sets up preferences and the device hash, then notifies each
 * registered Initializer. In onCreate it registers background/foreground tracking, attaches the
 * initializers that are listeners to first-activity callbacks, and then calls each initializer's
 * onCreate. Later background/foreground changes are forwarded to all initializers through
 * onBgStateChanged.
 */
package com.navercorp.performance.monitor

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import com.navercorp.performance.monitor.preference.PerformancePreferenceManager
import com.navercorp.performance.monitor.util.DeviceID

class PerformanceContentProvider : ContentProvider() {

    /**
     * Hooks receive attachInfo first, then onCreate, then any number of onBgStateChanged calls.
     */
    interface Initializer {
        fun attachInfo()
        fun onBgStateChanged(inBackground: Boolean)
        fun onCreate(context: Context?)
    }

    /**
     * Forwards app state to every registered initializer: true when the app goes to the
     * background, false when it returns to the foreground.
     */
    private val bgStateChecker = object : AppStateCallback {
        override fun onAppBackground() {
            for (item in MetricInitializerManager.contentProviderCallBacks) {
                item.onBgStateChanged(true)
            }
        }

        override fun onAppForeground(activity: Activity) {
            for (item in MetricInitializerManager.contentProviderCallBacks) {
                item.onBgStateChanged(false)
            }
        }
    }

    private val topActivityLifeCycleCallbacksImpl = FirstActivityLifeCycleCallbacksImpl()

    /**
     * Preferences are initialised only if the context is an Application. super.attachInfo runs
     * last; the framework's attachInfo calls onCreate, so all of this setup finishes before
     * onCreate.
     */
    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        (context as? Application)?.let {
            PerformancePreferenceManager.init(it)
        }

        for (item in MetricInitializerManager.contentProviderCallBacks) {
            item.attachInfo()
        }
        // The device hash is set before onCreate, so initializers can read it there.
        DeviceIDHash.INSTANCE.setDeviceHashInt(DeviceID.getSamplingIndex(context))
        super.attachInfo(context, info)
    }

    /**
     * The provider exposes no data.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = -1
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        AppStateMonitor.register(context, bgStateChecker)
        (context as? Application)?.run {
            // Only initializers that implement Listener are added. They are added before the
            // callbacks are registered, so they receive activity events from the start.
            MetricInitializerManager.contentProviderCallBacks
                    .filter { it is FirstActivityLifeCycleCallbacksImpl.Listener }
                    .map { it as FirstActivityLifeCycleCallbacksImpl.Listener }
                    .forEach {
                        topActivityLifeCycleCallbacksImpl.addListener(it)
                    }

            registerActivityLifecycleCallbacks(topActivityLifeCycleCallbacksImpl)
        }

        for (item in MetricInitializerManager.contentProviderCallBacks) {
            item.onCreate(context)
        }
        return false
    }

    override fun query(uri: Uri, fields: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = -1
}
