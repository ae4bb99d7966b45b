/*
 * Runs the image picker screen, which shows an image grid, an album list laid over it, and a
 * camera option, and returns the chosen images to the caller under IMAGE_PATHS_KEY. The activity
 * observes the shared ImagePickerViewModel for album changes, selection counts and camera
 * requests, and it reads the selected images from the same model when finishing. The album list is
 * added on the back stack on top of the grid, and the toolbar icon's rotation state decides
 * whether a tap opens or closes it. For a camera shot, the output file and Uri are stored before
 * the camera starts and are read back in onActivityResult.
 */
package com.nhn.android.calendar.ui.write.file.image

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.Nds
import com.nhn.android.calendar.common.nds.NdsEvents
import com.nhn.android.calendar.support.extensions.gone
import com.nhn.android.calendar.support.extensions.invisible
import com.nhn.android.calendar.support.extensions.visible
import com.nhn.android.calendar.support.file.ExternalStorageUtils
import com.nhn.android.calendar.support.file.FileUtils
import com.nhn.android.calendar.support.file.MediaStoreUtils
import com.nhn.android.calendar.support.util.ThemeResourceUtils
import com.nhn.android.calendar.ui.base.BaseActivity
import com.nhn.android.calendar.ui.write.file.image.album.ImageAlbum
import com.nhn.android.calendar.ui.write.file.image.album.ImageAlbumFragment
import com.nhn.android.calendar.ui.write.file.image.grid.ImageGridFragment
import java.io.File
import java.io.IOException
import java.io.Serializable

class ImagePickerActivity : BaseActivity() {
    /**
     * This is lateinit and is assigned in setUpObservers, so anything that touches it has to run
     * after that call.
     */
    private lateinit var viewRotateAnimator: ViewRotateAnimator
    private lateinit var imagePickerViewModel: ImagePickerViewModel

    /**
     * Holds the last count pushed by updateSelectCount, so that popFragment can decide whether to
     * show the select bar again.
     */
    private var selectedCount: Int = 0
    /**
     * Stays at 10 unless the launching intent says otherwise, and a value of exactly 1 switches
     * the screen to single select.
     */
    private var maxSelectCount: Int = DEFAULT_MAX_SELECT_COUNT
    private var bucketId: Int = DEFAULT_BUCKET_ID
    /**
     * Both capture fields are set only after a camera launch succeeds, and onActivityResult passes
     * them to the view model.
     */
    private var captureUri: Uri? = null
    private var captureFile: File? = null

    private fun showAlbumName(album: ImageAlbum) {
        findViewById<TextView>(R.id.photoAlbumName).text = album.bucketDisplayName
    }

    private fun updateSelectCount(selectCount: Int) {
        selectedCount = selectCount

        findViewById<TextView>(R.id.selectCountView).text = selectCount.toString()
        // For example, with a maximum of 10 and 3 selected, the two views read "3" and "/10".
        findViewById<TextView>(R.id.selectMaxCountView).text = "/%d".format(maxSelectCount)
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException", "TooGenericExceptionThrown")
    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // If no app can handle the capture intent, the method does nothing at all.
        intent.resolveActivity(packageManager)?.let {
            // If the image file cannot be created, the IOException turns into null and the camera
            // is simply not started, with no message shown.
            val captureFile = try {
                ExternalStorageUtils.createImageFile()
            } catch (ex: IOException) {
                null
            }

            captureFile?.let {
                // The fields are stored before startActivityForResult so that the result handler
                // can find the file the camera wrote through EXTRA_OUTPUT.
                val outputUri = FileUtils.createOutputUri(AppComponents.getContext(), captureFile.name)
                captureUri = outputUri
                this.captureFile = captureFile

                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                startActivityForResult(intent, REQUEST_CAPTURE_IMAGE)
            }
        }
    }

