/*
 * Gives static access to app-wide values: build version data, a generated user agent, a referer
 * string, and settings kept mostly in the "navercalendar_config_pref" file of the application
 * context from ContextLocator. Plain entries such as first run, nickname, visible calendar and
 * holiday date are read and written directly. Email, uuid and CalDAV agent info go through
 * InsecurePreferenceMigrationUtils, so its initialize must have run before them. The user agent
 * and referer key are built once and kept in fields. The agent info is also kept through a weak
 * reference after each read or write.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import android.os.Build

import androidx.core.content.edit

import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.common.LauncherInfo

import java.lang.ref.WeakReference
import java.util.UUID

import kotlin.jvm.JvmStatic

/**
 * 간단한 application 관련 정보를 담고 있는 Single ton
 *
 */
object NaverCalendarInfo : ICalendarPreference {

    /**
     * Filled on the first getUserAgent call and reused after that; nothing in this object resets
     * it.
     */
    private var userAgent: String? = null
    private var refererKey: String? = null
    /**
     * Weak, so the cached string can be garbage-collected, and the next cached read then goes back
     * to preferences.
     */
    private var cachedAgentInfoRef: WeakReference<String?>? = null

    /**
     * Removes only "\n"; any "\r" stays in the string.
     */
    private fun removeNewlines(str: String?): String? {
        return str?.replace("\n", "")
    }

