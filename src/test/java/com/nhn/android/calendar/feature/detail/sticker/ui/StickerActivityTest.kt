/*
 * Checks under Robolectric that StickerActivity returns a sticker picked from the category it is
 * showing, once the sticker catalogue has loaded from an external server process started once for
 * the class. The test polls StickerManager until category 78 has stickers, then opens the
 * activity, drives picks through StickerSelectionViewModel and reads the activity's result through
 * its shadow. A pick that names another category must leave the activity running. A matching pick
 * must finish it with RESULT_OK and the sticker id as an int extra.
 */
package com.nhn.android.calendar.feature.detail.sticker.ui

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.await
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerSelectionViewModel
import com.nhn.android.calendar.startStickerServer
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Stickers: the event editor's StickerActivity hands the chosen sticker back, here one of the
 * required category 78 that the app's start loaded from the sticker service's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StickerActivityTest {

    @Test
    fun aStickerChosenInItsCategoryIsHandedBackToTheEditor() {
        // The catalogue loads in the background, so this polls every 50 ms for up to 120 000 ms
        // until category 78 is non-empty.
        await("the catalogue", timeoutMillis = 120_000, pauseMillis = 50, clockStep = Duration.ZERO) {
            StickerManager.getInstance().findCategory("78")?.stickerList?.isNotEmpty() == true
        }
        val intent = StickerActivity.createIntent(ApplicationProvider.getApplicationContext(), 0)
        val activity = Robolectric.buildActivity(StickerActivity::class.java, intent).setup().get()
        // Runs the work posted during setup so the picker has its category on screen before any
        // pick.
        shadowOf(Looper.getMainLooper()).idle()
        // Taken from the activity's own store, so the picks reach the activity's view model.
        val selection = ViewModelProvider(activity)[StickerSelectionViewModel::class.java]

        // With no recent or bookmarked sticker the picker opens on the first category, 78; a pick for a category not
        // on screen is ignored.
        selection.selectSticker(NeoStickerResponse("7801"), "no-such-category", 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The mismatched pick must not finish the activity or set a result.
        assertFalse(activity.isFinishing)

        // The id is passed as the string "7801" and must come back as the int 7801 below.
        selection.selectSticker(NeoStickerResponse("7801"), "78", 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The -1 default means a missing extra fails this assertion instead of passing silently.
        assertEquals(7801, shadowOf(activity).resultIntent.getIntExtra("key_sticker_id", -1))
    }

    companion object {
        /**
         * The child process handle is kept so the server can be destroyed after the class.
         */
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
            // The system property is JVM-wide, so clearing it keeps its value from reaching later
            // test classes in the same JVM.
            System.clearProperty("calendar.config.staticResourceUrl")
        }
    }
}
