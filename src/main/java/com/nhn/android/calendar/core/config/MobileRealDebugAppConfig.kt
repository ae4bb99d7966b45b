package com.nhn.android.calendar.core.config

/**
 * Phone app, real servers, debug build: the service profiles are real, the flags are the dev ones.
 */
data object MobileRealDebugAppConfig : Config, NaverCalendarRealConfig, NaverServiceIntegrationRealConfig, NaverUNSNoticeRealConfig, DevOpsDevConfig
