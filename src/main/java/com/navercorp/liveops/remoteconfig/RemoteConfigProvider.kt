/*
 * Hooks RemoteConfig setup into app startup. When Android creates this provider, onCreate
 * registers a LiveOps initializer that calls RemoteConfig.init with the LiveOps it receives. The
 * provider serves no data: query, insert, update, delete and getType return null or 0.
 */
package com.navercorp.liveops.remoteconfig

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.navercorp.liveops.core.LiveOps
import com.navercorp.liveops.core.LiveOpsInitializer

class RemoteConfigProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        LiveOps.addInitializer(object : LiveOpsInitializer {
            override fun initialize(application: Application, liveOps: LiveOps) {
                // RemoteConfig.get throws until this callback has run.
                RemoteConfig.init(liveOps)
            }
        })
        return false
    }

    override fun insert(uri: Uri, values: ContentValues?) = null

    override fun getType(uri: Uri) = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ) = null
}
