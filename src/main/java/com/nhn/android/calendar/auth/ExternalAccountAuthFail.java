/*
 * Handles a failure to get authentication for an external account link by showing either a
 * one-time alert or a toast, and can open the external-account settings screen inside this
 * activity. onCreate sets the layout and posts a SetupTask to a Handler. showAuthFailDialog uses
 * the persisted KEY_AUTH_FAIL_STATE as a flag: the first call stores "2" and adds a non-cancelable
 * dialog, and later calls only toast and finish. showSettingFragment places an
 * ExternalAccountFragment in the layout's container unless the launch intent explicitly asks not
 * to.
 */
package com.nhn.android.calendar.auth;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.dao.SettingPrefs;
import com.nhn.android.calendar.ui.common.ToastUtil;
import com.nhn.android.calendar.ui.setting.ExternalAccountFragment;
import com.nhn.android.calendar.ui.setting.SettingFragmentFactory;
import com.nhn.android.calendar.ui.dialog.AlertDialogFragment;
import com.nhn.android.calendar.ui.write.EventKind;

/**
 * 외부연동 인증정보 획득 실패시 보여주는 view
 */
public class ExternalAccountAuthFail extends Activity {

    private SettingPrefs settings = new SettingPrefs();
    /**
     * Only an explicit false stops the settings screen; a missing extra or true lets it open.
     */
    public static final String EXTRA_MOVE_TO_SETTING = "move_to_external_account_setting";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.external_account_auth_fail_view);

        Handler handler = new Handler();
        handler.post(new SetupTask(this));
    }

    final void showAuthFailDialog() {
        String authFail = settings.getString(SettingPrefs.KEY_AUTH_FAIL_STATE);
        // Example: a stored null or "1" shows the dialog and writes "2", while a stored "2" skips
        // it; TextUtils.equals accepts null.
        if (TextUtils.equals(authFail, "2")) {
            ToastUtil.show(this, R.string.external_account_auth_fail_toast, 1);
            finish();

        } else {
            // The flag is written before the existing-dialog check, so it is set even when the
            // activity finishes just below.
            settings.putString(SettingPrefs.KEY_AUTH_FAIL_STATE, "2");

            FragmentManager fragmentManager = getFragmentManager();

            Fragment fragment = fragmentManager.findFragmentByTag("AlertDialogFragment");
            if (fragment != null) {
                finish();
                return;
            }

            AlertDialogFragment alertDialogFragment =
                    AlertDialogFragment.newInstance(EventKind.Kind.EVENT,
                            getString(R.string.external_account_auth_fail_title),
                            getString(R.string.external_account_auth_fail_desc));
            alertDialogFragment.setCancelable(false);
            alertDialogFragment.setListener(new AuthFailDialogListener(this));
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(alertDialogFragment, "AlertDialogFragment");
            ft.commitAllowingStateLoss();
        }
    }

    final void showSettingFragment() {
        Intent intent = getIntent();
        // Does nothing once the activity is finishing, for example after showAuthFailDialog has
        // called finish.
        if (isFinishing() || intent == null) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras != null
                && extras.containsKey(ExternalAccountAuthFail.EXTRA_MOVE_TO_SETTING)
                && !extras.getBoolean(ExternalAccountAuthFail.EXTRA_MOVE_TO_SETTING)) {
            finish();
            return;
        }

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // The cast requires SettingFragmentFactory.create() to return an ExternalAccountFragment,
        // otherwise a ClassCastException is thrown.
        ExternalAccountFragment fragment = (ExternalAccountFragment) SettingFragmentFactory.create();
        fragment.setListener(new SettingFragmentListener(this, fragment));

        View container = findViewById(R.id.auth_fail_fragment_container);
        container.setVisibility(View.VISIBLE);

        ft.replace(R.id.auth_fail_fragment_container, fragment, "setting_external_account_fragement");
        ft.commitAllowingStateLoss();
    }
}
