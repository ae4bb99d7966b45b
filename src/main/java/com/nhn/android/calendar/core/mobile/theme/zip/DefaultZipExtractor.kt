/*
 * Unpacks a zip archive into a target directory one entry at a time, creating folders as needed.
 * It throws as soon as an entry would resolve outside that directory.
 */
package com.nhn.android.calendar.core.mobile.theme.zip

import java.io.File
import java.util.zip.ZipInputStream
import javax.inject.Inject

class DefaultZipExtractor @Inject constructor() : ZipExtractor {

    override fun extract(zipFile: File, targetDir: File) {
        targetDir.mkdirs()
        ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
            val basePath = targetDir.canonicalFile.toPath()
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(targetDir, entry.name)
                // Canonical paths resolve ".." and symbolic links, so an entry named "../x" lands
                // outside basePath and throws. Entries already written stay on disk.
                if (!target.canonicalFile.toPath().startsWith(basePath)) {
                    throw SecurityException("Zip entry outside target directory: ${entry.name}")
                }
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    // copyTo reads only to the end of the current entry, and closeEntry then moves
                    // on to the next one.
                    target.outputStream().use { zip.copyTo(it) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }
}
