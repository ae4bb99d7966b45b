package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import java.io.File

/**
 * Bridges WebView file inputs to activity results. mContext must be an Activity, and the host must
 * forward its activity results to onResult.
 */
class InAppFileUploader(internal var mContext: Context?) {
    /**
     * mUploadMsg takes a single Uri and mUploadMsgs takes an array. When both are set, onResult
     * answers only mUploadMsg.
     */
    internal var mUploadMsg: ValueCallback<Uri>? = null
    internal var mUploadMsgs: ValueCallback<Array<Uri>>? = null

    internal var mCameraFilePath: String? = null

    // Used to detect if we caught and handled ActivityNotFoundException
    // from calling android.intent.action.GET_CONTENT
    // which may occur in weird case:
    // android.intent.category.OPENABLE did not resolve to any content providers
    internal var mCaughtActivityNotFoundException = false

    /**
     * The given intents are offered as extra choices. Callers add the main intent under
     * EXTRA_INTENT.
     */
    private fun createChooserIntent(vararg intents: Intent): Intent {
        return Intent("android.intent.action.CHOOSER").apply {
            putExtra(
                "android.intent.extra.INITIAL_INTENTS",
                intents,
            )
            putExtra("android.intent.extra.TITLE", "Select File")
        }
    }

    private fun createDefaultOpenableIntent(): Intent {
        return createOpenableIntent("*/*")
    }

    private fun createOpenableIntent(type: String): Intent {
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.addCategory("android.intent.category.OPENABLE")
        intent.type = type
        return intent
    }

    /**
     * Broadcasts only when the file at mCameraFilePath exists.
     */
    private fun rescanMediaFiles(uri: Uri) {
        // ask the media scanner to index the captured file
        mCameraFilePath?.let {
            val file = File(it)
            if (file.exists()) {
                mContext?.sendBroadcast(
                    Intent(
                        "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(file),
                    ),
                )
            }
        }
    }

    /**
     * A null or non-Activity context fails the cast. The generic handler catches that, prints it
     * and answers the pending callbacks with null.
     */
    private fun startActivity(intent: Intent) {
        try {
            (mContext as Activity).startActivityForResult(
                intent,
                FILECHOOSER_RESULT_CODE,
            )
        } catch (e: ActivityNotFoundException) {
            // No installed app was able to handle the intent that
            // we sent, so fallback to the default file browser.
            try {
                // Set before the fallback launch so onResult can recognise a cancelled fallback.
                mCaughtActivityNotFoundException = true
                (mContext as Activity).startActivityForResult(
                    createDefaultOpenableIntent(),
                    FILECHOOSER_RESULT_CODE,
                )
            } catch (e1: ActivityNotFoundException) {
                // Nothing can return us a file: the pending callbacks are answered with null.
                answerPendingWithNull()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            answerPendingWithNull()
        }
    }

    /** Clears the fallback flag and answers the pending callbacks with null. */
    private fun answerPendingWithNull() {
        mCaughtActivityNotFoundException = false
        mUploadMsg?.onReceiveValue(null)
        mUploadMsg = null
        mUploadMsgs?.onReceiveValue(null)
        mUploadMsgs = null
    }

    /**
     * handles the result of the file chooser activity
     *
     * @param requestCode result request code
     * @param resultCode  result code
     * @param intent      result data
     */
    @SuppressLint("NewApi")
    fun onResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        // A cancelled fallback clears the flag and answers the pending callbacks with null.
        if (resultCode == Activity.RESULT_CANCELED && mCaughtActivityNotFoundException) {
            answerPendingWithNull()
            return
        }

        when (requestCode) {
            FILECHOOSER_RESULT_CODE -> {
                if (mUploadMsg == null && mUploadMsgs == null) return

                // A cancel, a non-OK result or a missing intent all give a null result.
                var result = if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data

                // if there is not data, then we may have taken a photo
                if (mCameraFilePath != null && result == null) {
                    val cameraFile = File(mCameraFilePath!!)
                    if (cameraFile.exists()) {
                        result = Uri.fromFile(cameraFile)
                        rescanMediaFiles(result)
                    }
                }

                // Each callback is answered once and then cleared, so a later result cannot reach
                // it again.
                if (mUploadMsg != null) {
                    mUploadMsg!!.onReceiveValue(result)
                    mUploadMsg = null
                } else if (mUploadMsgs != null) {
                    // Nothing chosen reaches the array callback as null, not as an empty array.
                    var data: Array<Uri>? = null
                    if (result != null) {
                        data = arrayOf(result)
                    }
                    mUploadMsgs!!.onReceiveValue(data)
                    mUploadMsgs = null
                }

                mCaughtActivityNotFoundException = false
            }
        }
    }

