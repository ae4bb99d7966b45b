/*
 * Launches an ACTION_VIEW intent for a parsed URI and reports success. A missing handler app
 * becomes a false result plus an onError call.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser

import android.content.ActivityNotFoundException
import android.content.Intent
import com.naver.common.sdk.mobile.uns.inappbrowser.model.UriData

class UriActionManager(val startActivity: (Intent) -> Unit) {

    fun startActionView(
        uriData: UriData,
        onError: (ActivityNotFoundException) -> Unit = {}
    ): Boolean = try {
        startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                data = uriData.uri
                // Starts the viewer in its own task, which Android requires when launching from a
                // non-activity context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
        true
    } catch (e: ActivityNotFoundException) {
        onError(e)
        false
    }
}
