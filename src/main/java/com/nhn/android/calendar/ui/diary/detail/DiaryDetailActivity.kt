/*
 * Hosts the diary detail screen: a Compose view inside a view-binding layout, plus a sticker
 * picker panel and a save button. User actions go to DiaryDetailViewModel, and the activity reacts
 * to its one-shot events by launching file upload, file attach, the image viewer or a location
 * request, then reporting each event as handled. Results from those screens come back through the
 * registered launchers, or through onActivityResult for file attach, and are passed back to the
 * view model. On finish, a saved diary returns its date to the caller, which
 * ViewingDateResultContract reads.
 */
package com.nhn.android.calendar.ui.diary.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsCodes.NdsAction
import com.nhn.android.calendar.common.nds.NdsCodes.NdsAction2
import com.nhn.android.calendar.common.nds.NdsCodes.NdsEventScreen
import com.nhn.android.calendar.common.nds.NdsLogger
import com.nhn.android.calendar.common.permission.AppPermission
import com.nhn.android.calendar.core.common.support.extension.collectWithLifecycle
import com.nhn.android.calendar.core.mobile.designsystem.theme.AppTheme
import com.nhn.android.calendar.model.FileResource
import com.nhn.android.calendar.model.toImageViewerItem
import com.nhn.android.calendar.support.extensions.gone
import com.nhn.android.calendar.support.extensions.visible
import com.nhn.android.calendar.support.location.LocationProvider
import com.nhn.android.calendar.support.monitor.ActivityMonitor
import com.nhn.android.calendar.support.monitor.NetworkMonitor
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.ui.base.ActivityViewModelFactory
import com.nhn.android.calendar.ui.base.ComposeBaseActivity
import com.nhn.android.calendar.ui.base.ViewModelKey
import com.nhn.android.calendar.ui.diary.home.DiaryHomeActivity
import com.nhn.android.calendar.ui.main.sticker.StickerFragmentFactory
import com.nhn.android.calendar.ui.main.sticker.StickerSource
import com.nhn.android.calendar.ui.main.sticker.animateHideSticker
import com.nhn.android.calendar.ui.main.sticker.animateShowSticker
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerViewModel
import com.nhn.android.calendar.ui.viewer.ImageViewerActivity
import com.nhn.android.calendar.ui.write.file.FileAttachLauncher
import com.nhn.android.calendar.ui.write.file.FileUploadActivity
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import databinding.ActivityDiaryDetailBinding
import java.time.LocalDate
import javax.inject.Inject
import timber.log.Timber

class DiaryDetailActivity : ComposeBaseActivity() {
    private lateinit var networkMonitor: NetworkMonitor

    private lateinit var binding: ActivityDiaryDetailBinding

    @Inject
    lateinit var diaryDetailViewModelFactory: DiaryDetailViewModelFactory
    /**
     * The factory receives the launching intent's extras, so the keys written by the companion
     * builders are what the view model starts from.
     */
    private val diaryDetailViewModel: DiaryDetailViewModel by viewModels {
        ActivityViewModelFactory(
            diaryDetailViewModelFactory,
            this,
            intent.extras
        )
    }

    private val stickerViewModel: StickerViewModel by viewModels()

