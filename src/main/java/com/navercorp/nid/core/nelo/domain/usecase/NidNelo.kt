/*
 * Public logging entry point. Each method first writes to the local log through NidLog, then
 * launches a coroutine on the Default dispatcher that hands the record to the repository. Calls
 * return at once without waiting for the send. The repository is obtained once, when the object is
 * initialised, from NidCoreFeatureModule. Throwable overloads wrap their argument in an Exception,
 * because the repository only accepts Exception.
 */
package com.navercorp.nid.core.nelo.domain.usecase

import androidx.annotation.Keep
import com.navercorp.nid.NidCoreFeatureModule
import com.navercorp.nid.core.nelo.domain.repository.NeloRepository
import com.navercorp.nid.log.NidLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** @suppress */
@Keep
@Suppress("unused")
object NidNelo {
    internal val repository: NeloRepository = NidCoreFeatureModule.provideNeloRepository()

    /**
     * The handler does nothing, so an exception thrown by the repository inside a launched
     * coroutine is dropped instead of reaching the default uncaught-exception handling.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    private val scope = CoroutineScope(Dispatchers.Default + coroutineExceptionHandler)

    fun error(tag: String, exception: Exception, message: String) {
        NidLog.e(tag, message)
        // For example, tag "Login" with message "failed" is sent as "Login::failed".
        scope.launch { repository.error("$tag::$message", exception) }
    }

    @Deprecated("This method is deprecated.")
    fun error(tag: String, message: String, exception: Exception) {
        NidLog.e(tag, message)
        scope.launch { repository.error("$tag::$message", exception) }
    }

    fun error(tag: String, throwable: Throwable, message: String) {
        NidLog.e(tag, message)
        // Exception(throwable) keeps the throwable as its cause, so the sent stack trace includes
        // it under "Caused by".
        scope.launch { repository.error("$tag::$message", Exception(throwable)) }
    }

    @Deprecated("This method is deprecated.")
    fun error(tag: String, message: String, throwable: Throwable) {
        NidLog.e(tag, message)
        scope.launch { repository.error("$tag::$message", Exception(throwable)) }
    }

    @Deprecated("This method is deprecated.")
    fun error(message: String, exception: Exception) {
        // The tagless overloads log with an empty tag and send the message without a prefix.
        NidLog.e("", message)
        scope.launch { repository.error(message, exception) }
    }

    @Deprecated("This method is deprecated.")
    fun error(message: String, throwable: Throwable) {
        NidLog.e("", message)
        scope.launch { repository.error(message, Exception(throwable)) }
    }

    fun debug(tag: String, message: String) {
        NidLog.d(tag, message)
        // The repository's debug method skips sending in release mode, but the local log line is
        // always written.
        scope.launch { repository.debug("$tag::$message") }
    }

    fun info(tag: String, message: String) {
        NidLog.i(tag, message)
        scope.launch { repository.info("$tag::$message") }
    }

    @Deprecated("This method is deprecated.")
    fun log(message: String) {
        NidLog.i("", message)
        scope.launch { repository.info(message) }
    }

    fun warn(tag: String, message: String) {
        NidLog.w(tag, message)
        scope.launch { repository.warn("$tag::$message") }
    }
}
