package com.nhn.android.calendar.core.config

/**
 * Phone app, real servers, release build.
 */
data object MobileRealReleaseAppConfig : Config, NaverCalendarRealConfig, NaverServiceIntegrationRealConfig, NaverUNSNoticeRealConfig, DevOpsRealConfig
