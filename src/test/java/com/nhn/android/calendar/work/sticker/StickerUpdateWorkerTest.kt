package com.nhn.android.calendar.work.sticker

import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.await
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.startJsonHost
import com.nhn.android.calendar.stopJsonHost
import com.sun.net.httpserver.HttpServer
import java.time.Duration
import java.util.Collections
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Stickers (JOBS §11 row 15): StickerUpdateWorker loads the sticker catalogue from the sticker host
 * (AppConfig.staticResourceUrl), here a small HTTP server on this machine serving the three files.
 */
@RunWith(RobolectricTestRunner::class)
class StickerUpdateWorkerTest {

    @Test
    fun theWorkerLoadsTheCatalogueFromTheStickerHost() {
        // The app's start enqueues the worker; enqueueing again keeps that one.
        StickerUpdateWorker.enqueue(ApplicationProvider.getApplicationContext())

        val manager = StickerManager.getInstance()
        await("the catalogue", requested, timeoutMillis = 30_000, pauseMillis = 50, clockStep = Duration.ZERO) {
            manager.findCategory("77")?.stickerList?.size == 2
        }
        val category = manager.findCategory("77")!!
        assertEquals("Beach day", category.getName(Locale.US))
        assertEquals(listOf("7701", "7702"), category.stickerList.map { it.stickerId })
    }

    companion object {
        // The catalogue: a version above the app's, one category and its two stickers.
        private val files = mapOf(
            "new-sticker-category-version.json" to """{"version":2000,"count":3}""",
            "new_sticker_category_meta.json" to
                """[{"id":"77","ver":2,"required":0,"size":"12KB","cnt":2,"sortOrder":1,
                   "strings":[{"lang":"US","name":"Beach day","desc":"Summer stickers"}]}]""",
            "sticker_category_77.json" to """[{"id":"7701","ver":1,"pos":1,"en":"Sun"},{"id":"7702","ver":1,"pos":2,"en":"Wave"}]""",
        )
        private val requested: MutableList<String> = Collections.synchronizedList(ArrayList())
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startStickerHost() {
            server = startJsonHost("calendar.config.staticResourceUrl", path = "/st/") { exchange ->
                val path = exchange.requestURI.path
                requested.add(path)
                files[path.substringAfterLast('/')]
            }
        }

        @JvmStatic
        @AfterClass
        fun stopStickerHost() {
            server.stopJsonHost("calendar.config.staticResourceUrl")
        }
    }
}