    /**
     * Both launchers are registered as field initializers, so they exist before the activity is
     * started, as the Activity Result API requires.
     */
    private val fileUploadLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val resultData = activityResult.data
            if (resultData != null) {
                // A missing list extra becomes an empty list, so the view model is still called. A
                // null result intent skips the call entirely.
                val uploadResult = resultData.getParcelableArrayListExtra<FileResource>(
                    "uploadResult"
                ) ?: arrayListOf()
                diaryDetailViewModel.handleUploadResults(uploadResult)
            }
        }
    }

    private val imageViewerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val resultData = activityResult.data
            if (resultData != null) {
                // The list returned by the image viewer goes to handleImageFileResults as it comes
                // back. A missing extra is passed on as an empty list.
                val fileList = resultData.getParcelableArrayListExtra<FileResource>("key_image_file_list")
                    ?: arrayListOf()
                diaryDetailViewModel.handleImageFileResults(fileList)
            }
        }
    }

    /**
     * The callback drops a null location, and a failed load is only logged, so neither case
     * reaches the view model.
     */
    private val locationProvider: LocationProvider = LocationProvider(object : LocationProvider.Callback {
        override fun onLocationLoaded(location: String?) {
            if (location != null) {
                diaryDetailViewModel.onLocationLoaded(location)
            }
        }

        override fun onLocationLoadFailed() {
            Timber.d("onLocationLoadFailed")
        }
    })

    @Deprecated("deprecated ActivityResult api")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results started by FileAttachLauncher come back through this legacy path rather than a
        // launcher. Only results that isAttachResult accepts are forwarded with their request
        // code.
        if (FileAttachLauncher.isAttachResult(requestCode, resultCode)) {
            diaryDetailViewModel.onFileResult(requestCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding and the network monitor must be set up before the steps below, because each
        // of those steps reads them.
        networkMonitor = ActivityMonitor(applicationContext)
        binding = ActivityDiaryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureSystemBars()

        initDiaryComposeView()
        setupListeners()
        observeViewModel()
    }

    private fun configureSystemBars() {
        val colorTheme = ContextCompat.getColor(this, R.color.theme_background)
        // The theme counts as light only when the resolved background color equals the light-theme
        // background exactly. That flag is handed to the insets controller.
        val isLightTheme = colorTheme == ContextCompat.getColor(this, R.color.theme_light_background)

        window.statusBarColor = colorTheme
        WindowInsetsControllerCompat(window, binding.root).i(isLightTheme)
    }

    private fun initDiaryComposeView() {
        binding.composeView.setContent {
            AppTheme(this, false) {
                DiaryDetailScreen(
                    networkMonitor,
                    ::startImageViewerActivity,
                    {
                        // Opens the diary home, logs the diary-collect event, and then finishes
                        // this screen. The new activity is started before finish, so the user is
                        // never left without a screen.
                        startActivity(Intent(applicationContext, DiaryHomeActivity::class.java))
                        sendDiaryCollectLog()
                        finish()
                    }
                )
            }
        }
    }

    private fun setupListeners() {
        // The picker fragment is added up front with the default type, so the panel already has
        // content before the first show request.
        showStickerFragment()

        binding.saveButton.setOnClickListener {
            diaryDetailViewModel.onSaveClick()
        }
    }

    /**
     * Runs each time the view model's picker state changes while the activity is at least STARTED.
     */
    private fun showOrHideStickerPicker(state: StickerPickerUiState) {
        if (state.isVisible) {
            showSticker(type = state.stickerType)
        } else {
            hideSticker()
        }
    }

    private fun showSticker(type: Int) {
        binding.stickerContainer.visible()
        // The fragment is replaced with one for the requested type before the panel is animated in
        // using its current height.
        showStickerFragment(type)
        animateShowSticker(
            binding.stickerPanel,
            binding.stickerPanel.height
        )
    }

    private fun hideSticker() {
        // If the container is already gone, nothing is animated. Otherwise the container is hidden
        // only when the hide animation's end callback runs.
        if (binding.stickerContainer.visibility == View.GONE) {
            return
        }

        animateHideSticker(
            binding.stickerPanel,
            binding.stickerPanel.height
        ) {
            binding.stickerContainer.gone()
        }
    }

    /**
     * A null parameter set does nothing. Otherwise the upload screen is opened under the diary-add
     * screen code, and its result returns through fileUploadLauncher.
     */
    private fun startFileUpload(param: FileUploadParams?) {
        if (param != null) {
            val uploadIntent = FileUploadActivity.createIntent(
                this,
                param.folderId,
                param.fileName,
                param.fileType,
                NdsEventScreen.DIARY_ADD
            )
            fileUploadLauncher.launch(uploadIntent)
        }
    }

    private fun startImageViewerActivity(imageList: List<FileResource>, selectedFileResource: FileResource) {
        // The whole list is handed to the viewer, and the selected file's position sets the start
        // item. For example, picking the third image opens the viewer at that image's position.
        val imageViewerItems = imageList.map { it.toImageViewerItem() }
        val intent = ImageViewerActivity.createIntent(
            this,
            ArrayList(imageViewerItems),
            selectedFileResource.position,
            true
        )
        imageViewerLauncher.launch(intent)
    }

    private fun observeViewModel() {
        // Each observer below acts only on a non-null value that signals success or true, and then
        // tells the view model the event was handled. Non-success values are left unacknowledged.
        diaryDetailViewModel.fileUploadEvent.observe(this) { result ->
            if (result == null) return@observe
            if (result.isSuccess) {
                // The attach screen's result arrives in onActivityResult, not in a launcher.
                FileAttachLauncher.launch(this, result.data)
                diaryDetailViewModel.onFileUploadHandled()
            }
        }

        diaryDetailViewModel.stickerPickerState.collectWithLifecycle(
            this@DiaryDetailActivity,
            Lifecycle.State.STARTED,
            ::showOrHideStickerPicker
        )

        diaryDetailViewModel.fileUploadRequestEvent.observe(this) { event ->
            if (event == null) return@observe
            if (event.isSuccess) {
                startFileUpload(event.data)
                diaryDetailViewModel.onFileUploadRequestHandled()
            }
        }

        diaryDetailViewModel.locationPermissionRequest.observe(this) { requestLocation ->
            if (requestLocation == null) return@observe
            if (requestLocation) {
                requestLocationPermission()
                diaryDetailViewModel.onLocationRequestHandled()
            }
        }

        diaryDetailViewModel.finishStickerPickerEvent.observe(this) { shouldFinish ->
            if (shouldFinish == null) return@observe
            if (shouldFinish) {
                finishWithResultIfNeeded()
                diaryDetailViewModel.onFinishRequestHandled()
            }
        }

        stickerViewModel.stickerSelectedEvent.observe(this) { event ->
            if (event == null) return@observe
            // Sticker picks made in the sticker fragment go through StickerViewModel and are
            // forwarded to the diary view model by id.
            diaryDetailViewModel.onStickerSelected(event.stickerId)
        }
    }

    private fun requestLocationPermission() {
        val locationPermission = AppPermission.LOCATION
        // With permission already granted, the location is requested at once. Otherwise the same
        // request runs as the callback after the permission prompt.
        if (locationPermission.checkSelfPermissions()) {
            locationProvider.requestLocation()
        } else {
            requestPermission(
                { locationProvider.requestLocation() },
                locationPermission
            )
        }
    }

    /**
     * The default type 501 is the one used when setupListeners first adds the fragment.
     */
    private fun showStickerFragment(type: Int = 501) {
        supportFragmentManager.u()
            .y(
                binding.stickerFragmentContainer.id,
                StickerFragmentFactory.newInstance(
                    StickerSource.DIARY_WRITE,
                    type
                )
            )
            .m()
    }

    private fun finishWithResultIfNeeded() {
        // If the state is not Loaded, the activity finishes with no result set, so the caller
        // receives no date.
        val result = getDiaryResult() ?: return finish()
        if (result.isDiarySaved()) {
            // RESULT_OK together with the date is set only for a saved diary. Example: eventId -1
            // with saveState SAVED still counts as saved.
            setLastViewingDateResult(result)
        }
        finish()
    }

    private fun setLastViewingDateResult(result: DiaryDetailState.Loaded) {
        val resultDate = result.date
        // The date is stored as a Serializable extra, and ViewingDateResultContract.parseResult
        // reads it back as a LocalDate.
        val intent = Intent().apply {
            putExtra(EXTRA_LAST_VIEWING_DATE, resultDate)
        }
        setResult(Activity.RESULT_OK, intent)
    }

    private fun sendDiaryCollectLog() {
        NdsLogger.logEvent(
            NdsEventScreen.DIARY_ADD,
            NdsAction2.EDIT,
            NdsAction.DIARY_COLLECT
        )
    }

    private fun getDiaryResult(): DiaryDetailState.Loaded? {
        // Any state other than Loaded yields null, which finishWithResultIfNeeded treats as
        // nothing to report.
        val state = diaryDetailViewModel.diaryState
        return (state as? DiaryDetailState.Loaded)
    }

    // An event id of -1 means the diary has no stored event yet.
    private fun DiaryDetailState.Loaded.isDiarySaved(): Boolean {
        // Either condition is enough: an existing event id, or a save completed during this visit.
        return eventId != -1L || diaryDetailViewModel.saveState == DiarySaveState.SAVED
    }

    /**
     * This is the same screen code that is used for the upload intent and the collect log.
     */
    override fun getLogType(): NdsEventScreen = NdsEventScreen.DIARY_ADD

    @Module
    abstract class DiaryDetailModule {
        @Binds
        @IntoMap
        @ViewModelKey(StickerViewModel::class)
        abstract fun bindStickerViewModel(viewModel: StickerViewModel): ViewModel
    }

    companion object {
        const val EXTRA_IS_START_WITH_ID = "IsStartWithId"
        const val EXTRA_DIARY_EVENT_ID = "DiaryEventId"
        const val EXTRA_DATE = "Date"
        const val EXTRA_NAVIGATE_FROM_DIARY_HOME = "NavigateFromDiaryHome"
        const val EXTRA_LAST_VIEWING_DATE = "LastViewingDate"

        @JvmStatic
        fun newIntentForDate(context: Context, date: LocalDate): Intent {
            return newIntentForDateWithNavigation(
                context = context,
                date = date,
                navigateFromDiaryHome = false
            )
        }

        @JvmStatic
        fun newIntentForDateWithNavigation(
            context: Context,
            date: LocalDate,
            navigateFromDiaryHome: Boolean
        ): Intent {
            return Intent(context, DiaryDetailActivity::class.java).apply {
                putExtra(EXTRA_IS_START_WITH_ID, false)
                // The date is sent as an epoch-day long. For example, 1970-01-11 is sent as 10.
                putExtra(EXTRA_DATE, date.toEpochDay())
                putExtra(EXTRA_NAVIGATE_FROM_DIARY_HOME, navigateFromDiaryHome)
            }
        }

        @JvmStatic
        fun newIntentForEventId(context: Context, diaryEventId: Long): Intent {
            return newIntentForEventIdWithNavigation(
                context = context,
                diaryEventId = diaryEventId,
                navigateFromDiaryHome = true
            )
        }

        @JvmStatic
        fun newIntentForEventIdWithNavigation(
            context: Context,
            diaryEventId: Long,
            navigateFromDiaryHome: Boolean
        ): Intent {
            return Intent(context, DiaryDetailActivity::class.java).apply {
                putExtra(EXTRA_IS_START_WITH_ID, true)
                putExtra(EXTRA_DIARY_EVENT_ID, diaryEventId)
                putExtra(EXTRA_NAVIGATE_FROM_DIARY_HOME, navigateFromDiaryHome)
            }
        }
    }

    /**
     * createIntent passes the caller's intent through unchanged, usually one from the companion
     * builders. parseResult returns null unless the result is RESULT_OK and the extra really is a
     * LocalDate.
     */
    class ViewingDateResultContract : ActivityResultContract<Intent, LocalDate?>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): LocalDate? {
            if (resultCode != Activity.RESULT_OK) return null

            return intent?.getSerializableExtra(EXTRA_LAST_VIEWING_DATE).let {
                if (it is LocalDate) it else null
            }
        }
    }
}