    private fun popFragment() {
        val fragmentManager = supportFragmentManager
        // Only the album list goes on the back stack, because the grid is added with replace and
        // no back stack, so the grid is never popped here.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            // This restores the select bar that showAlbumFragment hid, but only when something is
            // already selected.
            if (selectedCount > 0) {
                findViewById<RelativeLayout>(R.id.selectLayout).visible()
            }
        }
    }

    private fun hideCountViewsIfSingle() {
        if (isSingleSelect()) {
            findViewById<TextView>(R.id.selectCountView).invisible()
            findViewById<TextView>(R.id.selectMaxCountView).invisible()
        }
    }

    private fun hideAlbumList() {
        // If the album list is not open, there is nothing to collapse or pop, so the method
        // returns.
        if (!viewRotateAnimator.isRotated) {
            return
        }
        viewRotateAnimator.collapse()
        popFragment()
    }

    /**
     * Switching albums sets the shown count back to 0 and hides the attach bar.
     */
    private fun resetSelection() {
        updateSelectCount(0)
        findViewById<RelativeLayout>(R.id.selectLayout).visibility = View.GONE
    }

    private fun readIntentExtras() {
        // Missing extras fall back to the defaults, so a launch without MAX_SELECT_COUNT_KEY
        // allows 10 images.
        bucketId = intent.getIntExtra(BUCKET_ID_KEY, DEFAULT_BUCKET_ID)
        maxSelectCount = intent.getIntExtra(MAX_SELECT_COUNT_KEY, DEFAULT_MAX_SELECT_COUNT)
    }

    private fun setUpObservers() {
        // The animator has to exist before setUpAlbumClick and onBackPressed use it.
        viewRotateAnimator = ViewRotateAnimator(findViewById(R.id.openIcon))
        imagePickerViewModel = createImagePickerViewModelFromActivity(this)

        // When an album is chosen, the list closes, the header shows the new name, and the
        // selection display resets.
        imagePickerViewModel.albumLiveData.observe(this, {
            hideAlbumList()
            showAlbumName(it)
            resetSelection()
        })

        // Each count change logs an event and shows the attach bar only for counts above 0, so
        // going from 1 to 0 hides it.
        imagePickerViewModel.selectCountLiveData.observe(this, { count ->
            Nds.sendEvent(ndsScreen, NdsEvents.Category.LIST, NdsEvents.Action.SELECT_PHOTO)
            findViewById<RelativeLayout>(R.id.selectLayout).visibility =
                when {
                    count > 0 -> View.VISIBLE
                    else -> View.GONE
                }
            updateSelectCount(count)
        })

        // notifyActivityInactive is called before the camera takes over the screen.
        imagePickerViewModel.cameraEvent.observe(this, {
            notifyActivityInactive()
            Nds.sendEvent(ndsScreen, NdsEvents.Category.LIST, NdsEvents.Action.SELECT_CAMERA)
            launchCamera()
        })
    }

    private fun setUpToolbar() {
        findViewById<Toolbar>(R.id.toolBar).navigationIcon =
            ThemeResourceUtils.getDrawableFromActivity(this, R.drawable.ic_top_back)
        setSupportActionBar(findViewById(R.id.toolBar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = ""

        // Back from the toolbar finishes without calling setResult, so the caller gets
        // RESULT_CANCELED.
        findViewById<Toolbar>(R.id.toolBar).setNavigationOnClickListener {
            Nds.sendEvent(ndsScreen, NdsEvents.Category.HEADER, NdsEvents.Action.BACK)
            finish()
        }

        findViewById<TextView>(R.id.attachedView).setOnClickListener {
            Nds.sendEvent(ndsScreen, NdsEvents.Category.FOOTER, NdsEvents.Action.ATTACH)
            finishWithImages()
        }
    }

    private fun isSingleSelect() = maxSelectCount == SINGLE_SELECT_COUNT
    private fun finishWithImages() {
        val intent = Intent()
        // The list is passed as a Serializable, and it is null if the view model never received a
        // selection.
        intent.putExtra(IMAGE_PATHS_KEY, imagePickerViewModel.selectedImagesLiveData.value as Serializable?)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setUpAlbumClick() {
        findViewById<AppCompatTextView>(R.id.photoAlbumName).setOnClickListener {
            Nds.sendEvent(ndsScreen, NdsEvents.Category.HEADER, NdsEvents.Action.LIBRARY)
            // The toggle runs first, and the new isRotated value then decides whether to open or
            // close the list.
            viewRotateAnimator.toggle()
            if (viewRotateAnimator.isRotated) {
                showAlbumFragment()
            } else {
                popFragment()
            }
        }
    }

    private fun showAlbumFragment() {
        // Using add instead of replace keeps the grid fragment attached under the list, and
        // addToBackStack lets both back and popFragment remove the list.
        supportFragmentManager.beginTransaction()
            .add(R.id.contentLayout, ImageAlbumFragment(), ImageAlbumFragment::class.java.simpleName)
            .addToBackStack(null)
            .commit()

        // The select bar stays hidden while the album list is open, and popFragment brings it
        // back.
        findViewById<RelativeLayout>(R.id.selectLayout).gone()
    }

    private fun showGridFragment() {
        // The grid is not put on the back stack, so pressing back while it shows ends the
        // activity.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.contentLayout,
                ImageGridFragment.newInstance(DEFAULT_BUCKET_ID, maxSelectCount),
                ImageGridFragment::class.java.simpleName
            )
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK, such as a cancelled camera, is ignored and the picker stays
        // open.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CAPTURE_IMAGE -> {
                // The captured file's path is passed to MediaStoreUtils.broadcastScanFile before
                // the image is built.
                MediaStoreUtils.broadcastScanFile(captureFile?.absolutePath)
                // createImage returns null when captureUri is null, and then the activity stays
                // open. Otherwise the single image is returned in a one-element list under the
                // same key that finishWithImages uses.
                imagePickerViewModel.createImage(captureUri, captureFile)?.run {
                    val intent = Intent()
                    intent.putExtra(IMAGE_PATHS_KEY, arrayListOf(this))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        // If the album list is open, this collapses the icon before super.onBackPressed pops the
        // list.
        if (supportFragmentManager.backStackEntryCount > 0) {
            viewRotateAnimator.collapse()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo)

        // Extras are read first so that maxSelectCount is set before the grid fragment and the
        // count views use it. setUpObservers creates viewRotateAnimator before setUpAlbumClick
        // needs it.
        readIntentExtras()
        setUpObservers()
        setUpToolbar()
        showGridFragment()
        setUpAlbumClick()
        hideCountViewsIfSingle()
        setStatusBarThemeColor()
    }

    override fun getNdsScreen(): NdsEvents.Screen = NdsEvents.Screen.EVENT_ADD_FILE

    companion object {
        private const val BUCKET_ID_KEY = "bucket-id"
        private const val MAX_SELECT_COUNT_KEY = "max-select-count"

        /**
         * This always starts the picker on the default bucket, and the result comes back to the
         * given activity with requestCode.
         */
        @JvmStatic
        fun launch(
            activity: AppCompatActivity,
            maxSelectCount: Int,
            requestCode: Int
        ) {
            Intent(activity, ImagePickerActivity::class.java).apply {
                putExtra(BUCKET_ID_KEY, DEFAULT_BUCKET_ID)
                putExtra(MAX_SELECT_COUNT_KEY, maxSelectCount)
                activity.startActivityForResult(this, requestCode)
            }
        }
    }
}
