/*
 * Keeps the application context and build flags for PEP once initialize runs, and starts PEP's
 * logger with the debug flag. Until then appContext is unset and isProduction reports true.
 */
package com.navercorp.android.pep.common

import android.annotation.SuppressLint
import android.content.Context
import com.navercorp.android.pep.analytics.PEPLoggerInitializer
import com.navercorp.android.pep.common.config.PEPBuildConfig

/**
 * The app that PEP runs in, set once at app start.
 */
@SuppressLint("StaticFieldLeak")
object PEPContext {
    lateinit var appContext: Context
        private set
    private var buildConfig = PEPBuildConfig(isProduction = true, isDebug = false)

    @JvmStatic
    fun initialize(context: Context, buildConfig: PEPBuildConfig) {
        appContext = context.applicationContext
        this.buildConfig = buildConfig
        PEPLoggerInitializer.initialize(debug = buildConfig.isDebug)
    }

    fun isProduction(): Boolean = buildConfig.isProduction
}
