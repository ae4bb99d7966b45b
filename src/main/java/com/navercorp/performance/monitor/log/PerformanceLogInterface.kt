/*
 * Logging contract with warn, debug and error calls, some optionally carrying a throwable.
 */
package com.navercorp.performance.monitor.log

interface PerformanceLogInterface {
    fun w(tag: String, msg: String)
    fun w(tag: String, msg: String, e: Throwable? = null)
    fun d(tag: String, msg: String)
    fun e(tag: String, msg: String, e: Throwable? = null)
}