    /**
     * opens a file chooser for a web page's file input
     *
     * @param webView           the requesting web view
     * @param filePathCallback  receives the chosen files
     * @param fileChooserParams the input's accept types and capture flag
     * @return always true
     */
    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    ): Boolean {
        // Save a reference to the callback function for later communication with the
        // Activity that launches the file management Intent.
        mUploadMsgs = filePathCallback

        // pick the accept type and capture source from the input attributes
        if (fileChooserParams == null) return true
        // Capture source comes from the first accept type only. For example, "image/png" gives
        // "camera" and "audio/mp4" gives "microphone".
        if (fileChooserParams.isCaptureEnabled) {
            var acceptType = "*/*"
            fileChooserParams.acceptTypes?.let { if (it.isNotEmpty()) acceptType = it[0] }
            val source = when {
                acceptType.contains("image") -> "camera"
                acceptType.contains("video") -> "camcorder"
                acceptType.contains("audio") -> "microphone"
                else -> "filesystem"
            }

            openChooser(null, acceptType, source)
            return true
        }

        var acceptType = "*/*"
        fileChooserParams.acceptTypes?.let {
            if (it.isNotEmpty()) {
                acceptType = it[0]
            }
        }

        // A null source becomes "filesystem" in openChooser.
        openChooser(null, acceptType, null)

        return true
    }

    /**
     * opens a file chooser for the given accept type and capture source
     *
     * @param uploadMsg  receives the chosen file
     * @param acceptType accepted mime type, optionally followed by ";capture=..."
     * @param uriType    (camera images) (camcorder video) (microphone sounds) (filesystem data)
     */
    fun openChooser(
        uploadMsg: ValueCallback<Uri>?,
        acceptType: String?,
        uriType: String?,
    ) {
        if (acceptType == null && uriType == null) {
            this.mUploadMsg = uploadMsg

            val intent =
                Intent.createChooser(
                    createOpenableIntent("*/*"),
                    "Select File",
                )
            startActivity(intent)
            return
        }

        var acceptType = acceptType
        if (acceptType == null || acceptType.trim().isEmpty()) {
            acceptType = "*/*"
        }

        val acceptTypeSplit = acceptType.split(";")
        acceptType = acceptTypeSplit[0]

        var captureSource: String = if (uriType == null || uriType.isEmpty()) MEDIA_SOURCE_FILE else uriType

        if (uriType == MEDIA_SOURCE_FILE) {
            for (option in acceptTypeSplit) {
                val splitOption = option.split("=")
                if (splitOption.size != 2) continue

                if (MEDIA_SOURCE_KEY == splitOption[0]) {
                    captureSource = splitOption[1]
                }
            }
        }

        // Keys must match exactly, so "image/png" falls through to selectAll. The select methods
        // are found by name with two String parameters. Renaming them or changing their parameters
        // makes the lookup throw, and the exception is only printed.
        val methodType = MEDIA_TYPE_MAP.get(acceptType)
        if (methodType != null) {
            try {
                InAppFileUploader::class.java.getDeclaredMethod(
                    methodType,
                    String::class.java,
                    String::class.java,
                ).invoke(this, acceptType, captureSource)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // unknown accept type: open the default file browser
            selectAll(acceptType, captureSource)
        }

        // Stored after the launch. onShowFileChooser passes null here, which clears any earlier
        // single-Uri callback.
        this.mUploadMsg = uploadMsg
    }

    fun selectImage(
        mimeType: String,
        captureSource: String,
    ) {
        startActivity(createOpenableIntent(mimeType))
    }

    fun selectAudio(
        mimeType: String,
        captureSource: String,
    ) {
        // The microphone source opens the recorder directly. Any other source gets a chooser
        // offering the recorder beside a GET_CONTENT picker.
        var intent = Intent("android.provider.MediaStore.RECORD_SOUND")
        if (captureSource != MEDIA_SOURCE_MIC) {
            val chooser = createChooserIntent(intent)
            chooser.putExtra("android.intent.extra.INTENT", createOpenableIntent(mimeType))
            intent = chooser
        }
        startActivity(intent)
    }

    fun selectVideo(
        mimeType: String,
        captureSource: String,
    ) {
        startActivity(createOpenableIntent(mimeType))
    }

    fun selectAll(
        mimeType: String,
        captureSource: String,
    ) {
        startActivity(createDefaultOpenableIntent())
    }

    /**
     * mUploadMsgs and mCameraFilePath are kept. With the context gone, later launches print the
     * failed cast and answer the pending callbacks with null.
     */
    fun finish() {
        mContext = null
        mUploadMsg = null
        mCaughtActivityNotFoundException = false
    }

    companion object {
        /**
         * onResult ignores every other request code, so the host must pass this value through
         * unchanged.
         */
        private const val FILECHOOSER_RESULT_CODE = 128

        const val MEDIA_SOURCE_KEY = "capture"
        const val MEDIA_SOURCE_FILE: String = "filesystem"
        const val MEDIA_SOURCE_CAM: String = "camcorder"
        const val MEDIA_SOURCE_CAMERA: String = "camera"
        const val MEDIA_SOURCE_MIC: String = "microphone"

        // maps an accept type to the select method that openChooser invokes by name
        @JvmField
        val MEDIA_TYPE_MAP: Map<String, String> =
            hashMapOf(
                "*/*" to "selectAll",
                "image/*" to "selectImage",
                "video/*" to "selectVideo",
                "audio/*" to "selectAudio",
            )
    }
}
