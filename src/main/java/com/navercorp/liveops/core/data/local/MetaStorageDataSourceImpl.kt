/*
 * Saves, reads and removes one ETag string in SharedPreferences under a single key; getETag gives
 * null when none is saved.
 */
package com.navercorp.liveops.core.data.local

import android.content.SharedPreferences

internal class MetaStorageDataSourceImpl(
  private val preferences: SharedPreferences
) : MetaStorageDataSource {
  override fun getETag(): String? {
    return preferences.getString(KEY_E_TAG, null)
  }

  override fun putETag(value: String): String {
    // apply writes in the background, so the value is returned without waiting for the disk.
    preferences.edit().putString(KEY_E_TAG, value).apply()
    return value
  }

  override fun removeETag() {
    preferences.edit().remove(KEY_E_TAG).apply()
  }

  companion object {
    private const val KEY_E_TAG = "etag"
  }
}
