/*
 * Reports each resume and pause of the activity to a checker class found by name at runtime,
 * passing this activity as the Context. If that class or method can't be found, or the call
 * throws, the exception is swallowed and the lifecycle goes on unchanged.
 */
package com.naver.login.core.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Method;

public class ActivityBase extends AppCompatActivity {

    private void invokeAppActiveChecker(final String methodName) {
        try {
            Class cls = Class.forName("com.nhn.android.system.AppActiveChecker");
            if (cls != null) {
                Method method = cls.getMethod(methodName, Context.class);

                if (method != null) {
                    method.invoke(cls, ActivityBase.this);
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted to the decor view, so the pause call runs in a later message, after onPause has
        // returned.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                invokeAppActiveChecker("pause");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeAppActiveChecker("resume");
    }
}
