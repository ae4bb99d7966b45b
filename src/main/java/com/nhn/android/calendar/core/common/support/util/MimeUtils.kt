/*
 * Maps file extensions to MIME types and back, and sorts extensions into image and document
 * groups, using four in-memory tables filled once when the object is first used. The init block
 * feeds each pair through register, which writes both lookup tables and one of the two group
 * tables. Public lookups first pull a lowercase extension out of a file name with getExtension,
 * then read the tables; only mimeTypeFromExtension falls back to the platform MimeTypeMap for
 * extensions not registered here. Lookups lowercase their input, so callers may pass any case.
 */
package com.nhn.android.calendar.core.common.support.util

import android.webkit.MimeTypeMap
import java.io.File
import java.util.HashMap
import java.util.Locale
import org.apache.commons.lang3.StringUtils

object MimeUtils {

    const val MIME_JPEG = "image/jpeg"
    const val MIME_IMAGE_ALL = "image/*"

    /**
     * Keeps the first extension registered for each MIME type, so image/jpeg maps to jpeg and not
     * to jpg.
     */
    private val extensionByMimeType = HashMap<String, String>()
    /**
     * A later registration of the same extension overwrites the earlier one.
     */
    private val mimeTypeByExtension = HashMap<String, String>()
    /**
     * Filled only by register calls whose flag is true; its keys are what getImageExtensions
     * returns.
     */
    private val imageMimeTypes = HashMap<String, String>()
    private val documentMimeTypes = HashMap<String, String>()

    /**
     * Reads only the local table, not MimeTypeMap, so an extension the platform knows but this
     * object never registered gives false.
     */
    fun isKnownExtension(extension: String): Boolean {
        return if (extension.isEmpty()) {
            false
        } else mimeTypeByExtension.containsKey(
            extension.lowercase(Locale.getDefault()),
        )
    }

    fun isKnownMimeType(mimeType: String): Boolean {
        return if (mimeType.isEmpty()) {
            false
        } else {
            extensionByMimeType.containsKey(
                mimeType.lowercase(Locale.getDefault()),
            )
        }
    }

    /**
     * Runs after the four HashMap properties above are initialized, because Kotlin initializes
     * object members in declaration order; placed above them, register would touch maps not yet
     * created.
     */
    init {
        register(
            MIME_JPEG,
            "jpeg",
            true,
        )
        register(
            MIME_JPEG,
            "jpg",
            true,
        )
        register(
            "image/gif",
            "gif",
            true,
        )
        register(
            "image/png",
            "png",
            true,
        )
        register(
            "image/heic",
            "heic",
            true,
        )
        register(
            "image/heif",
            "heif",
            true,
        )
        register(
            "application/vnd.ms-powerpoint",
            "ppt",
        )
        register(
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "pptx",
        )
        register(
            "application/vnd.ms-excel",
            "xls",
        )
        register(
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "xlsx",
        )
        register(
            "application/msword",
            "doc",
        )
        register(
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "docx",
        )
        register(
            "application/pdf",
            "pdf",
        )
        register(
            "application/x-hwp",
            "hwp",
        )
        register(
            "application/hwp+zip",
            "hwpx",
        )
        register(
            "text/plain",
            "txt",
        )
        register(
            "application/ndoc",
            "ndoc",
        )
        register(
            "application/nppt",
            "nppt",
        )
        register(
            "application/nxls",
            "nxls"
        )
        register(
            "application/nfrm",
            "nfrm"
        )
    }

    /**
     * A true flag files the pair in the image table and false, the default, in the document table.
     * Example: registering jpeg and then jpg for image/jpeg leaves extensionByMimeType at jpeg,
     * while both extensions map back to image/jpeg.
     */
    private fun register(mimeType: String, extension: String, flag: Boolean = false) {
        if (!extensionByMimeType.containsKey(mimeType)) {
            extensionByMimeType[mimeType] = extension
        }
        mimeTypeByExtension[extension] = mimeType
        if (flag) {
            imageMimeTypes[extension] = mimeType
        } else {
            documentMimeTypes[extension] = mimeType
        }
    }

