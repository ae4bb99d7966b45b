/*
 * Shows the bundled license text: onCreate sets the legal notice layout, then loadLicense copies
 * the raw license resource byte by byte into a memory buffer and puts it in a text view. The back
 * button closes the screen.
 */
package com.nhn.android.calendar.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.calendar.BaseActivity;
import com.nhn.android.calendar.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SettingLicenseActivity extends BaseActivity implements View.OnClickListener {

    private void loadLicense() {
        try{
            InputStream is = getResources().openRawResource(R.raw.license);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int i;
            while ((i = is.read()) != -1) {
                baos.write(i);
            }

            TextView txt = (TextView) findViewById(R.id.preference_sub_license);
            // The buffered bytes are decoded with the platform default charset.
            txt.setText(baos.toString());
            is.close();
        }catch (IOException e){
            //보여줄게 없다
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_legal_notice);
        loadLicense();
        // Only the back button is registered, so onClick has a single branch.
        setClickListener(R.id.setting_back, this);
    }

    @Override
    public void onClick(View v) {
        if( v.getId() ==  R.id.setting_back ) {
            finish();
        }
    }

}