    @JvmStatic
    fun getAnnualEventUpdateDate(userId: String?): String? {
        // The key is built from userId, so a null userId gives the literal key
        // "null_holiday_download_yn".
        return ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE)
            .getString("${userId}_holiday_download_yn", null)
    }

    @JvmStatic
    fun getAppVersionName(): String {
        return AppBuildConfig.versionName
    }

    @JvmStatic
    fun getCachedCalDAVAgentInfo(): String? {
        // When there is no cache yet or the referent was collected, a full read runs and refills
        // the cache. A hit returns the string as it was cached, which has not passed through
        // removeNewlines.
        val ref = cachedAgentInfoRef ?: return getCalDAVAgentInfo()

        return ref.get() ?: getCalDAVAgentInfo()
    }

    @JvmStatic
    fun getCalDAVAgentInfo(): String? {
        val sharedPreferences = ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE)

        // Fallback mode: an undecryptable value gives the plain key's value or null, not an
        // exception.
        val value = InsecurePreferenceMigrationUtils.getStringAndMigrateOrDefault(
            sharedPreferences,
            "NaverAppInfo",
            "encryptedNaverAppInfo",
            null
        )
        // The raw value is cached before its newlines are stripped.
        cachedAgentInfoRef = WeakReference(value)
        return removeNewlines(value)
    }

    @JvmStatic
    fun getCurrentVersionCode(): Int {
        return AppBuildConfig.versionCode
    }

    @JvmStatic
    fun getCurrentVersionName(): String {
        return AppBuildConfig.versionName
    }

    @JvmStatic
    fun getEmail(): String? {
        return ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE)
            .run {
                InsecurePreferenceMigrationUtils.getStringAndMigrateOrDefault(
                    preferences = this,
                    keyBeforeMigration = "email",
                    keyAfterMigration = "encryptedEmail",
                    defaultValue = null
                )
            }
    }

    @JvmStatic
    fun getNaverAPPInfo(loginId: String): String {
        // An empty loginId gives "" and builds nothing.
        if (loginId.isEmpty()) {
            return ""
        }
        // A new random UUID on each call makes every result distinct, e.g. loginId "user1",
        // version "1.2.0", code 120 give "CALAPP:android:user1_<uuid>;1.2.0;120".
        val uuid = UUID.randomUUID()
        val versionName = getCurrentVersionName()
        val versionCode = getCurrentVersionCode()

        // The elvis only satisfies the nullable return of removeNewlines, which returns non-null
        // for this non-null input.
        return removeNewlines("CALAPP:android:${loginId}_$uuid;$versionName;$versionCode") ?: ""
    }

    @JvmStatic
    fun getNicknamePrefs(): String {
        // An absent key gives an empty string.
        return ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE)
            .getString("myNickname", "") ?: ""
    }

    @JvmStatic
    fun getRefererKey(): String {
        // Set on the first call and returned from the field after that.
        return refererKey ?: run {
            refererKey = "client://ExampleClient.example"
            refererKey
        } ?: ""
    }

    @JvmStatic
    fun getUserAgent(): String {
        // Built once from OS release, device model, app version and launcher name, e.g. "nApps
        // (android 14; <model>; ExampleClient; 1.2.0; <launcher>)". Later changes to any of these
        // are not reflected.
        return userAgent ?: run {
            val version = getAppVersionName()
            val model = Build.MODEL
            val osVersion = Build.VERSION.RELEASE
            userAgent = "nApps (android $osVersion; $model; ExampleClient; $version; ${LauncherInfo.getName()})"
            userAgent
        } ?: ""
    }

    @JvmStatic
    fun getUuid(): String? {
        // Same fallback mode as getCalDAVAgentInfo: an undecryptable value gives the plain key's
        // value or null.
        return ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE)
            .run {
                InsecurePreferenceMigrationUtils.getStringAndMigrateOrDefault(
                    preferences = this,
                    keyBeforeMigration = "uuid",
                    keyAfterMigration = "encryptedUuid",
                    defaultValue = null
                )
            }
    }

    @JvmStatic
    fun getVisibleOnlyCalendarPrefs(): Long {
        return ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE)
            .getLong("onlyCalendarId", -1)
    }

    @JvmStatic
    fun isFirstRun(): Boolean {
        return ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE)
            .getBoolean("firstrun", true)
    }

    @JvmStatic
    fun setAnnualEventUpdateDate(userId: String?, lastDate: String?) {
        ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE)
            .edit {
                // A null lastDate removes the entry, so getAnnualEventUpdateDate returns null
                // again.
                putString("${userId}_holiday_download_yn", lastDate)
            }
    }

    @JvmStatic
    fun setCalDAVAgentInfo(naverAppInfo: String) {
        // The cache is updated before the write and holds the value with its newlines.
        cachedAgentInfoRef = WeakReference(naverAppInfo)
        ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE)
            .run {
                // commit is left at false, so the write is applied in the background.
                InsecurePreferenceMigrationUtils.encryptAndSetString(
                    preferences = this,
                    keyBeforeMigration = "NaverAppInfo",
                    keyAfterMigration = "encryptedNaverAppInfo",
                    value = naverAppInfo
                )
            }
    }

    @JvmStatic
    fun setEmail(email: String) {
        ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE)
            .run {
                InsecurePreferenceMigrationUtils.encryptAndSetString(
                    preferences = this,
                    keyBeforeMigration = "email",
                    keyAfterMigration = "encryptedEmail",
                    value = email
                )
            }
    }

    @JvmStatic
    fun setFirstRun(firstRun: Boolean) {
        ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE)
            .edit {
                putBoolean("firstrun", firstRun)
            }
    }

    @JvmStatic
    fun setLastInviteCount(count: Int) {
        ContextLocator.getApplicationContext()
            .getSharedPreferences("Naver", Context.MODE_PRIVATE)
            .edit {
                putInt("lastInviteCount", count)
            }
    }

    @JvmStatic
    fun setNickname(myNickname: String) {
        ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE)
            .edit {
                putString("myNickname", myNickname)
            }
    }

    @JvmStatic
    fun setNoAuthService(isServiceNoAuth: Boolean) {
        ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE)
            .edit {
                putBoolean("isServiceNoAuth", isServiceNoAuth)
            }
    }

    @JvmStatic
    fun setUuid(uuid: String) {
        ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE).run {
                InsecurePreferenceMigrationUtils.encryptAndSetString(
                    preferences = this,
                    keyBeforeMigration = "uuid",
                    keyAfterMigration = "encryptedUuid",
                    value = uuid
                )
            }
    }

    @JvmStatic
    fun setVisibleOnlyCalendar(calendarId: Long) {
        ContextLocator.getApplicationContext()
            .getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE)
            .edit {
                putLong("onlyCalendarId", calendarId)
            }
    }
}
