package com.naver.common.multiplatform.uns.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * The values UNS keeps on the device (such as the skipped notice ids), stored as strings.
 */
class UNSDataStorePreference(private val dataStore: DataStore<Preferences>) {

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> get(key: String): T? = dataStore.data.first()[stringPreferencesKey(key)] as T?

    suspend fun saveOrUpdate(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    suspend fun clean(key: String) {
        dataStore.edit { it.remove(stringPreferencesKey(key)) }
    }
}
