/*
 * Two permission helpers wrap a Kotlin lambda in a PermissionAllowTask and pass it to
 * runWithPermission, with either the given permission or OPEN_FILE. A reified helper builds an
 * explicit Intent for activity T, lets the caller configure it, then starts it for a result.
 */
package com.nhn.android.calendar.support.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.nhn.android.calendar.common.permission.AppPermission
import com.nhn.android.calendar.common.permission.PermissionActivity
import com.nhn.android.calendar.common.permission.task.PermissionAllowTask

fun PermissionActivity.requestStoragePermissions(
    appPermission: AppPermission,
    allowTask: () -> Unit
) {
    runWithPermission(object : PermissionAllowTask {
        override fun execute(context: Context) {
            // The Context handed to execute is ignored, because the lambda takes no arguments.
            allowTask.invoke()
        }
    }, appPermission)
}

// Requests the OPEN_FILE permission and runs the task once it is granted.
fun PermissionActivity.requestStoragePermissions(allowTask: () -> Unit) {
    runWithPermission(object : PermissionAllowTask {
        override fun execute(context: Context) {
            allowTask.invoke()
        }
    }, AppPermission.OPEN_FILE)
}

inline fun <reified T : Any> Activity.startActivityForResult(
    block: Intent.() -> Unit,
    requestCode: Int
) {
    val intent = Intent(this, T::class.java)
    intent.block()
    startActivityForResult(intent, requestCode)
}
