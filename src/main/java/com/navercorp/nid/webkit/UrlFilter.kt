/*
 * Matches a URI part by part against scheme, host, path and query patterns. For each pattern, null
 * or "*" means any, a leading asterisk means ends with, a trailing one means starts with, and none
 * means equals. parsePattern strips the asterisks at construction and stores each part's mode in
 * matchCode. match checks the parts in order and returns -1 on the first failure, else 3.
 */
package com.navercorp.nid.webkit

import android.net.Uri

class UrlFilter @JvmOverloads constructor(scheme: String?, host: String? = null, path: String? = null, query: String? = null) {
    // Two bits per part (scheme, host, path, query): 3 = any, 2 = ends with, 1 = starts with, 0 = equals
    var matchCode = 0
    /**
     * These initializers run in declaration order after matchCode starts at 0, and each ORs its
     * own two bits in at shift 0, 2, 4 or 6.
     */
    private val schemePattern = parsePattern(scheme, 0)
    private val hostPattern = parsePattern(host, 2)
    private val pathPattern = parsePattern(path, 4)
    private val queryPattern = parsePattern(query, 6)

    fun match(url: String?): Int {
        val uri = Uri.parse(url)
        return match(uri)
    }

    fun match(uri: Uri): Int {
        if (!matchCode(matchCode and MASK_MATCH_CODE, schemePattern, uri.scheme)) {
            return -1
        }
        if (!matchCode(matchCode shr 2 and MASK_MATCH_CODE, hostPattern, uri.host)) {
            return -1
        }
        if (!matchCode(matchCode shr 4 and MASK_MATCH_CODE, pathPattern, uri.path)) {
            return -1
        }
        // The query is tested whenever its mode is not any or its pattern has text left, and then
        // only by substring search, whatever the mode; a URI without a query then returns -1.
        return if (matchCode shr 6 and MASK_MATCH_CODE != MASK_MATCH_CODE || queryPattern.isNotEmpty()) {
            val query = uri.query ?: return -1
            if (query.indexOf(queryPattern) == -1) {
                -1
            } else MASK_MATCH_CODE
        } else MASK_MATCH_CODE
    }

    private fun parsePattern(pattern: String?, shift: Int): String {
        if (pattern == null || pattern == "*") {
            matchCode = matchCode or (MASK_MATCH_CODE shl shift)
            return ""
        }
        var begin = 0
        var end = pattern.length
        var startAsterisk = 0
        // Example: "*.example.com" keeps ".example.com" with mode 2, which is tested by endsWith.
        if (pattern.startsWith("*")) {
            startAsterisk = 2
            begin = 1
        }
        if (pattern.endsWith("*")) {
            startAsterisk = startAsterisk or 1
            end--
        }
        if (startAsterisk == 0 && end == pattern.length) {
            return pattern
        }
        matchCode = matchCode or (startAsterisk shl shift)
        return pattern.substring(begin, end)
    }

    fun matchCode(matchCode: Int, pattern: String?, target: String?): Boolean {
        if (pattern == null) {
            return false
        }
        // A missing part fails even in the any mode, so a filter built with a null host still
        // rejects a URI that has no host.
        if (target == null) {
            return false
        }
        return if (matchCode == MASK_MATCH_CODE) {
            pattern.isEmpty() || target.indexOf(pattern) != -1
        } else if (matchCode == 0x2) {
            target.endsWith(pattern)
        } else if (matchCode == 0x1) {
            target.startsWith(pattern)
        } else {
            pattern == target
        }
    }

    companion object {
        private const val MASK_MATCH_CODE = 0x00000003
    }
}
