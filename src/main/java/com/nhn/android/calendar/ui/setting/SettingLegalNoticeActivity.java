/*
 * Shows the text of the raw license resource in a TextView, with a back control that finishes the
 * activity and a status bar tinted to the theme background.
 */
package com.nhn.android.calendar.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ApiCompatUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.ui.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SettingLegalNoticeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Reads the resource one byte at a time into a buffer, then turns it into text with
     * ByteArrayOutputStream.toString, which uses the platform default charset. An IOException
     * leaves the text unset.
     */
    private void loadLicenseText() {
        try {
            InputStream is = getResources().openRawResource(R.raw.license);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int i;
            while (true) {
                i = is.read();
                if (i == -1) {
                    break;
                }
                baos.write(i);
            }
            TextView longText = (TextView) findViewById(R.id.preference_sub_license);
            longText.setText(baos.toString());
            is.close();
        } catch (IOException e) {
        }
    }

    @Override
    public void setStatusBarThemeColor() {
        ApiCompatUtils.setStatusBarColor(this, ThemeResourceUtils.getColorFromActivity(this, R.color.theme_background));
    }

    /**
     * Only the back control is handled; clicks on any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.setting_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before loadLicenseText and the click wiring, because both look up views in
        // this layout.
        setContentView(R.layout.setting_legal_notice);
        loadLicenseText();
        findViewById(R.id.setting_back).setOnClickListener(this);
        setStatusBarThemeColor();
    }
}
