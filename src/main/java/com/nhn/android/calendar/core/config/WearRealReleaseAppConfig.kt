package com.nhn.android.calendar.core.config

/**
 * Watch app, real servers, release build.
 */
data object WearRealReleaseAppConfig : Config, WearNeloRealConfig, NaverCalendarRealConfig, NaverUNSNoticeRealConfig, DevOpsRealConfig, NaverServiceIntegrationRealConfig
