/*
 * Shows an update prompt as soon as the activity is created, then closes once the user answers.
 * The dialog carries a request code. On confirm the user is sent to the store's update page, and
 * on cancel the activity just finishes.
 */
package com.nhn.android.calendar.ui.widget;

import android.os.Bundle;

import dialog.DialogContract;
import com.nhn.android.calendar.AppStoreLauncher;
import com.nhn.android.calendar.feature.base.ui.BaseActivity2;
import com.nhn.android.calendar.feature.dialog.ui.DialogBuilder;
import com.nhn.android.calendar.resource.AppStrings;

public class AppUpdateDialogActivity extends BaseActivity2 implements DialogContract.DialogCallback {

    /**
     * Request code that ties the dialog to the callbacks below; both callbacks ignore any other
     * code.
     */
    private static final int REQUEST_APP_UPDATE = 22;

    private void showUpdateDialog() {
        DialogBuilder.create(this, REQUEST_APP_UPDATE)
                .useDefaultButtons()
                .setTitle(AppStrings.calendar)
                .setMessage(AppStrings.calendar_update_alert_message)
                .addConfirmButton()
                .show();
    }

    private void openUpdateStoreAndFinish() {
        AppStoreLauncher.openUpdateStore(this);
        // Finishing right after launching the store means no empty activity is left behind on
        // return.
        finish();
    }

    @Override
    public void onDialogShown(int requestCode) {

    }

    @Override
    public void onDialogConfirm(int requestCode, String value) {
        if (REQUEST_APP_UPDATE == requestCode) {
            openUpdateStoreAndFinish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is shown on every onCreate, so a recreated activity prompts again.
        showUpdateDialog();
    }

    @Override
    public void onDialogCancel(int requestCode) {
        if(REQUEST_APP_UPDATE == requestCode){
            finish();
        }
    }
}
