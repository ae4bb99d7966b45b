/*
 * Shows three identity-provider icons in a LinearLayoutCompat and links each to its own provider
 * action through a throttled click listener. The constructor also builds the HTTP client, the
 * Retrofit service, the repository and the use case, and a Main-thread coroutine scope that is
 * cancelled on detach. startSocialLogin can show a confirmation dialog before launchSocialLogin
 * asks the provider for an Intent and starts it. The host registers launchers and a toast
 * presenter through the setters. It passes results back through the get…LoginIntent methods, which
 * go to the same provider instances.
 */
package com.navercorp.nid.idp.ui.widget

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor
import com.navercorp.nid.idp.IDPLoginView
import com.navercorp.nid.idp.IDPType
import com.navercorp.nid.idp.R
import com.navercorp.nid.idp.base.network.IdpStatusService
import com.navercorp.nid.idp.data.remote.RemoteDataSource
import com.navercorp.nid.idp.data.repository.IdpStatusRepository
import com.navercorp.nid.idp.databinding.IconLayoutBinding
import com.navercorp.nid.idp.domain.usecase.AppleIDProvider
import com.navercorp.nid.idp.domain.usecase.GoogleIDProvider
import com.navercorp.nid.idp.domain.usecase.IDProviderAction
import com.navercorp.nid.idp.domain.usecase.IdpStatusUseCase
import com.navercorp.nid.idp.domain.usecase.LineIDProvider
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.popup.NidCustomPopup
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

internal class IdpLoginLayout(context: Context) : LinearLayoutCompat(context), IDPLoginView {

    companion object {
        const val DEFAULT_INT: Int = 0
    }

    /**
     * These stay null until the host calls the matching setter. launchSocialLogin uses a safe
     * call, so with a null launcher a click starts nothing and logs nothing.
     */
    internal var googleLoginLauncher: ActivityResultLauncher<Intent>? = null
    internal var lineLoginLauncher: ActivityResultLauncher<Intent>? = null
    internal var appleLoginLauncher: ActivityResultLauncher<Intent>? = null

    private val binding: IconLayoutBinding
    internal val scope: CoroutineScope
    internal val loginUseCase: IdpStatusUseCase
    /**
     * Kept as fields because the instance whose login() built the request must also receive its
     * onActivityResult() in the get…LoginIntent methods.
     */
    private val appleLoginAction = AppleIDProvider()
    private val googleLoginAction = GoogleIDProvider()
    private val lineLoginAction = LineIDProvider()
    /**
     * When set, showErrorPopup sends only the message here and shows no popup.
     */
    private var toastPresenter: ((String) -> Unit)? = null

