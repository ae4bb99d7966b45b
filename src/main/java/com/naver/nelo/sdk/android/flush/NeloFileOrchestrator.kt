/*
 * Builds, stores and uploads envelope files, each a JSON object in which one field holds a base64
 * copy of a log's attached file and the other fields come from the log's own JSON.
 * generateEnvelopeFile writes into a per-URL folder under "temp" and then renames the file into
 * the matching folder under "launch". Folder names encode the project URL behind a "URL_" prefix,
 * so flushEnvelope can recover the upload target from the folder name. flushEnvelope walks those
 * launch folders, posts each file and deletes it depending on the result. Folder creation is
 * guarded by neloFolderLock with exists() checked before and after taking it.
 */
package com.naver.nelo.sdk.android.flush

import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.util.Base64
import android.util.Base64OutputStream
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.TrackingConsent
import com.naver.nelo.sdk.android.buffer.NeloEncoding
import com.naver.nelo.sdk.android.config.NeloConfig
import com.naver.nelo.sdk.android.exceptions.ConnectErrorException
import com.naver.nelo.sdk.android.exceptions.InvalidDataException
import com.naver.nelo.sdk.android.exceptions.ResponseErrorException
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.log.LogType
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.HttpRequestUtils
import com.naver.nelo.sdk.android.utils.NetworkUtil
import com.naver.nelo.sdk.android.utils.getNeloDir
import com.naver.nelo.sdk.android.utils.getNeloNdkCrashDumpDir
import com.naver.nelo.sdk.android.utils.innerLogger
import com.naver.nelo.sdk.android.utils.neloFolderLock
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

internal object NeloFileOrchestrator {
    /**
     * Output for fieldName "dump" and jsonStr {"a":1} is {"dump":"<base64 of the file>","a":1}.
     * Requires log.fileAttribute and log.jsonStr to be non-null; only IOException is caught here.
     */
    internal fun generateEnvelopeFile(log: Log) {
        var fileOutput: FileOutputStream? = null
        var base64OutputStream: Base64OutputStream? = null
        var fileInputStream: FileInputStream? = null
        try {
            innerLogger.i("start generating envelope file")
            if (innerLogger.isEnabled) {
                innerLogger.i("generateEnvelopeFile: $log")
            }
            val parentFilePath = ensureParentFilePath(log)
            val tempParentFile = parentFilePath.first
            val launchParentFile = parentFilePath.second
            val fileName = generateEnvelopeFileName(log)
            val tempFile = File(tempParentFile, fileName)
            val destinationLaunchFile = File(launchParentFile, fileName)
            // The envelope is written into the temp folder, so flushEnvelope never reads a
            // half-written envelope from the launch folder.
            fileInputStream = FileInputStream(log.fileAttribute!!.filePath)
            fileOutput = FileOutputStream(tempFile.path)
            // NO_WRAP keeps the base64 on one line with no breaks, so it stays a valid JSON string
            // value.
            base64OutputStream = Base64OutputStream(fileOutput, Base64.NO_WRAP)
            val buffer = ByteArray(4096)
            var firstLength: Int
            val firstCaseJson = "{\"${log.fileAttribute!!.fieldName}\":\""
            // The opening prefix is written straight to fileOutput and bypasses the encoder, so it
            // stays readable JSON.
            fileOutput.write(firstCaseJson.toByteArray())
            // The file is copied in 4096-byte chunks, and firstLength holds each read count so
            // only the filled part of buffer is encoded.
            while (fileInputStream.read(buffer).also { firstLength = it } != -1) {
                base64OutputStream.write(buffer, 0, firstLength)
            }
            // Closing the Base64 stream flushes its last padded group and also closes fileOutput
            // beneath it. For that reason the file is reopened below in append mode to add the
            // rest.
            base64OutputStream.close()
            fileOutput.close()
            fileInputStream.close()

            fileOutput = FileOutputStream(tempFile.path, true)
            // This ends the base64 string value and adds the comma before the log's own fields.
            val secondCaseJson = "\","
            fileOutput.write(secondCaseJson.toByteArray())

            // The opening brace of jsonStr is dropped, so its fields join this object and its
            // closing brace ends it. This relies on jsonStr starting with '{'.
            val thirdCaseJson = log.jsonStr!!.substring(1)
            fileOutput.write(thirdCaseJson.toByteArray())
            fileOutput.close()
            // The envelope becomes visible to flushEnvelope only after this rename. The attachment
            // is then deleted because its contents now live in the envelope.
            tempFile.renameTo(destinationLaunchFile)
            val filePath = log.fileAttribute!!.filePath
            val dumpFile = File(filePath)
            dumpFile.delete()
            innerLogger.i("generate envelope success, destinationLaunchFile=$destinationLaunchFile")
        } catch (e: IOException) {
            innerLogger.w("generateEnvelopeFile error", e)
        } finally {
            base64OutputStream?.close()
            fileOutput?.close()
            fileInputStream?.close()
        }
    }


