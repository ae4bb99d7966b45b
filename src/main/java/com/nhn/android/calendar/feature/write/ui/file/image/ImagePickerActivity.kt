/*
 * Screen for picking images from a grid or taking a new photo, returning the choice to the caller.
 * onCreate builds the binding, gets the two view models, reads the launch extras and shows the
 * grid; then LiveData observers drive the selection bar, album switches and camera launches.
 * Tapping the album title toggles an album list added on top of the grid with a back-stack entry;
 * popping that entry closes it. Results go back under the "image-paths" extra, either from the
 * attach button or from a successful camera capture.
 */
package com.nhn.android.calendar.feature.write.ui.file.image

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import camera.CameraLauncher
import camera.CameraViewModel
import com.nhn.android.calendar.R as AppResource
import com.nhn.android.calendar.common.nds.NdsEvents.EventAction
import com.nhn.android.calendar.common.nds.NdsEvents.NdsAction
import com.nhn.android.calendar.common.nds.NdsEvents.NdsEventScreen
import com.nhn.android.calendar.common.nds.log
import com.nhn.android.calendar.core.common.support.util.ContextUtils
import com.nhn.android.calendar.feature.base.ui.BaseActivity2
import com.nhn.android.calendar.feature.write.ui.file.image.album.Album
import com.nhn.android.calendar.feature.write.ui.file.image.album.AlbumFragment
import com.nhn.android.calendar.feature.write.ui.file.image.grid.GridFragment
import com.nhn.android.calendar.support.extensions.gone
import com.nhn.android.calendar.support.extensions.hide
import com.nhn.android.calendar.support.extensions.show
import databinding.ActivityImagePickerBinding
import imagepicker.ImagePickerViewModel
import java.io.Serializable

class ImagePickerActivity : BaseActivity2() {

    /**
     * Set in onCreate before initViewModels, which reads binding.openIcon.
     */
    private lateinit var binding: ActivityImagePickerBinding
    private lateinit var viewRotateAnimator: ViewRotateAnimator
    private lateinit var imagePickerViewModel: ImagePickerViewModel
    private lateinit var cameraViewModel: CameraViewModel

    private fun initViewModels() {
        // The open icon's isExpanded state is what decides whether the album list is shown or
        // popped.
        viewRotateAnimator = ViewRotateAnimator(binding.openIcon)
        imagePickerViewModel = imagePickerViewModel(this)
        cameraViewModel = cameraViewModel(this)
        // A new album closes the open album list, shows the album's title and sets the count back
        // to zero.
        imagePickerViewModel.albumChanges.observe(this) {
            collapseAlbumPanel()
            updateAlbumTitle(it)
            resetSelection()
        }

        imagePickerViewModel.selectedCountChanges.observe(this) {
            log(trackingScreen, EventAction.LIST, NdsAction.SELECT_PHOTO)
            // The !! throws if a null count is emitted; the bar is shown only when at least one
            // image is selected.
            binding.selectLayout.isVisible = (it!! > 0)
            updateSelectedCount(it)
        }

        // Null emissions are ignored; for a request, the tap is logged, the camera is launched and
        // then the view model is notified.
        cameraViewModel.cameraRequests.observe(this) {
            if (it != null) {
                log(trackingScreen, EventAction.LIST, NdsAction.SELECT_CAMERA)
                launchCamera()
                cameraViewModel.onCameraRequested()
            }
        }
    }

    private fun collapseAlbumPanel() {
        // If the panel is already collapsed, nothing is popped.
        if (!viewRotateAnimator.isExpanded) {
            return
        }
        viewRotateAnimator.collapse()
        popAlbumFragment()
    }

    private fun launchCamera() {
        // The returned pair is split into a file and a URI; both are stored before launching,
        // because discardPendingCameraImage later reads cameraUri.
        val cameraExtra = CameraLauncher.createCameraFile(this)
        cameraViewModel.cameraFile = cameraExtra.first
        cameraViewModel.cameraUri = cameraExtra.second
        // Request code 45 must match the check in onActivityResult.
        CameraLauncher.launch(this, cameraViewModel.cameraUri, 45)
    }

    private fun resetSelection() {
        updateSelectedCount(0)
        binding.selectLayout.isVisible = false
    }

    private fun updateSelectViews() {
        if (isSingleSelectionMode()) {
            binding.selectCountView.gone()
            binding.selectMaxCountView.gone()
        }
    }

    /**
     * The count is also saved in the view model, since popAlbumFragment reads it to decide whether
     * the selection bar comes back.
     */
    private fun updateSelectedCount(count: Int) {
        imagePickerViewModel.selectedCount = count
        binding.selectCountView.text = count.toString()
        // With the default maximum this shows "/10".
        binding.selectMaxCountView.text = String.format("/%d", imagePickerViewModel.maxSelectCount)
    }

    private fun readIntentExtras() {
        // Both extras have defaults: bucket -1 and up to DEFAULT_MAX_SELECT_COUNT (10) images.
        imagePickerViewModel.bucketId = intent.getIntExtra(BUCKET_ID_EXTRA, -1)
        imagePickerViewModel.maxSelectCount = intent.getIntExtra(MAX_SELECT_COUNT_EXTRA, DEFAULT_MAX_SELECT_COUNT)
    }

