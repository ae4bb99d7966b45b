/*
 * Renders the share screen from a binding. The toolbar and connect-view click handlers are wired
 * once at construction, and setState shows error toasts and the share text. Tapping a connect view
 * shares the current message, including any edits. Toolbar up clicks and shown errors go out as
 * ShareLayoutEvent to the single listener, which initialize clears.
 */
package com.nhn.android.calendar.feature.detail.share.ui

import android.view.View
import android.widget.Toast
import androidx.core.view.children
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.core.ui.connect.ConnectView
import com.nhn.android.calendar.databinding.FragmentScheduleDetailShareBinding
import com.nhn.android.calendar.databinding.LayoutDetailToolbarBinding
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import com.nhn.android.calendar.support.share.AppShare

class ShareLayoutImpl(
    private val binding: FragmentScheduleDetailShareBinding,
) : ShareLayout {

    private var listener: ShareLayout.Listener? = null

    private val toolbarBinding: LayoutDetailToolbarBinding = binding.toolbarLayout

    private val rootView: View = binding.root

    /**
     * Handlers are wired at construction, before setListener is called; a toolbar click that comes
     * before a listener is set is dropped by the null-safe call.
     */
    init {
        setupToolbar()
        bindConnectViews()
    }

    private fun bindConnectViews() {
        binding.pweConnectViewContainer.getLayout().children.forEach {
            // Every child of the container layout must be a ConnectView, or this cast throws
            // ClassCastException.
            it as ConnectView
            it.setOnClickListener { view -> onConnectClick(it, view) }
        }
    }

    private fun onConnectClick(connectView: ConnectView, view: View) {
        shareTo(connectView.type, connectView)
    }

    private fun setupToolbar() {
        toolbarBinding.toolBarTitle.text = ResourceUtils.getString(R.string.event_share)
        toolbarBinding.toolBarUp.setOnClickListener { onToolbarBackClick(it) }
        toolbarBinding.toolBarConfirm.hide()
        toolbarBinding.toolBarSetting.hide()
    }

    private fun onToolbarBackClick(view: View) {
        listener?.onEvent(ShareLayoutEvent.UpButtonClick)
    }

    private fun shareTo(type: Int, connectView: ConnectView) {
        val editable = binding.shareMessage.text
        // The message box text is copied into content just before sharing, so any edits made after
        // setState are what gets shared.
        binding.pweConnectViewContainer.content = editable.toString()

        try {
            connectView.share(type)
        } catch (ignored: IllegalArgumentException) {
            AppToast.showToastTextWithDuration(
                rootView.context.getString(R.string.invalid_request_retry),
                Toast.LENGTH_SHORT
            )
        }
    }

    private fun showShareInfo(event: Event, url: String?, dateString: String?) {
        // With a null url nothing is rewritten, so the previous message, title and url stay; a
        // null date is passed on as an empty string.
        url?.let { _url ->
            val message = AppShare.with(event)
                .buildShareTextWithDate(_url, dateString ?: "")
            binding.shareMessage.text = message
            binding.pweConnectViewContainer.title = event.content
            binding.pweConnectViewContainer.url = _url
        }
    }

    private fun showErrorMessages(errorMessages: List<Int>) {
        errorMessages.forEach {
            AppToast.showToastWithDuration(it, Toast.LENGTH_LONG)
        }

        // For example, two message ids give two long toasts and one ShownErrorMessage that carries
        // both; an empty list shows nothing and sends no event.
        if (errorMessages.isNotEmpty()) {
            listener?.onEvent(ShareLayoutEvent.ShownErrorMessage(errorMessages = errorMessages))
        }
    }

    override fun initialize() {
        listener = null
    }

    override fun getView(): View {
        return rootView
    }

    override fun setState(shareLayoutState: ShareLayoutState) {
        // Errors are shown before the share info whenever a new state arrives.
        showErrorMessages(errorMessages = shareLayoutState.errorMessages)
        showShareInfo(
            event = shareLayoutState.event,
            url = shareLayoutState.url,
            dateString = shareLayoutState.selectedDateString,
        )
    }

    override fun setListener(listener: ShareLayout.Listener) {
        this.listener = listener
    }
}
