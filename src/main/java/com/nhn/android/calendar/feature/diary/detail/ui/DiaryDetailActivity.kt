/*
 * Runs a diary editing screen made of a Compose view and a sticker picker fragment, and turns
 * one-shot events from DiaryDetailViewModel into Android calls: opening documents, launching file
 * upload, requesting location and finishing. Each LiveData observer acts on an event and then
 * calls the matching clear method, so the event is not handled again. Results from the upload and
 * image viewer screens come back through result launchers and are passed back to the view model.
 * On finishing, the diary date may be set as the activity result, which LastViewingDateContract
 * reads for the caller.
 */
package com.nhn.android.calendar.feature.diary.detail.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.extension.collectWithLifecycle
import com.nhn.android.calendar.core.common.support.extension.getParcelableArrayListExtraCompat
import com.nhn.android.calendar.core.common.support.extension.getSerializableCompat
import com.nhn.android.calendar.core.mobile.designsystem.theme.AppTheme
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.nds.NdsConstants.NdsAction
import com.nhn.android.calendar.core.mobile.nds.NdsConstants.NdsCategory
import com.nhn.android.calendar.core.mobile.nds.NdsConstants.NdsTarget
import com.nhn.android.calendar.core.mobile.nds.NdsLogger
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor
import com.nhn.android.calendar.core.network.monitor.NetworkMonitorImpl
import com.nhn.android.calendar.feature.diary.home.common.ui.DiaryHomeActivity
import com.nhn.android.calendar.feature.mobile.diary.detail.logic.DiaryDetailViewModel
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.FileUploadRequest
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.SaveStatus
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.StickerPickerUiState
import com.nhn.android.calendar.feature.mobile.file.document.logic.DocumentOpener
import com.nhn.android.calendar.feature.mobile.file.image.viewer.ui.ImageViewerActivity
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadActivity
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadResult
import com.nhn.android.calendar.feature.mobile.sticker.StickerFragment
import com.nhn.android.calendar.feature.mobile.sticker.StickerPickerType
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerViewModel
import com.nhn.android.calendar.legacy.location.LocationHelper
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.legacy.ui.util.ViewAnimationUtil
import dagger.hilt.android.AndroidEntryPoint
import databinding.DiaryDetailBinding
import mapper.toImageFile
import permission.PermissionType
import timber.log.Timber
import util.PermissionUtil
import views.gone
import views.visible
import java.time.LocalDate

@AndroidEntryPoint
class DiaryDetailActivity : Hilt_DiaryDetailActivity() {
    /**
     * Assigned in onCreate before any other method reads it; the status bar, listeners and sticker
     * picker all reach views through it.
     */
    private lateinit var binding: DiaryDetailBinding
    private val diaryDetailViewModel: DiaryDetailViewModel by viewModels()
    /**
     * Its selected sticker is observed and forwarded to diaryDetailViewModel.addSticker.
     */
    private val stickerViewModel: StickerViewModel by viewModels()

    /**
     * Built in onCreate from the application context and handed to the Compose screen.
     */
    private lateinit var networkMonitor: NetworkMonitor

    override fun getNdsCategory() = NdsCategory.DIARY_ADD

