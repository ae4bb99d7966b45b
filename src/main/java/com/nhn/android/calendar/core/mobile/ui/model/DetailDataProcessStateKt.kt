/*
 * Adds a check that is true only for the Loading and Syncing phases.
 */
@file:JvmName("DetailDataProcessStateKt")

package com.nhn.android.calendar.core.mobile.ui.model

fun DetailDataProcessState.isLoadingOrSyncing(): Boolean {
    return this == DetailDataProcessState.Loading || this == DetailDataProcessState.Syncing
}
