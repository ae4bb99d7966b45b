/*
 * Holds process-wide client settings in a singleton. init fills them from the caller and the
 * device, and initForTesting fills them with given values. Every getter reads a lateinit field, so
 * reading one before its setter has run throws UninitializedPropertyAccessException.
 */
package com.naver.common.multiplatform.uns

import android.content.Context
import android.os.Build

import androidx.annotation.VisibleForTesting

internal object UNSPlatform {
    private lateinit var _applicationContext: Context
    val applicationContext: Context get() = _applicationContext

    private lateinit var _osCode: String
    val osCode: String get() = _osCode

    private lateinit var _osVersion: String
    val osVersion: String get() = _osVersion

    private lateinit var _appVersion: String
    val appVersion: String get() = _appVersion

    private lateinit var _serverType: UNSServerType
    val serverType: UNSServerType get() = _serverType

    private lateinit var _serviceCode: String
    val serviceCode: String get() = _serviceCode

    fun init(
        context: Context,
        appVersion: String,
        serverType: UNSServerType,
        serviceCode: String,
    ) {
        // Only the application context is kept, so an Activity passed in is not retained by this
        // singleton.
        _applicationContext = context.applicationContext
        _osCode = "ANDROID"
        _osVersion = Build.VERSION.RELEASE
        _appVersion = appVersion
        _serverType = serverType
        _serviceCode = serviceCode
    }

    /**
     * Leaves _applicationContext unset, so applicationContext still throws after this call unless
     * init ran earlier.
     */
    @VisibleForTesting
    fun initForTesting(
        osCode: String,
        osVersion: String,
        appVersion: String,
        serverType: UNSServerType,
        serviceCode: String,
    ) {
        this._osCode = osCode
        this._osVersion = osVersion
        this._appVersion = appVersion
        this._serverType = serverType
        this._serviceCode = serviceCode
    }
}
