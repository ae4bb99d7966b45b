package com.nhn.android.calendar.work.sticker

import android.app.Application
import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.await
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingActivity
import com.nhn.android.calendar.startStickerServer
import com.nhn.android.calendar.withDescendants
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Stickers: StickerUpdateWorker loads the sticker catalogue from the sticker host
 * (AppConfig.staticResourceUrl), here the sticker service's stand-in serving src/test/resources/sticker-server: the
 * required category 78 and the optional 77 with two stickers.
 */
@RunWith(RobolectricTestRunner::class)
class StickerUpdateWorkerTest {

    /** The device's download service's store: the file it fetched for each download id. */
    class DeviceDownloads : ContentProvider() {
        override fun onCreate() = true
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(fetched.getValue(ContentUris.parseId(uri)), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun theWorkerLoadsTheCatalogueFromTheStickerHost() {
        // The app's start enqueues the worker; enqueueing again keeps that one.
        StickerUpdateWorker.enqueue(ApplicationProvider.getApplicationContext())

        val manager = StickerManager.getInstance()
        // Robolectric's clock races ahead (the nelo log sender's SystemClock.sleep moves it on), so WorkManager's time
        // limit may stop the worker mid-fetch (TIMEOUT); it runs again after its 30 s backoff.
        await("the catalogue", timeoutMillis = 120_000, pauseMillis = 50, clockStep = Duration.ZERO) {
            manager.findCategory("77")?.stickerList?.size == 2
        }
        val category = manager.findCategory("77")!!
        assertEquals("Beach day", category.getName(Locale.US))
        assertEquals(listOf("7701", "7702"), category.stickerList.map { it.stickerId })

        // The category's download button in 스티커 관리, then what the device's download service does: it fetches each
        // sticker, keeps the file and tells the app that the download is complete.
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.setupContentProvider(DeviceDownloads::class.java, "downloads")
        val settings = Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java).putExtra("startView", "sticker"))
            .setup().get()
        await { settings.window.decorView.withDescendants().firstOrNull { it.id == R.id.download && it.isShown } }!!.performClick()
        await("the downloads") { manager.downloadRequests.size == 2 }
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        for (id in manager.downloadRequests.keys) {
            fetched[id] = File.createTempFile("download", ".png").apply { writeBytes(URL(shadowOf(downloads.getRequest(id)).uri.toString()).readBytes()) }
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(manager.findCategory("77")!!.isDownloaded)
        await("the row downloaded") { settings.window.decorView.withDescendants().none { it.id == R.id.download_progress && it.isShown } }
        assertEquals(listOf("78", "77"), manager.visibleCategories.map { it.categoryId })
        assertArrayEquals(File("src/test/resources/sticker-server/77/sticker_7702.png").readBytes(), StickerUtils.getStickerFile("7702").readBytes())
    }

    companion object {
        private val fetched = mutableMapOf<Long, File>()
        private lateinit var stickerServer: Process

        @JvmStatic
        @BeforeClass
        fun startStickerHost() {
            stickerServer = startStickerServer()
        }

        @JvmStatic
        @AfterClass
        fun stopStickerHost() {
            stickerServer.destroy()
            System.clearProperty("calendar.config.staticResourceUrl")
        }
    }
}
