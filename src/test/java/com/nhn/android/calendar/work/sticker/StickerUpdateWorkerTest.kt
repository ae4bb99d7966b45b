package com.nhn.android.calendar.work.sticker

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        val end = System.currentTimeMillis() + 30_000
        while (manager.findCategory("77")?.stickerList?.size != 2) {
            check(System.currentTimeMillis() < end) { "catalogue not loaded; requested: $requested" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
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
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                val path = exchange.requestURI.path
                requested.add(path)
                val body = files[path.substringAfterLast('/')]?.toByteArray()
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1)
                } else {
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.use { it.write(body) }
                }
                exchange.close()
            }
            server.start()
            System.setProperty("calendar.config.staticResourceUrl", "http://127.0.0.1:${server.address.port}/st/")
        }

        @JvmStatic
        @AfterClass
        fun stopStickerHost() {
            System.clearProperty("calendar.config.staticResourceUrl")
            server.stop(0)
        }
    }
}
