package com.navercorp.ntracker.ntrackersdk.log

/**
 * An event whose payload is built when the log is sent.
 */
abstract class NLogEventBase {
    abstract fun getData(): Map<String, Any>
}
