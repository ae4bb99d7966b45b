/*
 * Builds the payload for verbose logs. It gathers device and app attributes from DeviceUtils,
 * using the application context held by the NTrackerContext, into an ordered map and wraps that
 * map in a JSON object. Device identifiers are added only when the context's logging options ask
 * for them.
 */
package com.navercorp.ntracker.ntrackersdk.Log

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.NTrackerLoggingOption
import com.navercorp.ntracker.ntrackersdk.util.DeviceUtils
import org.json.JSONException
import org.json.JSONObject

open class NTrackerVerboseLogBase(logType: NTrackerLogType, nTrackerContext: NTrackerContext, immediate: Boolean)
    : LogBase(logType, nTrackerContext, immediate) {
    @Throws(JSONException::class)
    override fun toJsonObject(): JSONObject {
        val context: Context = nTrackerContext.appContext
        // make verbose log
        val json = linkedMapOf<String, Any?>()
        json["last_boot_ts"] = DeviceUtils.bootTime
        json["screen_size"] = DeviceUtils.getDisplayResolution(context)
        json["language"] = DeviceUtils.language
        json["webview_ua"] = DeviceUtils.getWebViewUserAgent(context)
        json["build"] = DeviceUtils.getAppVersionCode(context)
        json["bundle_id"] = DeviceUtils.getPackageName(context)
        json["storage_size"] = DeviceUtils.getStorageSize()
        json["first_open_yn"] = DeviceUtils.getIsFirstOpen(context)
        // The ssaid and adid keys are left out of the output entirely, not set to null, unless
        // COLLECT_ANDROIDID or COLLECT_ADID is in the logging options.
        if (nTrackerContext.loggingOptions.contains(NTrackerLoggingOption.COLLECT_ANDROIDID))
            json["ssaid"] = DeviceUtils.getAndroidId(context)
        if (nTrackerContext.loggingOptions.contains(NTrackerLoggingOption.COLLECT_ADID))
            json["adid"] = nTrackerContext.adid
        return JSONObject(json)
    }
}
