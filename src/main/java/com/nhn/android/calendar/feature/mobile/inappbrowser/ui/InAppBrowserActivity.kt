/*
 * Hosts a web page inside the app: launch arguments are packed into Intent extras by getIntent or
 * show and read back by createArgument in onCreate, which finishes at once if
 * InAppBrowserUrlValidator rejects the URL. Otherwise it builds an InAppBrowserDelegator for link
 * handling and an InAppFileUploader, then shows a Compose screen. The screen shows Loading until
 * the view model's otherBrowserFinished flow is true, then the InAppBrowser WebView. File-chooser
 * results come back through onActivityResult to the same uploader, and subclasses may change the
 * navigation menus or handle session keys.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.common.AppInfo
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.component.Loading
import com.nhn.android.calendar.feature.mobile.inappbrowser.logic.InAppBrowserDelegator
import com.nhn.android.calendar.feature.mobile.inappbrowser.logic.InAppBrowserUrlValidator
import com.nhn.android.calendar.feature.mobile.inappbrowser.logic.InAppBrowserViewModel
import com.nhn.android.calendar.feature.mobile.inappbrowser.logic.UserAgent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
open class InAppBrowserActivity : Hilt_InAppBrowserActivity() {

    /**
     * Re-read from remote config on every access; it is read once, when onCreate builds the
     * delegator.
     */
    private val blockUrls: List<String> get() = MobileRemoteConfig.inAppBlockUrl.blockUrls

    protected val viewModel: InAppBrowserViewModel by viewModels()

    //in-app-browser 결과전달에 필요한 요소
    @Inject
    lateinit var appInfo: AppInfo
    /**
     * Assigned only in onCreate, after the URL check passes, so it stays unset when the activity
     * finishes early.
     */
    internal lateinit var inAppFileUploader: InAppFileUploader

    /**
     * Missing string extras become empty strings. The title uses the literal text when the
     * resource id equals NO_RES_ID and the string resource otherwise; for example, getIntent's
     * defaults give -1 and "", so the title is an empty DynamicString.
     */
    private fun createArgument(): InAppBrowserArgs {
        val bundle = intent.extras ?: Bundle()

        val url = bundle.getString(KEY_URL) ?: ""
        val uiTextResId = bundle.getInt(KEY_TITLE_RES_ID)
        val uiTextTitle = bundle.getString(KEY_TITLE) ?: ""
        val inAppBrowserType = bundle.getInt(KEY_IN_APP_BROWSER_TYPE)
        val additionalUserAgent = bundle.getString(KEY_ADDITIONAL_USER_AGENT) ?: ""

        return InAppBrowserArgs(
            url = url,
            textModel = if (uiTextResId == NO_RES_ID) UiText.DynamicString(uiTextTitle) else UiText.StringResource(uiTextResId),
            type = inAppBrowserType.asInAppBrowserType(),
            additionalUserAgent = additionalUserAgent,
        )
    }

    /**
     * navigation menus를 생성합니다. 하위 클래스에서 menu를 변경할 수 있습니다.
     */
    open fun createNavigationMenus(): List<NavigationMenu> =
        listOf(NavigationMenu.Back, NavigationMenu.Next, NavigationMenu.Refresh, NavigationMenu.Share, NavigationMenu.Close)

    /**
     * Forwards picker results to the uploader, skipped when onCreate returned before creating it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (::inAppFileUploader.isInitialized) {
            inAppFileUploader.onResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, which the androidx helper supports.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        val args = createArgument()
        // A rejected URL ends the activity before any UI, delegator or uploader is created.
        if (!InAppBrowserUrlValidator.INSTANCE.isAllowedUrl(args.url)) {
            Timber.tag(TAG).w("Blocked url scheme")
            finish()
            return
        }
        val menus: List<NavigationMenu> = createNavigationMenus()

        // The delegator gets the block list plus callbacks for toasts, session keys and starting
        // activities, and acts through them while deciding URL overrides.
        val delegator = InAppBrowserDelegator(
            blockUrlList = blockUrls,
            showToast = { messageResId -> Toast.makeText(applicationContext, messageResId, Toast.LENGTH_SHORT).show() },
            naverFriendSessionKey = ::onNaverFriendsSessionKey,
            startActivity = ::startActivity,
        )
        inAppFileUploader = InAppFileUploader(this)

        setContent {
            CalendarTheme {
                val otherBrowserIsFinished = viewModel.otherBrowserFinished.collectAsStateWithLifecycle()
                // While another browser has not finished, only the Loading indicator is composed.
                if (otherBrowserIsFinished.value) {
                    InAppBrowser(
                        url = args.url,
                        textModel = args.textModel,
                        inAppBrowserType = args.type,
                        navigationMenus = menus,
                        uploader = inAppFileUploader,
                        onCreated = { webView ->
                            val appUserAgent = UserAgent.buildUserAgent(appInfo)
                            webView.settings.userAgentString = if (args.additionalUserAgent.isNotEmpty()) {
                                "${webView.settings.userAgentString} ${args.additionalUserAgent} $appUserAgent"
                            } else {
                                "${webView.settings.userAgentString} $appUserAgent"
                            }
                            Timber.tag(TAG).d("UserAgent: ${webView.settings.userAgentString}")

                            webView.addJavascriptInterface(
                                CalendarAppJavascriptInterface(this@InAppBrowserActivity, webView),
                                "calendarappapi",
                            )
                        },
                        onDispose = { webView ->
                            webView.destroy()
                        },
                        onBackClick = ::finish,
                        shouldOverrideUrlLoading = delegator::shouldOverrideUrlLoading,
                    )
                } else {
                    Loading()
                }
            }
        }
    }

    /**
     * 하위 클래스에서 session key를 처리합니다.
     */
    open fun onNaverFriendsSessionKey(sessionKey: String) {}

    companion object {
        private const val TAG = "InAppBrowserActivity"

        /**
         * Integer forms of InAppBrowserType, because the type is passed through the Intent as an
         * Int.
         */
        const val IN_APP_BROWSER_NORMAL_TYPE = 0
        const val IN_APP_BROWSER_FULL_MODAL_TYPE = 1

        private const val KEY_ADDITIONAL_USER_AGENT = "additionalUserAgent"
        private const val KEY_IN_APP_BROWSER_TYPE = "inAppBrowserType"
        private const val KEY_TITLE = "title"
        private const val KEY_TITLE_RES_ID = "titleResId"
        private const val KEY_URL = "url"
        /**
         * Marks "no title resource", so the plain title string is used instead.
         */
        private const val NO_RES_ID = -1

        /**
         * 인자까지 다 포함된 intent를 반환한다.
         */
        @JvmOverloads
        @JvmStatic
        fun getIntent(
            context: Context,
            url: String,
            additionalUserAgent: String = "",
            inAppBrowserType: InAppBrowserType = InAppBrowserType.Normal,
            @StringRes titleResId: Int = NO_RES_ID,
            title: String = "",
        ): Intent {
            // Extras use the same keys that createArgument reads. The target is always
            // InAppBrowserActivity itself, not a subclass.
            return Intent(context, InAppBrowserActivity::class.java).apply {
                putExtra(KEY_URL, url)
                putExtra(KEY_TITLE_RES_ID, titleResId)
                putExtra(KEY_TITLE, title)
                putExtra(KEY_ADDITIONAL_USER_AGENT, additionalUserAgent)
                putExtra(KEY_IN_APP_BROWSER_TYPE, inAppBrowserType.asInAppBrowserIntType())
            }
        }

        @JvmOverloads
        @JvmStatic
        fun show(
            context: Context?,
            url: String,
            additionalUserAgent: String = "",
            inAppBrowserType: InAppBrowserType = InAppBrowserType.Normal,
            @StringRes titleResId: Int = NO_RES_ID,
            title: String = "",
        ) {
            // With a null context nothing is launched.
            context?.startActivity(
                getIntent(
                    context = context,
                    url = url,
                    additionalUserAgent = additionalUserAgent,
                    inAppBrowserType = inAppBrowserType,
                    titleResId = titleResId,
                    title = title,
                ),
            )
        }
    }
}
