/*
 * Tells the user through a dialog that cannot be dismissed that they have no authority to use the
 * service, then acts on the activity result for request code 20001. onCreate only posts a
 * ShowNoAuthServiceTask to a Handler, and the back key does nothing. On a 20001 result, resultCode
 * and data are ignored: AuthManager is refreshed, and if the user is authorized the application
 * may also be refreshed and MainActivity starts in a cleared task with EXTRA_IS_SHOW_SPLASH set to
 * false; otherwise LOGOUT goes out on the local broadcast manager and the activity finishes.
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
 * 서비스 이용 권한 없음 알림을 띄우고 그 결과(ActivityResult)를 처리하는 화면
 */
public class NoAuthUseServiceResultView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Handler handler = new Handler();
        ShowNoAuthServiceTask task = new ShowNoAuthServiceTask(this);
        handler.post(task);
    }

    @Override
    public void onBackPressed() {
        // 뒤로가기 Key 처리 막기
    }

    public void showNoAuthServiceDialog() {
        Fragment fragment = getFragmentManager().findFragmentByTag("AlertDialogFragment");
        if (fragment == null) {

            AlertDialogFragment alertDialogFragment =
                    AlertDialogFragment.newInstance(EventKind.Kind.EVENT, getString(R.string.login_info),
                            getString(R.string.no_authority_use_service), false);
            // setCancelable(false) blocks dismissal by the back key or an outside touch.
            alertDialogFragment.setCancelable(false);
            alertDialogFragment.setListener(new NoAuthServiceDialogListener(this));
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(alertDialogFragment, "AlertDialogFragment");
            // commitAllowingStateLoss lets the add go through even after the activity state was
            // saved, at the cost that such a dialog may not be restored.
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
                Intent intent = new Intent(NoAuthUseServiceResultView.this, MainActivity.class);
                intent.putExtra("EXTRA_IS_SHOW_SPLASH", false);
                // CLEAR_TASK together with NEW_TASK empties the current task before MainActivity
                // starts, which also removes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {

                LocalBroadcastManager.getInstance(NoAuthUseServiceResultView.this).sendBroadcast(new Intent(
                        BroadcastActions.LOGOUT));
                finish();
            }
        }
    }

}
