/*
 * Bridges a WebView file-input request to an Android picker activity and hands the picked URI back
 * to the page. onShowFileChooser stores the multi-URI callback and calls openChooser. openChooser
 * maps the first accept type to a select* method and invokes it by reflection, and that method
 * launches an intent for result with a fixed request code. The host must forward its activity
 * result to onResult, which answers whichever callbacks are pending and clears them. A fallback
 * flag, set when the first intent has no handler, lets a later cancel be answered early.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser.file

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import java.io.File

class InAppBrowserFileUploader(mContext: Context?) {
    companion object {
        const val MEDIA_SOURCE_KEY = "capture"
        const val MEDIA_SOURCE_FILE = "filesystem"
        const val MEDIA_SOURCE_CAMERA = "camera"
        const val MEDIA_SOURCE_CAM = "camcorder"
        const val MEDIA_SOURCE_MIC = "microphone"

        private const val FILECHOOSER_RESULT_CODE = 128
        /**
         * Keys are matched against the part of the accept type before any ';'. The values must
         * equal the names of private methods taking (String, String), because openChooser looks
         * them up reflectively.
         */
        val MEDIA_TYPE_MAP = mapOf(
            "*/*" to "selectAll",
            "image/*" to "selectImage",
            "video/*" to "selectVideo",
            "audio/*" to "selectAudio",
        )
    }

    private var mContext: Context? = mContext
    private var mUploadMsg: ValueCallback<Uri>? = null
    private var mUploadMsgs: ValueCallback<Array<Uri>?>? = null
    /**
     * Set once startActivity has launched the generic fallback picker, and cleared again when a
     * result arrives.
     */
    private var mCaughtActivityNotFoundException = false
    private var mCameraFilePath: String? = null


    private fun createChooserIntent(vararg intents: Intent): Intent {
        return Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
            putExtra(Intent.EXTRA_TITLE, "Select File")
        }
    }

    private fun createDefaultOpenableIntent(): Intent {
        return createOpenableIntent("*/*")
    }

    private fun createOpenableIntent(type: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            setType(type)
        }
    }

    private fun rescanMediaFiles(data: Uri) {
        mCameraFilePath?.let { path ->
            val file = File(path)
            if (file.exists()) {
                mContext?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data))
            }
        }
    }

    // The select* methods are invoked by name via reflection from openChooser.
    private fun selectAll(type: String, source: String) {
        startActivity(createDefaultOpenableIntent())
    }

    /**
     * With the microphone source the recorder opens directly. Otherwise a chooser offers the
     * recorder as an extra option beside a picker for the given audio type.
     */
    private fun selectAudio(type: String, source: String) {
        var intent = Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
        if (source != MEDIA_SOURCE_MIC) {
            intent = createChooserIntent(intent)
            intent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(type))
        }
        startActivity(intent)
    }

    private fun selectImage(type: String, source: String) {
        startActivity(createOpenableIntent(type))
    }

    private fun selectVideo(type: String, source: String) {
        startActivity(createOpenableIntent(type))
    }

    private fun startActivity(intent: Intent) {
        try {
            (mContext as? Activity)?.startActivityForResult(intent, FILECHOOSER_RESULT_CODE)
        } catch (exception: ActivityNotFoundException) {
            try {
                mCaughtActivityNotFoundException = true
                (mContext as? Activity)?.startActivityForResult(
                    createDefaultOpenableIntent(),
                    FILECHOOSER_RESULT_CODE
                )
            } catch (ignore: ActivityNotFoundException) {
                mCaughtActivityNotFoundException = false
                mUploadMsgs?.onReceiveValue(null)
                mUploadMsgs = null
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Clears the context, so later launches do nothing, along with the single-URI callback and the
     * fallback flag.
     */
    fun finish() {
        mContext = null
        mUploadMsg = null
        mCaughtActivityNotFoundException = false
    }

    @SuppressLint("NewApi")
    fun onResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A cancel from the fallback picker is consumed here, before the request code is checked.
        // The pending callbacks are answered with null.
        if (resultCode == Activity.RESULT_CANCELED && mCaughtActivityNotFoundException) {
            mCaughtActivityNotFoundException = false
            mUploadMsg?.onReceiveValue(null)
            mUploadMsg = null
            mUploadMsgs?.onReceiveValue(null)
            mUploadMsgs = null
            return
        }

        if (requestCode != FILECHOOSER_RESULT_CODE) {
            return
        }

        if (mUploadMsg == null && mUploadMsgs == null) {
            return
        }

        // The returned URI counts only on RESULT_OK. A cancel or failure yields null, which the
        // callbacks then receive.
        var data = intent?.data.takeIf { resultCode == Activity.RESULT_OK }
        mCameraFilePath?.let { path ->
            val file = File(path)
            if (file.exists() && data == null) {
                data = Uri.fromFile(file)
                rescanMediaFiles(data!!)
            }
        }

        mUploadMsg?.onReceiveValue(data)
        mUploadMsg = null

        // The multi-URI callback gets a one-element array, or null when nothing was picked.
        mUploadMsgs?.onReceiveValue(data?.let { arrayOf(it) })
        mUploadMsgs = null

        mCaughtActivityNotFoundException = false
    }

    fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>?>?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    ): Boolean {
        mUploadMsgs = filePathCallback

        if (fileChooserParams?.isCaptureEnabled == true) {
            // Only the first accept type is used, and capture picks a source from it: "image/png"
            // gives camera and "video/mp4" gives camcorder.
            val type = fileChooserParams.acceptTypes?.takeIf { it.isNotEmpty() }?.get(0) ?: "*/*"
            val source =
                if (type.contains("image")) MEDIA_SOURCE_CAMERA
                else if (type.contains("video")) MEDIA_SOURCE_CAM
                else if (type.contains("audio")) MEDIA_SOURCE_MIC
                else MEDIA_SOURCE_FILE
            openChooser(null, type, source)
        } else {
            openChooser(
                null,
                fileChooserParams?.acceptTypes?.takeIf { it.isNotEmpty() }?.get(0) ?: "*/*",
                null
            )
        }
        // Returning true tells the WebView that the callback will be answered later.
        return true
    }

    fun openChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, source: String?) {
        val type = acceptType?.split(";")?.get(0) ?: "*/*"
        val _source = source ?: MEDIA_SOURCE_FILE

        val methodName = MEDIA_TYPE_MAP[type]
        if (methodName != null) {
            try {
                val method = this::class.java.getDeclaredMethod(
                    methodName,
                    String::class.java,
                    String::class.java
                )
                method.invoke(this, type, _source)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        } else {
            selectAll(type, _source)
        }
        mUploadMsg = uploadMsg
    }
}
