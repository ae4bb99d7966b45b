package com.nhn.android.calendar.feature.detail.sticker.ui

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerSelectionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Stickers (JOBS §11 row 15): the event editor's StickerActivity hands the chosen sticker back. */
@RunWith(RobolectricTestRunner::class)
class StickerActivityTest {

    @Test
    fun aStickerChosenInItsCategoryIsHandedBackToTheEditor() {
        val intent = StickerActivity.createIntent(ApplicationProvider.getApplicationContext(), 0)
        val activity = Robolectric.buildActivity(StickerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val selection = ViewModelProvider(activity)[StickerSelectionViewModel::class.java]

        // The first page is the recent/bookmark category "0"; a pick for a category not on screen is ignored.
        selection.selectSticker(NeoStickerResponse("502"), "no-such-category", 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        selection.selectSticker(NeoStickerResponse("502"), "0", 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(502, shadowOf(activity).resultIntent.getIntExtra("key_sticker_id", -1))
    }
}
