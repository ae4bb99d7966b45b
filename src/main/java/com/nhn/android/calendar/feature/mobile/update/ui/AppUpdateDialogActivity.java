/*
 * Shows an update prompt as soon as the activity is created, and routes the dialog's button
 * callbacks back through the request code the dialog was opened with. A positive answer opens the
 * store and closes the activity, and a negative answer only closes it. The neutral callback does
 * nothing, so in that case the activity stays open.
 */
package com.nhn.android.calendar.feature.mobile.update.ui;

import android.os.Bundle;

import com.nhn.android.calendar.core.mobile.common.AppUtils;
import com.nhn.android.calendar.feature.mobile.update.R;
import com.nhn.android.calendar.legacy.ui.base.BaseActivity;
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment;
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory;

public class AppUpdateDialogActivity extends BaseActivity implements AlertDialogFragment.OnButtonClickListener {

    /**
     * Tags the dialog so its callbacks can be matched. Both handlers ignore any other request id.
     */
    private static final int UPDATE_REQUEST_CODE = 22;

    private void showUpdateDialog() {
        // @formatter:off
        DialogFactory.ofActivity(this, UPDATE_REQUEST_CODE)
                .createDialogBuilder()
                .setTitle(R.string.calendar)
                .setMessage(R.string.calendar_update_alert_message)
                .setDefaultButtons()
                .show();
        // @formatter:on
    }

    private void openPlayStoreAndFinish() {
        AppUtils.startPlayStore(this);
        // Finishing right after launching the store keeps this activity from staying behind it.
        finish();
    }

    @Override
    public void onButtonNegative(int requestId) {
        if (UPDATE_REQUEST_CODE == requestId) {
            finish();
        }
    }

    @Override
    public void onButtonNeutral(int requestId) {
        // do nothing
    }

    @Override
    public void onButtonPositive(int requestId, String content) {
        if (UPDATE_REQUEST_CODE == requestId) {
            openPlayStoreAndFinish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called on every onCreate, so the prompt is shown again whenever the activity is
        // re-created.
        showUpdateDialog();
    }
}
