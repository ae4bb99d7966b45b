/*
 * Opens a UriData in an external app with an ACTION_VIEW intent and reports whether an activity
 * was found.
 */
package com.naver.common.feature.mobile.uns.inappbrowser

import android.content.ActivityNotFoundException
import android.content.Intent
import com.naver.common.feature.mobile.uns.inappbrowser.model.UriData

class UriActionManager(
    val startActivity: (Intent) -> Unit
) {
    fun startActionView(uriData: UriData, onError: (e: ActivityNotFoundException) -> Unit = {}) = try {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = uriData.uri
            // NEW_TASK allows the launch when the given lambda starts from a non-Activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        true

    } catch (e: ActivityNotFoundException) {
        onError(e)
        false
    }
}
