package com.nhn.android.calendar.feature.mobile.setting.account.ui

/**
 * Request code for the import result. It must not clash with other request codes handled by the
 * same host.
 */
private const val importEventRequestCode = 77
