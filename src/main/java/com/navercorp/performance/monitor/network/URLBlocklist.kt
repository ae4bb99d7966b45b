/*
 * Decides whether a URL is excluded by checking it against three lists of patterns: host
 * substrings, whole-URL prefixes, and suffixes compared after the query and fragment are dropped.
 * The domain list is filled with fixed defaults when the object is first used, and callers can
 * append, remove or clear entries at runtime. isBlocklist runs the prefix, domain and suffix
 * checks in that order and stops at the first match. The lists are ConcurrentLinkedQueues, so a
 * check that runs during an update may or may not see the new entry.
 */
package com.navercorp.performance.monitor.network

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.navercorp.performance.monitor.log.PerformanceLogManager
import java.util.concurrent.ConcurrentLinkedQueue

internal object URLBlocklist {
    private const val TAG = "URLBlocklist"

    // default domain
    const val NTRACKER_DOMAIN       = "stats-intake.example"
    const val NTRACKER_STG_DOMAIN   = "stats-intake-staging.example"
    const val NELO_DOMAIN           = "errlog-intake.example"
    const val CC_DOMAIN             = "clicks.example"
    const val ACE_DOMAIN            = "analytics-a.example"
    const val ACE_LOGINFRA_DOMAIN   = "analytics-b.example"
    const val ACE_LINE_DOMAIN       = "analytics-c.example"
    const val ACE_WORKS_DOMAIN      = "analytics-d.example"
    const val LM_DOMAIN             = "shortlink.example"
    const val LCS_DOMAIN            = "usage-log.example"
    const val MTS_DOMAIN            = "telemetry.example"

    /**
     * Queues allow duplicates, and remove() drops only one copy, so a pattern appended twice needs
     * two removals.
     */
    private val blocklistDomains         = ConcurrentLinkedQueue<String>()
    private val blocklistUrlPrefix       = ConcurrentLinkedQueue<String>()
    private val blocklistUrlSuffix       = ConcurrentLinkedQueue<String>()

    init {
        addDefaultBlocklistDomains()
    }

    private fun isBlockDomain(url: String): Boolean {
        val host = Uri.parse(url).host ?: ""
        // Matching is by substring, not exact host: host "api.clicks.example" contains
        // "clicks.example" and is blocked. A URL with no host is checked as an empty host instead
        // of failing on null.
        return blocklistDomains.any { host.contains(it) }
    }

    private fun isBlockUrlPrefix(url: String): Boolean {
        return blocklistUrlPrefix.any { url.startsWith(it) }
    }

    private fun isBlockUrlSuffix(url: String): Boolean {
        val urlWithoutQuery = Uri.parse(url).buildUpon().fragment(null).clearQuery().toString()
        return blocklistUrlSuffix.any { urlWithoutQuery.endsWith(it) }
    }

    @VisibleForTesting
    internal fun addDefaultBlocklistDomains() {
        with(blocklistDomains) {
            add(NTRACKER_DOMAIN)
            add(NTRACKER_STG_DOMAIN)
            add(NELO_DOMAIN)
            add(CC_DOMAIN)
            add(ACE_DOMAIN)
            add(ACE_LOGINFRA_DOMAIN)
            add(ACE_LINE_DOMAIN)
            add(ACE_WORKS_DOMAIN)
            add(LM_DOMAIN)
            add(LCS_DOMAIN)
            add(MTS_DOMAIN)
        }
    }

    fun appendBlocklistDomain(vararg domains: String) {
        blocklistDomains.addAll(domains)
    }

    fun appendBlocklistUrlPrefix(vararg urlPrefix: String) {
        blocklistUrlPrefix.addAll(urlPrefix)
    }

    fun appendBlocklistUrlSuffix(vararg urlSuffix: String) {
        blocklistUrlSuffix.addAll(urlSuffix)
    }

    fun clearBlockListUrlPrefix() {
        blocklistUrlPrefix.clear()
    }

    /**
     * Removes the default domains too; they come back only through addDefaultBlocklistDomains.
     */
    fun clearBlocklist() {
        clearBlocklistDomains()
        clearBlockListUrlPrefix()
        clearBlocklistUrlSuffix()
    }

    fun clearBlocklistDomains() {
        blocklistDomains.clear()
    }

    fun clearBlocklistUrlSuffix() {
        blocklistUrlSuffix.clear()
    }

    internal fun isBlocklist(url: String) =
            try {
                // Any exception from parsing or matching makes the URL count as not blocked.
                isBlockUrlPrefix(url) || isBlockDomain(url) || isBlockUrlSuffix(url)
            } catch (e: Exception) {
                false
            }

    fun logBlocklist() {
        PerformanceLogManager.d(TAG, "domains=$blocklistDomains prefix=$blocklistUrlPrefix suffix=$blocklistUrlSuffix")
    }

    fun removeBlocklistDomain(domain: String) {
        blocklistDomains.remove(domain)
    }

    fun removeBlocklistUrlPrefix(urlPrefix: String) {
        blocklistUrlPrefix.remove(urlPrefix)
    }

    fun removeBlocklistUrlSuffix(urlSuffix: String) {
        blocklistUrlSuffix.remove(urlSuffix)
    }
}
