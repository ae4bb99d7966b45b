/*
 * Singleton that writes each log line to NidLog and hands it to a NeloRepository on a background
 * coroutine, so each public call returns before the send runs. Every send is launched in one
 * shared scope on Dispatchers.Default. An exception thrown inside a send reaches the scope's
 * handler, which logs it through NidLog under TAG. The deprecated log overloads forward to info.
 * The message-only error overloads end in sendNeloException.
 */
package com.navercorp.nid.nelo

import androidx.annotation.Keep
import com.navercorp.nid.NidCoreFeatureModule
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.nelo.domain.repository.NeloRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

@Keep
object NidNelo {

    const val TAG = "NidNelo"
    /**
     * Obtained once, when the object is first initialized, and shared by every call.
     */
    private val repository: NeloRepository = NidCoreFeatureModule.provideNeloRepository()
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        NidLog.e(TAG, throwable.toString())
    }
    /**
     * Sends run on a multi-threaded dispatcher and callers never wait for them, so two sends may
     * reach the repository in either order.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + coroutineExceptionHandler)

    /**
     * Log & send a error-level log.
     *
     * @param tag log tag
     * @param message log message
     * @param exception exception for stack trace
     */
    fun error(
        tag: String,
        message: String,
        exception: Exception,
    ) {
        // The local line uses TAG, while the repository receives the caller's tag.
        NidLog.e(TAG, message)
        scope.launch { repository.sendErrorLog(tag, message, exception) }
    }

    /**
     * Log & send a info-level log.
     *
     * @param tag log tag
     * @param message log message
     */
    fun info(
       tag: String,
       message: String
    ) {
        NidLog.i(tag, message)
        scope.launch { repository.sendInfoLog(tag, message) }
    }

    /**
     * Log & send a debug-level log.
     *
     *
     * @param tag log tag
     * @param message log message
     */
    fun debug(
        tag: String,
        message: String
    ) {
        NidLog.d(tag, message)
        scope.launch { repository.sendDebugLog(tag, message) }
    }

    @Deprecated(
        message = "Use info(tag: String, message: String) instead",
        replaceWith = ReplaceWith(
            expression = "info(tag = tag, message = message,)",
            imports = ["com.navercorp.nid.nelo.NidNelo.info"]
        )
    )
    fun log(message: String) {
        // An empty tag is sent.
        info(tag = "", message = message)
    }

    @Deprecated(
        message = "Use info(tag: String, message: String) instead",
        replaceWith = ReplaceWith(
            expression = "info(tag = tag, message = message,)",
            imports = ["com.navercorp.nid.nelo.NidNelo.info"]
        )
    )
    fun log(tag: String, message: String) {
        info(tag = tag, message = message)
    }

    fun error(message: String, throwable: Throwable) {
        // The Throwable is wrapped so this call resolves to the (String, Exception) overload
        // below, which wraps it again into a NeloException.
        error(message, Exception(throwable))
    }

    /**
     * Send a info-level log with field extra data.
     *
     * @param message log message
     * @param field extra data map
     */
    fun info(message: String, field: HashMap<String, Any>) {
        // Only sent; unlike the tag-based info, no NidLog line is written.
        scope.launch { repository.sendInfoFieldLog(message, field) }
    }

    @Deprecated(
        message = "Use info(message: String, field: HashMap<String, Any>) instead",
        replaceWith = ReplaceWith(
            expression = "info(message = message, field = field,)",
            imports = ["com.navercorp.nid.nelo.NidNelo.info"]
        )
    )
    fun log(message: String, field: HashMap<String, Any>) {
        info(message = message, field = field)
    }

    fun error(message: String, exception: Exception) {
        // The NeloException is built on the caller's thread, so its stack trace and message are
        // captured before the launch.
        error(message = message, exception = NeloException(exception))
    }

    fun error(message: String, exception: NeloException) {
        scope.launch { repository.sendNeloException(message, exception) }
    }
}
