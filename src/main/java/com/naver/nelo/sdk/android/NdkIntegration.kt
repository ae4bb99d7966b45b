/*
 * Starts the optional native crash component by reflection. The constructor captures the
 * application context and tries to load the native class, and it logs failures instead of throwing
 * them. init then calls that class's static init with the native logger, the inner logger's
 * enabled flag and the crash dump directory path. If the class did not load, init only logs and
 * returns.
 */
package com.naver.nelo.sdk.android

import android.content.Context

import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.utils.getNeloNdkCrashDumpDir
import com.naver.nelo.sdk.android.utils.innerLogger

import java.io.File
import java.lang.reflect.Method

internal class NdkIntegration {

    private var neloNdkClass: Class<*>? = null
    private lateinit var context : Context

    init {
        try {
            // If reading the context throws, neloNdkClass stays null, so init returns before using
            // the uninitialized context.
            context = AppLogger.context
            neloNdkClass = LoadClass().loadClass(NELO_NDK_CLASS_NAME, innerLogger)
        } catch (throwable: Throwable) {
            innerLogger.e("NdkIntegration, init error", throwable)
        }
    }

    fun init() {
        if (neloNdkClass == null) {
            innerLogger.i("NdkIntegration, no ndk class loaded")
            return
        }
        try {
            val crashDumpDir: File = getNeloNdkCrashDumpDir(context)
            // The parameter types must match the target's signature exactly, or getMethod throws
            // NoSuchMethodException.
            val initMethod: Method =
                neloNdkClass!!.getMethod(
                    "init",
                    Logger::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java
                )
            // The null receiver makes this a static call.
            initMethod.invoke(
                null,
                AppLogger.get().getNativeLogger(),
                innerLogger.isEnabled,
                crashDumpDir.absolutePath
            )
            innerLogger.d("NdkIntegration installed.")
        } catch (e: NoSuchMethodException) {
            innerLogger.e(
                "Failed to invoke the NeloNdk.init method.",
                e
            )
        } catch (t: Throwable) {
            innerLogger.e("Failed to initialize NeloNdk.", t)
        }
    }

    companion object {
        const val NELO_NDK_CLASS_NAME = "com.naver.nelo.sdk.android.ndk.NeloNdkLite"
    }
}