    /**
     * Reverses urlToFileName by stripping "URL_" and decoding the rest. Returns null if the prefix
     * is missing or if decoding throws.
     */
    internal fun fileNameToUrl(fileName: String): String? {
        if (!fileName.startsWith("URL_")) {
            innerLogger.w("fileNameToUrl, invalid fileName: $fileName")
            return null
        }
        val encodedUrl = fileName.substring("URL_".length)
        var url: String? = null
        try {
            url = NeloEncoding.decodeString(encodedUrl)
        } catch (exception: Exception) {
            innerLogger.w("fileNameToUrl error, fileName = $fileName", exception)
        }
        return url
    }

    @Synchronized
    internal fun ensureParentFilePath(log: Log): Pair<File, File> {
        val projectUrl = log.projectUrl
        val directoryName = urlToFileName(projectUrl)
        val tempParentFile = File(getEnvelopeTempDir(AppLogger.context), directoryName)
        val launchParentFile = File(getEnvelopeLaunchDir(AppLogger.context), directoryName)
        if (!tempParentFile.exists()) {
            if (tempParentFile.mkdir()) {
                innerLogger.i("tempParentFile, Dir ${tempParentFile.path} created successfully")
            } else {
                innerLogger.w("tempParentFile, Dir ${tempParentFile.path} created failed")
            }
        }
        if (!launchParentFile.exists()) {
            if (launchParentFile.mkdir()) {
                innerLogger.i("launchParentFile, Dir ${launchParentFile.path} created successfully")
            } else {
                innerLogger.w("launchParentFile, Dir ${launchParentFile.path} created failed")
            }
        }
        return Pair(tempParentFile, launchParentFile)
    }

    /**
     * The prefix lets fileNameToUrl reject folders that were not named here.
     */
    private fun urlToFileName(url: String): String {
        return "URL_${NeloEncoding.encodeString(url)}"
    }

    /**
     * exists() is checked outside the lock for the common case and again inside neloFolderLock, so
     * two threads do not both call mkdir. mkdir creates only the last level, so the folder
     * returned by getNeloDir must already exist.
     */
    internal fun getEnvelopeDir(context: Context): File {
        val neloDir = getNeloDir(context)
        val neloEnvelopeDir = File(neloDir, "nelo_envelope")
        if (!neloEnvelopeDir.exists()) {
            synchronized(neloFolderLock) {
                if (!neloEnvelopeDir.exists()) {
                    if (neloEnvelopeDir.mkdir()) {
                        innerLogger.i("getNeloEnvelopeDir, Dir nelo_envelope created successfully")
                    } else {
                        innerLogger.w("getNeloEnvelopeDir, Dir nelo_envelope created failed")
                    }
                }

            }
        }
        return neloEnvelopeDir
    }

    /**
     * Holds finished envelopes that wait for upload; it is created the same way as the envelope
     * folder.
     */
    internal fun getEnvelopeLaunchDir(context: Context): File {
        val neloDir = getEnvelopeDir(context)
        val neloNdkDir = File(neloDir, "launch")
        if (!neloNdkDir.exists()) {
            synchronized(neloFolderLock) {
                if (!neloNdkDir.exists()) {
                    if (neloNdkDir.mkdir()) {
                        innerLogger.i("getEnvelopeLaunchDir, Dir ${neloNdkDir.path} created successfully")
                    } else {
                        innerLogger.w("getEnvelopeLaunchDir, Dir ${neloNdkDir.path} created failed")
                    }
                }
            }
        }
        return neloNdkDir
    }

    /**
     * Holds envelopes while they are still being written.
     */
    internal fun getEnvelopeTempDir(context: Context): File {
        val neloDir = getEnvelopeDir(context)
        val neloNdkDir = File(neloDir, "temp")
        if (!neloNdkDir.exists()) {
            synchronized(neloFolderLock) {
                if (!neloNdkDir.exists()) {
                    if (neloNdkDir.mkdir()) {
                        innerLogger.i("getEnvelopeTempDir, Dir ${neloNdkDir.path} created successfully")
                    } else {
                        innerLogger.w("getEnvelopeTempDir, Dir ${neloNdkDir.path} created failed")
                    }
                }
            }
        }
        return neloNdkDir
    }

    @Synchronized
    internal fun generateEnvelopeFileName(log: Log): String {
        return "${log.logType.name}-${System.currentTimeMillis()}-${Process.myPid()}"
    }

