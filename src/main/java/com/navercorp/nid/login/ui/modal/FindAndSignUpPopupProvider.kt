/*
 * Builds the find-ID and sign-up popup window for the login modal, with a callback that carries
 * the device locale, a device ID and the modal.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.ui.popup.FindAndSignUpPopupWindow

class FindAndSignUpPopupProvider(private val view: NidLoginModalView) : () -> FindAndSignUpPopupWindow {
    override fun invoke(): FindAndSignUpPopupWindow {
        // requireContext throws if the modal is not attached, so call this only while it is.
        val context = view.requireContext()
        val locale = DeviceUtil.getLocale(context)
        val deviceId = DeviceUtil.getUniqueDeviceIdAceClient(context)

        return FindAndSignUpPopupWindow(
            view.requireContext(),
            FindAndSignUpPopupCallback(
                locale,
                deviceId,
                view,
            ),
        )
    }
}
