/*
 * Checks whether free space can hold theme data. It returns an InsufficientStorageException that
 * records the volume, the bytes needed and the bytes available, rather than throwing it, and
 * returns null when there is room.
 */
package com.nhn.android.calendar.core.mobile.theme.storage

import android.content.Context
import android.os.StatFs
import com.nhn.android.calendar.core.mobile.theme.exception.InsufficientStorageException
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class DefaultStorageSpaceChecker @Inject constructor(
    @param:ApplicationContext private val context: Context,
) : StorageSpaceChecker {

    /**
     * The check adds a 10 MB floor, so a 50 MB request needs 60 MB free. If there is no external
     * files dir, the free space counts as 0, so the check fails.
     */
    override fun checkRequiredSpace(requiredBytes: Long): InsufficientStorageException? {
        val externalAvailable = getAvailableBytes()
        return checkAvailable(InsufficientStorageException.Volume.EXTERNAL, requiredBytes + MIN_FREE_BYTES, externalAvailable)
    }

    /**
     * The internal check wants three times the size plus the floor in filesDir, so a 50 MB request
     * needs 160 MB.
     */
    override fun checkReservedSpace(requiredBytes: Long): InsufficientStorageException? {
        val filesDirAvailable = StatFs(context.filesDir.path).availableBytes
        return checkAvailable(InsufficientStorageException.Volume.INTERNAL, requiredBytes * INTERNAL_SIZE_FACTOR + MIN_FREE_BYTES, filesDirAvailable,)
    }

    override fun getAvailableBytes(): Long {
        val externalFilesDir = context.getExternalFilesDir(null) ?: return 0L
        return StatFs(externalFilesDir.path).availableBytes
    }

    /**
     * Exactly enough space passes; only a strict shortfall yields an exception.
     */
    private fun checkAvailable(volume: InsufficientStorageException.Volume, requiredBytes: Long, availableBytes: Long,): InsufficientStorageException? {
        return if (availableBytes < requiredBytes) InsufficientStorageException(volume, requiredBytes, availableBytes) else null
    }

    companion object {
        private const val MIN_FREE_BYTES = 10L * 1024 * 1024
        private const val INTERNAL_SIZE_FACTOR = 3
    }
}