    private fun cleanExpiredFiles() {
        // The whole envelope tree (temp and launch) and the NDK crash dump folder share
        // crashLogExpirationTime.
        cleanExpiredFiles(getEnvelopeDir(AppLogger.context), NeloConfig.crashLogExpirationTime)
        cleanExpiredFiles(
            getNeloNdkCrashDumpDir(AppLogger.context),
            NeloConfig.crashLogExpirationTime
        )
    }

    /**
     * Recurses into subfolders and deletes each file whose age is at least expirationTime ms. For
     * example, with expirationTime 1000, a file last modified 1000 ms ago is removed. Folders are
     * kept even when emptied, and a null from listFiles counts as empty.
     */
    private fun cleanExpiredFiles(directory: File, expirationTime: Long) {
        for (child in directory.listFiles() ?: emptyArray()) {
            if (child.isDirectory) {
                cleanExpiredFiles(child, expirationTime)
            } else {
                val lastModified = child.lastModified()
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastModified >= expirationTime) {
                    child.delete()
                }
            }
        }
    }

    /**
     * A null logType means a full flush: expired files are purged first, then every file is sent.
     * A non-null logType sends only files whose names start with that type's name.
     */
    internal fun flushEnvelope(logType: LogType? = null) {
        try {
            if (logType == null) {
                cleanExpiredFiles()
            }
            // Cleanup still runs before this check, so expired files are pruned even when consent
            // has not been granted.
            if (NeloConfig.trackingConsent != TrackingConsent.GRANTED) {
                innerLogger.i("flushEnvelope, trackingConsent = ${NeloConfig.trackingConsent}")
                return
            }

            if (!NetworkUtil.isNetworkConnected(AppLogger.context)) {
                innerLogger.w("flushEnvelope, Network not Available")
                return
            }
            // Only the main process uploads; other processes leave their envelopes on disk for it.
            if (!AppInfoUtils.isMainProcess(AppLogger.context)) {
                innerLogger.w("sendCrash, not in Main process")
                return
            }
            val envelopeLaunchDir = getEnvelopeLaunchDir(AppLogger.context)
            if (envelopeLaunchDir.exists() && envelopeLaunchDir.isDirectory) {
                for (parentFile in envelopeLaunchDir.listFiles() ?: emptyArray()) {
                    if (parentFile.isDirectory) {
                        val fileName = parentFile.name
                        // url may be null when the folder name cannot be decoded, and it is passed
                        // to postFileRequest as is.
                        val url = fileNameToUrl(fileName)
                        val fileFilter = if (logType == null) {
                            FileFilter {
                                it.isFile
                            }
                        } else {
                            val fileFilter = FileFilter {
                                it.isFile && it.name.startsWith(logType.name)
                            }
                            fileFilter
                        }
                        for (file in parentFile.listFiles(fileFilter) ?: emptyArray()) {
                            var message: String? = null
                            var deleteFlag = false
                            // A success or an InvalidDataException deletes the file, so malformed
                            // data is dropped rather than retried. Connection errors and other
                            // throwables keep the file for the next flush. For a
                            // ResponseErrorException, NeloMessages.isDeleteEventsByCode decides
                            // from the HTTP code.
                            try {
                                HttpRequestUtils.postFileRequest(url, file)
                                deleteFlag = true
                            } catch (exception: ConnectErrorException) {
                                message = "Connection error: ${exception.message}"
                            } catch (exception: InvalidDataException) {
                                deleteFlag = true
                                message = "Invalid data: ${exception.message}"
                            } catch (exception: ResponseErrorException) {
                                deleteFlag = NeloMessages.isDeleteEventsByCode(exception.httpCode)
                                message = "ResponseErrorException: ${exception.message}"
                            } catch (exception: Throwable) {
                                message = "Exception: ${exception.message}"
                            } finally {
                                // Logging and deletion are wrapped so that a failure here does not
                                // stop the loop over the remaining files.
                                try {
                                    if (!TextUtils.isEmpty(message)) {
                                        innerLogger.w("flushEnvelope $message. [file = $file, url = $url]")
                                    }
                                    if (deleteFlag) {
                                        innerLogger.i("flushEnvelope file being flushing. [file = $file, url = $url]")
                                        file.delete()
                                        innerLogger.i("flushEnvelope file flushed. [file = $file, url = $url]")
                                    }
                                } catch (exception: Throwable) {
                                    innerLogger.w("flushEnvelope finally exception", exception)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any other failure is logged and swallowed, so callers never see an exception from a
            // flush.
            innerLogger.w("flushEnvelope error", e)
        }
    }
}
