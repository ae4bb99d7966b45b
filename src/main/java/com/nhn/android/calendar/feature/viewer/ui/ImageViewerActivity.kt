/*
 * Shows a swipeable full-screen pager of image File objects passed in the launch intent, opening
 * at the file whose URI matches the given image URI. onCreate inflates the binding, reads the
 * extras, builds the pager and counters, and then listens to two view models. ViewerViewModel
 * events enable the share and delete buttons and toggle the overlay. FileViewModel events are
 * handed to FileActions. After each delete, the files still in the pager are written back into the
 * intent as the OK result, and the screen finishes once no page is left.
 */
package com.nhn.android.calendar.feature.viewer.ui

import analytics.ImageViewerAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.permission.PermissionType
import com.nhn.android.calendar.core.common.support.extension.collectWithLifecycle
import com.nhn.android.calendar.db.model.File
import com.nhn.android.calendar.feature.base.ui.BaseActivity
import com.nhn.android.calendar.feature.base.ui.ViewModelKey
import com.nhn.android.calendar.feature.detail.file.logic.FileActions
import com.nhn.android.calendar.feature.detail.file.logic.FileViewModel
import com.nhn.android.calendar.feature.viewer.logic.ViewerViewModel
import com.nhn.android.calendar.support.extensions.backgroundColor
import com.nhn.android.calendar.support.extensions.gone
import com.nhn.android.calendar.support.extensions.visible
import com.nhn.android.calendar.support.util.StatusBarUtils
import com.nhn.android.calendar.support.viewmodel.viewModels
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import databinding.ViewerBinding
import permission.PermissionListener

class ImageViewerActivity : BaseActivity() {
    private lateinit var binding: ViewerBinding
    /**
     * Last page index seen by the page-change logging. It is seeded from the initial URI, so the
     * first onPageSelected for that same page logs nothing.
     */
    private var currentPosition = 0

    private lateinit var imagePagerAdapter: ImagePagerAdapter

    private val viewerViewModel: ViewerViewModel by viewModels()

    private val fileViewModel: FileViewModel by viewModels()

