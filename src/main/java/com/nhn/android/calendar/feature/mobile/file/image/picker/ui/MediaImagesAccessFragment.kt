/*
 * Gates a caller's action behind the media-images permission, with no UI of its own besides
 * dialogs. checkPermissionThen stores the callback and passes the current permission status and
 * rationale flag to decideAction. The chosen action either runs the callback, launches the system
 * permission request, or shows a dialog whose request code says what its positive button does.
 * When the system request returns, the status is read again and passed to decideAlertAction, which
 * picks the next step the same way. getOrAdd keeps one tagged instance per activity.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.nhn.android.calendar.core.common.permission.Permission
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.permission.AppPermissionResourceUtils
import com.nhn.android.calendar.core.mobile.permission.getMediaImagesPermissionStatus
import com.nhn.android.calendar.core.resource.R
import com.nhn.android.calendar.feature.mobile.file.image.picker.logic.ImagePickerPermissionAction
import com.nhn.android.calendar.feature.mobile.file.image.picker.logic.decideAction
import com.nhn.android.calendar.feature.mobile.file.image.picker.logic.decideAlertAction
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory

/**
 * 갤러리 이미지 권한 요청과 설정 화면 유도를 담당하는 비-UI Fragment.
 */
class MediaImagesAccessFragment :
    Fragment(),
    AlertDialogFragment.OnButtonClickListener {

    /**
     * Holds the callback from checkPermissionThen until the permission is resolved. It is cleared
     * when it runs or when a dialog is cancelled, so it runs at most once, and a newer call
     * replaces it.
     */
    private var pendingGrantedAction: (() -> Unit)? = null

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The granted-result map is ignored and the status is read again, so the follow-up
            // rests on the actual current status.
            dispatchPermissionAction(decideAlertAction(getMediaImagesPermissionStatus(), shouldShowRationale()))
        }

    private fun dispatchPermissionAction(action: ImagePickerPermissionAction) {
        when (action) {
            ImagePickerPermissionAction.OPEN_PICKER -> invokePendingGrantedAction()
            ImagePickerPermissionAction.REQUEST -> permissionLauncher.launch(
                Permission.MediaImages.INSTANCE.permissions.toTypedArray()
            )
            // Both dialogs share the same message and buttons; only the request code differs, and
            // onButtonPositive uses it to choose between asking again and opening settings.
            ImagePickerPermissionAction.ALERT_REQUEST_AGAIN -> showPermissionDialog(REQUEST_AGAIN_CODE)
            ImagePickerPermissionAction.ALERT_OPEN_SETTING -> showPermissionDialog(OPEN_SETTINGS_CODE)
        }
    }

    private fun showPermissionDialog(requestCode: Int) {
        DialogFactory.ofFragment(this, requestCode)
            .createDialogBuilder()
            .setMessage(AppPermissionResourceUtils.getExplainResId(AppPermission.MEDIA_IMAGES))
            .setPositiveButton(R.string.setting)
            .setNegativeButton(R.string.cancel)
            .show()
    }

    /**
     * Returns false when the fragment is not attached. Only the first permission in the set is
     * checked, as a stand for the whole set.
     */
    private fun shouldShowRationale(): Boolean {
        val act = activity ?: return false
        return ActivityCompat.shouldShowRequestPermissionRationale(
            act,
            Permission.MediaImages.INSTANCE.permissions.first()
        )
    }

    /**
     * Clears the field before invoking it, so a callback that throws or calls checkPermissionThen
     * again is not run a second time.
     */
    private fun invokePendingGrantedAction() {
        val action = pendingGrantedAction ?: return
        pendingGrantedAction = null
        action.invoke()
    }

    /**
     * Request codes other than the two known ones do nothing. The pending callback is kept here,
     * so a grant from the relaunched request can still run it.
     */
    override fun onButtonPositive(requestCode: Int, value: String?) {
        when (requestCode) {
            REQUEST_AGAIN_CODE -> permissionLauncher.launch(
                Permission.MediaImages.INSTANCE.permissions.toTypedArray()
            )
            // Does nothing when the fragment is detached and context is null.
            OPEN_SETTINGS_CODE -> context?.openAppSettings()
        }
    }

    override fun onButtonNegative(requestCode: Int) {
        // Drops the callback, so a later grant no longer runs it.
        pendingGrantedAction = null
    }

    override fun onButtonNeutral(requestCode: Int) = Unit

    /**
     * 권한이 허용되어 있으면 [onGranted]를 실행하고, 아니면 권한 요청이나 안내 다이얼로그를 띄운다.
     */
    fun checkPermissionThen(onGranted: () -> Unit) {
        pendingGrantedAction = onGranted
        dispatchPermissionAction(decideAction(getMediaImagesPermissionStatus(), shouldShowRationale()))
    }

    companion object {
        private const val FRAGMENT_TAG = "media-images-access"
        private const val REQUEST_AGAIN_CODE = 1031
        private const val OPEN_SETTINGS_CODE = 1032

        /**
         * 액티비티에 이미 붙은 인스턴스를 돌려주고, 없으면 새로 추가한다.
         */
        fun getOrAdd(activity: FragmentActivity): MediaImagesAccessFragment {
            val fm = activity.supportFragmentManager
            // Reuses the tagged instance so repeated calls do not stack fragments. Added at once, as
            // its permission launcher can't start before the fragment is created.
            return fm.findFragmentByTag(FRAGMENT_TAG) as? MediaImagesAccessFragment
                ?: MediaImagesAccessFragment().also { fm.beginTransaction().add(it, FRAGMENT_TAG).commitNow() }
        }
    }
}

/**
 * Opens this app's system details page. runCatching discards any exception from startActivity, so
 * on failure nothing happens.
 */
fun Context.openAppSettings() {
    runCatching {
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)
            )
        )
    }
}
