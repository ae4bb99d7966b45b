/*
 * Handles a tap on an identity-provider login button. It first checks that a simple-login account
 * can be added and shows an alert if not. It then fetches the provider's status on the layout's
 * scope, passing the provider type and the default locale. An error status shows a popup built
 * from the response's texts and contact link. Any other status starts the social login, with the
 * launcher supplier passed on unevaluated.
 */
package com.navercorp.nid.idp.ui.widget

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.idp.IDPType
import com.navercorp.nid.idp.domain.usecase.IDProviderAction
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import kotlinx.coroutines.launch
import java.util.Locale

internal class IDPLoginLayoutClickListener(
    private val layout: IdpLoginLayout,
    private val idpType: IDPType,
    private val action: () -> ActivityResultLauncher<Intent>?,
    private val providerAction: IDProviderAction,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!NidAccountManager.isAbleAddingSimpleLoginAccount(layout.context)) {
            NidSimpleAlertPopup(layout.context).show()
            return
        }

        layout.scope.launch {
            // This request runs in the launched coroutine, so invoke returns before the status
            // arrives.
            val result = layout.loginUseCase.repository.fetchStatus(
                idpType.toString(),
                Locale.getDefault().toString(),
                2,
            )

            if (result.status == "error") {
                layout.showErrorPopup(
                    errorMessage = result.message,
                    defaultNegative = result.buttonText,
                    defaultPositive = result.cancelButtonText,
                    title = result.contactUsButtonText,
                    url = result.contactUsLink,
                )
            } else {
                layout.startSocialLogin(action, providerAction)
            }
        }
    }
}