    /**
     * Read from the launch extras; when false, the delete button is hidden.
     */
    private var includeDelete = false
    private var imageFiles = arrayListOf<File>()
    private var initialImageUri: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        initViews()
        applyBackground()
        observeEvents()
    }

    /**
     * Flips the overlay group between gone and visible on each image tap.
     */
    private fun toggleOverlay() {
        binding.overlayGroup.apply {
            if (isVisible) binding.overlayGroup.gone() else binding.overlayGroup.visible()
        }
    }

    /**
     * Copies the adapter's current files into a Parcelable list, which is the form
     * putParcelableArrayListExtra accepts.
     */
    private fun collectResultFiles() = arrayListOf<Parcelable>().apply {
        addAll(imagePagerAdapter.files())
    }

    private fun observeEvents() {
        viewerViewModel.events().observe(
            this,
        ) { event ->
            when (event) {
                ViewerViewModel.ViewerEvent.THUMBNAIL_LOAD_SUCCESS -> {
                    enableShareButton()
                    enableDeleteButton()
                }
                ViewerViewModel.ViewerEvent.IMAGE_CLICKED -> {
                    toggleOverlay()
                }
                else -> Unit
            }
        }
        // Open, error and share events call FileActions.prepare before acting, while a completed
        // delete goes straight to finishAfterDelete.
        fileViewModel.events().collectWithLifecycle(this) { event ->
            when (event) {
                is FileViewModel.FileViewModelEvent.Deleted -> {
                    FileActions.finishAfterDelete(this)
                }
                is FileViewModel.FileViewModelEvent.OpenFile -> {
                    FileActions.prepare(this)
                    FileActions.openFile(this, event.file)
                }
                is FileViewModel.FileViewModelEvent.Error -> {
                    FileActions.prepare(this)
                    FileActions.showError(this)
                }
                is FileViewModel.FileViewModelEvent.ShareFile -> {
                    FileActions.prepare(this)
                    FileActions.shareFile(this, event.file)
                }
                else -> Unit
            }
        }
    }

    /**
     * Only files for which isLocalUpload() is true are deleted through the view model. Other files
     * are just dropped from the pager. The page is removed before setResultFiles, so the result
     * list leaves the deleted file out. The result is set before a possible finish, so the caller
     * still gets the remaining list when the last page is deleted.
     */
    private fun deleteCurrentFile() {
        val targetFile = imagePagerAdapter.fileAt(binding.viewPager.currentItem)
        if (targetFile.isLocalUpload()) {
            fileViewModel.deleteLocalFile(targetFile, isAnalyticsSendEnabled = true)
        }
        imagePagerAdapter.removeAt(binding.viewPager.currentItem)
        setResultFiles()
        if (imagePagerAdapter.isEmpty()) {
            finish()
        } else {
            updateUi()
        }
    }

    private fun logCloseClick() {
        ImageViewerAnalytics.sendCloseClick()
    }

    private fun logDeleteClick() {
        ImageViewerAnalytics.sendDeleteClick()
    }

    private fun logShareClick() {
        ImageViewerAnalytics.sendShareClick()
    }

    /**
     * Logs one event per real page change. For example, moving from 2 to 1 stores 1 and calls
     * logPageForward, moving from 1 to 2 calls logPageBackward, and reselecting 2 does nothing.
     */
    private fun onPageChangedLog(position: Int) {
        when {
            currentPosition == position -> return
            currentPosition > position -> {
                currentPosition = position
                logPageForward()
            }
            else -> {
                currentPosition = position
                logPageBackward()
            }
        }
    }

    private fun logPageForward() {
        ImageViewerAnalytics.sendPageForward()
    }

    private fun logPageBackward() {
        ImageViewerAnalytics.sendPageBackward()
    }

    private fun readIntentExtras() {
        // A missing list becomes empty and a missing URI becomes an empty string, so the pager
        // still builds without these extras.
        imageFiles = intent.getParcelableArrayListExtra(EXTRA_IMAGE_FILE_LIST) ?: arrayListOf()
        initialImageUri = intent.getStringExtra(EXTRA_IMAGE_URI) ?: ""
        includeDelete = intent.getBooleanExtra(EXTRA_IS_INCLUDE_DELETE, false)
    }

    private fun setupBackButton() {
        binding.close.setOnClickListener {
            logCloseClick()
            finish()
        }
    }

    /**
     * Reads imagePagerAdapter, so it must run only after setupPager has initialized that lateinit
     * field.
     */
    private fun updateUi() {
        updatePageCounter()
        updateTotalCount()
    }

    /**
     * This only ever hides the button and never shows it again.
     */
    private fun updateDeleteVisibility() {
        if (!includeDelete) binding.delete.gone()
    }

    /**
     * The button gets its click listener only here, on the thumbnail-load event, so before that
     * event taps do nothing from this code.
     */
    private fun enableDeleteButton() {
        binding.delete.apply {
            isEnabled = true
            alpha = 1.0f
            setOnClickListener {
                logDeleteClick()
                showDeleteConfirm()
            }
        }
    }

    private fun enableShareButton() {
        binding.share.apply {
            isEnabled = true
            alpha = 1.0f
            setOnClickListener {
                // The file is taken when the button is tapped, before the permission prompt. A
                // page swipe during the prompt therefore does not change which file is saved.
                val file = imagePagerAdapter.fileAt(binding.viewPager.currentItem)
                // The file is only handed to the view model once storage access is granted
                requestPermission(
                    object : PermissionListener {
                        override fun onPermissionGranted(context: Context) {
                            fileViewModel.saveFile(this@ImageViewerActivity, file)
                            logShareClick()
                        }
                    },
                    PermissionType.OPEN_FILE,
                )
            }
        }
    }

    private fun updatePageCounter() {
        // ViewPager2 items are zero-based, while the counter is one-based: item 0 shows "1".
        binding.currentIndex.text = String.format("%d", binding.viewPager.currentItem + 1)
    }

    private fun setResultFiles() {
        // Reuses the launching intent and overwrites its file-list extra. This key is public, so
        // the caller can read the same key back from the result.
        intent.putParcelableArrayListExtra(
            EXTRA_IMAGE_FILE_LIST,
            collectResultFiles(),
        )
        setResult(Activity.RESULT_OK, intent)
    }

    private fun applyBackground() {
        // Colors the status bar with the viewer's background so the two match.
        StatusBarUtils.setStatusBarColor(this, binding.imageViewer.backgroundColor)
    }

    private fun updateTotalCount() {
        binding.totalCount.text = imagePagerAdapter.itemCount.toString()
    }

    private fun setupPager() {
        binding.viewPager.apply {
            // The callback is registered before the adapter is attached, so the selection made at
            // the end of this block also reaches it.
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        binding.currentIndex.text = String.format("%d", position + 1)
                        onPageChangedLog(position)
                    }
                },
            )
            imagePagerAdapter = ImagePagerAdapter(this@ImageViewerActivity).apply {
                setFiles(imageFiles)
                adapter = this
            }
            // Becomes the starting page and the baseline for onPageChangedLog.
            currentPosition = imagePagerAdapter.positionOf(initialImageUri)
            // Keeps one page on each side of the visible one built and ready.
            offscreenPageLimit = 1
            // Passing false jumps to the page without a scroll animation.
            setCurrentItem(currentPosition, false)
        }
    }

    /**
     * setupPager must come first, because the following calls use the adapter it creates.
     */
    private fun initViews() {
        setupPager()
        updateUi()
        setupBackButton()
        updateDeleteVisibility()
    }
    /**
     * The file is deleted only on the positive button. The negative button has no listener and
     * simply closes the dialog.
     */
    private fun showDeleteConfirm() {
        AlertDialog.Builder(
            this,
            R.style.CommonDialog,
        ).setMessage(
            R.string.file_delete_confirm,
        ).setPositiveButton(
            R.string.confirm,
        ) { _, _ ->
            deleteCurrentFile()
        }.setNegativeButton(
            R.string.cancel,
            null,
        ).create().show()
    }

    companion object {
        /**
         * Public because the same key carries both the incoming list and the list returned in the
         * result intent.
         */
        const val EXTRA_IMAGE_FILE_LIST = "key_image_file_list"
        private const val EXTRA_IMAGE_URI = "key_image_uri"
        private const val EXTRA_IS_INCLUDE_DELETE = "key_is_include_delete"

        /**
         * With JvmOverloads, Java callers also get a three-argument overload in which
         * includeDelete is false.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            imageFileList: ArrayList<File>,
            imageUri: String,
            includeDelete: Boolean = false,
        ): Intent =
            Intent(context, ImageViewerActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_IMAGE_FILE_LIST, imageFileList)
                putExtra(EXTRA_IMAGE_URI, imageUri)
                putExtra(EXTRA_IS_INCLUDE_DELETE, includeDelete)
            }
    }

    /**
     * Dagger module that adds ViewerViewModel and FileViewModel to a multibound ViewModel map,
     * each under its own class as the key.
     */
    @Module
    abstract class ViewerModule {
        @Binds
        @ViewModelKey(ViewerViewModel::class)
        @IntoMap
        abstract fun bindViewerViewModel(viewModel: ViewerViewModel): ViewModel

        @Binds
        @ViewModelKey(FileViewModel::class)
        @IntoMap
        abstract fun bindFileViewModel(viewModel: FileViewModel): ViewModel
    }
}
