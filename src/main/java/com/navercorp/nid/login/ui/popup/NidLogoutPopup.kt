/*
 * Shows a logout dialog on NidCustomPopup with two exclusive top choices, logout or delete. When
 * delete is open, a sub-choice appears inside deleteView: the current ID or all IDs. resetState
 * runs at construction and on every show. It restores logout as selected, collapses deleteView and
 * preselects the current ID, so each showing starts the same. The positive button first checks
 * connectivity, then maps whichever options are checked to one Callback method. The accessibility
 * descriptions for the delete radio are recomputed after every top-level choice.
 */
package com.navercorp.nid.login.ui.popup

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.legacy.util.NLoginGlobalString
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidLogoutPopupContentViewBinding
import com.navercorp.nid.popup.NidCustomPopup
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidNetworkUtil

internal class NidLogoutPopup(
    context: Context,
    callback: Callback
) {
    interface Callback {
        fun onClickLogout()
        fun onClickDeleteCurrentId()
        fun onClickDeleteAllId()
        fun onClickCancel()
    }

    /**
     * Kept as a field because the click handlers and the positive button read checked states long
     * after init.
     */
    private val binding: NidLogoutPopupContentViewBinding
    private val popup: NidCustomPopup

    init {
        binding = NidLogoutPopupContentViewBinding.inflate(LayoutInflater.from(context))

        // The button lambdas capture the constructor's context and callback, which is why the
        // handlers take them as parameters.
        popup = NidCustomPopup.Builder(context).apply {
            setPositiveButton(R.string.nid_logout_popup_positive) {
                onPositiveClicked(context, callback, it)
            }
            setNegativeButton(R.string.nid_logout_popup_negative) {
                onNegativeClicked(callback, it)
            }
        }.build().apply {
            setView(binding.root)
        }

        val viewContext = binding.root.context

        // The message template depends on whether the host is the Naver app. Its placeholder
        // receives the highlight color as "#rrggbb": masking with 0xFFFFFF drops the alpha byte,
        // so 0x80123456 becomes "#123456".
        binding.description.text = Html.fromHtml(
            viewContext.resources.getString(
                when {
                    AppUtil.isNaverApp() -> R.string.nid_logout_popup_message_naverapp_only
                    else -> R.string.nid_logout_popup_message
                }
            ).format(
                String.format(
                    "#%06x",
                    0xFFFFFF and ContextCompat.getColor(
                        viewContext,
                        R.color.nid_logout_popup_highlight
                    )
                )
            )
        )

        binding.logout.apply {
            setText(viewContext.getString(R.string.nid_logout_popup_logout))
            setOnClickListener {
                onLogoutClicked(it)
            }
        }

        binding.openDelete.apply {
            setText(viewContext.getString(R.string.nid_logout_popup_delete))
            setOnClickListener {
                onOpenDeleteClicked(it)
            }
        }

        // A missing ID becomes an empty string, so the label formats without null.
        val currentId: String = NidLoginManager.getNaverFullId().orEmpty()
        binding.deleteCurrentId.setText(
            viewContext.resources.getString(R.string.nid_logout_popup_delete_current_id).format(
                rawId(currentId)
            )
        )
        // The highlighted text is the same truncated string inserted into the label, so the two
        // match.
        binding.deleteCurrentId.setHighlightText(
            rawId(currentId),
            ContextCompat.getColor(viewContext, R.color.nid_logout_popup_highlight),
        )
        binding.deleteCurrentId.setOnClickListener {
            onDeleteCurrentIdClicked(it)
        }

        binding.deleteAllId.apply {
            setText(viewContext.getString(R.string.nid_logout_popup_delete_all_id))
            setOnClickListener {
                onDeleteAllIdClicked(it)
            }
        }

        // The initial state is set here, so the checked-state reads in onPositiveClicked are
        // defined even before show().
        resetState()
    }

    private fun onPositiveClicked(context: Context, callback: Callback, view: View) {
        // When offline, a toast is shown and no callback fires, so the selections stay as they
        // were.
        if (!NidNetworkUtil.isDataConnected()) {
            NidAppContext.toast(NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(context)!!)
            return
        }
        // Logout is tested first. It must be, because deleteCurrentId stays checked from
        // resetState even while logout is the selected option.
        if (binding.logout.isChecked) {
            callback.onClickLogout()
        } else if (binding.deleteCurrentId.isChecked) {
            callback.onClickDeleteCurrentId()
        } else if (binding.deleteAllId.isChecked) {
            callback.onClickDeleteAllId()
        } else if (binding.openDelete.isChecked) {
            callback.onClickDeleteCurrentId()
        }
    }

    private fun onLogoutClicked(view: View) {
        // Choosing logout collapses the sub-options; tapping it again changes nothing except
        // refreshing the description.
        if (!binding.logout.isChecked) {
            binding.logout.setChecked()
            binding.openDelete.setUnChecked()
            binding.deleteView.visibility = View.GONE
        }
        updateOpenDeleteDescription()
    }

    private fun onOpenDeleteClicked(view: View) {
        if (!binding.openDelete.isChecked) {
            binding.logout.setUnChecked()
            binding.openDelete.setChecked()
            // The sub-options are revealed only when more than the current account exists.
            // Otherwise, the preselected deleteCurrentId decides the action.
            if (shouldShowDeleteOption()) {
                binding.deleteView.visibility = View.VISIBLE
            } else {
                binding.deleteView.visibility = View.GONE
            }
        }
        updateOpenDeleteDescription()
    }

    private fun updateOpenDeleteDescription() {
        // There are three cases: open with sub-options visible, closed but expandable, or a plain
        // radio with no sub-options.
        binding.openDelete.contentDescription =
            if (binding.openDelete.isChecked && binding.deleteView.visibility == View.VISIBLE)
                binding.root.context.getString(R.string.nid_logout_popup_delete_radio_is_open)
            else if (shouldShowDeleteOption())
                binding.root.context.getString(R.string.nid_logout_popup_delete_radio_is_close)
            else
                binding.root.context.getString(R.string.nid_logout_popup_delete_radio)
    }

    private fun onDeleteCurrentIdClicked(view: View) {
        // The current ID and all IDs toggle each other, so exactly one stays checked after
        // resetState.
        if (!binding.deleteCurrentId.isChecked) {
            binding.deleteCurrentId.setChecked()
            binding.deleteAllId.setUnChecked()
        }
    }

    private fun onDeleteAllIdClicked(view: View) {
        if (!binding.deleteAllId.isChecked) {
            binding.deleteCurrentId.setUnChecked()
            binding.deleteAllId.setChecked()
        }
    }

    private fun onNegativeClicked(callback: Callback, view: View) {
        callback.onClickCancel()
    }

    /**
     * IDs longer than MAX_LENGTH_ID keep the first 12 characters plus "...". A 15-character ID
     * becomes 12 characters and "...", while a 12-character ID is unchanged.
     */
    private fun rawId(id: String?): String {
        return if (id == null) {
            ""
        } else if (id.length > MAX_LENGTH_ID) {
            id.substring(0, MAX_LENGTH_ID) + "..."
        } else {
            id
        }
    }

    private fun resetState() {
        binding.openDelete.visibility = View.VISIBLE
        binding.deleteView.visibility = View.GONE
        binding.logout.setChecked()
        binding.openDelete.setUnChecked()
        binding.deleteCurrentId.setChecked()
        binding.deleteAllId.setUnChecked()

        // The spoken description uses the full ID, unlike the truncated visible label.
        val mainId = NidLoginManager.getNaverFullId().orEmpty()
        binding.logout.contentDescription =
            binding.root.context.getString(R.string.nid_logout_popup_logout_radio)
        binding.deleteCurrentId.contentDescription =
            binding.root.context.getString(R.string.nid_logout_popup_delete_current_id_radio).format(mainId)
        binding.deleteAllId.contentDescription =
            binding.root.context.getString(R.string.nid_logout_popup_delete_all_id_radio)
        updateOpenDeleteDescription()
    }

    fun show() {
        // Resetting before showing discards the choices left from a previous showing.
        resetState()
        popup.show(true)
    }

    private fun shouldShowDeleteOption(): Boolean {
        // This returns false only when the effective ID is non-empty and the account list holds
        // exactly that one ID. For example, [a] with effective a gives false, while [a, b], an
        // empty list or an empty effective ID give true.
        val effectiveId = NidLoginManager.getEffectiveId()
        val accounts = NidAccountManager.getAccountList() ?: emptyList()
        if (!effectiveId.isNullOrEmpty()) {
            for (account in accounts) {
                if (account == effectiveId && accounts.size == 1) {
                    return false
                }
            }
        }
        return true
    }

    companion object {
        private const val MAX_LENGTH_ID = 12
    }
}
