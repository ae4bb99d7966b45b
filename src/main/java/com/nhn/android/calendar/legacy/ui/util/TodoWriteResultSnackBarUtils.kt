package com.nhn.android.calendar.legacy.ui.util

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.annotation.StringRes
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.legacy.ui.AppSnackbar

@JvmSynthetic
const val TODO_WRITE_RESULT_MESSAGE_RES_ID = "todoWriteResultMessageResId"

object TodoWriteResultSnackBarUtils {

    @JvmStatic
    fun showSnackbar(result: ActivityResult, view: View) {
        // Only RESULT_OK results are read. A missing Intent gives null and a missing extra gives
        // the default -1, and in both cases the method returns without showing anything.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data
                ?.getIntExtra(
                    TODO_WRITE_RESULT_MESSAGE_RES_ID,
                    -1
                )
                .let {
                    if (it == null || it == -1) {
                        return
                    }
                    AppSnackbar.showSnackbarRes(view, it)
                }
        }
    }

    @JvmStatic
    fun showSnackbar(result: ActivityResult, snackbarManager: SnackbarManager) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data
                ?.getIntExtra(
                    TODO_WRITE_RESULT_MESSAGE_RES_ID,
                    -1
                )
                .let {
                    if (it == null || it == -1) {
                        return
                    }

                    snackbarManager.showMessage(it)
                }
        }
    }

    @JvmStatic
    fun createSnackbarResultData(@StringRes resId: Int): Intent {
        return Intent().apply {
            putExtra(TODO_WRITE_RESULT_MESSAGE_RES_ID, resId)
        }
    }
}
