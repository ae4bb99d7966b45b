package com.naver.common.sdk.mobile.uns.dialog

import android.app.Activity
import android.app.AlertDialog
import com.naver.common.multiplatform.uns.usecase.SaveSkipNoticeIdUseCase
import com.naver.common.multiplatform.uns.usecase.model.UNSNoticeType
import com.naver.common.sdk.mobile.uns.R
import com.naver.common.sdk.mobile.uns.playstore.GooglePlayStoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The notice popup. An update notice offers the store (and, unless forced, "later", which skips
 * it); a normal notice is confirmed once and then skipped.
 */
internal object UNSNoticeDialog {

    fun show(
        activity: Activity,
        noticeId: Int,
        title: String,
        message: String,
        categoryName: String,
        appUpdateLink: String?,
        isForceUpdate: Boolean,
        onDialogButtonClick: (UNSNoticeDialogButtonType) -> Unit,
        onResult: (Result<Unit>) -> Unit,
    ) {
        val builder = AlertDialog.Builder(activity, R.style.CommonDialog)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
        val openStore = { appUpdateLink?.let { GooglePlayStoreUtils.open(activity, it) } }
        when {
            categoryName == UNSNoticeType.UPDATE.name && isForceUpdate ->
                builder.setPositiveButton(R.string.uns_update_now_title) { _, _ ->
                    onDialogButtonClick(UNSNoticeDialogButtonType.FORCE_UPDATE)
                    openStore()
                }

            categoryName == UNSNoticeType.UPDATE.name -> builder
                .setPositiveButton(R.string.uns_update_now_title) { _, _ ->
                    onDialogButtonClick(UNSNoticeDialogButtonType.UPDATE)
                    openStore()
                }
                .setNegativeButton(R.string.uns_update_later_title) { _, _ ->
                    onDialogButtonClick(UNSNoticeDialogButtonType.LATER)
                    skip(noticeId)
                }

            else -> builder.setPositiveButton(R.string.uns_confirm) { _, _ ->
                onDialogButtonClick(UNSNoticeDialogButtonType.CONFIRM)
                skip(noticeId)
            }
        }
        builder.setOnDismissListener { onResult(Result.success(Unit)) }
        builder.show()
    }

    private fun skip(noticeId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { SaveSkipNoticeIdUseCase()(noticeId) }
        }
    }
}
