package com.nhn.android.calendar.legacy.ui.support.ext

import android.content.Context
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.permission.PermissionAllowTask
import com.nhn.android.calendar.legacy.ui.permission.PermissionActivity

/**
 * 기존 [Fragment.arguments]를 사용하여, [Lazy] 객체로 변환하는 Extension
 *
 * @param createArgs [Fragment] 전환 시 넘겨줄 arguments 정보
 */
@MainThread
fun <ARGS> Fragment.argsLazy(createArgs: (Bundle) -> ARGS): Lazy<ARGS> =
    object : Lazy<ARGS> {
        // null marks "not yet computed". If createArgs returns null, isInitialized stays false and
        // createArgs runs again on every access.
        private var cachedArgs: ARGS? = null

        override val value: ARGS
            get() {
                // With no arguments set, createArgs gets an empty Bundle and must handle missing
                // keys.
                return cachedArgs ?: createArgs(getNonNullArguments()).also { cachedArgs = it }
            }

        override fun isInitialized(): Boolean = cachedArgs != null
    }

/**
 * [Bundle] 기반으로 arguments를 설정하는 dsl 형태의 Extension
 *
 * @param argsBuilder bundle에 arguments를 추가하기 위한 builder
 */
fun <FRAGMENT : Fragment> FRAGMENT.withArgs(argsBuilder: Bundle.() -> Unit): FRAGMENT {
    // This replaces any existing arguments rather than merging into them. It returns the same
    // fragment, so it can be chained after the constructor.
    arguments = Bundle().apply(argsBuilder)
    return this
}

/**
 * 연락처 권한을 요청하기 위한 Extension
 *
 * @param allowTask 권한을 허용했을 때 실행할 코드
 */
fun Fragment.requestContactsPermissions(
    allowTask: () -> Unit,
) {
    val permissionActivity = activity
    // A detached fragment (null activity), a host that is not a PermissionActivity, or a destroyed
    // host all return silently, and allowTask never runs.
    if (permissionActivity !is PermissionActivity || permissionActivity.isDestroyed) {
        return
    }

    permissionActivity.requestPermission(
        object : PermissionAllowTask {
            override fun allow(context: Context) {
                allowTask()
            }
        },
        AppPermission.CONTACTS,
    )
}

/**
 * {@link Bundle}의 NonNull 보장을 위한 Extension
 *
 */
fun Fragment.getNonNullArguments(): Bundle {
    // A fresh Bundle is not attached to the fragment, so writes to it are lost while arguments is
    // null.
    return arguments ?: Bundle()
}
