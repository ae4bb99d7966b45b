package com.nhn.android.calendar.core.config

/**
 * Watch app, real servers, debug build.
 */
data object WearRealDebugAppConfig : Config, WearNeloDevConfig, NaverCalendarRealConfig, NaverUNSNoticeRealConfig, DevOpsDevConfig, NaverServiceIntegrationRealConfig
