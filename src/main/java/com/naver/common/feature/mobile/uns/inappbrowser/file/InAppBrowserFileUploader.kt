/*
 * Connects a WebView file input to the system pickers. onShowFileChooser, or a direct openChooser
 * call, stores the page's callback, picks a MIME type and capture source, and launches an Intent
 * through the hosting Activity with a fixed request code. The Activity must forward its activity
 * results to onResult. onResult passes the returned Uri, or an existing camera file, to the stored
 * callbacks and clears them.
 */
package com.naver.common.feature.mobile.uns.inappbrowser.file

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

class InAppBrowserFileUploader(
    private var mContext: Context?
) {
    companion object {
        /**
         * onResult ignores results with other codes. A cancel after the fallback picker still
         * clears the fallback flag, whatever the code.
         */
        private const val FILECHOOSER_RESULT_CODE = 128

        const val MEDIA_SOURCE_KEY = "capture"
        const val MEDIA_SOURCE_FILE = "filesystem"
        const val MEDIA_SOURCE_CAMERA = "camera"
        const val MEDIA_SOURCE_CAM = "camcorder"
        const val MEDIA_SOURCE_MIC = "microphone"

        /**
         * Maps a MIME type to the name of a private select* method, which openChooser finds by
         * reflection. Renaming those methods or changing their two String parameters breaks
         * dispatch, and the only sign is a printed stack trace.
         */
        val MEDIA_TYPE_MAP = mapOf(
            "*/*" to "selectAll",
            "image/*" to "selectImage",
            "video/*" to "selectVideo",
            "audio/*" to "selectAudio"
        )
    }

    private var mUploadMsg: ValueCallback<Uri>? = null
    private var mUploadMsgs: ValueCallback<Array<Uri>>? = null
    private var mCameraFilePath: String? = null
    private var mCaughtActivityNotFoundException = false

    /**
     * EXTRA_INITIAL_INTENTS adds extra entries to the chooser; the caller supplies the main target
     * as EXTRA_INTENT.
     */
    private fun createChooserIntent(vararg intents: Intent): Intent {
        val chooser = Intent(Intent.ACTION_CHOOSER)
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
        chooser.putExtra(Intent.EXTRA_TITLE, "Select File")
        return chooser
    }

    private fun createDefaultOpenableIntent(): Intent {
        return createOpenableIntent("*/*")
    }

    private fun createOpenableIntent(type: String): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = type
        return intent
    }

    /**
     * Sends the media-scanner broadcast only when mCameraFilePath names a file that exists.
     */
    private fun rescanMediaFiles(data: Uri) {
        if (mCameraFilePath == null) return
        val cameraFile = File(mCameraFilePath!!)
        if (!cameraFile.exists()) return

        mContext?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data))
    }

    /**
     * The two String parameters make up the signature that openChooser's reflective lookup
     * expects.
     */
    private fun selectAll(type: String, capture: String) {
        startActivity(createDefaultOpenableIntent())
    }

    /**
     * With capture "microphone" the recorder Intent opens directly. Any other source gets a
     * chooser that offers the recorder next to a GET_CONTENT picker for the type.
     */
    private fun selectAudio(type: String, capture: String) {
        var intent = Intent(MediaStore.RECORD_SOUND_ACTION)
        when (capture) {
            MEDIA_SOURCE_MIC -> { }
            else -> {
                intent = createChooserIntent(intent)
                intent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(type))
            }
        }
        startActivity(intent)
    }

    private fun selectImage(type: String, capture: String) {
        startActivity(createOpenableIntent(type))
    }

    private fun selectVideo(type: String, capture: String) {
        startActivity(createOpenableIntent(type))
    }

    private fun startActivity(intent: Intent) {
        try {
            (mContext as? Activity)?.startActivityForResult(intent, FILECHOOSER_RESULT_CODE);
        } catch (e: ActivityNotFoundException) {
            try {
                mCaughtActivityNotFoundException = true
                (mContext as? Activity)?.startActivityForResult(createDefaultOpenableIntent(), FILECHOOSER_RESULT_CODE);
            } catch (e: ActivityNotFoundException) {
                mCaughtActivityNotFoundException = false
                mUploadMsgs?.onReceiveValue(null)
                mUploadMsgs = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * After this, startActivity launches nothing because the context is null.
     */
    fun finish() {
        mContext = null
        mUploadMsg = null
        mCaughtActivityNotFoundException = false
    }

    @SuppressLint("NewApi")
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancel after the fallback picker resets the flag and answers pending callbacks with
        // null.
        if (resultCode == Activity.RESULT_CANCELED && mCaughtActivityNotFoundException) {
            mCaughtActivityNotFoundException = false
            if (requestCode == FILECHOOSER_RESULT_CODE) {
                mUploadMsg?.onReceiveValue(null)
                mUploadMsg = null
                mUploadMsgs?.onReceiveValue(null)
                mUploadMsgs = null
            }
            return
        }
        // Results with another code, or with no callback waiting, are ignored.
        if (requestCode != FILECHOOSER_RESULT_CODE) return
        if (mUploadMsg == null && mUploadMsgs == null) return

        // Only an OK result that carries data yields a Uri. For example, a plain cancel gives null
        // and moves on to the camera-file check.
        var result: Uri? = if (resultCode == Activity.RESULT_OK && (data != null)) {
            data.data
        } else null

        // When no Uri came back but the camera file exists, that file is delivered and scanned.
        if (mCameraFilePath != null && result == null) {
            val cameraFile = File(mCameraFilePath!!)
            if (cameraFile.exists()) {
                result = Uri.fromFile(cameraFile)
                rescanMediaFiles(result)
            }
        }

        mUploadMsg?.onReceiveValue(result)
        mUploadMsg = null

        // The array callback receives a one-element array or null, never an empty array.
        mUploadMsgs?.onReceiveValue(if (result != null) arrayOf(result) else null)
        mUploadMsgs = null

        mCaughtActivityNotFoundException = false
    }

    fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Storing the callback first lets startActivity's failure path answer it.
        mUploadMsgs = filePathCallback;
        var type = "*/*";
        var capture: String? = null;

        // With capture on, the first accept type also picks the source; for example, "image/png"
        // gives "camera". Without capture, the source stays null and openChooser uses
        // "filesystem".
        if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {

            val acceptTypes = fileChooserParams.acceptTypes;
            if (acceptTypes != null && acceptTypes.isNotEmpty()) {
                type = acceptTypes[0];
            }

            capture = if (type.startsWith("image")) MEDIA_SOURCE_CAMERA;
            else if (type.startsWith("video")) MEDIA_SOURCE_CAM;
            else if (type.startsWith("audio")) MEDIA_SOURCE_MIC;
            else MEDIA_SOURCE_FILE;
        } else {
            val acceptTypes = fileChooserParams?.acceptTypes;
            if (acceptTypes != null && acceptTypes.isNotEmpty()) {
                type = acceptTypes[0];
            }
        }
        openChooser(null, type, capture);
        return true;
    }

    fun openChooser(filePathCallback: ValueCallback<Uri>?, acceptTypes: String?, capture: String?) {
        val acceptTypesArray = acceptTypes?.split(";")?.toTypedArray()
        val type = if (acceptTypes == null || acceptTypesArray == null) "*/*" else acceptTypesArray[0]
        val media_source = capture ?: MEDIA_SOURCE_FILE

        // Dispatch to the select* method registered for this MIME type
        val typeString = MEDIA_TYPE_MAP[type]
        if (typeString !== null) {
            try {
                val t = InAppBrowserFileUploader::class.java
                val m = t.getDeclaredMethod(
                    typeString, *arrayOf<Class<*>>(
                        String::class.java,
                        String::class.java
                    )
                )
                // Any exception from the lookup or from the invoked method is only printed.
                m.invoke(this,type, media_source)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            selectAll(type, media_source)
        }
        // This is set after the launch, so a failure inside startActivity answers only
        // mUploadMsgs.
        mUploadMsg = filePathCallback
    }
}
