/*
 * Renders a schedule's links as rows inside a container. Each row opens its URL in the in-app
 * browser and, when allowed, offers a delete button. updateUiState rebuilds every row from a
 * LinkUiState. Deletion can pass through a repeat prompt in modify mode, then a confirm dialog,
 * before viewModel.deleteLink runs.
 */
package com.nhn.android.calendar.feature.detail.views.ui

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleLink
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.databinding.LayoutDetailLinkBinding
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.link.ui.LinkUiState
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowserActivity
import com.nhn.android.calendar.legacy.ui.AppToast

class LinkView(delegate: ScheduleDetailActivityDelegate) : BaseDetailView(delegate) {

    private val linkContainer: LinearLayout = binding.linkContainer
    private val linkList: LinearLayout = binding.linkList

    private fun showDeleteDialog(link: ScheduleLink) {
        // The link is removed only when the positive button is pressed; cancel closes the dialog
        // with no action.
        AlertDialog.Builder(binding.root.context, R.style.CommonDialog)
            .setTitle(R.string.alert_msg_delete_link)
            .setMessage(R.string.alert_msg_delete_link_desc)
            .setPositiveButton(R.string.confirm) { _, _ -> viewModel.deleteLink(link) }
            .setNegativeButton(R.string.cancel, null)
            .create()
            .show()
    }

    private fun bindLinkItem(
        binding: LayoutDetailLinkBinding,
        linkData: ScheduleLink,
        isDeletable: Boolean,
    ) {
        // A null or blank label falls back to the URL, so a label of only spaces shows the raw
        // url.
        val linkText = linkData.label?.takeIf { it.isNotBlank() } ?: linkData.url
        binding.linkText.text = linkText
        binding.root.contentDescription = binding.root.context.getString(
            R.string.link_detail_open_description,
            linkText,
        )
        binding.root.setOnClickListener { openLink(linkData) }
        binding.linkDeleteButton.isVisible = isDeletable
        // The listener is set even when the button is hidden, but a hidden button takes no clicks.
        binding.linkDeleteButton.setOnClickListener { onDeleteClick(linkData) }
    }

    private fun onDeleteClick(linkData: ScheduleLink) {
        if (isModifyMode()) {
            showRepeatDialog { showDeleteDialog(linkData) }
        } else {
            showDeleteDialog(linkData)
        }
    }

    private fun openLink(linkData: ScheduleLink) {
        // Without a network a toast is shown and the browser is not opened.
        if (NetworkUtils.isNetworkNotConnected(activity)) {
            AppToast.showToast(R.string.sync_network_unavailable)
            return
        }

        InAppBrowserActivity.show(activity, linkData.url)
    }

    fun updateUiState(uiState: LinkUiState) {
        // Rows are cleared before the visibility check, so a hidden container keeps no stale rows
        // from an earlier state.
        linkList.removeAllViews()
        linkContainer.isVisible = uiState.isVisible
        if (!uiState.isVisible) return

        val inflater = LayoutInflater.from(linkContainer.context)
        uiState.links.forEach { linkData ->
            val linkItemBinding = LayoutDetailLinkBinding.inflate(inflater, linkList, true)
            bindLinkItem(linkItemBinding, linkData, uiState.isDeletable)
        }
    }

    /**
     * Unlike InviteeView, any schedule type counts here; only the edit type is checked.
     */
    override fun isModifyMode(): Boolean {
        return viewModel.editType == EditType.MODIFY
    }
}
