/*
 * Hosts the diary detail screen: a Compose view draws the diary from DiaryDetailViewModel, and an
 * XML container holds a sticker picker fragment that slides in and out. The activity watches
 * view-model state through LiveData and a lifecycle-bound flow. It reacts by opening the image
 * picker or the file upload screen, loading location weather, or closing. After each one-shot
 * action it calls the matching hide, clear or dismiss method on the view model. Results from the
 * upload and image viewer screens come back through activity-result launchers and go into the view
 * model, while callers build start intents with the companion factories and read the last viewed
 * date through StartDiaryDetail.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.common.support.extension.getParcelableArrayListExtraCompat
import com.nhn.android.calendar.core.common.support.extension.getSerializableExtraCompat
import com.nhn.android.calendar.core.mobile.data.mapper.toLegacyFile
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.permission.isGranted
import com.nhn.android.calendar.core.mobile.ui.extension.applyInsetsAsPadding
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.core.mobile.ui.extension.show
import com.nhn.android.calendar.core.network.monitor.ConnectivityManagerNetworkMonitor
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor
import com.nhn.android.calendar.feature.mobile.diary.detail.databinding.ActivityDiaryDetailBinding
import com.nhn.android.calendar.feature.mobile.diary.detail.logic.DiaryDetailViewModel
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailEditState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.FileUploadTargetData
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.FileUploadUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.ImagePickerUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.StickerPickerUiState
import com.nhn.android.calendar.feature.mobile.file.document.logic.FilePickerImpl
import com.nhn.android.calendar.feature.mobile.file.image.viewer.logic.ImageViewerEntryPoint
import com.nhn.android.calendar.feature.mobile.file.image.viewer.ui.ImageViewerActivity
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadActivity
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadResult
import com.nhn.android.calendar.feature.mobile.sticker.StickerMainFragment
import com.nhn.android.calendar.feature.mobile.sticker.StickerStartRoute
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerSelectionViewModel
import com.nhn.android.calendar.legacy.location.LocationCodeLoader
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.legacy.ui.util.StickerAnimationUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject
import timber.log.Timber

@Suppress("TooManyFunctions")
@AndroidEntryPoint
class DiaryDetailActivity : Hilt_DiaryDetailActivity() {

    /**
     * Read only inside the Compose feed-click handler, so it is used after injection during
     * onCreate.
     */
    @Inject
    lateinit var navigator: CalendarNavigator

    /**
     * Both lateinit fields are assigned in onCreate before any view or Compose setup reads them;
     * touching either one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDiaryDetailBinding
    private lateinit var networkMonitor: NetworkMonitor

    /**
     * Activity-scoped, so the same instance survives configuration changes and keeps the edit and
     * picker state.
     */
    private val viewModel by viewModels<DiaryDetailViewModel>()
    /**
     * Its selection LiveData delivers the sticker chosen in the picker; each non-null value is
     * forwarded to viewModel.selectSticker.
     */
    private val stickerSelectionViewModel by viewModels<StickerSelectionViewModel>()

    /**
     * Result launchers have to be registered before the activity reaches STARTED, and a field
     * initializer meets that rule.
     */
    private val fileUploadLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        handleUploadResult(result)
    }

    private val imageViewerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        handleImageFilesResult(result)
    }

    /**
     * The listener reaches viewModel only when a callback fires, after load() has been called, so
     * referencing the lazy delegate from a field initializer is fine.
     */
    private val locationCodeLoader = LocationCodeLoader(object : LocationCodeLoader.OnLocationCodeLoadedListener {
        override fun onLocationCodeLoaded(code: String) {
            viewModel.loadWeather(code)
        }

        override fun onLocationCodeFailed() {
            Timber.d("onLocationLoadFailed")
        }
    })

    /**
     * The order matters: networkMonitor and binding must exist before initDiaryComposeView, and
     * the views must be set up before observers start handling state that touches them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        networkMonitor = ConnectivityManagerNetworkMonitor(applicationContext)
        binding = ActivityDiaryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initDiaryComposeView()
        setupClickListeners()
        observeViewModels()

        applyStickerContainerInsets()
    }

    override fun getNdsScreen(): NdsEvents.Screen = NdsEvents.Screen.DIARY_ADD

    /**
     * Legacy result path for FilePickerImpl; a granted result starts the upload with the returned
     * data, and request code 43 without a grant only asks the view model to report any pending
     * error.
     */
    @Deprecated("deprecated ActivityResult api")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (FilePickerImpl.isPermissionGranted(requestCode, resultCode)) {
            viewModel.startFileUpload(requestCode, data)
        } else if (requestCode == 43) {
            viewModel.notifyErrorIfPending()
        }
    }

    /**
     * With edge-to-edge enabled, the sticker panel uses the window insets as padding so it stays
     * clear of the system bars.
     */
    private fun applyStickerContainerInsets() {
        binding.stickerContainer.apply { applyInsetsAsPadding() }
    }

    /**
     * Runs for each emission of stickerPickerState while the activity is at least STARTED.
     */
    private fun showOrHideStickerPicker(state: StickerPickerUiState) {
        if (state.isStickerPickerVisible) {
            showStickerPicker(state.currentStickerId)
        } else {
            hideStickerContainer()
        }
    }

    /**
     * Puts a fresh picker fragment, opened at stickerId, into the container, then slides the
     * content panel in from an offset equal to its own height.
     */
    private fun showStickerPicker(stickerId: Int) = with(binding) {
        stickerContainer.show()
        showStickerFragment(stickerId)
        binding.stickerMainContentContainer.run {
            StickerAnimationUtils.slideInFromOffset(this, height)
        }
    }

    /**
     * A null target means there is nothing to upload, so no screen opens.
     */
    private fun launchFileUpload(data: FileUploadTargetData?) {
        data ?: return

        val intent = FileUploadActivity.create(
            this@DiaryDetailActivity,
            data.calendarIdInPath,
            data.calendarOwnerId,
            data.filePickerItemList,
            NdsEvents.Screen.DIARY_ADD,
        )
        fileUploadLauncher.launch(intent)
    }

    /**
     * The viewer gets every file converted to the legacy File model, plus the URL of the tapped
     * image as its starting item.
     */
    private fun startImageViewerActivity(files: List<FileResource>, resource: FileResource) {
        val intent = ImageViewerActivity.createIntent(
            this@DiaryDetailActivity,
            ArrayList(files.map(FileResource::toLegacyFile)),
            resource.fileUrl,
            true,
            ImageViewerEntryPoint.DIARY,
        )

        imageViewerLauncher.launch(intent)
    }

    /**
     * A non-OK result or missing data is ignored; a missing extra becomes an empty list, so
     * addFileUploadResults always gets a list.
     */
    private fun handleUploadResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val intent = result.data ?: return
        val uploadResults = intent.getParcelableArrayListExtraCompat(
            name = "uploadResult",
            clazz = FileUploadResult::class.java,
        ) ?: arrayListOf()
        viewModel.addFileUploadResults(uploadResults)
    }

    /**
     * Outside the Success state the screen just finishes with the default RESULT_CANCELED, and
     * StartDiaryDetail then yields null; in the Success state a date result is set only when a
     * diary exists or was saved.
     */
    private fun closeScreen() {
        val uiState = currentUiSuccess()
        if (uiState == null) {
            finish()
            return
        }

        if (hasSavedOrDraft(uiState)) {
            setResultWithDate(uiState)
        }
        finish()
    }

    private fun currentUiSuccess(): DiaryDetailUiState.Success? {
        return viewModel.uiState as? DiaryDetailUiState.Success
    }

    /**
     * Returning early when the container is already GONE keeps the slide-out from replaying, and
     * the container is hidden only after the animation ends.
     */
    private fun hideStickerContainer() {
        if (binding.stickerContainer.visibility == View.GONE) return
        binding.stickerMainContentContainer.run {
            StickerAnimationUtils.slideToPositionY(this, height) {
                binding.stickerContainer.hide()
            }
        }
    }

    /**
     * The viewer returns the image list after its own changes, and this list replaces the view
     * model's image files.
     */
    private fun handleImageFilesResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val intent = result.data ?: return
        val updatedImageFiles = intent.getParcelableArrayListExtraCompat(
            name = "key_image_file_list",
            clazz = File::class.java,
        ) ?: arrayListOf()
        viewModel.updateImageFiles(updatedImageFiles)
    }

    /**
     * Wrapping the lambdas in remember keeps them stable across recompositions, so
     * DiaryDetailScreen does not get new callback instances each time.
     */
    private fun initDiaryComposeView() {
        binding.composeViewContainer.setContent {
            CalendarTheme {
                DiaryDetailScreen(
                    networkMonitor = networkMonitor,
                    model = viewModel,
                    onImageFileClick = remember { this::startImageViewerActivity },
                    onDiaryFeedClick = remember {
                        {
                            navigator.startTodoList(this@DiaryDetailActivity)
                            sendCollectNdsEvent()
                            finish()
                        }
                    },
                )
            }
        }
    }

    /**
     * Adds the picker fragment at startup with its default sticker, so the container already has
     * content before it is first shown.
     */
    private fun setupClickListeners() {
        // Initial sticker fragment show
        showStickerFragment()

        // Close sticker picker on background click
        binding.emptySpacerForSticker.setOnClickListener {
            viewModel.hideStickerPicker()
        }
    }

    /**
     * Example: a new diary carries diaryEventId -1, so it counts only once editState is SAVED; any
     * other id counts as an existing diary.
     */
    private fun hasSavedOrDraft(uiState: DiaryDetailUiState.Success): Boolean {
        return uiState.diaryEventId != -1L ||
            viewModel.editState == DiaryDetailEditState.SAVED
    }

    /**
     * Without location permission, the request goes out with load passed as the callback for a
     * grant.
     */
    private fun loadLocationWeather() {
        if (AppPermission.LOCATION.isGranted()) {
            locationCodeLoader.load()
        } else {
            requestPermission(
                { locationCodeLoader.load() },
                AppPermission.LOCATION,
            )
        }
    }

    /**
     * The LiveData observers follow this activity's lifecycle, and the sticker flow is collected
     * only while STARTED, with collectLatest dropping a handler that is still running when a newer
     * value arrives.
     */
    private fun observeViewModels() {
        viewModel.imagePickerState.observe(this) { state ->
            handleImagePickerState(state)
        }

        viewModel.stickerPickerState.collectLatestInLifecycle(
            lifecycleOwner = this,
            lifecycleState = Lifecycle.State.STARTED,
            collect = ::showOrHideStickerPicker,
        )

        viewModel.fileUploadState.observe(this) { uploadData ->
            handleFileUploadState(uploadData)
        }

        viewModel.calendarLoaded.observe(this) { isLoaded ->
            handleCalendarLoaded(isLoaded)
        }

        viewModel.errorState.observe(this) { hasError ->
            handleErrorState(hasError)
        }

        stickerSelectionViewModel.getSelectionLiveData().observe(this) { info ->
            handleSelectedSticker(info)
        }
    }

    private fun handleImagePickerState(state: ImagePickerUiState?) {
        state ?: return
        if (state.needToStartImagePicker) {
            // hideImagePicker follows the launch so the request can be reset; LiveData hands its
            // last value to a new observer after recreation, and an unreset request would open the
            // picker again.
            FilePickerImpl.openImagePicker(this, state.availableFileCount, null)
            viewModel.hideImagePicker()
        }
    }

    private fun handleFileUploadState(state: FileUploadUiState?) {
        state ?: return
        // Clearing after the launch keeps the same upload request from starting a second upload
        // screen.
        if (state.needToStartFileUpload) {
            launchFileUpload(state.fileUploadTargetData)
            viewModel.clearFileUploadState()
        }
    }

    private fun handleCalendarLoaded(isLoaded: Boolean?) {
        // Weather is loaded once per calendar-loaded signal, which is cleared right away.
        if (isLoaded == true) {
            loadLocationWeather()
            viewModel.clearCalendarLoaded()
        }
    }

    private fun handleErrorState(hasError: Boolean?) {
        // Shows the error by closing the screen, then dismisses it so a redelivered value does not
        // close it again.
        if (hasError == true) {
            closeScreen()
            viewModel.dismissError()
        }
    }

    private fun handleSelectedSticker(info: StickerSelectionViewModel.SelectedStickerInfo?) {
        if (info == null) return
        viewModel.selectSticker(info.getStickerData())
    }

    /**
     * Uses replace, not add, so repeated calls leave a single picker fragment; the commit runs
     * asynchronously.
     */
    private fun showStickerFragment(stickerId: Int = 501) {
        supportFragmentManager.beginTransaction()
            .replace(
                binding.stickerFragmentContainerView.id,
                StickerMainFragment.newInstance(StickerStartRoute.DIARY_WRITE, stickerId),
            )
            .commit()
    }

    private fun sendCollectNdsEvent() {
        Nds.sendEvent(
            screen = NdsEvents.Screen.DIARY_ADD,
            category = NdsEvents.Category.EDIT,
            action = NdsEvents.Action.DIARY_COLLECT,
        )
    }

    /**
     * Written under "lastViewingDate", the same key StartDiaryDetail.parseResult reads as a
     * LocalDate.
     */
    private fun setResultWithDate(uiState: DiaryDetailUiState.Success) {
        val intent = Intent().putExtra("lastViewingDate", uiState.date)
        setResult(RESULT_OK, intent)
    }

    /**
     * Passes the caller's intent through unchanged, normally one built by the companion factories;
     * the result is null for any non-OK code or a missing date extra.
     */
    class StartDiaryDetail : ActivityResultContract<Intent, LocalDate?>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): LocalDate? {
            if (resultCode != RESULT_OK) return null
            return intent?.getSerializableExtraCompat(
                name = "lastViewingDate",
                clazz = LocalDate::class.java,
            )
        }
    }

    companion object {
        /**
         * JvmOverloads lets Java callers leave out navigateFromDiaryHome, which defaults to false
         * for the date entry and true for the id entry.
         */
        @JvmStatic
        @JvmOverloads
        fun getDiaryStartWithDateIntent(
            context: Context,
            date: LocalDate,
            navigateFromDiaryHome: Boolean = false,
        ): Intent {
            return Intent(context, DiaryDetailActivity::class.java).apply {
                putExtra("isStartWithId", false)
                // The date is stored as an epoch-day Long, so 1970-01-02 becomes 1.
                putExtra("date", date.toEpochDay())
                putExtra("navigateFromDiaryHome", navigateFromDiaryHome)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun getDiaryStartWithIdIntent(
            context: Context,
            diaryEventId: Long,
            navigateFromDiaryHome: Boolean = true,
        ): Intent {
            return Intent(context, DiaryDetailActivity::class.java).apply {
                // Marks the id entry so the screen can tell it from the date-based one, which puts
                // false under the same key.
                putExtra("isStartWithId", true)
                putExtra("diaryEventId", diaryEventId)
                putExtra("navigateFromDiaryHome", navigateFromDiaryHome)
            }
        }
    }
}
