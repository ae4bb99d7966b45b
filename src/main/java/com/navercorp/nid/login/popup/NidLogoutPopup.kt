/*
 * A deprecated confirmation dialog for logging out the effective id, with two tick rows: one
 * removes this id from the device and one removes every stored account. The init block fills the
 * texts and decides which rows are visible. The two click handlers flip the isRemoveId and
 * isRemoveAllId flags and refresh each row's icon and accessibility text. The OK button checks
 * connectivity and then calls doLogout2, either directly or later through onConnectivityChecked.
 * doLogout2 runs one of three coroutine paths that request logout on the IO dispatcher, may remove
 * accounts, and then report to the callback and dismiss.
 */
package com.navercorp.nid.login.popup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.databinding.NidLogoutPopupBinding
import com.navercorp.nid.utils.NetworkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated(
    message = "This method was deprecated.",
    replaceWith = ReplaceWith("NidLogoutPopup(context, callback)", "com.navercorp.nid.login.ui.popup.NidLogoutPopup")
)
class NidLogoutPopup(
    context: Context,
    val naverFullId: String,
    val callback: LogoutEventCallback?
) : AlertDialog(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog) {

    companion object {
        const val TAG = "NidLogoutPopup"

        /**
         * This is the connectivity callback target: logout starts only when the answer allows a
         * connection, and a refusal does nothing further.
         */
        private fun onConnectivityChecked(me: NidLogoutPopup, connectionAllowed: Boolean) {
            if (connectionAllowed) {
                me.doLogout2()
            }
        }
    }

    /**
     * The context is cast to Activity only on the first read, which happens inside the
     * account-removal steps; the plain logout path never reads it, so only the removal paths need
     * an Activity context.
     */
    private val activityLazy: Lazy<Activity> = lazy { context as Activity }

    /**
     * This property is declared above the init block, so the binding is already inflated when init
     * calls setView(binding.root).
     */
    private val binding = NidLogoutPopupBinding.inflate(
        LayoutInflater.from(context)
    )

    /**
     * Both flags start false, so pressing OK with nothing ticked takes the plain logout path in
     * doLogout2.
     */
    private var isRemoveId = false
    private var isRemoveAllId = false

    init {
        setView(binding.root)

        // A touch outside the dialog does not cancel it, so the Close and OK buttons are the
        // dismiss paths the code sets up.
        this.setCanceledOnTouchOutside(false)
        // The window background is transparent, so only the inflated layout's own drawing shows.
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        /**
         * Title 설정
         */
        binding.nidLogoutPopupTitle.text = Html.fromHtml(
            String.format(
                NidAppContext.getString(R.string.nloginresource_logoutpopup_confirm_msg_detail_id),
                NidLoginManager.getEffectiveId()
            )
        )

        /**
         * 체크박스 문구 설정
         */
        binding.nidLogoutPopupCheckboxMessageRemoveId.text = Html.fromHtml(
            String.format(
                NidAppContext.getString(R.string.nloginglobal_logoutpopup_check_delete_id),
                NidLoginManager.getEffectiveId()
            )
        )

        /**
         * 버튼 클릭 리스너 설정
         */
        binding.nidLogoutPopupButtonClose.setOnClickListener { onCloseClick(this, it) }
        // The dialog's context is forwarded so the connectivity check can run against it.
        binding.nidLogoutPopupButtonOk.setOnClickListener { onOkClick(context, this, it) }

        /**
         * 해당아이디 로그아웃 체크
         */
        binding.nidLogoutPopupViewRemoveId.contentDescription = String.format(
            NidAppContext.getString(R.string.nid_logout_dialog_check_accessibility_unchecked),
            NidLoginManager.getEffectiveId()
        )
        // The initial description uses the unchecked text, which matches isRemoveId starting
        // false.
        binding.nidLogoutPopupViewRemoveId.setOnClickListener { onRemoveIdClick(this, context, it) }

        /**
         * 전체 아이디 로그아웃 체크
         */
        binding.nidLogoutPopupViewRemoveAll.contentDescription =
            NidAppContext.getString(R.string.nid_logout_dialog_all_id_check_accessibility_unchecked)
        binding.nidLogoutPopupViewRemoveAll.setOnClickListener { onRemoveAllClick(this, context, it) }

        // Whether the effective id is a shared login id decides which of the two tick rows appear.
        val isSharedLoginId = NidAccountManager.isSharedLoginId(NidLoginManager.getEffectiveId())

        // The remove-this-id row is shown only for a shared login id.
        binding.nidLogoutPopupViewRemoveId.visibility = if (isSharedLoginId) View.VISIBLE else View.GONE
        // The remove-all row shows when there is more than one account or the id is not shared.
        // One shared account hides it, and one non-shared account shows it. If the account count
        // throws, the row is hidden.
        binding.nidLogoutPopupViewRemoveAll.visibility = try {
            if (NidAccountManager.getAccountCount() > 1 || !isSharedLoginId) View.VISIBLE
            else View.GONE
        } catch (e: Exception) {
            View.GONE
        }
    }

    /**
     * 선택된 체크 항목에 따라 로그아웃 처리
     */
    private fun doLogout2() {
        NidLog.d(
            TAG,
            "called doLogout() | isRemoveAllId: $isRemoveAllId, isRemoveId: $isRemoveId"
        )
        // UI calls, broadcasts and the toast run on Main, and each branch moves the network
        // request and account removal to IO.
        val scope = CoroutineScope(Dispatchers.Main)

        // The all-ids flag is checked first, so if both rows are ticked every account is removed
        // and isRemoveId is ignored.
        if (isRemoveAllId) {
            scope.launch {
                callback?.onLogoutStart()

                /**
                 * Send Local Broadcast
                 */
                try {
                    // The started broadcast carries the id, the fid and the cookie. setPackage
                    // limits it to this app. A failure is only logged and does not stop the
                    // logout.
                    val intent = Intent("com.nhn.android.nid.logout.started")
                    intent.putExtra(
                        "id",
                        NaverAccount.getEffectiveIdFromFullId(naverFullId)
                    )
                    intent.putExtra(
                        "fid",
                        NaverAccount.getRidOfNaverEmail(naverFullId)
                    )
                    // The cookie is read before requestLogout runs, so the broadcast carries the
                    // value from before logout.
                    intent.putExtra("cookie", NidLoginManager.getCookie())
                    intent.setPackage(context.packageName)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                } catch (e: Exception) {
                    NidLog.w(
                        TAG,
                        e
                    )
                }

                /**
                 * 로그아웃 요청 날리기
                 */
                withContext(Dispatchers.IO) {
                    // Here the fifth argument is false, while the plain logout path passes true.
                    NaverLoginConnection.requestLogout(
                        context,
                        NidCookieManager.getInstance().getAllNidCookie(),
                        naverFullId,
                        true,
                        false,
                        null,
                        null,
                    )

                    // If the account list is null, the safe call skips removal. Otherwise each
                    // listed account is removed, using the Activity from activityLazy.
                    val account = NidAccountManager.getAccountList()

                    account?.forEach {
                        NidAccountManager.removeAccount(activityLazy.value, it, true)
                    }
                }

                /**
                 * Send Local Broadcast
                 */
                try {
                    // withContext suspends until the IO work returns, so the finished broadcast is
                    // sent only after the request and the removals are done.
                    val intent = Intent("com.nhn.android.nid.logout.finished")
                    intent.setPackage(context.packageName)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                } catch (e: Exception) {
                    NidLog.w(
                        TAG,
                        e
                    )
                }

                // The toast and the result are given only when a callback exists, and the result
                // passed is true whatever the request returned.
                callback?.let {
                    NidAppContext.toast(com.nhn.android.login.R.string.nloginglobal_logout_id_deleted)
                    it.onLogoutResult(true)
                }
                // Dismissal runs on Main after every step above has finished.
                dismiss()
            }
        } else if (isRemoveId) {
            // This path does the same as the all-ids path, but it removes only the account for
            // naverFullId.
            scope.launch {
                callback?.onLogoutStart()

                /**
                 * Send Local Broadcast
                 */
                try {
                    val intent = Intent("com.nhn.android.nid.logout.started")
                    intent.putExtra(
                        "id",
                        NaverAccount.getEffectiveIdFromFullId(naverFullId)
                    )
                    intent.putExtra(
                        "fid",
                        NaverAccount.getRidOfNaverEmail(naverFullId)
                    )
                    intent.putExtra("cookie", NidLoginManager.getCookie())
                    intent.setPackage(context.packageName)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                } catch (e: Exception) {
                    NidLog.w(
                        TAG,
                        e
                    )
                }

                /**
                 * 로그아웃 요청 날리기
                 */
                withContext(Dispatchers.IO) {
                    NaverLoginConnection.requestLogout(
                        context,
                        NidCookieManager.getInstance().getAllNidCookie(),
                        naverFullId,
                        true,
                        false,
                        null,
                        null
                    )

                    // The account removed is naverFullId, not the effective id shown in the title.
                    NidAccountManager.removeAccount(activityLazy.value, naverFullId, true)
                }

                /**
                 * Send Local Broadcast
                 */
                try {
                    val intent = Intent("com.nhn.android.nid.logout.finished")
                    intent.setPackage(context.packageName)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                } catch (e: Exception) {
                    NidLog.w(TAG, e)
                }

                callback?.let {
                    NidAppContext.toast(com.nhn.android.login.R.string.nloginglobal_logout_id_deleted)
                    it.onLogoutResult(true)
                }
                dismiss()
            }
        } else {
            // The plain logout sends no broadcasts and removes no account. It passes true as the
            // fifth argument and shows a different toast.
            scope.launch {
                callback?.onLogoutStart()

                withContext(Dispatchers.IO) {
                    NaverLoginConnection.requestLogout(
                        context,
                        NidCookieManager.getInstance().getAllNidCookie(),
                        naverFullId,
                        true,
                        true,
                        null,
                        null,
                    )
                }

                callback?.let {
                    NidAppContext.toast(R.string.nid_logout_message)
                    it.onLogoutResult(true)
                }

                dismiss()
            }
        }
    }

    /**
     * 로그아웃 버튼
     */
    private fun onOkClick(context: Context, me: NidLogoutPopup, view: View) {
        /**
         * 네트워크 연결 확인
         */
        if (NetworkState.checkConnectivity(context, true) { connectionAllowed: Boolean ->
                onConnectivityChecked(me, connectionAllowed)
            }) {
            // When checkConnectivity returns true, logout starts here. Otherwise the lambda handed
            // to it can start logout later through onConnectivityChecked.
            me.doLogout2()
        }

        /**
         * 다이얼로그 종료
         */
        me.dismiss()
    }

    /**
     * 로그아웃창 닫기 버튼
     */
    private fun onCloseClick(me: NidLogoutPopup, view: View) {
        // Closing dismisses without any logout, and the ticked flags are not used.
        me.dismiss()
    }

    /**
     * 로그아웃창 해당아이디 삭제 체크 클릭시
     */
    private fun onRemoveIdClick(me: NidLogoutPopup, context: Context, view: View) {
        // Each click flips the flag. Two clicks return it to false, and the plain logout path
        // applies again unless the other row is ticked.
        me.isRemoveId = me.isRemoveId.not()

        val imageResource = if (me.isRemoveId) {
            R.drawable.logout_icon_check
        } else {
            R.drawable.logout_icon_noncheck
        }

        // The icon is swapped to match the new flag state.
        me.binding.nidLogoutPopupImageRemoveId.setImageDrawable(
            ContextCompat.getDrawable(context, imageResource)
        )

        // The accessibility text is kept in step with the flag, so screen readers announce the
        // current state with the effective id filled in.
        val nidLogoutDialogCheckAccessibility = if (me.isRemoveId)
            R.string.nid_logout_dialog_check_accessibility_checked
        else
            R.string.nid_logout_dialog_check_accessibility_unchecked

        me.binding.nidLogoutPopupViewRemoveId.contentDescription = String.format(
            NidAppContext.getString(nidLogoutDialogCheckAccessibility),
            NidLoginManager.getEffectiveId()
        )
    }

    /**
     * 로그아웃창 모든아이디 삭제 체크 클릭시
     */
    private fun onRemoveAllClick(me: NidLogoutPopup, context: Context, view: View) {
        // This flag is independent of isRemoveId, so both can be on; doLogout2 then gives
        // precedence to this one.
        me.isRemoveAllId = me.isRemoveAllId.not()

        val imageResource = if (me.isRemoveAllId) {
            R.drawable.logout_icon_check
        } else {
            R.drawable.logout_icon_noncheck
        }

        me.binding.nidLogoutPopupImageRemoveAll.setImageDrawable(
            ContextCompat.getDrawable(context, imageResource)
        )

        val nidLogoutDialogAllIdCheckAccessibility = if (me.isRemoveAllId)
            R.string.nid_logout_dialog_all_id_check_accessibility_checked
        else
            R.string.nid_logout_dialog_all_id_check_accessibility_unchecked

        // Unlike the remove-id row, this description has no id placeholder, so it is set without
        // String.format.
        me.binding.nidLogoutPopupViewRemoveAll.contentDescription =
            NidAppContext.getString(nidLogoutDialogAllIdCheckAccessibility)
    }
}
