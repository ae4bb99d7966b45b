/*
 * Decides how to tell the user that an external calendar account failed to authenticate, then
 * either closes or opens the account settings screen. In onCreate the toolbar, header and footer
 * are hidden, so only the alert is visible at first. The presenter reads the alert mode from
 * Settings. In TOAST mode the activity shows a toast and finishes. In any other mode it shows a
 * dialog: the negative button finishes the activity. The positive button finishes when the extra
 * is false; otherwise it restores the hidden views and adds SettingCalendarAccountFragment to
 * content_layout.
 */
package com.nhn.android.calendar.ui.auth;

import android.os.Bundle;
import android.view.View;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;
import com.nhn.android.calendar.ui.setting.SettingActivity;
import com.nhn.android.calendar.ui.setting.account.SettingCalendarAccountFragment;

public class ExternalAccountAuthFailActivity extends SettingActivity implements AlertDialogFragment.OnButtonClickListener {
    /** 인증 실패 화면을 보여주면서 externalAccount 설정 화면으로 이동할지 여부 */
    public static final String EXTRA_MOVE_TO_EXTERNAL_ACCOUNT_SETTING = "move_to_external_account_setting";

    /** alert dialog 동작 선택용 request code */
    private static final int REQUEST_CODE_AUTH_FAIL = 30;

    /** 인증 실패 알림 관련 처리를 담당하는 presenter */
    private ExternalAccountAuthFailPresenter presenter = new ExternalAccountAuthFailPresenter();

    private void hideAuthFailViews() {
        getToolbarContainer().setVisibility(View.GONE);
        getHeaderLine().setVisibility(View.GONE);
        getFooterLine().setVisibility(View.GONE);
    }

    private boolean shouldMoveToSetting() {
        // An intent without this extra counts as true, so by default the positive button opens the
        // settings screen rather than closing.
        return getIntent().getBooleanExtra(EXTRA_MOVE_TO_EXTERNAL_ACCOUNT_SETTING, true);
    }

    private boolean isToastAlert() {
        return presenter.getAlert() == Settings.ExternalAccountAuthFailAlert.TOAST;
    }

    /**
     * 설정된 알림 방식에 따라 토스트 혹은 팝업 출력
     */
    private void showAuthFailAlert() {
        if (isToastAlert()) {
            AppToast.showShortToast(R.string.external_account_auth_fail_toast);
            finish();
            return;
        }

        showAuthFailDialog();
    }

    private void showAuthFailDialog() {
        DialogFactory.ofActivity(this, REQUEST_CODE_AUTH_FAIL)
                .createBuilder()
                .setTitle(R.string.external_account_auth_fail_title)
                .setMessage(R.string.external_account_auth_fail_desc)
                .withDefaultButtons()
                .show();
    }

    private void moveToAccountSetting() {
        // Returns without doing anything once the activity is finishing, so a late positive click
        // after the activity has begun to close adds no fragment.
        if (isFinishing() || getIntent() == null) {
            return;
        }

        if (!shouldMoveToSetting()) {
            finish();
            return;
        }

        // Restores the views that hideAuthFailViews removed in onCreate, so the settings fragment
        // appears with its normal chrome.
        showAuthFailViews();
        addActivityFragment(R.id.content_layout, new SettingCalendarAccountFragment());
    }

    private void showAuthFailViews() {
        getToolbarContainer().setVisibility(View.VISIBLE);
        getHeaderLine().setVisibility(View.VISIBLE);
        getFooterLine().setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideAuthFailViews();
        // onCreate runs on the UI thread, so runOnUiThread runs the lambda at once, after
        // super.onCreate and hideAuthFailViews.
        runOnUiThread(() -> showAuthFailAlert());
    }

    /**
     * Left empty, so this activity adds the account settings fragment only through
     * moveToAccountSetting after a positive click.
     */
    @Override
    protected void initStartFragment() {

    }

    @Override
    public void onNegativeClicked(int requestCode) {
        // The request code check ignores callbacks from dialogs opened with a different code.
        if (requestCode == REQUEST_CODE_AUTH_FAIL) {
            finish();
        }
    }

    @Override
    public void onNeutralClicked(int requestCode) {

    }

    @Override
    public void onPositiveClicked(int requestCode, String arg) {
        if (requestCode == REQUEST_CODE_AUTH_FAIL) {
            moveToAccountSetting();
        }
    }

}
