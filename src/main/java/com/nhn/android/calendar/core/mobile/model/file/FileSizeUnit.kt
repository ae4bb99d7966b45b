/*
 * Picks the largest 1024-based unit that does not exceed a byte count, and prints the count in
 * that unit with no decimals.
 */
package com.nhn.android.calendar.core.mobile.model.file

enum class FileSizeUnit(val inBytes: Long) {
    B(1),
    KB(1024),
    MB(1024 * 1024),
    GB(1024 * 1024 * 1024),
    /**
     * The L suffix is needed here because 1024^4 overflows Int, while GB's 1024^3 still fits.
     */
    TB(1024 * 1024 * 1024 * 1024L);

    companion object {
        /**
         * Zero or negative counts fall through to B; 1536 gives KB.
         */
        fun pickUnit(bytes: Long): FileSizeUnit {
            return if (KB.inBytes > bytes) {
                B
            } else if (MB.inBytes > bytes) {
                KB
            } else if (GB.inBytes > bytes) {
                MB
            } else if (TB.inBytes > bytes) {
                GB
            } else {
                TB
            }
        }

        fun formatSize(bytes: Long): String {
            val unit = pickUnit(bytes)
            // %.0f rounds, so 1536 bytes prints as 2KB and 1048575 bytes as 1024KB.
            return String.format("%.0f${unit.name}", bytes.toDouble() / unit.inBytes)
        }
    }
}