    /**
     * Returns an empty input unchanged, null when there is no usable dot, else the lowercase text
     * after the last dot. Examples: photo.Tar.JPG gives jpg; .hidden gives null because the dot is
     * at index 0; notes. gives null because the dot is the last character.
     */
    private fun getExtension(fileName: String): String? {
        if (StringUtils.isEmpty(fileName)) {
            return fileName
        } else {
            val dot = fileName.lastIndexOf('.')
            return if (dot > 0 && dot < fileName.length - 1) {
                fileName.substring(dot + 1)
                    .lowercase(Locale.ROOT)
            } else {
                null
            }
        }
    }

    private fun mimeTypeFromExtension(extension: String?): String? {
        if (StringUtils.isEmpty(extension)) {
            return null
        } else {
            // The !! holds because StringUtils.isEmpty returned false, which rules out null.
            val ext = extension!!.lowercase(Locale.getDefault())
            var type: String? = mimeTypeByExtension.get(ext)
            // Unregistered extensions such as mp4 fall through to the platform table, which may
            // also return null.
            if (StringUtils.isEmpty(type)) {
                val map = MimeTypeMap.getSingleton()
                type = map.getMimeTypeFromExtension(
                    extension.lowercase(
                        Locale.getDefault()
                    )
                )
            }
            return type
        }
    }

    @JvmStatic
    fun getExtensionFromMimeType(mimeType: String): String? {
        return if (StringUtils.isEmpty(mimeType)) {
            null
        } else {
            // Drops parameters, so image/png;charset=x is looked up as image/png and yields png;
            // an input starting with a semicolon leaves an empty type and gives null.
            val type = StringUtils.substringBefore(mimeType, ";")
            if (StringUtils.isEmpty(type)) {
                null
            } else
                extensionByMimeType[type.lowercase(Locale.getDefault())]
        }
    }

    @JvmStatic
    fun getMimeTypeFromFileName(fileName: String): String? {
        return if (StringUtils.isEmpty(fileName)) {
            null
        } else {
            // A null from getExtension is passed on, and mimeTypeFromExtension turns it into null.
            mimeTypeFromExtension(getExtension(fileName))
        }
    }

    private fun isDocumentExtension(extension: String): Boolean {
        if (StringUtils.isEmpty(extension)) {
            return false
        } else {
            return documentMimeTypes.containsKey(
                extension.lowercase(
                    Locale.getDefault()
                )
            )
        }
    }

    @JvmStatic
    fun isDocumentMimeType(fileName: String): Boolean {
        return if (StringUtils.isEmpty(fileName)) {
            false
        } else {
            // A name without a usable extension, such as README, counts as neither a document nor
            // an image.
            val extension = getExtension(fileName)
                ?: return false
            isDocumentExtension(extension)
        }
    }

    @JvmStatic
    fun isImageMimeType(fileName: String): Boolean {
        return if (StringUtils.isEmpty(fileName)) {
            false
        } else {
            val extension = getExtension(fileName)
                ?: return false
            isImageExtension(extension)
        }
    }

    private fun isImageExtension(extension: String): Boolean {
        return if (StringUtils.isEmpty(extension)) {
            false
        } else
            imageMimeTypes.containsKey(extension.lowercase(Locale.getDefault()))
    }

    fun getImageExtensions(): Set<String> {
        // toSet builds a new set, so callers cannot change the image table through the result.
        return imageMimeTypes.keys.toSet()
    }

    /**
     * Uses only the file's name; the file need not exist on disk.
     */
    fun getMimeTypeFromFile(file: File?): String? {
        return if (file == null) {
            null
        } else {
            val extension = getExtension(file.name)
            mimeTypeFromExtension(extension)
        }
    }
}
