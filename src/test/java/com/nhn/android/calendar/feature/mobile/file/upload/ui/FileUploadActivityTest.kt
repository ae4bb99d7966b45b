/*
 * Tests FileUploadActivity against a local JSON host, with the cloud storage and calendar server
 * URL properties pointed at it. Each test writes temp files as FilePickerItems and starts the
 * activity with a calendar id and an owner id. It then waits until the activity finishes or a
 * tagged fragment is added. The host records each POST to an upload.json path, together with its
 * x-cal-cid header, in uploads and replies with answer. Both are reset before each test.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui

import android.app.Activity
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.await
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem
import com.nhn.android.calendar.startJsonHost
import com.nhn.android.calendar.stopJsonHost
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Attachments: FileUploadActivity uploads the picked files to the cloud storage
 * (AppConfig.cloudStorageUrl), here a small HTTP server on this machine, and hands the results back.
 */
@RunWith(RobolectricTestRunner::class)
class FileUploadActivityTest {

    /**
     * Clears the process-wide WorkManager delegate between tests.
     */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    @Before
    fun clear() {
        uploads.clear()
        // The default reply accepts the upload with code 0 and resourceSize 11, the same as the
        // length of "hello cloud".
        answer = """{"code":0,"message":"ok","result":{"accessKey":"k1","resourceCid":"c1","resourceSize":11}}"""
    }

    private fun pick(name: String, text: String, type: FileType = FileType.DOCUMENT): FilePickerItem {
        // The name is used as the temp file's suffix, so the extension is kept. An empty text
        // gives a length of 0.
        val file = File.createTempFile("pick", name).apply { writeText(text) }
        return FilePickerItem(Uri.fromFile(file), name, file.length().toInt(), type)
    }

    private fun upload(vararg items: FilePickerItem): FileUploadActivity {
        // cal-7 is the calendar id, expected back in the x-cal-cid header. owner-3 is expected in
        // the upload path.
        val intent = FileUploadActivity.create(
            ApplicationProvider.getApplicationContext(), "cal-7", "owner-3", arrayListOf(*items), NdsEvents.Screen.EVENT_ADD,
        )
        val activity = Robolectric.buildActivity(FileUploadActivity::class.java, intent).setup().get()
        await("the upload's end", uploads, clockStep = Duration.ZERO) {
            // Finishing marks success. A tagged fragment, such as the failure dialog, marks an
            // early stop.
            activity.isFinishing || activity.supportFragmentManager.fragments.any { it.isAdded && it.tag != null }
        }
        return activity
    }

    @Test
    fun aPickedFileIsUploadedAndHandedBackToTheEvent() {
        val activity = upload(pick("notes.txt", "hello cloud"))

        assertEquals(1, uploads.size)
        val (path, calendarHeader) = uploads.single()
        // The path carries the owner id, then one generated segment, then the file name.
        assertTrue(path, path.matches(Regex("/k/ncldr/r/naver/owner-3/[^/]+/notes.txt/upload.json")))
        assertEquals("cal-7", calendarHeader)

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, result.getIntExtra(FileUploadActivity.uploadTotalCountKey, 0))
        // The untyped getParcelableArrayListExtra is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val uploaded = result.getParcelableArrayListExtra<FileUploadResult>(FileUploadActivity.uploadResultKey)!!.single()
        // Splitting "/k/ncldr/r/naver/owner-3/X/notes.txt/upload.json" on '/' puts "" at index 0,
        // so index 6 is the segment X, which must equal fileUUID.
        val uuid = path.split('/')[6]
        assertEquals(uuid, uploaded.fileUUID)
        assertEquals(11, uploaded.fileSize)
        assertTrue(uploaded.downloadUrl, uploaded.downloadUrl.endsWith("owner-3/$uuid/notes.txt/download"))
    }

    @Test
    fun filesTheRulesRejectAreNotSentAndTheStorageRefusalIsReported() {
        // An unknown extension and an empty file never reach the storage; a storage answer other than code 0 fails.
        answer = """{"code":1001,"message":"denied","result":{"accessKey":"","resourceCid":"","resourceSize":0}}"""
        val activity = upload(pick("tool.exe", "MZ"), pick("empty.txt", ""), pick("ok.txt", "fine"))

        // Index 7 of the split path is the file name, so only ok.txt was sent and the .exe and
        // empty files were filtered out earlier.
        assertEquals(listOf("ok.txt"), uploads.map { it.first.split('/')[7] })
        assertFalse(activity.isFinishing)
        // The failure dialog stays up for the user.
        assertTrue(activity.supportFragmentManager.fragments.any { it.isAdded })
    }

    companion object {
        /**
         * Synchronized because the host's handler adds entries from its own thread while the test
         * thread reads them.
         */
        private val uploads: MutableList<Pair<String, String?>> = Collections.synchronizedList(ArrayList())
        /**
         * Volatile, so the handler thread sees the reply that the test thread last set.
         */
        @Volatile private var answer = ""
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startCloudStorage() {
            server = startJsonHost("calendar.config.cloudStorageUrl", "calendar.config.calendarServerUrl") { exchange ->
                exchange.requestBody.readBytes()
                val path = exchange.requestURI.rawPath
                // Only POSTs to upload.json paths are recorded and answered.
                if (exchange.requestMethod == "POST" && path.endsWith("/upload.json")) {
                    uploads.add(path to exchange.requestHeaders.getFirst("x-cal-cid"))
                    answer
                } else {
                    // The calendar server's quota query gets no answer, which lets the upload go on.
                    null
                }
            }
        }

        @JvmStatic
        @AfterClass
        fun stopCloudStorage() {
            // Stops the host and passes the same two property names that startCloudStorage used.
            server.stopJsonHost("calendar.config.cloudStorageUrl", "calendar.config.calendarServerUrl")
        }
    }
}
