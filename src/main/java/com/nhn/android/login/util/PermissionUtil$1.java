/*
 * Click handler that asks for the phone-state permission; the result reaches the activity's
 * permission callback with the stored request code.
 */
package com.nhn.android.login.util;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

final class PermissionUtil$1 implements View.OnClickListener {

    Activity activity;

    int requestCode;

    @Override
            public final void onClick(View view) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_PHONE_STATE"}, requestCode);
              }
}
