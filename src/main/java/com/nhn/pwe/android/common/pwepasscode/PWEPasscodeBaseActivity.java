/*
 * An Activity base that forwards its pause and resume to static pause and resume methods. It finds
 * the class holding them by name through reflection and passes itself as the Context. Reflection
 * failures are caught and printed, so the lifecycle continues when the class is absent.
 */
package com.nhn.pwe.android.common.pwepasscode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Method;

public class PWEPasscodeBaseActivity extends Activity {
    /**
     * A subclass sets this to true to skip both calls.
     */
    public boolean passcodeExcluded = false;

    public static void invokeAppActiveChecker(String method, Activity activity) {
        try {
            Class<?> klass = Class.forName("com.nhn.android.system.AppActiveChecker");
            if (klass != null) {
                Method m = klass.getMethod(method, Context.class);
                if (m != null) {
                    // The class object is passed as the receiver. Method.invoke ignores the
                    // receiver when the method is static.
                    m.invoke(klass, activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!passcodeExcluded) {
            // This call comes after super.onPause, while the resume call below comes before
            // super.onResume.
            invokeAppActiveChecker("pause", this);
        }
    }

    @Override
    protected void onResume() {
        if (!passcodeExcluded) {
            invokeAppActiveChecker("resume", this);
        }
        super.onResume();
    }
}
