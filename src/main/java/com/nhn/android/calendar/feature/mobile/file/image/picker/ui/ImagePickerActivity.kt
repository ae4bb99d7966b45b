/*
 * Screen that lets the user choose images and hands the chosen ones back to the caller as an
 * activity result. onCreate copies the launch extras into the ViewModel and puts the image grid
 * fragment in the content area. Tapping the album name stacks an album list fragment on top of the
 * grid. LiveData observers drive the title, the selection counter, the attach button and the final
 * result. Attach asks the ViewModel to pick the selection; its answer either finishes the screen
 * or opens an excluded-file dialog that comes back through onButtonPositive. Media permission is
 * checked again on every resume and after each permission request, which keeps the partial-access
 * banner and the picks in step with it.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.nhn.android.calendar.core.common.permission.Permission
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.file.image.Image
import com.nhn.android.calendar.core.mobile.file.image.ImageAlbum
import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.permission.getMediaImagesPermissionStatus
import com.nhn.android.calendar.core.mobile.ui.extension.applyEdgeToEdgeInsets
import com.nhn.android.calendar.core.mobile.ui.extension.gone
import com.nhn.android.calendar.core.mobile.ui.extension.invisible
import com.nhn.android.calendar.core.mobile.ui.extension.visible
import com.nhn.android.calendar.feature.mobile.file.R
import com.nhn.android.calendar.feature.mobile.file.databinding.ActivityPhotoBinding
import com.nhn.android.calendar.feature.mobile.file.document.ui.ExcludedFileDialog
import com.nhn.android.calendar.feature.mobile.file.image.picker.logic.ImageGridFragment
import com.nhn.android.calendar.feature.mobile.file.image.picker.logic.ImagePickerPartialAccessMenu
import com.nhn.android.calendar.feature.mobile.file.image.picker.logic.ImagePickerViewModel
import com.nhn.android.calendar.feature.mobile.file.image.picker.logic.hasStatusChanged
import com.nhn.android.calendar.feature.mobile.file.image.picker.logic.isAccessDenied
import com.nhn.android.calendar.feature.mobile.file.providePickerViewModel
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImagePickerActivity : Hilt_ImagePickerActivity(),
    AlertDialogFragment.OnButtonClickListener {

    /**
     * Created in initViewModel, which onCreate runs before anything reads this field; an earlier
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var viewRotateAnimator: ViewRotateAnimator
    /**
     * Shared with the fragments through providePickerViewModel. It holds the permission status,
     * the counts, the album and the picked result that this screen observes.
     */
    private lateinit var imagePickerViewModel: ImagePickerViewModel
    private lateinit var binding: ActivityPhotoBinding

    /**
     * 갤러리 미디어 권한을 `RequestMultiplePermissions` 계약으로 요청한다.
     *
     * 콜백 인자는 사용하지 않고 [getMediaImagesPermissionStatus] 로 권한 상태를 다시 산출해 ViewModel 에 반영한 뒤,
     * [resetPicks] 후 [updatePartialAccessBanner] 로 배너를 갱신한다.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) {
        // The callback's per-permission map is ignored; the status is read fresh so that partial
        // grants are handled the same way as in onResume.
        val status = getMediaImagesPermissionStatus()
        imagePickerViewModel.permissionStatus = status
        imagePickerViewModel.resetPicks()
        updatePartialAccessBanner(status)
    }

    /**
     * Activity-level BackStack 을 가로채 Fragment 가 열려 있을 때는 펼침 아이콘을 다시 접는다.
     *
     * 자기 콜백 안에서 `onBackPressedDispatcher.onBackPressed()` 를 부르면 자기 자신이 다시 호출되므로,
     * `isEnabled = false` 로 잠시 비활성해서 다음 처리기로 dispatch 하도록 한다.
     */
    private fun registerBackPressedCallback() {
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // BackStack 이 살아 있을 때만 펼침 아이콘 다시 접는다.
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        viewRotateAnimator.collapse()
                    }
                    // Disabling first means the nested dispatch goes to the next enabled handler
                    // instead of back into this method. Re-enabling afterwards keeps the callback
                    // active for the next back press.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // EdgeToEdge enable
        enableEdgeToEdge()
        // enableEdgeToEdge is called before super.onCreate, so the window is edge-to-edge before
        // the content view is set.
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the two extras below are read, because they are written into the
        // ViewModel that this call creates.
        initViewModel()

        // set intent data
        // 버킷 id 를 설정한다.
        imagePickerViewModel.position = intent.getIntExtra(BUCKET_ID_EXTRA, -1)

        // 최대 선택할 사진수.
        imagePickerViewModel.maxCount = intent.getIntExtra(MAX_SELECT_COUNT_EXTRA, 10)

        // maxCount has to be set before this block: showImageList passes it to the grid, and
        // hideCountView reads it through isSingleSelection.
        initToolBar()
        showImageList()
        initLibraryButton()
        hideCountView()

        // EdgeToEdge 적용
        handleEdgeToEdge(binding.root)

        // 폴더 선택 화면이 열려 있을 때 뒤로 가기 시 펼침 아이콘을 다시 접는다.
        registerBackPressedCallback()
    }

    /**
     * BackStack 에 Fragment 가 있으면 pop 하고, 선택된 사진이 있으면 선택 영역을 다시 보여준다.
     */
    private fun onFragmentPopped() {
        // Does nothing when the back stack is empty, for example when the album tab is collapsed
        // while only the grid is shown.
        val count = supportFragmentManager.backStackEntryCount
        if (count > 0) {
            // popBackStack is asynchronous, so the album fragment is removed after this method
            // returns.
            supportFragmentManager.popBackStack()
            if (imagePickerViewModel.acceptedCount > 0) {
                // Brings back the selection bar that showAlbumList made invisible, but only when
                // at least one image is still accepted.
                binding.selectLayout.visible()
            }
        }
    }

    /**
     * 한 개 사진만 선택 가능 할때, 선택한 사진 갯수 히든 처리
     */
    private fun hideCountView() {
        // With maxCount 1, the counter text such as "1/1" says nothing useful, so both views are
        // removed from layout.
        if (isSingleSelection) {
            binding.selectCountView.gone()
            binding.selectMaxCountView.gone()
        }
    }

    private fun resetSelectCount() {
        setCount(0)
        // Also zeroes acceptedCount through setCount, so a later onFragmentPopped will not show
        // the bar again.
        binding.selectLayout.visibility = View.GONE
    }

    private fun initViewModel() {
        // 버킷 리스트 펼침 아이콘 애니메이션 핸들러.
        viewRotateAnimator = ViewRotateAnimator(binding.openIcon)

        imagePickerViewModel = providePickerViewModel()

        // A newly chosen album closes the album list if it is open. It then shows the album's name
        // and clears the count, because selections do not carry over to another bucket.
        imagePickerViewModel.album.observe(this) {
            if (viewRotateAnimator.isRotated) {
                viewRotateAnimator.collapse()
                onFragmentPopped()
            }

            // 타이틀 명 셋팅
            showAlbumTitle(it)

            // 선택 항목 초기화
            resetSelectCount()
        }
        imagePickerViewModel.count.observe(this) { count ->
            Nds.sendEvent(getNdsScreen(), NdsEvents.Category.LIST, NdsEvents.Action.SELECT_PHOTO)
            // The bar is hidden whenever the count drops to zero; the counter text is updated
            // either way.
            binding.selectLayout.visibility = if (count > 0) View.VISIBLE else View.GONE
            setCount(count)
        }
        imagePickerViewModel.loading.observe(this) { isLoading ->
            binding.attachedView.isEnabled = !isLoading
        }

        // A null value means there is no pending result to act on.
        imagePickerViewModel.pickedImages.observe(this) { pickedImages ->
            pickedImages ?: return@observe
            // With nothing excluded, the picked value is cleared before finishing, so the observer
            // will not act on it a second time.
            if (!pickedImages.hasExcluded) {
                imagePickerViewModel.clearPicked()
                finishWithImages(pickedImages.accepted)
                return@observe
            }

            Nds.sendEvent(getNdsScreen(), NdsEvents.Category.ALERT, ExcludedFileDialog.getFormatErrorAction(pickedImages.isEmptySelection))
            // Some images were excluded. The decision is then left to the dialog, whose positive
            // button arrives in onButtonPositive.
            ExcludedFileDialog.show(this, pickedImages.isEmptySelection)
        }
    }

    private fun initToolBar() {
        binding.toolBar.navigationIcon = ThemeResourceUtils.getDrawable(
            this,
            R.drawable.ic_top_back,
        )
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The empty title leaves room for the album name view, which showAlbumTitle fills in.
        supportActionBar?.setTitle("")
        binding.toolBar.setNavigationOnClickListener {
            Nds.sendEvent(getNdsScreen(), NdsEvents.Category.HEADER, NdsEvents.Action.BACK)
            finish()
        }

        // The banner's manage area opens the partial-access menu.
        binding.partialAccessBanner.partialAccessManageLayout.setOnClickListener { showPartialAccessMenu() }

        binding.attachedView.setOnClickListener {
            Nds.sendEvent(getNdsScreen(), NdsEvents.Category.FOOTER, NdsEvents.Action.ATTACH)
            onAttacheClick()
        }
    }

    /**
     * 앨범 이름 클릭 시 NDS 를 남기고 버킷 목록을 펼치거나 접는다.
     */
    private fun initLibraryButton() {
        binding.photoAlbumName.setOnClickListener {
            // toggle flips isRotated first, so the branch below reads the new state: rotated opens
            // the album list, otherwise the list is popped.
            Nds.sendEvent(getNdsScreen(), NdsEvents.Category.HEADER, NdsEvents.Action.LIBRARY)
            // rotate
            viewRotateAnimator.toggle()
            if (viewRotateAnimator.isRotated) {
                showAlbumList()
            } else {
                onFragmentPopped()
            }
        }
    }

    private fun setCount(count: Int) {
        // Keeps the ViewModel's acceptedCount equal to the number shown, which onFragmentPopped
        // relies on. With maxCount 10 and count 3, the views read "3" and "/10".
        imagePickerViewModel.acceptedCount = count
        binding.selectCountView.text = count.toString()
        binding.selectMaxCountView.text = "/%d".format(imagePickerViewModel.maxCount)
    }

    /**
     * [AppCompatActivity] 에 [ImageAlbumFragment] 를 add/replace 할 때 사용한다.
     */
    private fun showAlbumList() {
        // The album list is added on top of the grid, not in its place, and put on the back stack.
        // The grid fragment therefore survives and back removes only the list.
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.contentLayout,
                ImageAlbumFragment(),
                ImageAlbumFragment::class.java.simpleName,
            )
            .addToBackStack(null)
            .commit()

        // Made invisible, not gone, so the layout keeps its size while the list is open.
        binding.selectLayout.invisible()
    }

    private fun showImageList() {
        // replace with no back stack entry makes the grid the base content, which the back-stack
        // checks elsewhere treat as count 0.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.contentLayout,
                ImageGridFragment.newInstance(
                    -1,
                    imagePickerViewModel.maxCount,
                    intent.getLongExtra(FOCUS_AT_MILLIS_EXTRA, ZERO_MILLIS)
                        .takeIf { it != ZERO_MILLIS },
                ),
                ImageGridFragment::class.java.simpleName,
            )
            .commit()
    }

    private fun showAlbumTitle(imageAlbum: ImageAlbum) {
        binding.photoAlbumName.text = imageAlbum.bucketDisplayName
    }

    override fun getNdsScreen(): NdsEvents.Screen = NdsEvents.Screen.EVENT_ADD_FILE

    /**
     * 사진 첨부 버튼 클릭리스너.
     */
    private fun onAttacheClick() {
        // The result is not returned here; it arrives through the pickedImages observer.
        imagePickerViewModel.pickSelected()
    }

    /**
     * 단일 선택 여부 반환
     * - 한 개 사진만 선택 가능 할때, true.
     */
    private val isSingleSelection: Boolean
        get() = imagePickerViewModel.maxCount == 1

    /**
     * [com.nhn.android.calendar.feature.mobile.file.image.picker.logic.PickedImages.accepted] 가 비어있을 수 있다는 가정하에서 [Image] list를 return 한다.
     */
    private fun finishWithImages(list: ArrayList<Image>) {
        // The caller reads the images under the "image-paths" key together with RESULT_OK. An
        // empty list is still delivered as a successful result.
        val data = Intent()
        data.putParcelableArrayListExtra("image-paths", list)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onButtonPositive(requestCode: Int, text: String?) {
        when (requestCode) {
            1025 -> {
                // A missing picked value means there is nothing to confirm, so the press is
                // ignored.
                val pickedImages = imagePickerViewModel.pickedImages.value ?: return
                // Cleared before branching, so neither branch can see this result again through
                // the observer.
                imagePickerViewModel.clearPicked()
                // 필터되지 않은 이미지가 하나도 없는 경우는 첨부할 이미지가 없는 경우
                if (pickedImages.isEmptySelection) {
                    // No image passed the filter, so the screen stays open with the count reset,
                    // rather than finishing with an empty list.
                    imagePickerViewModel.resetCount()
                } else {
                    finishWithImages(pickedImages.accepted)
                }
            }
            else -> Unit
        }
    }

    override fun onButtonNegative(requestCode: Int) = Unit

    override fun onButtonNeutral(requestCode: Int) = Unit

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume because the user may have changed the permission in system
        // settings while away.
        val status = getMediaImagesPermissionStatus()
        // 권한이 거부된 상태면 바로 종료한다.
        if (isAccessDenied(status)) {
            finish()
            return
        }
        // 권한 상태가 바뀌었으면 선택 항목을 초기화한다.
        if (hasStatusChanged(imagePickerViewModel.permissionStatus, status)) {
            // The comparison uses the stored status, so the new status must only be saved after
            // it, as on the next line.
            imagePickerViewModel.resetPicks()
        }
        imagePickerViewModel.permissionStatus = status
        updatePartialAccessBanner(status)
    }

    /**
     * 현재 권한 상태에 맞춰 부분 권한 안내 배너 표시 여부를 동기화한다.
     * 부분 권한([MediaImagesPermissionStatus.PARTIAL])일 때만 노출하며, 배너 높이를
     * [ImagePickerViewModel.selectedCount] 에 적용한다. 아직 layout 되지 않았으면 layout 이후의 높이를 적용하고,
     * 배너를 숨기면 0 을 적용한다.
     */
    private fun updatePartialAccessBanner(status: MediaImagesPermissionStatus) {
        val banner = binding.partialAccessBanner.root
        // Only PARTIAL shows the banner. Every other status that got past the denied check hides
        // it.
        banner.visibility = if (status == MediaImagesPermissionStatus.PARTIAL) View.VISIBLE else View.GONE
        if (banner.visibility == View.VISIBLE) {
            if (banner.isLaidOut && !banner.isLayoutRequested) {
                // A laid-out banner with no pending layout already has its final height, for
                // example 120 px, and that value is published right away.
                imagePickerViewModel.selectedCount.value = banner.height
            } else {
                // layout 아직 안 끝남 → listener 로 layout 직후 콜백.
                banner.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removing itself first makes the listener run once, for the first
                            // layout pass only.
                            v.removeOnLayoutChangeListener(this)
                            imagePickerViewModel.selectedCount.value = v.height
                        }
                    },
                )
            }
        } else {
            // A hidden banner publishes 0, so anything observing selectedCount drops the banner's
            // space.
            imagePickerViewModel.selectedCount.value = 0
        }
    }

    /**
     * 부분 권한 안내 배너 클릭 시 노출할 메뉴를 SingleChoiceDialog 스타일 AlertDialog 로 표시.
     */
    private fun showPartialAccessMenu() {
        // The dialog rows are built from the same ordered entries list, so the tapped index which
        // maps straight back to its menu item.
        val items = ImagePickerPartialAccessMenu.entries
        AlertDialog.Builder(this, R.style.SingleChoiceDialog)
            .setItems(items.map { getString(it.menuTextResId) }.toTypedArray()) { _, which ->
                when (items[which]) {
                    ImagePickerPartialAccessMenu.SELECT_PHOTOS ->
                        permissionLauncher.launch(Permission.MediaImages.INSTANCE.permissions.toTypedArray())
                    ImagePickerPartialAccessMenu.PERMISSION_SETTING ->
                        openAppSettings()
                }
            }
            .create()
            .show()
    }

    private fun handleEdgeToEdge(view: View) {
        // The system bars' insets are added to the view's own padding.
        view.applyEdgeToEdgeInsets { v, windowInsets, padding, _ ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only top and bottom get the system bar insets, added to the padding supplied by
            // applyEdgeToEdgeInsets. Left and right padding stay as they are.
            v.updatePadding(top = padding.top + bars.top, bottom = padding.bottom + bars.bottom)
            // The insets are returned unconsumed, so they are still passed on to child views.
            windowInsets
        }
    }

    companion object {
        private const val BUCKET_ID_EXTRA = "bucket-id"
        private const val MAX_SELECT_COUNT_EXTRA = "max-select-count"
        private const val FOCUS_AT_MILLIS_EXTRA = "focus-at-millis"
        private const val ZERO_MILLIS = 0L

        @JvmStatic
        fun start(
            activity: AppCompatActivity,
            maxSelectCount: Int,
            requestCode: Int,
            focusAtMillis: Long? = null,
        ) {
            // The bucket id is always -1 here. focusAtMillis null is sent as 0, which
            // showImageList turns back into null.
            activity.startActivityForResult(
                Intent(activity, ImagePickerActivity::class.java)
                    .putExtra(BUCKET_ID_EXTRA, -1)
                    .putExtra(MAX_SELECT_COUNT_EXTRA, maxSelectCount)
                    .putExtra(FOCUS_AT_MILLIS_EXTRA, focusAtMillis ?: ZERO_MILLIS),
                requestCode,
            )
        }
    }
}
