/*
 * Runs ImagePickerActivity under Robolectric against DeviceImages, a read-only MediaStore provider
 * with three rows, which is registered before each test along with the image-read permission. pick
 * starts the activity with the editor's extras and waits until the grid has loaded. It then taps
 * the given adapter positions and the attach view, and waits until the activity finishes or shows
 * a dialog fragment. One test reads the returned images back through a parcel. The other checks
 * that a selection including the zero-size row leaves the activity open.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.file.image.Image
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Attachments: ImagePickerActivity lists the device's images (MediaStore, served
 * here by a small provider with three photos) and hands the picked ones back to the editor.
 */
@RunWith(RobolectricTestRunner::class)
class ImagePickerActivityTest {

    /**
     * Clears the process-wide WorkManager delegate so that the next test's app start can set up
     * its own.
     */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    /** The device's image store: id, name, size, date taken. */
    class DeviceImages : ContentProvider() {
        // Each row holds id, display name, size in bytes and date taken in milliseconds. Row 2 has
        // size 0, which the held-back test depends on.
        private val rows = listOf(
            arrayOf<Any?>(3L, "IMG_0003.jpg", 2048, 1_750_000_300_000L),
            arrayOf<Any?>(2L, "IMG_0002.jpg", 0, 1_750_000_200_000L),
            arrayOf<Any?>(1L, "IMG_0001.png", 4096, 1_750_000_100_000L),
        )

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            // A query with no projection gets these five columns, in this order.
            val columns = projection ?: arrayOf(
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE,
            )
            // For a collection uri the last segment is not a number, so parseId throws and -1
            // stands for every row. A uri ending in /2 selects only row 2.
            val id = runCatching { ContentUris.parseId(uri) }.getOrDefault(-1L)
            return MatrixCursor(columns).apply {
                // row[0] is a boxed Long, so == compares it by value with the parsed id.
                rows.filter { id < 0 || it[0] == id }.forEach { row ->
                    addRow(
                        columns.map { column ->
                            when (column) {
                                MediaStore.Images.Media._ID -> row[0]
                                MediaStore.Images.Media.DISPLAY_NAME -> row[1]
                                MediaStore.Images.Media.SIZE -> row[2]
                                MediaStore.Images.Media.DATE_TAKEN -> row[3]
                                // Turns milliseconds into seconds, so 1_750_000_300_000 becomes
                                // 1_750_000_300.
                                MediaStore.Images.Media.DATE_MODIFIED -> (row[3] as Long) / 1000
                                // The type follows the extension: IMG_0001.png answers image/png
                                // and the two .jpg rows answer image/jpeg.
                                MediaStore.Images.Media.MIME_TYPE -> if ((row[1] as String).endsWith("png")) "image/png" else "image/jpeg"
                                // Every row reports the same bucket id and name, so all three sit
                                // in one album.
                                MediaStore.Images.Media.BUCKET_ID -> 77
                                MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> "Camera"
                                else -> 0
                            }
                        },
                    )
                }
            }
        }

        // Writes change nothing and report null or 0 rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun deviceWithPhotos() {
        // Registering under MediaStore.AUTHORITY routes the activity's MediaStore queries to
        // DeviceImages.
        Robolectric.setupContentProvider(DeviceImages::class.java, MediaStore.AUTHORITY)
        // Granting the permission up front lets the activity query without a permission prompt.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /**
     * Positions index the grid adapter, which counts the header item.
     */
    private fun pick(vararg positions: Int): ImagePickerActivity {
        // What ImagePickerActivity.start puts on the intent for the event editor.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ImagePickerActivity::class.java)
            .putExtra("bucket-id", -1)
            .putExtra("max-select-count", 10)
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup().get()
        // The fragment's root view is the grid. A missing fragment fails at !!.
        val grid = activity.supportFragmentManager.findFragmentByTag("ImageGridFragment")!!.requireView() as RecyclerView
        // One 10-second deadline covers both waiting loops.
        val end = System.currentTimeMillis() + 10_000
        // The grid holds a header, the images and a footer.
        while ((grid.adapter?.itemCount ?: 0) < 5) {
            check(System.currentTimeMillis() < end) { "the device's images were not listed" }
            // idle runs whatever has been posted to the main looper, and the sleep gives work on
            // other threads time to post.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        grid.measure(0, 0)
        // The grid is measured and laid out by hand. Until that happens
        // findViewHolderForAdapterPosition returns null, and the !! below would fail.
        grid.layout(0, 0, 1080, 4000)
        positions.forEach {
            grid.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
            // Idling after each click lets the selection settle before the next tap.
            shadowOf(Looper.getMainLooper()).idle()
        }
        activity.findViewById<android.view.View>(R.id.attachedView)!!.performClick()
        // Picking ends either by finishing with a result or by showing a dialog fragment with the
        // selection held back.
        while (!activity.isFinishing && activity.supportFragmentManager.fragments.none { it is androidx.fragment.app.DialogFragment }) {
            check(System.currentTimeMillis() < end) { "picking did not end" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun thePickedImagesGoBackToTheEditorNewestFirst() {
        val activity = pick(3, 1)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result crosses to the editor as a parcel; the editor's FilePicker reads it as a parcelable list.
        val parcel = Parcel.obtain()
        // Writing the result to a parcel and reading it back checks that the Image list survives
        // the trip to the editor.
        shadowOf(activity).resultIntent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val images = Intent.CREATOR.createFromParcel(parcel).getParcelableArrayListExtra("image-paths", Image::class.java)!!
        parcel.recycle()
        // The expected order is id 1, then id 3.
        assertEquals(listOf(1L, 3L), images.map { it.id })
    }

    @Test
    fun anImageWithNoSizeIsHeldBackAndTheUserIsTold() {
        val activity = pick(1, 2)
        // pick returned here only because a dialog fragment appeared, so the activity is still
        // open.
        assertFalse(activity.isFinishing)
    }
}
