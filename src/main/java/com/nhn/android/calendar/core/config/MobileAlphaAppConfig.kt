package com.nhn.android.calendar.core.config

/**
 * Phone app, alpha servers; the notice service has no alpha, so it uses stage.
 */
data object MobileAlphaAppConfig : Config, NaverCalendarAlphaConfig, NaverServiceIntegrationAlphaConfig, NaverUNSNoticeStageConfig, DevOpsDevConfig
