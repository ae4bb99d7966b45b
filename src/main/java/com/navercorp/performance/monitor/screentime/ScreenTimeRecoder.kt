/*
 * Keeps lifecycle timestamps for screens, keyed by a trace key that each activity name is mapped
 * to. Each start or resume call fills two maps at once, and repeating a create, start or resume
 * for the same key marks that key's metric to be skipped. Every time getter removes the value it
 * returns, so each timestamp can be read only once. remove clears one key's data from every map,
 * while removeAll resets the whole recorder.
 */
package com.navercorp.performance.monitor.screentime

internal class ScreenTimeRecoder {

    private val activityCreateTimeMap        = mutableMapOf<String, Long>()
    private val activityPostCreateTimeMap    = mutableMapOf<String, Long>()
    private val activityStartTimeMap         = mutableMapOf<String, Long>()
    private val activityPostStartTimeMap     = mutableMapOf<String, Long>()
    private val activityResumeTimeMap        = mutableMapOf<String, Long>()
    private val screenTimeCustomTimeMap      = mutableMapOf<String, Long>()
    /**
     * A key with no entry counts as skipped in isSkipSendMetric; only an explicit false lets its
     * metric be sent.
     */
    private var skipSendMetric               = mutableMapOf<String, Boolean>()
    private var activityTraceKey             = mutableMapOf<String, String>()

    /**
     * Custom names are read as "<traceKey>_<suffix>": for trace key "t1", "t1_load" is removed but
     * "t10_load" is kept. The keys are copied to a list first, so entries can be removed while
     * iterating.
     */
    private fun removeCustomMetric(traceKey: String) {
        screenTimeCustomTimeMap.keys.toList().forEach { key ->
            val traceKeyFromCustomTimeKey = runCatching { key.split("_")[0] }.getOrDefault("")

            if (traceKeyFromCustomTimeKey == traceKey) {
                screenTimeCustomTimeMap.remove(key)
            }
        }
    }

    fun addActivityTraceKey(activityName: String, traceKey: String) {
        // Replacing a key removes every record of the old one, including this activity's mapping,
        // before the new key is stored.
        if (activityTraceKey.contains(activityName)) {
            remove(getActivityTraceKey(activityName))
        }

        activityTraceKey[activityName] = traceKey

    }

    fun addCreateTime(traceKey: String, time: Long) {
        if (!activityCreateTimeMap.contains(traceKey)) {
            activityCreateTimeMap[traceKey] = time
        } else {
            setSkipSendMetric(traceKey, true)
        }
    }

    fun addCustomTime(name: String, time: Long) {
        if (!screenTimeCustomTimeMap.contains(name)) {
            screenTimeCustomTimeMap[name] = time
        }
    }

    fun addResumeTime(traceKey: String, time: Long) {
        var notContainsPostStartTime = false
        if (!activityPostStartTimeMap.contains(traceKey)) {
            activityPostStartTimeMap[traceKey] = time
            notContainsPostStartTime = true
        }

        // The metric is kept only when both times are recorded for the first time
        if (!activityResumeTimeMap.contains(traceKey)) {
            activityResumeTimeMap[traceKey] = time
            // Returns without skipping only when neither post-start nor resume existed. If only
            // one existed, the missing one is still filled in, but the key is marked skipped.
            if (notContainsPostStartTime) return
        }
        setSkipSendMetric(traceKey, true)
    }

    fun addStartTime(traceKey: String, time: Long) {
        var notContainsPostCreateTime = false
        if (!activityPostCreateTimeMap.contains(traceKey)) {
            activityPostCreateTimeMap[traceKey] = time
            notContainsPostCreateTime = true
        }

        // The metric is kept only when both times are recorded for the first time
        if (!activityStartTimeMap.contains(traceKey)) {
            activityStartTimeMap[traceKey] = time
            // Example: the first addStartTime("k", 100) sets post-create and start to 100 and
            // returns. A second call with 150 keeps both values at 100 and marks "k" skipped.
            if (notContainsPostCreateTime) return
        }
        setSkipSendMetric(traceKey, true)
    }

    /**
     * Only keys already in the map change; absent keys already read as skipped.
     */
    fun allSkipSendMetric() {
        skipSendMetric.forEach {
            skipSendMetric[it.key] = true
        }
    }

    fun getActivityTraceKey(activityName: String): String {
        return activityTraceKey[activityName] ?: ""
    }

    /**
     * The argument is looked up as a trace key, the same key addCreateTime stores under.
     */
    fun getCreateTime(activityName: String) = activityCreateTimeMap.remove(activityName)

    fun getCustomTime(name: String): Long? = screenTimeCustomTimeMap.remove(name)

    fun getPostCreateTime(activityName: String) = activityPostCreateTimeMap.remove(activityName)

    fun getPostStartTime(activityName: String) = activityPostStartTimeMap.remove(activityName)

    fun getResumeTime(activityName: String) = activityResumeTimeMap.remove(activityName)

    fun getStartTime(activityName: String) = activityStartTimeMap.remove(activityName)

    fun isSkipSendMetric(traceKey: String) = skipSendMetric[traceKey] ?: true

    fun remove(traceKey: String) {
        skipSendMetric.remove(traceKey)
        activityTraceKey.values.removeAll { it == traceKey }
        removeCustomMetric(traceKey)
        removeCommonData(traceKey)
    }

    /**
     * Remove all time and status data.
     */
    fun removeAll() {
        activityCreateTimeMap.clear()
        activityPostCreateTimeMap.clear()
        activityStartTimeMap.clear()
        activityPostStartTimeMap.clear()
        activityResumeTimeMap.clear()
        screenTimeCustomTimeMap.clear()
        activityTraceKey.clear()
        skipSendMetric.clear()
    }

    /**
     * Remove common time data for activity trace key.
     */
    fun removeCommonData(traceKey: String) {
        activityCreateTimeMap.remove(traceKey)
        activityPostCreateTimeMap.remove(traceKey)
        activityStartTimeMap.remove(traceKey)
        activityPostStartTimeMap.remove(traceKey)
        activityResumeTimeMap.remove(traceKey)
    }

    fun removeCustomTime(name: String) {
        screenTimeCustomTimeMap.remove(name)
    }

    fun removeSkipSendMetric(traceKey: String) {
        skipSendMetric.remove(traceKey)
    }

    fun setSkipSendMetric(traceKey: String, value: Boolean) {
        skipSendMetric[traceKey] = value
    }

}
