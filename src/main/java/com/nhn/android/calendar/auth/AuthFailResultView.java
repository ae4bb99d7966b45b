/*
 * Shows a non-cancelable alert that sync failed for lack of authorization, and handles the
 * activity result for request code 20001 that follows. onCreate only posts a ShowNoAuthDialogTask
 * to a Handler, so that work runs after onCreate returns, and the back key is ignored so this
 * screen cannot be left with it. When the result arrives, AuthManager state is refreshed and read
 * again: an authorized user gets a fresh MainActivity task, while anyone else triggers a local
 * LOGOUT broadcast and this screen closes.
 */
package com.nhn.android.calendar.auth;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.nhn.android.calendar.MainActivity;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.broadcast.BroadcastActions;
import com.nhn.android.calendar.ui.dialog.AlertDialogFragment;
import com.nhn.android.calendar.ui.write.EventKind;

/**
 * 인증 실패 알림을 띄우고 그 결과(ActivityResult)를 처리하는 화면
 */
public class AuthFailResultView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Handler built here is bound to the main thread's looper, so the posted task runs on
        // the UI thread once onCreate has finished.
        Handler handler = new Handler();
        ShowNoAuthDialogTask task = new ShowNoAuthDialogTask(this);
        handler.post(task);
    }

    @Override
    public void onBackPressed() {
        // 뒤로가기 Key 처리 막기
    }

    public void showNoAuthDialog() {
        // The tag check keeps a second dialog from being added when one already exists, for
        // example one the FragmentManager restored after recreation.
        Fragment fragment = getFragmentManager().findFragmentByTag("AlertDialogFragment");
        if (fragment == null) {
            AlertDialogFragment alertDialogFragment =
                    AlertDialogFragment.newInstance(EventKind.Kind.EVENT, getString(R.string.sync_fail_title),
                                    getString(R.string.sync_no_auth), false);
            alertDialogFragment.setCancelable(false);
            alertDialogFragment.setListener(new NoAuthDialogListener(this));
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(alertDialogFragment, "AlertDialogFragment");
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20001) {
            AuthManager.refresh();

            if (AuthManager.getInstance().isAuthorized()) {
                if (AuthManager.getInstance().needsReauth()) {
                    ((AppContext) getApplication()).refresh();
                }
                Intent intent = new Intent(AuthFailResultView.this, MainActivity.class);
                intent.putExtra("EXTRA_IS_SHOW_SPLASH", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                LocalBroadcastManager.getInstance(AuthFailResultView.this).sendBroadcast(new Intent(
                        BroadcastActions.LOGOUT));
                finish();
            }
        }
    }

}
