/*
 * Hosts a full-screen pager of image attachments with position and count text, a tap-toggled
 * overlay, and download and optional delete buttons. onCreate reads the file list, start address
 * and delete flag from the intent, builds the pager, then observes ImageViewerViewModel, whose
 * events come from the page fragments. A tap toggles the overlay, and a successful image load
 * enables and wires the download and delete buttons. Deleting removes the current file from the
 * adapter's list, which is the same list read from the intent, and writes the remaining list back
 * as the activity result. Page swipes, header clicks and closing are sent as statistics events.
 */
package com.nhn.android.calendar.ui.viewer

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.model.File
import com.nhn.android.calendar.support.extensions.getBackgroundColor
import com.nhn.android.calendar.support.extensions.gone
import com.nhn.android.calendar.support.extensions.visible
import com.nhn.android.calendar.support.file.FileDownloader
import com.nhn.android.calendar.support.util.ApiCompatUtils
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.ui.base.BaseActivity
import com.nhn.android.calendar.ui.write.attachment.LocalUploadFileDeleteViewModel
import com.nhn.android.calendar.ui.write.file.image.nds.ImageViewerNds

class ImageViewerActivity : BaseActivity() {

    private lateinit var imagePagerAdapter: ImagePagerAdapter
    /**
     * Last page index seen; handlePageChanged compares against it to tell the swipe direction.
     */
    private var currentPosition: Int = 0
    private val imageViewerViewModel: ImageViewerViewModel by viewModels()
    private val localUploadFileDeleteViewModel: LocalUploadFileDeleteViewModel by viewModels()

    private var imageFileList: ArrayList<File> = arrayListOf()
    private var imageUri: String = ""
    private var includeDelete: Boolean = false

    private fun updateTotalCount() {
        val total = findViewById<TextView>(R.id.totalCountText)
        total.text = imagePagerAdapter.count.toString()
    }

    private fun setupViewPager() {
        val pager = findViewById<ViewPager>(R.id.imageViewPager)
        // The listener is added before the adapter is set, so a page selection caused by the
        // initial positioning already reaches it.
        pager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // The text is one-based: page index 0 shows 1.
                    findViewById<TextView>(R.id.positionText).text = (position + 1).toString()
                    handlePageChanged(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
        )

        imagePagerAdapter = ImagePagerAdapter(supportFragmentManager).apply {
            setPhotos(imageFileList)
        }
        pager.adapter = imagePagerAdapter
        // currentPosition is set before setCurrentItem, so the resulting onPageSelected finds the
        // same index in handlePageChanged and sends no swipe event.
        currentPosition = imagePagerAdapter.indexOfPhotoUri(imageUri)
        pager.setCurrentItem(currentPosition, false)
    }

    private fun initViews() {
        setupViewPager()
        // Fills the position and count texts directly, because the pager makes no page-selected
        // callback when it stays on page 0.
        refreshPosition()
        setupCloseButton()
        setupDeleteVisibility()
    }

