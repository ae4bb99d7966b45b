/*
 * Picks a 1024-based unit for a byte count and formats the size as a whole number followed by the
 * unit name.
 */
package com.nhn.android.calendar.support.file

private const val BYTES_PER_KB = 1024L

enum class FileSizeUnit(val inBytes: Long) {
    B(1L),
    KB(BYTES_PER_KB),
    MB(BYTES_PER_KB * BYTES_PER_KB),
    GB(BYTES_PER_KB * BYTES_PER_KB * BYTES_PER_KB),
    TB(BYTES_PER_KB * BYTES_PER_KB * BYTES_PER_KB * BYTES_PER_KB);

    companion object {
        fun getUnitForSize(sizeInByte: Long): FileSizeUnit {
            return when {
                // Checks run from the smallest unit up: 1536 bytes is not below 1024 but is below
                // 1048576, so the result is KB. Negative sizes fall to B.
                KB.inBytes > sizeInByte -> B
                MB.inBytes > sizeInByte -> KB
                GB.inBytes > sizeInByte -> MB
                TB.inBytes > sizeInByte -> GB
                else -> TB
            }
        }

        fun formatSize(sizeInByte: Long): String {
            val unit = getUnitForSize(sizeInByte)
            // %.0f rounds, so 1536/1024 = 1.5 formats as "2KB"; the default locale applies.
            return String.format("%.0f" + unit.name, sizeInByte.toDouble() / unit.inBytes)
        }
    }
}
