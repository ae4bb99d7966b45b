/*
 * Activity shown after a sync failure. It blocks back navigation and shows an alert whose positive
 * button is the only exit in this code. onCreate registers the back-press blocker and then posts
 * the dialog display to the main looper. A later guard skips the dialog if the activity or its
 * fragment manager can no longer show it. Button callbacks are matched by request code, and only
 * the positive button with code 5113 finishes the activity.
 */
package com.nhn.android.calendar.common.auth;

import android.os.Bundle;
import android.os.Handler;

import androidx.activity.OnBackPressedCallback;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment;
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AuthFailResultView extends Hilt_AuthFailResultView implements AlertDialogFragment.OnButtonClickListener {

    /**
     * This request code is passed to DialogFactory, returned in the button callbacks, and used to
     * pick out this dialog's clicks.
     */
    private static final int SYNC_FAIL_REQUEST_CODE = 5113;

    /**
     * The checks run in order. A destroyed activity does nothing. A finishing activity calls
     * finish again and shows nothing. A destroyed or state-saved fragment manager skips the
     * dialog, and in that case the activity stays open with no dialog on screen.
     */
    private void showFailDialogIfActive() {
        if (isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            finish();
            return;
        }
        if (getSupportFragmentManager().isDestroyed() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        showSyncFailDialog();
    }

    private void registerBackPressHandler() {
        // The callback is enabled from the start and is tied to this activity's lifecycle, so
        // every back press is consumed while the activity is active.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 동기화 실패 상태에서 사용자가 임의로 빠져나가는 것을 방지.
            }
        });
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBackPressHandler();
        // The no-argument Handler uses the looper of the calling thread, the main thread here. The
        // dialog therefore appears only after onCreate and the current lifecycle steps have
        // returned.
        new Handler().post(this::showFailDialogIfActive);
    }

    /**
     * 동기화 실패 안내 팝업 출력
     */
    public void showSyncFailDialog() {
        // The sync_fail string is used as a format, and the app name is its argument.
        final String message = String.format(getApplicationContext().getString(R.string.sync_fail), getString(R.string.app_name));
        DialogFactory.ofActivity(this, SYNC_FAIL_REQUEST_CODE)
                .createDialogBuilder()
                .setTitle(R.string.sync_fail_title)
                .setMessage(message)
                .setPositiveButton()
                .show();
    }

    @Override
    public void onButtonNeutral(final int requestCode) {

    }

    @Override
    public void onButtonPositive(final int requestCode, final String tag) {
        // Clicks carrying any other request code are ignored.
        if (requestCode == SYNC_FAIL_REQUEST_CODE) {
            finish();
        }
    }

    @Override
    public void onButtonNegative(final int requestCode) {

    }
}
