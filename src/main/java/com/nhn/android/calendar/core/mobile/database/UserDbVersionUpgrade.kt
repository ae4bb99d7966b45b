/*
 * Applies user database upgrades. Data upgrades go straight to DbVersionUpgrade.upgradeAll, while
 * script lines of the form DATASET:Settings:getUpdateDataSet:<template> run the template once for
 * every entry in the current account's shared preferences file. That file is named by the
 * account's access token, taken from AuthHelper or, failing that, from the Hilt-provided Account.
 */
package com.nhn.android.calendar.core.mobile.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.nhn.android.calendar.core.mobile.auth.Account
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.database.sqlite.SQLiteVersionUpgrade
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import timber.log.Timber

object UserDbVersionUpgrade : SQLiteVersionUpgrade {

    /**
     * Lets this object, which Hilt does not inject, fetch the singleton Account through
     * EntryPoints.get.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UserDbVersionUpgradeEntryPoint {
        fun getAccount(): Account?
    }

    override fun onUpgradeData(context: Context, db: SQLiteDatabase, version: Int) {
        DbVersionUpgrade.upgradeAll(context, db, version)
    }

    override fun runUpgradeScript(db: SQLiteDatabase, line: String) {
        val tokens = line.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        var className: String? = null
        var methodName: String? = null
        var values: String? = null
        // Tokens equal to DATASET are skipped. The first two other tokens fill className and
        // methodName, and every later one overwrites values, so the template must contain no
        // colon.
        for (token in tokens) {
            try {
                if (token == "DATASET") continue
                if (className.isNullOrEmpty()) {
                    className = token
                } else if (methodName.isNullOrEmpty()) {
                    methodName = token
                } else {
                    values = token
                }
            } catch (e: Throwable) {
                Timber.d("Error occured with $line")
            }
        }
        // Any other class or method name, or a missing part, leaves the line without effect.
        if (!className.isNullOrEmpty() && !methodName.isNullOrEmpty() && !values.isNullOrEmpty() && className == "Settings" && methodName == "getUpdateDataSet") {
            applyPreferenceUpdates(db, values)
        }
    }

    // preference의 각 키-값으로 template을 채워 SQL 실행
    private fun applyPreferenceUpdates(db: SQLiteDatabase, template: String) {
        // The template is formatted with the key and then the value, each with single quotes
        // doubled when it is a String (e.g. it's becomes it''s). Non-String values pass through
        // unchanged.
        getPreferencesMap()?.let { preferences ->
            preferences.keys.forEach { key ->
                db.execSQL(String.format(template, escapeQuotes(key), escapeQuotes(preferences[key])))
            }
        }
    }

    private fun escapeQuotes(value: Any?): Any? =
        if (value is String) value.replace("'", "''") else value

    private fun getPreferencesMap(): Map<String, *>? {
        val context = ContextLocator.getApplicationContext()
        val accessToken: String = AuthHelper.getAuth().accessToken
            ?: EntryPoints.get(ContextLocator.getApplicationContext(), UserDbVersionUpgradeEntryPoint::class.java)
                .getAccount()
                ?.accessToken
                .orEmpty()
        return context.getSharedPreferences(accessToken, Context.MODE_MULTI_PROCESS).all
    }
}
