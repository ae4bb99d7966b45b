/*
 * Row of find-ID, find-password and sign-up links. The find links can be hidden through an XML
 * attribute. On a click, the view sends a click event through NidNClicks, with a code prefix that
 * depends on whether the device is Korean. It then builds the URL from a resource template with
 * the locale and the unique device id and opens it in the web view activity.
 */
package com.nhn.android.login.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.login.core.nclicks.NidNClicks;
import com.naver.login.core.util.DeviceUtil;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;

public class NLoginGlobalFoundAndJoinView extends LinearLayout implements View.OnClickListener {

    private Context context = null;

    private LinearLayout foundLayout = null;
    private TextView idFoundView = null;
    private TextView pwFoundView = null;
    private TextView signUpView = null;


    /**
     * Defaults to true, which applies when the view is built in code or the attribute is missing.
     */
    private boolean showForgot = true;

    public NLoginGlobalFoundAndJoinView(Context context) {
        super(context);

        initView(context);
    }

    public NLoginGlobalFoundAndJoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NLoginGlobalFoundAndJoinView);
        // Read before initView because initView uses showForgot to set the visibility of the find
        // links; the TypedArray is recycled once the value is taken.
        this.showForgot = array.getBoolean(R.styleable.NLoginGlobalFoundAndJoinView_nloginattr_is_show_forgot, showForgot);

        array.recycle();

        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.nloginresource_view_found_and_join, this, false);
        addView(view);

        this.foundLayout = (LinearLayout) findViewById(R.id.nloginresource_view_found);
        // Only the find-ID/password group is hidden; the sign-up link stays visible either way.
        if (this.showForgot) {
            this.foundLayout.setVisibility(View.VISIBLE);
        } else {
            this.foundLayout.setVisibility(View.GONE);
        }

        this.idFoundView = (TextView) findViewById(R.id.nloginresource_signin_bt_id_found);
        // The label comes from a resource string, and Html.fromHtml turns any markup in it into
        // styled text.
        this.idFoundView.setText(Html.fromHtml(String.format(this.context.getString(R.string.nloginresource_signin_id_forgot))));

        this.pwFoundView = (TextView) findViewById(R.id.nloginresource_signin_bt_pw_found);
        this.pwFoundView.setText(Html.fromHtml(String.format(this.context.getString(R.string.nloginresource_signin_pw_forgot))));

        this.signUpView = (TextView) findViewById(R.id.nloginresource_signin_bt_signup);
        this.signUpView.setText(Html.fromHtml(String.format(this.context.getString(R.string.nloginresource_signin_signup))));

        this.idFoundView.setOnClickListener(this);
        this.pwFoundView.setOnClickListener(this);
        this.signUpView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Resources res = this.getResources();
        if (idFoundView == v) {
            // The event code uses the log. prefix on Korean devices and len. otherwise; the other
            // two links follow the same rule.
            if (DeviceUtil.isKorean(context)) {
                NidNClicks.getInstance().send("log.searchid");
            } else {
                NidNClicks.getInstance().send("len.searchid");
            }
            // Every link template is filled with the locale first and the unique device id second.
            String url = String.format(res.getString(R.string.nid_url_found_id), DeviceUtil.getLocale(context),
                    DeviceUtil.getUniqueDeviceIdAceClient(context));

            NLoginGlobalUIManager.startWebviewActivity(context, url, false);
        } else if (pwFoundView == v) {
            if (DeviceUtil.isKorean(context)) {
                NidNClicks.getInstance().send("log.searchpass");
            } else {
                NidNClicks.getInstance().send("len.searchpass");
            }
            String url = String.format(res.getString(R.string.nid_url_found_pw), DeviceUtil.getLocale(context),
                    DeviceUtil.getUniqueDeviceIdAceClient(context));

            NLoginGlobalUIManager.startWebviewActivity(context, url, false);
        } else if (signUpView == v) {
            if (DeviceUtil.isKorean(context)) {
                NidNClicks.getInstance().send("log.signup");
            } else {
                NidNClicks.getInstance().send("len.signup");
            }
            String url = String.format(res.getString(R.string.nid_url_sign_up), DeviceUtil.getLocale(context),
                    DeviceUtil.getUniqueDeviceIdAceClient(context));

            NLoginGlobalUIManager.startWebviewActivity(context, url, false);
        }
    }

    @Override
    protected void onFinishInflate() {
        // Makes the whole view clickable once it has been inflated from XML.
        setClickable(true);
    }
}
