/*
 * Shows the splash layout and closes itself after a delay taken from the launching intent,
 * returning RESULT_OK. AppResource is marked active while the splash is up and inactive when it
 * finishes. Back is ignored, so only the timer closes the screen.
 */
package com.nhn.android.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.nhn.android.calendar.app.AppResource;
import com.nhn.android.calendar.support.util.ApiCompatUtils;

public class SplashActivity extends Activity {
    public static final String GUARANTEE_TIME_EXTRA = "SplashGuarnteeTime";

    private Handler handler = null;

    private void scheduleFinish(Intent intent) {
        // The extra is in milliseconds; for example, 2500 closes the splash after 2.5 seconds, and
        // without the extra the delay is 1000.
        long delayMillis = intent.getLongExtra(GUARANTEE_TIME_EXTRA, 1000);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                finish();
            }
        };

        handler.sendEmptyMessageDelayed(0, delayMillis);
    }

    private void applyCompatStyle() {
        ApiCompatUtils.applyColor(this, 0xffffffff);
    }

    @Override
    public void finish() {

        AppResource.setActive(false);

        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // 스플래시 화면에서는 뒤로 가기를 무시한다.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        AppResource.setActive(true);

        applyCompatStyle();

        scheduleFinish(getIntent());
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Drops the pending message so finish does not run after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
