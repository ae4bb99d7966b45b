/*
 * Maps file extensions to MIME types and back, and sorts file names into images and documents. The
 * init block fills four lookup maps through registerMimeType before any lookup can run.
 * extractExtension takes a lowercase extension from a file name, and the public checks pass it, or
 * a MIME type, to those maps. Type lookups fall back to Android's MimeTypeMap only when the local
 * map has no entry, while the known-extension and known-type checks use the local maps alone.
 */
package com.nhn.android.calendar.support.file

import android.webkit.MimeTypeMap
import org.apache.commons.lang3.StringUtils
import java.io.File
import java.util.Locale

object MimeUtils {

    const val jpegMimeType = "image/jpeg"

    /**
     * Holds one extension per MIME type, so image/jpeg maps to jpeg, which is registered before
     * jpg.
     */
    private val mimeTypeToExtension = hashMapOf<String, String>()
    private val extensionToMimeType = hashMapOf<String, String>()
    /**
     * The isImage flag puts each registered extension in exactly one of this map and the document
     * map.
     */
    private val imageExtensionToMimeType = hashMapOf<String, String>()
    private val documentExtensionToMimeType = hashMapOf<String, String>()

    init {
        registerMimeType(jpegMimeType, "jpeg", true)
        registerMimeType(jpegMimeType, "jpg", true)
        registerMimeType("image/gif", "gif", true)
        registerMimeType("image/png", "png", true)
        registerMimeType("image/heic", "heic", true)
        registerMimeType("image/heif", "heif", true)

        registerMimeType("application/vnd.ms-powerpoint", "ppt")
        registerMimeType("application/vnd.openxmlformats-officedocument.presentationml.presentation", "pptx")
        registerMimeType("application/vnd.ms-excel", "xls")
        registerMimeType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx")
        registerMimeType("application/msword", "doc")
        registerMimeType("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx")
        registerMimeType("application/pdf",  "pdf")
        registerMimeType("application/x-hwp", "hwp")
        registerMimeType("text/plain", "txt")

        registerMimeType("application/ndoc", "ndoc")
        registerMimeType("application/nppt", "nppt")
        registerMimeType("application/nxls", "nxls")
        registerMimeType("application/nfrm", "nfrm")
    }

    private fun registerMimeType(mimeType: String, extension: String, isImage: Boolean = false) {
        // the first extension registered for a MIME type wins
        if (!mimeTypeToExtension.containsKey(mimeType)) {
            mimeTypeToExtension[mimeType] = extension
        }
        extensionToMimeType[extension] = mimeType
        if (isImage) {
            imageExtensionToMimeType[extension] = mimeType
        } else {
            documentExtensionToMimeType[extension] = mimeType
        }
    }

    /**
     * Returns the text after the last dot, lowercased with Locale.ROOT, or null when there is no
     * dot or the dot is first or last. Photo.JPG gives jpg, archive.tar.gz gives gz, and both
     * .hidden and report. give null. Empty input is returned unchanged.
     */
    private fun extractExtension(filename: String): String? {
        if (StringUtils.isEmpty(filename)) {
            return filename
        }

        var ext:String? = null;
        val i = filename.lastIndexOf('.');

        if (i > 0 && i < filename.length - 1) {
            ext = filename.substring(i + 1).lowercase(Locale.ROOT);
        }

        return ext
    }

    @JvmStatic
    fun getExtensionForMimeType(mimeType: String): String? {
        if (StringUtils.isEmpty(mimeType)) {
            return null
        }

        // Drops parameters after a semicolon, so image/png;q=1 looks up image/png, and the
        // lowercasing turns IMAGE/PNG into png.
        val type = StringUtils.substringBefore(mimeType, ";")
        if (StringUtils.isEmpty(type)) {
            return null
        }

        return mimeTypeToExtension[type.lowercase(Locale.getDefault())]
    }

    /**
     * A null or empty extension gives null. The local map is checked first, so a locally
     * registered extension never reaches the platform table, and the result is still null when
     * neither table knows it.
     */
    private fun getMimeTypeFromExtension(extension: String?): String? {
        if (StringUtils.isEmpty(extension)) {
            return null
        }

        var mimeType = extensionToMimeType[extension!!.lowercase(Locale.getDefault())]

        // fall back to the platform's table for extensions not registered here
        if (StringUtils.isEmpty(mimeType)) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
        }

        return mimeType
    }

    @JvmStatic
    fun getMimeTypeFromFileName(fileName: String): String? {
        if (StringUtils.isEmpty(fileName)) {
            return null
        }

        val ext = extractExtension(fileName)
        return getMimeTypeFromExtension(ext)
    }

    /**
     * A document is any extension registered without the image flag, so txt and pdf count, but jpg
     * and unregistered extensions do not.
     */
    private fun isDocumentExtension (extension :String): Boolean {
        if (StringUtils.isEmpty(extension)) {
            return false
        }

        return documentExtensionToMimeType.containsKey(extension.lowercase(Locale.getDefault()))
    }

    @JvmStatic
    fun isDocumentFileName (fileName :String): Boolean {
        if (StringUtils.isEmpty(fileName)) {
            return false
        }

        val extension = extractExtension(fileName)

        if (extension != null) {
            return isDocumentExtension(extension)
        } else {
            return false
        }
    }

    private fun isImageExtension (extension :String): Boolean {
        if (StringUtils.isEmpty(extension)) {
            return false
        }

        return imageExtensionToMimeType.containsKey(extension.lowercase(Locale.getDefault()))
    }

    @JvmStatic
    fun isImageFileName (fileName :String): Boolean {
        if (StringUtils.isEmpty(fileName)) {
            return false
        }

        val extension = extractExtension(fileName)

        if (extension != null) {
            return isImageExtension(extension)
        } else {
            return false
        }
    }

    /**
     * Only the file name is read, never the file's contents, and a name with no extension yields
     * null.
     */
    fun getMimeTypeFromFile(file: File?): String? {
        if (file == null) {
            return null
        }

        val filename = file.name
        val ext = extractExtension(filename)

        return getMimeTypeFromExtension(ext)
    }

    /**
     * Checks only the local map, so this returns false for an extension that only the platform
     * table knows, even though getMimeTypeFromFile may resolve it.
     */
    fun isKnownExtension(extension: String): Boolean {
        if (StringUtils.isEmpty(extension)) {
            return false
        }
        return extensionToMimeType.containsKey(extension.lowercase(Locale.getDefault()))
    }

    fun isKnownMimeType(mimeType: String): Boolean {
        if (StringUtils.isEmpty(mimeType)) {
            return false
        }
        // The whole string is lowercased with its parameters kept, so image/png;q=1 is not known
        // here, although getExtensionForMimeType accepts it.
        return mimeTypeToExtension.containsKey(mimeType.lowercase(Locale.getDefault()))
    }
}
