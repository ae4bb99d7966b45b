package com.nhn.android.calendar.core.config

/**
 * Watch app, alpha servers.
 */
data object WearAlphaAppConfig : Config, WearNeloDevConfig, NaverCalendarAlphaConfig, NaverUNSNoticeStageConfig, DevOpsDevConfig, NaverServiceIntegrationAlphaConfig