    private fun showDeleteConfirm() {
        AlertDialog.Builder(this, R.style.CommonDialog)
            .setMessage(R.string.file_delete_confirm)
            .setPositiveButton(R.string.confirm, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    deleteCurrentImage()
                }
            })
            .setNegativeButton(R.string.cancel, null)
            .create().apply {
                show()
            }
    }

    private fun toggleOverlay() {
        findViewById<Group>(R.id.overlayGroup).let {
            if (it.visibility == View.VISIBLE) {
                findViewById<Group>(R.id.overlayGroup).gone()
            } else {
                findViewById<Group>(R.id.overlayGroup).visible()
            }
        }
    }

    private fun observeActions() {
        imageViewerViewModel.actions.observe(this, object : Observer<ImageViewerViewModel.ACTION> {
            override fun onChanged(action: ImageViewerViewModel.ACTION?) {
                when (action) {
                    // This can arrive once per loaded page, and each time it re-enables both
                    // buttons and replaces their click listeners; the buttons then act on
                    // whichever item is current when clicked.
                    ImageViewerViewModel.ACTION.THUMBNAIL_LOAD_SUCCESS -> {
                        setupDownloadButton()
                        setupDeleteButton()
                    }
                    ImageViewerViewModel.ACTION.IMAGE_CLICKED -> {
                        toggleOverlay()
                    }
                }
            }
        })
    }

    private fun deleteCurrentImage() {
        // Both reads of the current item happen before removePhoto runs, so they name the same
        // photo.
        val photo = imagePagerAdapter.getPhoto(
            findViewById<ViewPager>(R.id.imageViewPager).getCurrentItem()
        )
        // Only files that report isLocalUploadFile are also handed to the delete view model;
        // others are only dropped from the list.
        if (photo.isLocalUploadFile()) {
            localUploadFileDeleteViewModel.removeFile(photo, true)
        }

        imagePagerAdapter.removePhoto(
            findViewById<ViewPager>(R.id.imageViewPager).getCurrentItem()
        )
        // The result is set after every deletion, so the caller still gets the shortened list when
        // the viewer is later closed with the close button.
        returnResult()
        // Example: with three photos on the last page, deleting leaves two, the pager moves to the
        // new last item and the texts show 2 of 2; deleting the only photo closes the viewer.
        if (imagePagerAdapter.isEmpty) {
            finish()
        } else {
            refreshPosition()
        }
    }

    private fun reportClosed() {
        ImageViewerNds.sendHeaderCancel()
    }

    private fun reportDeleteClicked() {
        ImageViewerNds.sendHeaderFileAdd()
    }

    private fun reportDownloadClicked() {
        ImageViewerNds.sendHeaderFileAddRepeat()
    }

    private fun handlePageChanged(position: Int) {
        // Example: moving from page 2 to page 1 sends a backward swipe event and stores 1; an
        // equal index sends nothing.
        if (currentPosition == position) {
            return
        } else if (currentPosition > position) {
            currentPosition = position
            reportPageMovedBackward()
        } else {
            currentPosition = position
            reportPageMovedForward()
        }
    }

    private fun reportPageMovedBackward() {
        ImageViewerNds.sendViewSwipeLeft()
    }

    private fun reportPageMovedForward() {
        ImageViewerNds.sendViewSwipeRight()
    }

    private fun readIntentExtras() {
        intent.getParcelableArrayListExtra<File>(EXTRA_IMAGE_FILE_LIST).let {
            // A missing list becomes an empty one, which leaves the pager empty with a total of 0.
            imageFileList = it ?: arrayListOf()
        }
        imageUri = intent.getStringExtra(EXTRA_IMAGE_URI) ?: ""
        includeDelete = intent.getBooleanExtra(EXTRA_IS_INCLUDE_DELETE, false)
    }

    private fun setupCloseButton() {
        findViewById<ImageView>(R.id.close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                reportClosed()
                finish()
            }
        })
    }

    private fun refreshPosition() {
        updatePositionText()
        updateTotalCount()
    }

    private fun setupDeleteVisibility() {
        // Hidden only when the launching intent did not ask for delete; until an image loads, the
        // button keeps the look given by the layout.
        if (!includeDelete) {
            findViewById<ImageView>(R.id.delete).gone()
        }
    }

    private fun setupDeleteButton() {
        // Enabled and made fully opaque here, after a load succeeds; setupDownloadButton does the
        // same for the download button.
        findViewById<ImageView>(R.id.delete).apply {
            isEnabled = true
            alpha = 1f
        }

        findViewById<ImageView>(R.id.delete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                reportDeleteClicked()
                showDeleteConfirm()
            }
        })
    }

    private fun setupDownloadButton() {
        findViewById<ImageView>(R.id.download).apply {
            isEnabled = true
            alpha = 1f
        }

        findViewById<ImageView>(R.id.download).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<ViewPager>(R.id.imageViewPager).let {
                    // The file is taken from the adapter at click time, so it follows the page
                    // being shown, not the page whose load enabled the button.
                    val file: File = imagePagerAdapter.getPhoto(it.currentItem)
                    FileDownloader.downloadFile(this@ImageViewerActivity, file)
                    reportDownloadClicked()
                }
            }
        })

    }

    private fun updatePositionText() {
        findViewById<TextView>(R.id.positionText).text =
            (findViewById<ViewPager>(R.id.imageViewPager).currentItem + 1).toString()
    }

    private fun returnResult() {
        // The launching intent is reused as the result, with its list extra overwritten by the
        // adapter's current photos.
        intent.putParcelableArrayListExtra(EXTRA_IMAGE_FILE_LIST, collectPhotos())
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Copied into a new ArrayList of Parcelable because that is the type
     * putParcelableArrayListExtra takes.
     */
    private fun collectPhotos(): ArrayList<Parcelable> {
        val result = ArrayList<Parcelable>()
        result.addAll(imagePagerAdapter.photos)
        return result
    }

    private fun setupStatusBar() {
        // Colors the status bar with the root layout's background so the two match.
        ApiCompatUtils.setStatusBarColor(this, findViewById<ConstraintLayout>(R.id.imageViewer).getBackgroundColor())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)

        readIntentExtras()
        initViews()
        setupStatusBar()
        // PublishProcessor keeps no past events, so only events emitted while this LiveData has an
        // active observer are handled.
        observeActions()
    }

    companion object {

        /**
         * Public because callers read the remaining list back from the result under this key.
         */
        const val EXTRA_IMAGE_FILE_LIST = "key_image_file_list"
        private const val EXTRA_IMAGE_URI = "key_image_uri"
        private const val EXTRA_IS_INCLUDE_DELETE = "key_is_include_delete"

        @JvmStatic
        @JvmOverloads
        fun createIntentWithDelete(
            context: Context,
            imageFileList: ArrayList<File>,
            imageUri: String,
            isIncludeDelete: Boolean = false
        ): Intent {
            val intent = Intent(context, ImageViewerActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_IMAGE_FILE_LIST, imageFileList)
            intent.putExtra(EXTRA_IMAGE_URI, imageUri)
            intent.putExtra(EXTRA_IS_INCLUDE_DELETE, isIncludeDelete)
            return intent
        }
    }
}
