/*
 * Shows the image attachments passed in through the intent as a full-screen swipeable pager, with
 * a page counter, a close button, an optional album button and a "more" menu for download and
 * delete. onCreate first reads the extras into fields, then builds the pager from them, so
 * readIntentExtras must run before initViews. The more button becomes usable only after
 * ImageViewerViewModel reports THUMBNAIL_LOAD_SUCCESS, and that view model's IMAGE_CLICKED action
 * toggles the top overlay. Downloads go through FileAttachmentViewModel, whose events drive a
 * progress indicator and the result messages. Each delete writes the remaining files back into the
 * intent and sets it as a RESULT_OK result for the caller.
 */
package com.nhn.android.calendar.feature.mobile.file.image.viewer.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.common.support.extension.getParcelableArrayListExtraCompat
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.permission.PermissionAllowTask
import com.nhn.android.calendar.core.mobile.ui.extension.applyInsetsAsPadding
import com.nhn.android.calendar.core.mobile.ui.extension.applyStatusBarColor
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.core.mobile.ui.extension.show
import com.nhn.android.calendar.feature.mobile.file.R
import com.nhn.android.calendar.feature.mobile.file.databinding.ActivityImageViewerBinding
import com.nhn.android.calendar.feature.mobile.file.document.logic.FileAttachmentViewModel
import com.nhn.android.calendar.feature.mobile.file.document.logic.FileAttachmentViewModel.FileDownloadEvent
import com.nhn.android.calendar.feature.mobile.file.image.viewer.logic.ImageViewerEntryPoint
import com.nhn.android.calendar.feature.mobile.file.image.viewer.logic.ImageViewerMoreMenu
import com.nhn.android.calendar.feature.mobile.file.image.viewer.logic.ImageViewerNds
import com.nhn.android.calendar.feature.mobile.file.image.viewer.logic.ImageViewerViewModel
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.legacy.ui.file.FileDownloadUiUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

@AndroidEntryPoint
class ImageViewerActivity : Hilt_ImageViewerActivity() {

    /**
     * Assigned in onCreate before any other method touches the views.
     */
    private lateinit var binding: ActivityImageViewerBinding

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    private val imageViewerViewModel: ImageViewerViewModel by viewModels()
    private val fileAttachmentViewModel: FileAttachmentViewModel by viewModels()
    private lateinit var imagePagerAdapter: ImagePagerAdapter