    /**
     * The grid is always created with bucket -1 and the limit read from the intent, so
     * readIntentExtras must run first.
     */
    private fun showGridFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                com.nhn.android.calendar.R.id.contentLayout,
                GridFragment.newInstance(-1, imagePickerViewModel.maxSelectCount),
                GridFragment::class.java.simpleName
            )
            .commit()
    }

    private fun returnSelectedImages() {
        val intent = Intent().apply {
            // A null list is passed through as null; a non-null value that is not Serializable
            // makes the cast throw.
            putExtra("image-paths", imagePickerViewModel.selectedImages.value as Serializable?)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun updateAlbumTitle(album: Album?) {
        // The !! throws on a null album.
        binding.albumTitleView.text = album!!.title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initViewModels must come before readIntentExtras, which writes into the view model;
        // showGridFragment and updateSelectViews then read maxSelectCount.
        initViewModels()
        readIntentExtras()
        setupToolbar()
        showGridFragment()
        setupLibraryButton()
        updateSelectViews()
        onViewsInitialized()
    }

    override val trackingScreen: NdsEventScreen
        get() {
            // 사진추가 화면에서 선택시 이벤트
            return NdsEventScreen.EVENT_ADD_FILE
        }

    private fun setupToolbar() {
        binding.toolbar.navigationIcon = ContextUtils.getDrawable(this, AppResource.drawable.ic_top_back)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = ""
        binding.toolbar.setNavigationOnClickListener {
            log(
                trackingScreen,
                EventAction.HEADER,
                NdsAction.BACK
            )
            finish()
        }
        binding.attachButton.setOnClickListener {
            log(
                trackingScreen,
                EventAction.FOOTER,
                NdsAction.ATTACH
            )
            returnSelectedImages()
        }
    }

    private fun setupLibraryButton() {
        binding.albumTitleView.setOnClickListener {
            log(
                trackingScreen,
                EventAction.HEADER,
                NdsAction.LIBRARY
            )
            // Toggling first means isExpanded already reflects the new state when choosing between
            // showing and popping.
            viewRotateAnimator.toggle()
            if (viewRotateAnimator.isExpanded) {
                showAlbumFragment()
            } else {
                popAlbumFragment()
            }
        }
    }

    private fun showAlbumFragment() {
        // The album list is added over the grid, not swapped in, and put on the back stack so
        // popping it brings the grid back.
        supportFragmentManager.beginTransaction()
            .add(com.nhn.android.calendar.R.id.contentLayout, AlbumFragment(), AlbumFragment::class.java.simpleName)
            .addToBackStack(null)
            .commit()
        // The selection bar is hidden while the album list is open.
        binding.selectLayout.hide()
    }

    private fun popAlbumFragment() {
        // With an empty back stack there is no album list to close, and the bar stays as it is.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            if (imagePickerViewModel.selectedCount > 0) {
                binding.selectLayout.show()
            }
        }
    }

    private fun isSingleSelectionMode(): Boolean {
        // A limit of exactly 1 hides the count views.
        return imagePickerViewModel.maxSelectCount == 1
    }

    @Deprecated("deprecated ActivityResult api")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the camera request launched with code 45 is handled here.
        if (requestCode == 45) {
            if (resultCode != RESULT_OK) {
                // A cancelled or failed capture drops the pending camera image and leaves the
                // picker open.
                discardPendingCameraImage()
            } else {
                // A successful capture returns that one image in a single-element list, using the
                // same key as the attach button; if capturedImage is null, nothing is returned and
                // the picker stays open.
                cameraViewModel.capturedImage?.let {
                    val intent = Intent().apply {
                        putExtra("image-paths", arrayListOf(it))
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    private fun discardPendingCameraImage() {
        // On Android Q and later the entry behind the URI is deleted and marked pendingDelete; on
        // every version the stored URI is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cameraViewModel.cameraUri?.let { contentResolver.delete(it, null, null) }
            cameraViewModel.pendingDelete = true
        }
        cameraViewModel.cameraUri = null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When the album list is on the back stack, the icon is collapsed so it matches the pop
        // that super.onBackPressed then performs.
        if (supportFragmentManager.backStackEntryCount > 0) {
            viewRotateAnimator.collapse()
        }
        super.onBackPressed()
    }

    companion object {
        private const val BUCKET_ID_EXTRA = "bucket-id"
        private const val MAX_SELECT_COUNT_EXTRA = "max-select-count"
        /**
         * Alias of Activity.RESULT_OK, used for both result paths.
         */
        const val RESULT_OK = Activity.RESULT_OK
        const val DEFAULT_MAX_SELECT_COUNT = 10

        @JvmStatic
        fun start(activity: AppCompatActivity, maxSelectCount: Int, requestCode: Int) {
            with(Intent(activity, ImagePickerActivity::class.java)) {
                putExtra(BUCKET_ID_EXTRA, -1)
                putExtra(MAX_SELECT_COUNT_EXTRA, maxSelectCount)
                activity.startActivityForResult(this, requestCode)
            }
        }
    }
}
