/*
 * Shows the find-ID guide message in place of any toast that is currently visible, but only when
 * the modal's findIdModalFlag allows it.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.nclicks.NidNClicks

class FindIdGuideClickHandler(private val view: NidLoginModalView) : (Boolean) -> Unit {
    override fun invoke(isShowFindIdGuide: Boolean) {
        // Both conditions must hold; otherwise the guide, its listener and the focus order stay as
        // they were.
        if (isShowFindIdGuide && view.findIdModalFlag) {
            view.customToast?.cancel()
            view.binding.findIdGuideMessage.apply {
                visibility = View.VISIBLE
                // A tap sends an NidNClicks event, starts the FIND_ID transaction on the activity
                // view model and closes the modal.
                setOnClickListener {
                    NidNClicks.send("modallog.passwordless")
                    view.activityViewModel.onTransaction(NidModalViewType.FIND_ID)
                    view.dismissAllowingStateLoss()
                }

                // The guide requests focus for accessibility, and its id is passed to the login
                // form's traversal setting for the password field.
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            view.binding.loginForm.setAccessibilityTraversalAfterPassword(view.binding.findIdGuideMessage.id)
        }
    }
}