    /**
     * Filled from the intent extra, or empty when the extra is missing. It is handed to the
     * adapter once; after that, deletions and results read the adapter's items rather than this
     * field.
     */
    private var imageFiles = ArrayList<File>()
    /**
     * The URI of the image to open first, or empty when the extra is missing.
     */
    private var imageUri = ""
    private var includeDelete = false
    /**
     * Replaced in readIntentExtras; it decides whether the album button shows and which more-menu
     * entries exist.
     */
    private var entryPoint: ImageViewerEntryPoint = ImageViewerEntryPoint.getDefault()
    private var focusDate = ""
    /**
     * The last selected page index, kept so trackPageDirection can compare the old and new pages.
     */
    private var currentPage = 0
    /**
     * The order here is the order of the dialog rows, so the clicked row index maps straight back
     * into this list.
     */
    private var moreMenus: List<ImageViewerMoreMenu> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The navigation bar is transparent, and the dark style keeps its icons readable over the
        // dark viewer.
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        binding = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extras must be read before initViews, because the pager, the album button and the
        // menu are all built from those fields.
        readIntentExtras()
        initViews()
        setUpStatusBar()
        observeViewModels()
        // Pads the top overlay by the status bar inset, so that the close button and the counter
        // are not drawn under the status bar.
        setUpEdgeToEdge()
    }

    private fun initViews() {
        setUpViewPager()
        updatePageCounter()
        setUpCloseButton()
        setUpAlbumButton()
    }

    private fun setUpViewPager() {
        binding.imageViewPager.apply {
            // The callback is registered before the adapter is set and before the jump to the
            // start page.
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        updatePageCounter(position)
                        trackPageDirection(position)
                    }
                },
            )

            imagePagerAdapter = ImagePagerAdapter(this@ImageViewerActivity).also { adapter ->
                adapter.setItems(imageFiles)
            }

            adapter = imagePagerAdapter

            // currentPage is set before setCurrentItem. A selection event raised by that jump then
            // finds currentPage equal to the position and logs no swipe.
            currentPage = imagePagerAdapter.indexOfUri(imageUri)

            // Keeps one built page on each side of the visible one.
            offscreenPageLimit = 1

            setCurrentItem(currentPage, false)
        }
    }

    /**
     * Defaults to the pager's current item. The counter is one-based: position 0 of 5 items
     * formats with 1 and 5.
     */
    private fun updatePageCounter(position: Int = binding.imageViewPager.currentItem) {
        binding.countText.apply {
            text = getString(
                R.string.image_viewer_page_count,
                position + 1,
                imagePagerAdapter.itemCount,
            )
        }
    }

    private fun setUpCloseButton() {
        binding.close.setOnClickListener {
            logCloseClicked()
            finish()
        }
    }

    private fun setUpAlbumButton() {
        // The album button needs both the entry point's permission and the remote config switch.
        // Otherwise it is hidden and gets no listener.
        if (entryPoint.showsAlbumButton && MobileRemoteConfig.isPhotoAlbumConfigEnabled) {
            binding.album.setOnClickListener {
                navigateToCalendar()
            }
        } else {
            binding.album.hide()
        }
    }

    /**
     * Runs on every thumbnail load success; it re-enables the button, restores full opacity and
     * sets the listener again.
     */
    private fun enableActionButton() {
        binding.more.apply {
            isEnabled = true
            alpha = 1.0f
            setOnClickListener {
                showMoreMenuDialog()
            }
        }
    }

    private fun showMoreMenuDialog() {
        logMoreMenuOpened()
        // Labels are built in moreMenus order, so `which` in the click handler indexes the same
        // menu.
        val items = moreMenus.map { menu -> getString(menu.menuTextResId) }.toTypedArray()
        AlertDialog.Builder(this, R.style.SingleChoiceDialog)
            .setItems(items) { _, which ->
                handleMoreMenuAction(moreMenus[which])
            }
            .create()
            .show()
    }

    private fun handleMoreMenuAction(menu: ImageViewerMoreMenu) {
        when (menu) {
            ImageViewerMoreMenu.DOWNLOAD -> onDownloadRequested()
            ImageViewerMoreMenu.DELETE -> onDeleteRequested()
        }
    }

    private fun toggleOverlay() {
        if (binding.overlayTop.visibility == View.VISIBLE) {
            binding.overlayTop.hide()
        } else {
            binding.overlayTop.show()
        }
    }

    private fun onDownloadRequested() {
        // The file is taken when the menu entry is chosen, before the permission step. Swiping
        // during the permission prompt therefore does not change which file is downloaded.
        val currentFile = imagePagerAdapter.getItem(binding.imageViewPager.currentItem)
        requestPermission(
            object : PermissionAllowTask {
                override fun allow(context: Context) {
                    fileAttachmentViewModel.downloadFile(this@ImageViewerActivity, currentFile)
                    // This is logged as soon as the download is started, not when a Completed
                    // event arrives.
                    logDownloadCompleted()
                }
            },
            AppPermission.OPEN_FILE,
        )
    }

    private fun onDeleteRequested() {
        logDeleteRequested()
        showDeleteConfirmDialog()
    }

    /**
     * Only the positive button deletes; cancel just closes the dialog.
     */
    private fun showDeleteConfirmDialog() {
        AlertDialog.Builder(this, R.style.CommonDialog)
            .setMessage(R.string.file_delete_confirm)
            .setPositiveButton(R.string.confirm) { _, _ -> deleteCurrentImage() }
            .setNegativeButton(R.string.cancel, null)
            .create()
            .show()
    }

    private fun deleteCurrentImage() {
        val currentFile = imagePagerAdapter.getItem(binding.imageViewPager.currentItem)

        // saveFileAsync(currentFile, true) is called only for local uploads; other files are only
        // removed from the list.
        if (currentFile.isLocalUpload) {
            fileAttachmentViewModel.saveFileAsync(currentFile, true)
        }

        // The item is removed at the pager's current index, which is the same index used to pick
        // currentFile above.
        imagePagerAdapter.removeItem(binding.imageViewPager.currentItem)

        // The result is refreshed after every delete, so the caller gets the remaining list
        // however the viewer is closed afterwards.
        setResultFiles()

        // Deleting the last image closes the viewer. Otherwise the counter is recomputed from the
        // pager's current item and the new item count, so 3 images become "x of 2".
        if (imagePagerAdapter.isEmpty()) {
            finish()
        } else {
            updatePageCounter()
        }
    }

    private fun navigateToCalendar() {
        logNavigateToCalendar()
        val currentFile = imagePagerAdapter.getItem(binding.imageViewPager.currentItem)
        // focusDate is the ISO date the caller passed, or empty, which opens with no date. The
        // navigator sends the String as the selectedDate extra; its Int is intent flags.
        calendarNavigator.startScheduleDetail(
            this,
            currentFile.eventId,
            0,
            focusDate,
        )
        // The viewer closes after handing off to the schedule detail screen.
        finish()
    }

    private fun observeViewModels() {
        // A null action is ignored.
        imageViewerViewModel.actions.observe(this) { action ->
            when (action) {
                ImageViewerViewModel.ACTION.THUMBNAIL_LOAD_SUCCESS -> enableActionButton()
                ImageViewerViewModel.ACTION.IMAGE_CLICKED -> toggleOverlay()
                null -> Unit
            }
        }

        // Collection is tied to this activity's lifecycle. Every terminal event dismisses the
        // progress before it shows its own snackbar or dialog.
        fileAttachmentViewModel.downloadEvents.collectLatestInLifecycle(this) { event ->
            when (event) {
                null -> Unit
                is FileDownloadEvent.Loading -> FileDownloadUiUtils.showProgress(this)
                is FileDownloadEvent.Completed -> {
                    FileDownloadUiUtils.dismissProgress(this)
                    FileDownloadUiUtils.showDownloadCompleteSnackbar(this, event.file)
                }
                is FileDownloadEvent.FileNotFound -> {
                    FileDownloadUiUtils.dismissProgress(this)
                    FileDownloadUiUtils.showFileNotFoundDialog(this)
                }
                is FileDownloadEvent.DownloadFail -> {
                    FileDownloadUiUtils.dismissProgress(this)
                    FileDownloadUiUtils.showDownloadFailSnackbar(this, event.file)
                }
            }
        }
    }

    private fun setUpStatusBar() {
        val window = window
        // Takes the status bar color from the root background when that background is a plain
        // ColorDrawable, and falls back to black otherwise.
        val statusBarColor = (binding.rootLayout.background as? ColorDrawable)?.color ?: Color.BLACK
        applyStatusBarColor(window, statusBarColor)
    }

    private fun setUpEdgeToEdge() {
        binding.overlayTop.applyInsetsAsPadding(WindowInsetsCompat.Type.statusBars())
    }

    private fun setResultFiles() {
        // The launching intent is reused as the result, with its file list replaced under the same
        // public key that callers read.
        intent.putParcelableArrayListExtra(IMAGE_FILE_LIST_KEY, collectCurrentFiles())
        setResult(RESULT_OK, intent)
    }

    /**
     * Copies the adapter's current items into a Parcelable list so they can be put into the
     * intent.
     */
    private fun collectCurrentFiles(): ArrayList<Parcelable> {
        return arrayListOf<Parcelable>().apply {
            addAll(imagePagerAdapter.getItems())
        }
    }

    private fun readIntentExtras() {
        // Missing extras fall back to an empty list, an empty URI, false, the entry point from a
        // null name, and an empty focus date.
        imageFiles = intent.getParcelableArrayListExtraCompat(IMAGE_FILE_LIST_KEY, File::class.java) ?: ArrayList()
        imageUri = intent.getStringExtra(IMAGE_URI_KEY) ?: ""
        includeDelete = intent.getBooleanExtra(INCLUDE_DELETE_KEY, false)
        entryPoint = ImageViewerEntryPoint.fromName(intent.getStringExtra(ENTRY_POINT_KEY))
        focusDate = intent.getStringExtra(FOCUS_DATE_KEY).orEmpty()
        // Computed last, because it depends on both entryPoint and includeDelete read above.
        moreMenus = entryPoint.moreMenus(includeDelete)
    }

    private fun logCloseClicked() {
        ImageViewerNds.logCancelClick()
    }

    private fun logDownloadCompleted() {
        ImageViewerNds.logDownloadClick()
    }

    private fun logDeleteRequested() {
        ImageViewerNds.logDeleteClick()
    }

    private fun logNavigateToCalendar() {
        ImageViewerNds.logAlbumClick()
    }

    private fun logMoreMenuOpened() {
        ImageViewerNds.logMoreClick()
    }

    private fun logPagedBackward() {
        ImageViewerNds.logSwipeLeft()
    }

    private fun logPagedForward() {
        ImageViewerNds.logSwipeRight()
    }

    // Logs the swipe direction whenever the selected page changes.
    private fun trackPageDirection(position: Int) {
        // A repeated selection of the same page logs nothing.
        if (currentPage == position) {
            return
        }

        // A smaller index counts as backward: moving from page 3 to 2 logs a backward swipe, and
        // moving from 2 to 3 logs a forward one.
        if (currentPage > position) {
            currentPage = position
            logPagedBackward()
        } else {
            currentPage = position
            logPagedForward()
        }
    }

    companion object {
        /**
         * Public so that callers can read the edited file list from the result intent.
         */
        const val IMAGE_FILE_LIST_KEY = "key_image_file_list"
        private const val IMAGE_URI_KEY = "key_image_uri"
        private const val INCLUDE_DELETE_KEY = "key_is_include_delete"
        private const val ENTRY_POINT_KEY = "key_entry_point"
        private const val FOCUS_DATE_KEY = "key_focus_date"

        /**
         * Opens the viewer without the delete option and without a focus date.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            imageFileList: ArrayList<File>,
            imageUri: String,
            entryPoint: ImageViewerEntryPoint,
        ): Intent {
            return createIntent(
                context = context,
                imageFileList = imageFileList,
                imageUri = imageUri,
                includeDelete = false,
                entryPoint = entryPoint,
                date = null,
            )
        }

        /**
         * Opens the viewer with a chosen delete option but no focus date.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            imageFileList: ArrayList<File>,
            imageUri: String,
            includeDelete: Boolean,
            entryPoint: ImageViewerEntryPoint,
        ): Intent {
            return createIntent(
                context = context,
                imageFileList = imageFileList,
                imageUri = imageUri,
                includeDelete = includeDelete,
                entryPoint = entryPoint,
                date = null,
            )
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            imageFileList: ArrayList<File>,
            imageUri: String,
            includeDelete: Boolean,
            entryPoint: ImageViewerEntryPoint,
            date: LocalDate?,
        ): Intent {
            // The full overload; the other two delegate here.
            return Intent(context, ImageViewerActivity::class.java).apply {
                putParcelableArrayListExtra(IMAGE_FILE_LIST_KEY, imageFileList)
                putExtra(IMAGE_URI_KEY, imageUri)
                putExtra(INCLUDE_DELETE_KEY, includeDelete)
                // The entry point travels as its enum name and is read back with
                // ImageViewerEntryPoint.fromName.
                putExtra(ENTRY_POINT_KEY, entryPoint.name)
                // A date is stored in ISO yyyy-MM-dd form; a null date is stored as an empty
                // string.
                putExtra(FOCUS_DATE_KEY, date?.format(DateTimeFormatter.ISO_LOCAL_DATE).orEmpty())
            }
        }
    }
}
