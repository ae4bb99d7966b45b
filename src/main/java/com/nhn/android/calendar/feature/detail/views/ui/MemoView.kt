package com.nhn.android.calendar.feature.detail.views.ui

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.nhn.android.calendar.databinding.LayoutDetailMemoBinding
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.memo.ui.MemoUiState

/**
 * The memo field of the detail screen. Typing writes the memo through the view model; the clear
 * button empties it.
 */
class MemoView(delegate: ScheduleDetailActivityDelegate) : BaseDetailView(delegate) {

    private val memoBinding: LayoutDetailMemoBinding = delegate.binding.memoLayout

    init {
        memoBinding.memoEdit.doAfterTextChanged { text ->
            // Only the user's own typing is written back; text set from a state is not.
            if (memoBinding.memoEdit.hasFocus()) viewModel.updateTitle(text?.toString().orEmpty())
        }
        memoBinding.memoClearButton.setOnClickListener {
            memoBinding.memoEdit.setText("")
            viewModel.updateTitle("")
        }
    }

    fun bindUiState(state: MemoUiState) {
        memoBinding.root.isVisible = state.isVisible
        if (memoBinding.memoEdit.text?.toString() != state.content.toString()) {
            memoBinding.memoEdit.setText(state.content)
        }
        memoBinding.memoEdit.isEnabled = state.isEnabled
        memoBinding.memoClearButton.isVisible = state.isEnabled && state.isClearVisible
    }
}
