package com.nhn.android.calendar.feature.mobile.setting.senderror.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.feature.mobile.setting.senderror.logic.SendErrorUiState
import com.nhn.android.calendar.feature.mobile.setting.senderror.logic.SettingSendErrorViewModel
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SendErrorActivityTest {

    @Test
    fun aReportWithTheUsersCommentIsSent() {
        val screen = Robolectric.buildActivity(SendErrorActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(screen)[SettingSendErrorViewModel::class.java]

        viewModel.sendError("the month view stays empty")
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value !is SendErrorUiState.Success && viewModel.uiState.value !is SendErrorUiState.Fail &&
            System.currentTimeMillis() < deadline) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

        assertSame(SendErrorUiState.Success.instance, viewModel.uiState.value)
    }
}
