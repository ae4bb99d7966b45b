/*
 * Maps a class name to the build module it belongs to, using a comma-separated module list.
 * findCallerModule picks the first stack frame inside the base package and resolves its class.
 */
package com.nhn.android.calendar.core.common

import androidx.annotation.VisibleForTesting

class ModuleFinder(includeModules: String) {
    /** 예: ":module1, :module2, :feature-module" */
    private val modules = includeModules.split(",").map { it.trim() }
    /**
     * ":feature-module" becomes ".feature.module", which matches
     * "com.nhn.android.calendar.feature.module.X" once the base package is removed.
     */
    private val modulePrefixes = modules.map { it.replace(":", ".").replace("-", ".") }

    fun findCallerModule(startIndex: Int, elements: Array<StackTraceElement>?): String? {
        // Without elements, a fresh Throwable's trace is used, so startIndex counts frames from
        // this method.
        val stackTraceElements = elements?.drop(startIndex) ?: Throwable().stackTrace.drop(startIndex)
        val callerElement = stackTraceElements.firstOrNull { it.className.startsWith(BASE_PACKAGE) }
        return callerElement?.className?.let { findModuleForClass(it) }
    }

    @VisibleForTesting
    fun findModuleForClass(className: String): String? {
        return modulePrefixes.withIndex()
            .filter { className.removePrefix(BASE_PACKAGE).startsWith(it.value) }
            .maxByOrNull { it.value.length }
            ?.let { modules[it.index] }
    }

    companion object {
        private const val BASE_PACKAGE = "com.nhn.android.calendar"
    }
}
