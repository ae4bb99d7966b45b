package com.nhn.android.calendar.legacy.ui.support.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.permission.PermissionAllowTask
import com.nhn.android.calendar.legacy.ui.permission.PermissionActivity
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils

/**
 * {@link FragmentActivity}에서 View를 추가하는 Extension
 *
 * @param containerId 추가할 View의 ID
 * @param fragment 추가할 대상
 */
fun FragmentActivity.addFragment(@IdRes containerId: Int, fragment: Fragment) {
    FragmentUtils.replaceFragment(supportFragmentManager, containerId, fragment)
}

/**
 * Any of the four animations left unset is passed on as 0.
 */
fun FragmentActivity.addFragmentWithAnimations(
    @IdRes containerId: Int,
    fragment: Fragment,
    @AnimatorRes @AnimRes enterAnim: Int = 0,
    @AnimatorRes @AnimRes exitAnim: Int = 0,
    @AnimatorRes @AnimRes popEnterAnim: Int = 0,
    @AnimatorRes @AnimRes popExitAnim: Int = 0,
) {
    FragmentUtils.addFragmentWithAnimators(
        supportFragmentManager,
        containerId,
        fragment,
        enterAnim,
        exitAnim,
        popEnterAnim,
        popExitAnim,
    )
}

/**
 * 연락처 권한을 요청하기 위한 Extension
 *
 * @param allowTask 권한을 허용했을 때 실행할 코드
 */
fun PermissionActivity.requestContractsPermissions(
    allowTask: () -> Unit,
) {
    requestPermission(
        object : PermissionAllowTask {
            // The Context handed to allow() is dropped, because allowTask takes no arguments.
            override fun allow(context: Context) {
                allowTask()
            }
        },
        AppPermission.CONTACTS,
    )
}

/**
 * OpenFile 권한을 요청하기 위한 Extension
 *
 * @param allowTask 권한을 허용했을 때 실행할 코드
 */
fun PermissionActivity.requestOpenFilePermission(
    allowTask: () -> Unit,
) {
    requestPermission(
        object : PermissionAllowTask {
            override fun allow(context: Context) {
                allowTask()
            }
        },
        AppPermission.OPEN_FILE,
    )
}

/**
 * Activity 실행을 위한 Extension
 *
 * @param block Intent에 추가 시킬 코드 블럭
 */
inline fun <reified T> Activity.startActivityForResult(
    block: Intent.() -> Unit,
    requestCode: Int,
) {
    // block runs on the Intent before it is started, so extras it adds are delivered. Because
    // block is not the last parameter, trailing-lambda syntax cannot be used here. The reified T
    // gives the explicit target class.
    startActivityForResult(Intent(this, T::class.java).apply(block), requestCode)
}