    init {
        // Inflated with attachToRoot false and then added explicitly, so `view` is the layout's
        // own root rather than this container.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.idp_login_layout, this, false)

        addView(view)

        // Each of the three ids must be in idp_login_layout. A missing one throws with its
        // resource name, so construction fails instead of leaving a null icon.
        val firstIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.appleLogin)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.appleLogin))
        val secondIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.googleLogin)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.googleLogin))
        val thirdIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.lineLogin)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lineLogin))

        // The cast requires the inflated root to be a LinearLayoutCompat, otherwise it throws
        // ClassCastException.
        binding = IconLayoutBinding(view as LinearLayoutCompat, firstIcon, secondIcon, thirdIcon)

        // Each icon pairs an IDPType with the provider field of the same name: appleLogin uses
        // APPLE and appleLoginAction, googleLogin uses GOOGLE, lineLogin uses LINE.
        binding.firstIcon.setOnThrottledClickListener(
            action = IDPLoginLayoutClickListener(
                layout = this,
                idpType = IDPType.APPLE,
                action = IDPLoginLayoutFirstFieldFunction(layout = this),
                providerAction = appleLoginAction
            )
        )

        binding.secondIcon.setOnThrottledClickListener(
            action = IDPLoginLayoutClickListener(
                layout = this,
                idpType = IDPType.GOOGLE,
                action = IDPLoginLayoutSecondFieldFunction(layout = this),
                providerAction = googleLoginAction
            )
        )
        binding.thirdIcon.setOnThrottledClickListener(
            action = IDPLoginLayoutClickListener(
                layout = this,
                idpType = IDPType.LINE,
                action = IDPLoginLayoutThirdFieldFunction(layout = this),
                providerAction = lineLoginAction
            )
        )

        // SupervisorJob keeps one failed child coroutine from cancelling the others. The handler
        // is registered under the CoroutineExceptionHandler key so uncaught failures reach it.
        scope = CoroutineScope(
            SupervisorJob() + Dispatchers.Main + IDPLoginLayoutExceptionHandler(
                key = CoroutineExceptionHandler,
                context = context,
                layout = this
            )
        )

        val baseUrl = "https://nid.naver.com/"
        require(baseUrl.isNotBlank()) {
            "baseUrl is must be not null."
        }
        // Each layout builds its own client, with 10-second connect and read timeouts and
        // UserAgentInterceptor on every request.
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
            .addInterceptor(UserAgentInterceptor())
            .build()
        // The chain runs service, then RemoteDataSource, then repository, then use case. Only
        // loginUseCase is kept; the intermediate objects are reachable only through it.
        val service = NidRetrofit.create(
            service = IdpStatusService::class.java,
            client = okHttpClient,
            baseUrl = baseUrl
        )
        val repository = IdpStatusRepository(
            remote = RemoteDataSource(
                idpApi = service
            )
        )
        loginUseCase = IdpStatusUseCase(
            repository = repository
        )
    }

    /**
     * The launcher is passed as a lambda, so it is read only when the login actually starts, which
     * can be after the dialog is confirmed. A launcher set after the click is therefore still
     * used.
     */
    internal fun startSocialLogin(launcherProvider: () -> ActivityResultLauncher<Intent>?, idpProvider: IDProviderAction) {
        if (NaverLoginSdk.isEnableSocialLoginTermsPopup()) {
            // A dialog cannot be shown on a finishing Activity, so the click is dropped. This
            // check applies only when the popup branch is taken.
            if (context is Activity && (context as Activity).isFinishing) {
                return
            }

            // Only the positive button starts the login. The negative button just dismisses the
            // dialog.
            val builder = AlertDialog.Builder(context, com.navercorp.nid.core.R.style.Nid_Theme_Common_Popup)
                .setMessage(R.string.nid_idp_term_message)
                .setPositiveButton(R.string.nid_idp_term_positive) { _, _ ->
                    launchSocialLogin(launcher = launcherProvider(), idpProvider = idpProvider)
                }
                .setNegativeButton(R.string.nid_idp_term_negative, this::dismissDialog)
            // If show() throws, the error is logged with the provider name and no login starts.
            try {
                builder.show()
            } catch (e: Throwable) {
                NidNelo.error("IDPLoginLayout::initView() | ${idpProvider.idpInfo().name}", e)
            }
        } else {
            launchSocialLogin(launcher = launcherProvider(), idpProvider = idpProvider)
        }
    }

    private fun launchSocialLogin(launcher: ActivityResultLauncher<Intent>?, idpProvider: IDProviderAction) {
        try {
            val idpType = idpProvider.idpInfo().type
            // A provider that returns no Intent ends the attempt silently.
            val loginIntent = idpProvider.login(context) ?: return

            // On exactly API 28 a GOOGLE Intent goes through context.startActivity, so its result
            // does not come back through the launcher. For example, SDK 28 with GOOGLE calls
            // startActivity, while SDK 29 with GOOGLE, or SDK 28 with LINE, uses the launcher.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P // API 28 버전
                && idpType == NidIDPType.GOOGLE
            ) {
                context.startActivity(loginIntent)
            } else {
                launcher?.launch(loginIntent)
            }
        } catch (e: Throwable) {
            NidNelo.error(message = "IDPLoginLayout::startSocialLogin", throwable = e)
        }
    }

    /**
     * These click handlers have no effect of their own. They serve as popup button callbacks.
     */
    private fun onNoOpClick(view: View?) = Unit

    private fun onNoOpViewClick(view: View?) = Unit

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    internal fun showErrorPopup(
        errorMessage: String,
        defaultNegative: String,
        defaultPositive: String,
        title: String,
        url: String
    ) {
        // With a presenter set, only errorMessage is forwarded, and the other four arguments are
        // ignored.
        if (toastPresenter != null) {
            toastPresenter?.invoke(errorMessage)
            return
        }
        // The link popup needs both defaultPositive and title to be non-empty. errorMessage
        // becomes the popup title, title labels the button that opens url in NidWebBrowserActivity
        // in portrait, and defaultPositive labels the other button. For example, title "" gives
        // the single-button popup labelled defaultNegative.
        if (defaultPositive.isNotEmpty() && title.isNotEmpty()) {
            val popup = NidCustomPopup.Builder(context)
                .setTitle(title = errorMessage)
                .setPositiveButton(title) { _ ->
                    val intent = NidWebBrowserActivity.getIntent(
                        context = context,
                        url = url,
                        isPortrait = true
                    )
                    context.startActivity(intent)
                }
                .setNegativeButton(defaultPositive, this::onNoOpViewClick)
                .build()
            popup.show()
        } else {
            val popup = NidCustomPopup.Builder(context)
                .setTitle(title = errorMessage)
                .setPositiveButton(defaultNegative, this::onNoOpClick)
                .build()
            popup.show()
        }
    }

    /**
     * Sets all three icons to IMPORTANT_FOR_ACCESSIBILITY_YES; clearAccessibilityFocus reverses
     * this with NO.
     */
    override fun addAccessibilityFocus() {
        binding.firstIcon.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.secondIcon.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.thirdIcon.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun clearAccessibilityFocus() {
        binding.firstIcon.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.secondIcon.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.thirdIcon.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Delegates to the same provider instance used for the click and returns its result unchanged,
     * which may be null.
     */
    override fun getAppleLoginIntent(requestCode: Int, resultCode: Int, data: Intent?): Intent? {
        return appleLoginAction.onActivityResult(
            requestCode = requestCode,
            resultCode = resultCode,
            data = data
        )
    }

    override fun getGoogleLoginIntent(requestCode: Int, resultCode: Int, data: Intent?): Intent? {
        return googleLoginAction.onActivityResult(
            requestCode = requestCode,
            resultCode = resultCode,
            data = data
        )
    }

    override fun getLineLoginIntent(requestCode: Int, resultCode: Int, data: Intent?): Intent? {
        return lineLoginAction.onActivityResult(
            requestCode = requestCode,
            resultCode = resultCode,
            data = data
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the scope when the view leaves the window, which stops any coroutines still
        // running in it.
        scope.cancel()
    }

    /**
     * Only stores the launcher. startSocialLogin reads the field later through its
     * launcherProvider lambda.
     */
    override fun setAppleLoginLauncher(launcher: ActivityResultLauncher<Intent>?) {
        this@IdpLoginLayout.appleLoginLauncher = launcher
    }

    override fun setGoogleLoginLauncher(launcher: ActivityResultLauncher<Intent>?) {
        this@IdpLoginLayout.googleLoginLauncher = launcher
    }

    override fun setLineLoginLauncher(launcher: ActivityResultLauncher<Intent>?) {
        this@IdpLoginLayout.lineLoginLauncher = launcher
    }

    /**
     * Replaces any earlier presenter. From then on showErrorPopup always forwards its message
     * here.
     */
    override fun setToastPresenter(presenter: (message: String) -> Unit) {
        toastPresenter = presenter
    }
}
