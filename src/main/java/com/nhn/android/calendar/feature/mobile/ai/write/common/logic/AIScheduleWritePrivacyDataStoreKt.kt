/*
 * Declares the DataStore file and key used by AIScheduleWritePrivacyDataStore. The delegate gives
 * one DataStore per file name, whichever Context reads it.
 */
@file:JvmName("AIScheduleWritePrivacyDataStoreKt")

package com.nhn.android.calendar.feature.mobile.ai.write.common.logic

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

private const val dataStoreName = "ai_schedule_write_privacy_data_store"

internal val Context.aiScheduleWritePrivacyDataStore: DataStore<Preferences> by preferencesDataStore(dataStoreName)

/**
 * Changing this key string would make the stored flag read as missing, which is false.
 */
internal val privacyExposedKey: Preferences.Key<Boolean> = booleanPreferencesKey("ai_schedule_write_privacy_exposed")
