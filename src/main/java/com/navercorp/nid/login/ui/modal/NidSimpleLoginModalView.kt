/*
 * Shows a bottom-sheet modal that lists the simple-login accounts saved on the device. From it the
 * user can log in with one of them, open its account page, delete entries, log out or move to
 * another modal flow. The fragment-scoped view model does the token work and exposes LiveData that
 * onViewCreated observes: each new list replaces the RecyclerView adapter, while completion,
 * expiry and logout signals either close the sheet or refresh the list. The outcome goes to the
 * activity-scoped view model through onSuccess, onCancel or onTransaction with the next modal
 * type. The binding and toast exist only between onCreateView and onDestroyView, so callbacks that
 * dereference the binding need the view to be alive.
 */
package com.navercorp.nid.login.ui.modal

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.core.ext.applyEdgeToEdgeWithSeparateInsetPadding
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidSimpleLoginModalViewBinding
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.ui.adapter.NidSimpleLoginRecyclerViewAdapter
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.popup.NidLogoutPopup
import com.navercorp.nid.login.ui.popup.NidSimpleDeletePopup
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import com.navercorp.nid.login.ui.viewmodel.NidModalViewActivityViewModel
import com.navercorp.nid.login.ui.viewmodel.NidSimpleLoginModalViewModel
import com.navercorp.nid.login.ui.widget.NidModalHeaderView
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.toast.NidCustomToast

internal class NidSimpleLoginModalView : BottomSheetDialogFragment() {

    /**
     * Shared with the host activity, so success, cancel and transitions reported here reach it and
     * any other fragment that uses the same instance.
     */
    internal val activityViewModel: NidModalViewActivityViewModel by activityViewModels()

    /**
     * Scoped to this fragment; its LiveData are observed with the fragment as owner in
     * onViewCreated.
     */
    internal val viewModel: NidSimpleLoginModalViewModel by viewModels()

    /**
     * Built on first use because requireContext throws before the fragment is attached; it is
     * first touched when a login or logout call runs.
     */
    private val broadcastSender: NidBroadcastSender by lazy {
        NidBroadcastSender(requireContext())
    }

    /**
     * Nullable because the view can be destroyed while the fragment lives on; set in onCreateView
     * and cleared in onDestroyView.
     */
    internal var binding: NidSimpleLoginModalViewBinding? = null