    /**
     * A null location string is dropped and a load failure is only logged, so the view model hears
     * only about successful loads.
     */
    private val locationHelper = LocationHelper(
        object : LocationHelper.Callback {
            override fun onLocationLoadFailed() {
                Timber.d("onLocationLoadFailed")
            }

            override fun onLocationLoaded(jsonStr: String?) {
                jsonStr?.let {
                    diaryDetailViewModel.updateLocation(it)
                }
            }
        },
    )

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val fileUploadLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onFileUploadResult,
        )

    private val imageViewerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onImageResult,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before initDiaryComposeView, whose content captures this monitor.
        networkMonitor = NetworkMonitorImpl(applicationContext)
        binding = DiaryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Needs binding.root for the insets controller, so it runs after inflation.
        applyStatusBarColor()

        initDiaryComposeView()
        setupClickListeners()
        observeViewModels()
    }

    private fun observeViewModels() {
        // A null event is ignored; an event with shouldOpen false is neither acted on nor cleared.
        diaryDetailViewModel.documentOpenEvent
            .observe(this) { documentResult ->
                documentResult ?: return@observe
                if (documentResult.shouldOpen) {
                    DocumentOpener.open(this, documentResult.document)
                    diaryDetailViewModel.clearDocumentOpenEvent()
                }
            }

        // Picker visibility comes from a flow rather than LiveData, with collection tied to the
        // STARTED lifecycle state.
        diaryDetailViewModel.stickerPickerUiState.collectWithLifecycle(
            this,
            Lifecycle.State.STARTED,
            ::showOrHideStickerPicker,
        )

        diaryDetailViewModel.fileUploadEvent
            .observe(this) { fileUploadState ->
                fileUploadState ?: return@observe
                // The request is launched and the event cleared only when shouldLaunch is set; a
                // null request inside is dropped by launchFileUpload.
                if (fileUploadState.shouldLaunch) {
                    launchFileUpload(fileUploadState.request)
                    diaryDetailViewModel.clearFileUploadEvent()
                }
            }

        // Comparing with true treats a null value the same as false.
        diaryDetailViewModel.requestLocationEvent
            .observe(this) { requestLocation ->
                if (requestLocation == true) {
                    checkLocationPermission()
                    diaryDetailViewModel.clearRequestLocationEvent()
                }
            }

        diaryDetailViewModel.finishEvent
            .observe(this) { requestFinish ->
                if (requestFinish == true) {
                    finishWithResult()
                    diaryDetailViewModel.clearFinishEvent()
                }
            }

        stickerViewModel.selectedSticker.observe(this) { sticker: StickerViewModel.Sticker? ->
            sticker ?: return@observe
            diaryDetailViewModel.addSticker(sticker.value)
        }
    }

    private fun applyStatusBarColor() {
        // Dark status bar icons are requested only when the theme background resolves to exactly
        // the light background colour; any other colour gives light icons.
        val backgroundColor = ContextCompat.getColor(this, R.color.theme_background)
        val isLightBackground =
            backgroundColor == ContextCompat.getColor(this, R.color.theme_light_background)
        window.statusBarColor = backgroundColor
        WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars =
            isLightBackground
    }

    @Deprecated("deprecated ActivityResult api")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results that DocumentOpener recognises as document results are forwarded; others
        // are left to the superclass.
        if (DocumentOpener.isDocumentResult(requestCode, resultCode)) {
            diaryDetailViewModel.onDocumentResult(requestCode, data)
        }
    }

    private fun setupClickListeners() {
        // The sticker fragment is attached here with the default request code, before any picker
        // state arrives.
        showStickerFragment()
        binding.closeButton.setOnClickListener { diaryDetailViewModel.onCloseClick() }
    }

    private fun showStickerFragment(requestCode: Int = STICKER_PICKER_REQUEST_CODE) {
        // replace swaps out any existing sticker fragment, so each call installs a fresh instance
        // carrying the given request code.
        supportFragmentManager.beginTransaction()
            .replace(
                binding.stickerFragmentContainer.id,
                StickerFragment.newInstance(StickerPickerType.DIARY_WRITE, requestCode),
            )
            .commit()
    }

    /**
     * When the diary state is not a DiaryResult, no result is set and the caller receives
     * Android's default RESULT_CANCELED.
     */
    private fun finishWithResult() {
        val diaryResult = getDiaryResult()

        if (diaryResult == null) {
            finish()
            return
        }

        if (shouldSaveViewingResult(diaryResult)) {
            setResultWithViewingDate(diaryResult)
        }

        finish()
    }

    /**
     * An eventId other than -1 or a SAVED status qualifies; for example eventId 42 returns true,
     * while eventId -1 with an unsaved status returns false.
     */
    private fun shouldSaveViewingResult(diaryResult: DiaryState.DiaryResult) =
        diaryResult.eventId != -1L ||
            diaryDetailViewModel.saveStatus == SaveStatus.SAVED

    private fun setResultWithViewingDate(diaryResult: DiaryState.DiaryResult) {
        val viewingDate = diaryResult.date
        val resultIntent = Intent().apply {
            // The key must match the one read in LastViewingDateContract.parseResult, or the
            // caller gets null.
            putExtra("lastViewingDate", viewingDate)
        }
        setResult(RESULT_OK, resultIntent)
    }

    /**
     * Returns null for any diary state other than DiaryResult.
     */
    private fun getDiaryResult(): DiaryState.DiaryResult? {
        val schedule = diaryDetailViewModel.diaryState as? DiaryState.DiaryResult

        return schedule
    }

    private fun showOrHideStickerPicker(state: StickerPickerUiState) {
        if (state.isVisible) {
            showStickerPicker(state.requestCode)
        } else {
            hideStickerPicker()
        }
    }

    private fun launchFileUpload(fileUploadRequest: FileUploadRequest?) {
        // A null request does nothing.
        fileUploadRequest ?: return
        val intent = FileUploadActivity.newIntent(
            this,
            fileUploadRequest.uploadType,
            fileUploadRequest.uploadTargetId,
            fileUploadRequest.uploadFiles,
            NdsCategory.DIARY_ADD,
        )
        fileUploadLauncher.launch(intent)
    }

    private fun startImageViewerActivity(
        imageFiles: List<FileResource>,
        selectedFile: FileResource,
    ) {
        // Each resource is converted to an image file and copied into an ArrayList for the intent,
        // with the selected file's id.
        val fileList = imageFiles.map { it.toImageFile() }
        val intent =
            ImageViewerActivity.newIntent(
                this,
                ArrayList(fileList),
                selectedFile.fileId,
                true,
            )
        imageViewerLauncher.launch(intent)
    }

    private fun checkLocationPermission() {
        val locationPermission = PermissionType.LOCATION
        // If permission is already granted, location is requested at once; otherwise it is
        // requested only from the grant callback, so a denial loads nothing.
        if (PermissionUtil.isGranted(locationPermission)) {
            locationHelper.requestLocation()
        } else {
            requestPermission(
                grantedAction = {
                    locationHelper.requestLocation()
                },
                permissionType = locationPermission,
            )
        }
    }

    private fun onFileUploadResult(result: ActivityResult) {
        // A cancelled result or a missing intent is ignored; a missing extra gives an empty list
        // that is still passed to the view model.
        if (result.resultCode != RESULT_OK) return
        val data = result.data ?: return
        val uploadedFiles =
            data.getParcelableArrayListExtraCompat(
                "uploadResult",
                FileUploadResult::class.java,
            ) ?: arrayListOf()
        diaryDetailViewModel.addUploadedFiles(uploadedFiles)
    }

    private fun showStickerPicker(requestCode: Int) {
        val container = binding.stickerContainer
        container.visible()
        showStickerFragment(requestCode)
        // The content view is animated from its current measured height after the container is
        // shown.
        ViewAnimationUtil.expand(binding.content, binding.content.height)
    }

    private fun hideStickerPicker() {
        val container = binding.stickerContainer
        // Returning early skips a collapse animation when the picker is already hidden.
        if (container.isGone) return

        // The container is hidden only in the completion callback, after the collapse finishes.
        ViewAnimationUtil.collapse(binding.content, binding.content.height) {
            binding.stickerContainer.gone()
        }
    }

    private fun onImageResult(result: ActivityResult) {
        // Same rules as the upload result: non-OK or missing data is ignored, and a missing extra
        // becomes an empty list.
        if (result.resultCode != RESULT_OK) return
        val data = result.data ?: return
        val files =
            data.getParcelableArrayListExtraCompat(
                "key_image_file_list",
                File::class.java,
            ) ?: arrayListOf()
        diaryDetailViewModel.updateImageFiles(files)
    }

    private fun initDiaryComposeView() {
        binding.composeView.setContent {
            AppTheme {
                // Navigating home starts DiaryHomeActivity, logs the event and finishes directly,
                // so no viewing-date result is set on this path.
                StickerPickerScreen(
                    networkMonitor = networkMonitor,
                    onOpenImage = ::startImageViewerActivity,
                    onNavigateHome = {
                        startActivity(
                            Intent(applicationContext, DiaryHomeActivity::class.java),
                        )
                        logDiaryAddEvent()
                        finish()
                    },
                )
            }
        }
    }

    // Reads back the last viewed date that this activity sets as its result.
    class LastViewingDateContract : ActivityResultContract<Intent, LocalDate?>() {
        /**
         * The input intent is returned unchanged, so callers build it with createIntent or
         * createIntentForEvent.
         */
        override fun createIntent(
            context: Context,
            input: Intent,
        ): Intent = input

        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ): LocalDate? {
            // Any result code other than RESULT_OK, or an intent without the date extra, gives
            // null.
            if (resultCode != Activity.RESULT_OK) return null
            return intent?.getSerializableCompat("lastViewingDate", LocalDate::class.java)
        }
    }

    companion object {
        /**
         * Used as the default request code for the initially attached sticker fragment.
         */
        private const val STICKER_PICKER_REQUEST_CODE = 501

        /**
         * JvmOverloads generates a Java overload without navigateFromDiaryHome, which defaults to
         * false here.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            date: LocalDate,
            navigateFromDiaryHome: Boolean = false,
        ): Intent = Intent(context, DiaryDetailActivity::class.java).apply {
            // The date is stored as an epoch day Long, so 1970-01-02 becomes 1.
            putExtra("isStartWithId", false)
            putExtra("date", date.toEpochDay())
            putExtra("navigateFromDiaryHome", navigateFromDiaryHome)
        }

        /**
         * Opens an existing diary by event id; unlike createIntent, navigateFromDiaryHome defaults
         * to true.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntentForEvent(
            context: Context,
            eventId: Long,
            navigateFromDiaryHome: Boolean = true,
        ): Intent = Intent(context, DiaryDetailActivity::class.java).apply {
            putExtra("isStartWithId", true)
            putExtra("diaryEventId", eventId)
            putExtra("navigateFromDiaryHome", navigateFromDiaryHome)
        }
    }

    /**
     * Sends an edit action on the diary collection target under the DIARY_ADD category; it is
     * called only from the navigate-home path.
     */
    private fun logDiaryAddEvent() {
        NdsLogger.sendEvent(
            category = NdsCategory.DIARY_ADD,
            action = NdsAction.EDIT,
            target = NdsTarget.DIARY_COLLECT,
        )
    }
}
