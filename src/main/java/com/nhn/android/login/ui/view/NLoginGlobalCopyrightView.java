/*
 * Footer with a help link and an account-info link. Each click formats a URL template from
 * resources and opens it in the web view activity: the device locale for help, and the locale plus
 * the unique device id for account info. The account-info link and its separator are hidden at
 * construction until showAccountInfo(true) is called.
 */
package com.nhn.android.login.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.login.core.util.DeviceUtil;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;

public class NLoginGlobalCopyrightView extends LinearLayout implements View.OnClickListener {

    private Context         context = null;

    private TextView        helpView = null;
    private TextView        myInfoView = null;

    private LinearLayout    separatorView = null;


    public NLoginGlobalCopyrightView(Context context) {
        super(context);

        initView(context);
    }

    public NLoginGlobalCopyrightView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.nloginresource_view_copyright, this, false);
        addView(view);

        this.helpView = (TextView)findViewById(R.id.nloginresource_footer_bt_help);
        this.helpView.setClickable(true);
        this.helpView.setOnClickListener(this);

        this.myInfoView = (TextView)findViewById(R.id.nloginresource_footer_bt_myinfo);
        this.myInfoView.setClickable(true);
        this.myInfoView.setOnClickListener(this);

        this.separatorView = (LinearLayout)findViewById(R.id.nloginresource_footer_seperator_myinfo);

        // Account info is hidden by default.
        showAccountInfo(false);
    }

    @Override
    public void onClick(View v) {
        Resources res = this.getResources();
        if (helpView == v) {
            // The help template takes only the locale.
            String  url = String.format(res.getString(R.string.nid_url_help_nid), DeviceUtil.getLocale(context));

            NLoginGlobalUIManager.startWebviewActivity(context, url, false);
        }else if (myInfoView == v) {
            // The account-info template takes two values, in this order: the locale, then the
            // unique device id.
            String  url = String.format(res.getString(R.string.nid_url_account_info), DeviceUtil.getLocale(context), DeviceUtil.getUniqueDeviceIdAceClient(context));

            NLoginGlobalUIManager.startWebviewActivity(context, url, false);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setClickable(true);
    }

    public void showAccountInfo(boolean show) {
        int     visibility = View.VISIBLE;
        // GONE is used rather than INVISIBLE, so the hidden link and separator take up no space in
        // the footer.
        if (show == false) {
            visibility = View.GONE;
        }
        myInfoView.setVisibility(visibility);
        separatorView.setVisibility(visibility);
    }

}
