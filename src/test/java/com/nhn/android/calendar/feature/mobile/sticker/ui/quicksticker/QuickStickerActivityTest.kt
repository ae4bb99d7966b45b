package com.nhn.android.calendar.feature.mobile.sticker.ui.quicksticker

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.await
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerConfirmViewModel
import com.nhn.android.calendar.startStickerServer
import java.time.Duration
import java.time.LocalDate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Stickers: QuickStickerActivity sets a day's sticker as an all-day event on that day, here one of the
 * required category 78 that the app's start loaded from the sticker service's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class QuickStickerActivityTest {

    @Test
    fun savingAQuickStickerWritesAnAllDayEventOnTheChosenDay() {
        await("the catalogue", timeoutMillis = 120_000, pauseMillis = 50, clockStep = Duration.ZERO) {
            StickerManager.getInstance().findCategory("78")?.stickerList?.isNotEmpty() == true
        }
        val day = LocalDate.of(2026, 3, 14)
        // The extras CalendarNavigator.startQuickSticker puts on the intent.
        val intent = Intent(ApplicationProvider.getApplicationContext(), QuickStickerActivity::class.java)
            .putExtra("selectedDate", day.toEpochDay())
            .putExtra("dualViewHeight", 600)
        val activity = Robolectric.buildActivity(QuickStickerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ViewModelProvider(activity)[StickerConfirmViewModel::class.java]

        // What StickerConfirmFragment's save does with the picked sticker (7801, served) and the typed memo.
        confirm.createEventAsync("7801", "Picnic")
        val end = System.currentTimeMillis() + 10_000
        while (confirm.savedEvent.value == null) {
            check(System.currentTimeMillis() < end) { "the sticker event was not saved" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val event = confirm.savedEvent.value
        assertNotNull(event)
        assertTrue(event!!.eventId > 0)
        assertEquals(7801, event.stickerId)
        assertEquals("Picnic", event.content)
        assertEquals(day, event.start.toLocalDate())
        // The fragment slides the panel out once the event is saved, then the activity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.isFinishing)
    }

    companion object {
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
