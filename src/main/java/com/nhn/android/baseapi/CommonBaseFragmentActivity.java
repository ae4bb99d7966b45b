/*
 * Base activity that keeps process-wide lifecycle counts and a history of resumed activities in
 * static fields, reports lifecycle events to AppActiveChecker, and passes result, pause, resume
 * and destroy callbacks to an optional StateController. The pause check is posted to the decor
 * view from onPause, or from onStop when SystemInfo reports the WebView or lifecycle-callback
 * mode, so exactly one of the two paths posts it per cycle. In report mode the volume and menu
 * keys drive AppDetailReport. A back key release is swallowed while the controller is busy or when
 * a subclass's onBackKeyPressed returns true.
 */
package com.nhn.android.baseapi;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.nhn.android.guitookit.AutoViewMapper;
import com.nhn.android.log.Logger;
import com.nhn.android.system.AppActiveChecker;
import com.nhn.android.system.AppDetailReport;
import com.nhn.android.system.RuntimePermissions;
import com.nhn.android.system.SystemInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Stack;

public class CommonBaseFragmentActivity extends FragmentActivity {
    /**
     * Shared by all instances; holds the simple class names of recently resumed activities, capped
     * at 12 entries by pushToResumedList.
     */
    public static final Stack<String> sResumedStack = new Stack();
    /**
     * Raised in onResume and lowered in onPause, so it counts activities currently between those
     * two callbacks.
     */
    public static int mRunningActivityCount = 0;
    /**
     * Raised in onCreate before being handed to AppActiveChecker.start and lowered in onDestroy
     * before the destroy check is posted.
     */
    protected static int mActivityCount;
    /**
     * True from onSaveInstanceState until the next onResume or onRestoreInstanceState.
     */
    protected boolean mIsSavedState = false;
    protected boolean mIsLowMemory = false;
    protected StateController mStateController = null;
    /**
     * Reports the pause, then calls the restartTimerCheck hook, which does nothing unless a
     * subclass overrides it.
     */
    final Runnable mPauseCheckRunnable = new Runnable() {
        @Override
        public void run() {
            AppActiveChecker.pause(CommonBaseFragmentActivity.this.getApplicationContext());
            CommonBaseFragmentActivity.this.restartTimerCheck();
        }
    };
    /**
     * Runs later from the decor view's message queue and reads mActivityCount at that moment, not
     * at the time it was posted.
     */
    final Runnable mDestoryCheckRunnable = new Runnable() {
        @Override
        public void run() {
            AppActiveChecker.destroy(CommonBaseFragmentActivity.this.getApplicationContext(), CommonBaseFragmentActivity.mActivityCount);
        }
    };

    /**
     * Walks up the superclass chain to the class whose simple name is "Activity", reads its
     * private mFragments field by reflection and invokes noteStateNotSaved on that object. Any
     * failure, such as a missing field or method, or reaching the top of the chain and getting a
     * null superclass, is caught and logged.
     */
    private void noteFragmentStateNotSaved() {
        try {
            Class superClass = this.getClass();
            do {
                superClass = superClass.getSuperclass();
            }
            while (!"Activity".equals(superClass.getSimpleName()));
            Field f = superClass.getDeclaredField("mFragments");
            f.setAccessible(true);
            Object fragmentManager = f.get(this);
            Method m = fragmentManager.getClass().getDeclaredMethod("noteStateNotSaved");
            m.invoke(fragmentManager);

            Logger.d("DLOutState", "Successful call for noteStateNotSaved!!!");
        } catch (Exception e) {
            Logger.e("DLOutState", "Exception on worka FM.noteStateNotSaved", e);
        }
    }

    /**
     * Skips null names and repeats of the current top, so resuming A, A, B stores [A, B]. When a
     * push makes the size 13, the oldest entry at index 0 is removed.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void pushToResumedList(final String activityName) {
        if (activityName != null) {
            if (sResumedStack.isEmpty() || !activityName.equals(sResumedStack.peek())) {
                sResumedStack.push(activityName);
                if (sResumedStack.size() > 12) {
                    sResumedStack.remove(0);
                }
            }
        }

    }

    /**
     * Creates the controller lazily on first use; the controller itself refuses an entry equal to
     * one already registered.
     */
    public void addToStateController(StateControllable controllable) {
        if (this.mStateController == null) {
            this.mStateController = new StateController();
        }

        this.mStateController.addControllable(controllable);
    }

    public StateController getStateController() {
        return this.mStateController;
    }

    public View inflateViewMaps(int layoutId) {
        return AutoViewMapper.inflateIntoGroup(this, (ViewGroup)this.getWindow().getDecorView(), layoutId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.mStateController != null) {
            this.mStateController.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hook for subclasses; returning true consumes the back key release in onKeyUp.
     */
    protected boolean onBackKeyPressed() {
        return false;
    }

    /**
     * The pre-increment means the first activity created reports a count of 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity 생성시점
        AppActiveChecker.start(this, ++mActivityCount, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mStateController != null) {
            this.mStateController.onDestroy();
        }

        // Decremented before posting, so the destroy check sees the count of activities that
        // remain.
        --mActivityCount;
        this.getWindow().getDecorView().post(this.mDestoryCheckRunnable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 25, 24 and 82 are the Android volume-down, volume-up and menu key codes. Each branch
        // acts only in report mode, and the event still reaches super.onKeyDown afterwards.
        if (keyCode == 25) {
            if (AppDetailReport.mIsReportMode) {
                AppDetailReport.finish(this.getApplicationContext());
            }
        } else if (keyCode == 24) {
            if (AppDetailReport.mIsReportMode) {
                try {
                    if (AppDetailReport.captureScreenToFile(this.getWindow().getDecorView())) {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(this.getApplicationContext(), "Screen shot just saved ...", 0).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (keyCode == 82 && AppDetailReport.mIsReportMode) {
            Toast.makeText(this.getApplicationContext(), "C/S Reporting...", 0).show();
            AppDetailReport.reportLog(this.getApplicationContext());
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 4 is the back key code.
        if (keyCode == 4) {
            if (this.mStateController != null && this.mStateController.isBusy()) {
                return true;
            }

            if (this.onBackKeyPressed()) {
                return true;
            }
        }

        // An exception from the framework handler is printed and the key reported as handled.
        try {
            return super.onKeyUp(keyCode, event);
        } catch(Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    protected void onPause() {
        --mRunningActivityCount;
        if (!SystemInfo.isNaverWebView() && !SystemInfo.useLifeCycleCallbacks()) {
            this.getWindow().getDecorView().post(this.mPauseCheckRunnable);
        }

        super.onPause();
        if (this.mStateController != null) {
            this.mStateController.onPause();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RuntimePermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.mIsSavedState = false;
    }

    @Override
    protected void onResume() {
        // Clears the saved-state flag and records this activity in the resumed history before the
        // framework and the controller resume.
        this.mIsSavedState = false;
        String activityName = this.getClass().getSimpleName();
        pushToResumedList(activityName);

        ++mRunningActivityCount;
        super.onResume();
        if (this.mStateController != null) {
            this.mStateController.onResume();
        }

        AppActiveChecker.resume(this.getApplicationContext());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.mIsSavedState = true;
        // Runs right after the framework has saved the state.
        this.noteFragmentStateNotSaved();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (SystemInfo.isNaverWebView() || SystemInfo.useLifeCycleCallbacks()) {
            this.getWindow().getDecorView().post(this.mPauseCheckRunnable);
        }

    }

    /**
     * Empty hook that runs after each posted pause check.
     */
    protected void restartTimerCheck() {
    }
}
