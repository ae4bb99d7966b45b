/*
 * Stands in as a LogHandler that does no work: each method only writes an error through
 * innerLogger, so a logger built with it drops every log and attribute change and reports that the
 * build went wrong.
 */
package com.naver.nelo.sdk.android.logger.loghandler

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.utils.innerLogger

class NoOpLogHandler : LogHandler {
    override fun handleLog(level: LogLevel, message: String, t: Throwable?,
        localAttributes: Map<String, Any>, timestamp: Long?, logAsync: Boolean) {
        innerLogger.e("NoOpLogHandler handleLog, It's a no op log handler! There may be something wrong when building the logger")
    }

    override fun addAttribute(key: String, value: String?) {
        innerLogger.e("NoOpLogHandler addAttribute, It's a no op log handler! There may be something wrong when building the logger")
    }

    override fun removeAttribute(key: String) {
        innerLogger.e("NoOpLogHandler removeAttribute, It's a no op log handler! There may be something wrong when building the logger")
    }

    /**
     * Always returns null, so every attribute reads as unset.
     */
    override fun getAttribute(key: String): String? {
        innerLogger.e("NoOpLogHandler getAttribute, It's a no op log handler! There may be something wrong when building the logger")
        return null
    }
}
