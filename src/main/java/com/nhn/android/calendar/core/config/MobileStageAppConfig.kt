package com.nhn.android.calendar.core.config

/**
 * Phone app, stage servers, any build type.
 */
data object MobileStageAppConfig : Config, NaverCalendarStageConfig, NaverServiceIntegrationStageConfig, NaverUNSNoticeStageConfig, DevOpsDevConfig