    /**
     * Stays null when inflating the custom toast fails, so every show goes through a safe call.
     */
    internal var toast: NidCustomToast? = null

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment starts; launchWebBrowser uses it for every page opened from this modal.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        when (result.resultCode) {
            // A result code of 720 from the browser is treated like a finished login: the sheet
            // closes and success is reported, the same as the isLoginCompleted observer does.
            720 -> {
                dismissAllowingStateLoss()
                activityViewModel.onSuccess()
            }

            // On web auth failure the text in the RESULT_TEXT extra is shown; a missing or empty
            // text shows nothing, and the sheet stays open either way.
            NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                val resultText = result.data?.getStringExtra("RESULT_TEXT")
                if (!resultText.isNullOrEmpty()) {
                    toast?.show(resultText)
                }
            }
        }
    }

    /**
     * Passed to every adapter that the list observer builds.
     */
    internal val loginCallback = object : NidSimpleLoginRecyclerViewAdapter.Callback {

        override fun onLogin(simpleLoginId: NidSimpleLoginId) {
            val effectiveId = NidLoginManager.getEffectiveId().orEmpty()
            // Tapping the account that is already logged in only shows a toast; both conditions
            // must hold, so while logged out any tap goes on to token login.
            if (
                NidLoginManager.isLoggedIn() &&
                simpleLoginId.fullId == effectiveId
            ) {
                toast?.let {
                    val alreadyLoggedInMessage = binding!!.root.context.getString(
                        R.string.nid_smiple_login_modal_view_already_logged_id
                    )
                    it.show(alreadyLoggedInMessage)
                }

                return
            }

            val viewContext = binding!!.root.context

            // Sends the tapped id with this device's id, its locale and the entry point held by
            // the activity view model.
            viewModel.loginByToken(
                token = simpleLoginId,
                deviceId = DeviceUtil.getUniqueDeviceId(viewContext),
                simpleLoginSignature = DeviceUtil.getLocale(viewContext),
                entryPoint = activityViewModel.entryPoint,
                broadcastSender = broadcastSender,
            )
        }
    }

    internal val popupWindowCallback = object : NidSimpleMenuPopupWindow.Callback {

        override fun onClickAccount(simpleLoginId: NidSimpleLoginId) {
            // The token is checked against the accounts currently on the device; when it needs
            // reauthentication the account page is not opened and a logout runs instead.
            val needsReauthentication = viewModel.isInvalidateSimpleLoginToken(
                token = simpleLoginId,
                accountList = NidAccountManager.getAccountList().orEmpty(),
            )

            if (needsReauthentication) {
                viewModel.logout(
                    broadcastSender = broadcastSender,
                )

                return
            }

            val context = binding!!.root.context
            // Fills the account-info URL template with the locale first and the device id second,
            // so the template needs two placeholders in that order.
            val url = String.format(
                context.getString(R.string.nid_url_account_info),
                DeviceUtil.getLocale(getContext()),
                DeviceUtil.getUniqueDeviceIdAceClient(getContext()),
            )

            val intent = NidWebBrowserActivity.getIntent(requireContext(), url, false)
            launchWebBrowser(intent)
        }

        override fun onClickDelete(simpleLoginId: NidSimpleLoginId) {
            // The click is logged before the context check, so it is counted even when the
            // fragment is already detached.
            NidNClicks.send("modalsso.acclistdel")

            // getContext is null once detached, and requireContext below would then throw.
            if (getContext() == null) {
                return
            }

            val deletePopup = NidSimpleDeletePopup(
                context = requireContext(),
                callback = object : NidSimpleDeletePopup.Callback {

                    override fun onDeleteClick() {
                        val viewContext = binding!!.root.context

                        // Logs out and removes the token only for the tapped id, then re-reads the
                        // list using this device's id.
                        viewModel.logoutAndDeleteToken(
                            accountList = listOf(simpleLoginId.fullId),
                            deviceId = DeviceUtil.getUniqueDeviceId(viewContext),
                        )

                        viewModel.updateSimpleLoginIdList(
                            currentSimpleLoginSignature = DeviceUtil.getUniqueDeviceId(viewContext),
                        )
                    }
                },
            )

            deletePopup.show()
        }

        override fun onClickLogout() {
            NidNClicks.send("modalsso.signout")

            // Reuses the one lazily built popup, so repeated taps do not create new dialogs.
            logoutPopup.show()
        }

        override fun onClickOTN() {
            NidNClicks.send("modalsso.otncheck")

            // The activity switches to the OTN modal; this sheet is not dismissed here.
            activityViewModel.onTransaction(NidModalViewType.OTN)
        }

        override fun onDismiss() {}
    }

    /**
     * Built once on the first logout tap and kept for the fragment's life, using the context
     * present at that moment.
     */
    private val logoutPopup: NidLogoutPopup by lazy {
        NidLogoutPopup(
            context = requireContext(),
            callback = object : NidLogoutPopup.Callback {

                override fun onClickCancel() {
                    NidNClicks.send("modalsso.logoutpopcnl")
                }

                override fun onClickDeleteAllId() {
                    NidNClicks.send("modalsso.popacclistdel")
                    NidNClicks.send("modalsso.logoutpopconfirm")

                    // Passes every account on the device, or an empty list when none is returned.
                    val accountList = NidAccountManager.getAccountList().orEmpty()

                    viewModel.logoutAndDeleteToken(
                        accountList = accountList,
                        deviceId = DeviceUtil.getUniqueDeviceId(context),
                    )
                }

                override fun onClickDeleteCurrentId() {
                    NidNClicks.send("modalsso.popacclistdel")
                    NidNClicks.send("modalsso.logoutpopconfirm")
                    // With no current full id nothing is deleted, although both clicks have
                    // already been logged.
                    val currentId = NidLoginManager.getNaverFullId() ?: return

                    viewModel.logoutAndDeleteToken(
                        accountList = listOf(currentId),
                        deviceId = DeviceUtil.getUniqueDeviceId(context),
                    )
                }

                // 현재 아이디 로그아웃
                override fun onClickLogout() {
                    NidNClicks.send("modalsso.popsignout")
                    NidNClicks.send("modalsso.logoutpopconfirm")
                    // Logs out without deleting tokens; the isLogoutCompleted observer then
                    // refreshes the list.
                    viewModel.logout(
                        broadcastSender = broadcastSender,
                    )
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "called onCreate()")

        // Must run in onCreate, because onCreateDialog reads the theme this call sets.
        setStyle(STYLE_NORMAL, R.style.Nid_Theme_BottomSheet_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        NidLog.d(TAG, "called onCreateDialog()")

        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.behavior.isDraggable = true
        // The sheet opens fully expanded and skips the collapsed state, so a downward drag goes
        // straight to hidden.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.isSkipCollapsed = true

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        NidLog.d(TAG, "called onCreateView()")

        val dataBinding = NidSimpleLoginModalViewBinding.inflate(inflater, container, false)

        // Kept in the field so that callbacks, observers and onResume can reach the views.
        binding = dataBinding

        return binding!!.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NidLog.d(TAG, "called onConfigurationChanged()")

        NidLog.d(TAG, "onConfigurationChanged() | newConfig : $newConfig")

        // Any configuration change closes the sheet and reports a cancel instead of rebuilding it;
        // the state-loss variant allows dismissing after state has been saved.
        dismissAllowingStateLoss()
        activityViewModel.onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets are applied only when the dialog window already exists.
        dialog?.window?.decorView?.let { decorView ->
            this.applyEdgeToEdgeWithSeparateInsetPadding(
                decorView = decorView,
                contentView = binding!!.contentView,
            )
        }

        // A failing inflate or cast leaves the toast null, which silently turns off every toast in
        // this modal.
        toast = runCatching {
            binding!!.customToast.inflate() as NidCustomToast
        }.getOrNull()

        toast?.cancel()

        binding!!.header.setOption(
            NidModalViewType.SIMPLE,
            object : NidModalHeaderView.Callback {

                override fun onClickOption(view: View) {
                    NidNClicks.send("modalsso.newaccount")

                    // Adding an account opens the login modal only while the device can hold more
                    // simple-login accounts; otherwise a toast tells the user the maximum is
                    // reached.
                    val isAbleAddingSimpleLoginAccount = NidAccountManager.isAbleAddingSimpleLoginAccount(requireContext())
                    if (isAbleAddingSimpleLoginAccount) {
                        activityViewModel.onTransaction(NidModalViewType.LOGIN)
                    } else {
                        toast?.let {
                            val maximumAccountCountMessage = binding!!.root.context.getString(
                                R.string.nid_modal_toast_simple_account_max
                            )
                            it.show(maximumAccountCountMessage)
                        }
                    }
                }
            },
        )

        with(binding!!.recyclerView) {
            // With NO_ID the framework does not save or restore this list's view state.
            this.id = View.NO_ID
        }

        // Fetched once per view creation; onResume refreshes the list again right after.
        viewModel.fetchSimpleLoginIdList()

        viewModel.simpleLoginIdList.observe(this) { value ->
            NidLog.d(TAG, "current simple signs: $value")

            // Each emission replaces the whole adapter with a new one that holds both callbacks,
            // so earlier adapters are not updated.
            binding!!.recyclerView.adapter = NidSimpleLoginRecyclerViewAdapter(
                list = value,
                callback = loginCallback,
                popupWindowCallback = popupWindowCallback,
            )
        }

        viewModel.isLoginCompleted.observe(this) { value ->
            if (value) {
                dismissAllowingStateLoss()
                activityViewModel.onSuccess()
            }
        }

        viewModel.webViewUrl.observe(this) { value ->
            val intent = NidWebBrowserActivity.getIntent(requireContext(), value.toString(), false)
            launchWebBrowser(intent)
        }

        viewModel.errorMessage.observe(this) { value ->
            if (value.isNotEmpty()) {
                toast?.show(value)
            }
        }

        viewModel.isExpiredToken.observe(this) { value ->
            if (value) {
                val currentSignature = DeviceUtil.getUniqueDeviceId(getContext())

                viewModel.updateSimpleLoginIdList(currentSimpleLoginSignature = currentSignature)
            }
        }

        viewModel.isLogoutCompleted.observe(this) { value ->
            if (value) {
                val currentSignature = DeviceUtil.getUniqueDeviceId(getContext())

                viewModel.updateSimpleLoginIdList(currentSimpleLoginSignature = currentSignature)
            }
        }

        setupHandleAccessibility()

        NidNClicks.send("modalsso.viewCntSso")
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        NidLog.d(TAG, "called onCancel(dialog)")

        // Back press or an outside touch cancels the dialog, and the activity is told so.
        activityViewModel.onCancel()
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the list on every resume, including the return from a browser page opened
        // here.
        val viewContext = binding!!.root.context

        viewModel.updateSimpleLoginIdList(
            currentSimpleLoginSignature = DeviceUtil.getUniqueDeviceId(viewContext),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so that no view is held after destruction; later uses of binding!! would throw.
        toast = null
        binding = null
    }

    // 핸들로 모달을 닫으면 취소로 처리한다.
    private fun setupHandleAccessibility() {
        // Closing through the handle's accessibility action dismisses the sheet and reports a
        // cancel, the same outcome as onCancel.
        binding!!.handle.setAccessibility(
            label = getString(R.string.nid_login_modal_view_accessibility_handle),
            onDismiss = { _ ->
                dismissAllowingStateLoss()
                activityViewModel.onCancel()
            },
        )
    }

    internal fun launchWebBrowser(intent: Intent) {
        // Launches first so that the transition override below applies to the browser activity
        // being started.
        this.activityResultLauncher.launch(intent)

        // The custom forward animation is used only when this flag is set; otherwise the default
        // transition plays.
        if (LoginDefine.IS_TRANSITION_WEBVIEW) {
            requireActivity().overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
            )
        }
    }

    companion object {

        /**
         * Log tag used by every NidLog call in this class.
         */
        const val TAG = "NidSimpleModalView"
    }
}
