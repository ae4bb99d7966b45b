/*
 * Compares a fixed app version of 1029 and values saved in StickerPreference against minVersion
 * and latestVersion to decide whether sticker data can or should be refreshed. Preference values
 * are read again on every call, so results follow the current stored state.
 */
package com.nhn.android.calendar.core.mobile.sticker

import com.nhn.android.calendar.core.mobile.datastore.StickerPreference

class StickerUpdateChecker(
    val minVersion: Int,
    val latestVersion: Int,
    private val preference: StickerPreference,
) {
    private fun readSavedVersion() = preference.getStickerCategoryCount()
    private fun readSavedDefaultVersion() = preference.getNeoStickerVersion()

    private fun currentAppVersion(): Int = 1029

    // 앱이 너무 구버전인 상태
    fun isAppTooOld(): Boolean = currentAppVersion() < minVersion

    /**
     * Example: with minVersion 1000 and a saved default version of 1030, the app check passes but
     * 1029 < 1030, so this returns false.
     */
    fun isUpdatable(): Boolean =
        currentAppVersion() >= minVersion && currentAppVersion() >= readSavedDefaultVersion()

    fun hasSavedVersion(): Boolean = readSavedVersion() != 0

    // 저장된 기본제공용 스티커가 최신이 아님
    fun isSavedVersionOutdated(): Boolean = readSavedDefaultVersion() < minVersion

    /**
     * A saved value of 0 is taken to mean nothing is stored, so it never reports a newer version;
     * with saved 3 and latest 5 it returns true.
     */
    fun isNewerVersionAvailable(): Boolean {
        val saved = readSavedVersion()

        if (saved == 0) {
            return false
        }

        return saved < latestVersion
    }
}
