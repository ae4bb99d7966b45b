/*
 * Shows the accounts saved for quick sign-in and lets the user log in with one of them or add
 * another account. onCreate inflates the layout and runs the start handler if it is ready. It then
 * wires the list, add button and title in initView, and initData reads the check_userstatus extra.
 * Every onResume rebuilds the views and opens the normal sign-in screen when no account is
 * available. The cookie check runs once per instance, and the flag that tracks this survives saved
 * state. On a successful login the result is set to RESULT_OK, then a ready success handler takes
 * over or the activity finishes. Returning from another activity with no accounts left closes this
 * one.
 */
package com.nhn.android.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.nclicks.NidNClicks;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.ui.handler.NLoginGlobalUIHandler;
import com.nhn.android.login.ui.handler.NLoginTabletListViewClickHandler;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdAddButtonView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdDescriptionView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdListView;
import com.nhn.android.login.ui.view.NLoginTabletTitleView;

import java.util.ArrayList;

public class NLoginGlobalSimpleSignInActivity extends NLoginGlobalDefaultActivity {

    private NLoginTabletSimpleIdListView simpleIdListView;
    private NLoginTabletSimpleIdAddButtonView simpleIdAddButtonView;
    private NLoginTabletSimpleIdDescriptionView simpleIdDescriptionView;
    private NLoginTabletTitleView titleView;


    /**
     * Set on the first onResume and carried through onSaveInstanceState/onRestoreInstanceState, so
     * a recreated activity does not run the cookie check again.
     */
    private boolean loginActivityStarted = false;
    /**
     * Copied from the check_userstatus intent extra in initData; when false the cookie check in
     * onResume is skipped entirely.
     */
    private boolean checkUserStatus = false;
    /**
     * Time in milliseconds of the last add-button tap that was accepted; starting at 0 means the
     * first tap always passes the 1500 ms check.
     */
    private long lastAddClickTime = 0;

    /**
     * 로그인 가능한 아이디 리스트를 갱신함
     * 로그인 가능한 아이디가 없는 경우 일반 로그인으로 처리 함.
     */
    private void refreshSimpleIdViews() {

        // Stays null if getAccountList throws, because the exception is swallowed, so a failed
        // lookup is handled exactly like an empty list.
        ArrayList<String> accountList = null;

        try {
            accountList = NidAccountManager.getAccountList();
        } catch (Exception e) {
        }

        // With no usable account, the normal sign-in screen is started, but execution continues
        // and the three child views below are still refreshed.
        if (accountList == null || accountList.size() <= 0) {
            NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, null, null, null, false, false);
        }

        simpleIdListView.onResume(null);
        simpleIdAddButtonView.onResume();
        simpleIdDescriptionView.onResume();
    }

    /**
     * Activity가 실행 되었을 경우에 대한 작업을 처리 함
     */
    protected void initData() {
        // Only onResume reads this flag, so it does not matter that onCreate calls this after
        // initView.
        checkUserStatus = getIntent().getBooleanExtra("check_userstatus", false);
    }

    protected void initView() {

        simpleIdListView = (NLoginTabletSimpleIdListView) findViewById(R.id.nloginresource_simpleid_listview);
        simpleIdListView.setConfig(this, getResources().getString(R.string.nid_simple_id_description), null, false, false);
        // The first handler receives the chosen account id and starts a login with it; the second
        // rebuilds all views through refreshSimpleIdViews, which also applies the fallback to
        // normal sign-in when the list becomes empty.
        simpleIdListView.setListViewClickHandler(new NLoginTabletListViewClickHandler() {

            @Override
            public void run(String currentHandler) {
                onClickForLogin(currentHandler);
            }
        }, new NLoginTabletListViewClickHandler() {

            @Override
            public void run(String currentHandler) {
                refreshSimpleIdViews();
            }
        });

        simpleIdAddButtonView = (NLoginTabletSimpleIdAddButtonView) findViewById(R.id.nloginresource_simpleid_add_btn);
        simpleIdAddButtonView.setOnAddBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The event is sent on every tap, including taps that the time check below then
                // ignores.
                NidNClicks.getInstance().send("ssi.newaccount");
                // prohibiting double clicks
                if (System.currentTimeMillis() > (lastAddClickTime + 1500)) {

                    // 간편 로그인 아이디를 더 추가할 수 없으면 안내 팝업을 띄움
                    if (NidAccountManager.isAbleAddingSimpleLoginAccount(mContext)) {
                        onClickForOtherIdLogin();
                    } else {
                        showCannotAddSimpleIdPopup(false);
                    }
                    // The time is recorded only for accepted taps: after a tap accepted at 1000
                    // ms, a tap at 2000 ms fails (2000 is not above 2500), while a tap at 2600 ms
                    // is handled.
                    lastAddClickTime = System.currentTimeMillis();
                }
            }

        });

        simpleIdDescriptionView = (NLoginTabletSimpleIdDescriptionView) findViewById(R.id.nloginresource_simpleid_description_view);

        titleView = (NLoginTabletTitleView) findViewById(R.id.nloginresource_title_view);
        // The back button is shown or hidden according to LoginDefine.defaultFlagEnabled.
        titleView.showBackButton(LoginDefine.defaultFlagEnabled);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 간편 로그인 아이디가 다 삭제된 경우 finish 호출함.
        try {
            // Runs for every returning activity, whatever the request or result code; a
            // SecurityException while counting accounts also closes the screen.
            if (NidAccountManager.getAccountCount() <= 0) {
                finish();
            }
        } catch (SecurityException e) {
            finish();
        }

    }

    protected void onClickForLogin(String loginId) {
        // Passes true and the inherited connection callback to tryAddSharedAccount together with
        // the id chosen in the list.
        tryAddSharedAccount(loginId, true, mNaverLoginConnectionCallBack);
    }

    /**
     * 다른 아이디로 로그인을 시도함.
     */
    protected void onClickForOtherIdLogin() {
        // Same call and arguments as the empty-list fallback in refreshSimpleIdViews.
        NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, null, null, null, false, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws if a window
        // feature is requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nloginresource_activity_simple_signin);
        // The start handler runs only when it exists and reports ready, and it runs before the
        // views are looked up.
        NLoginGlobalUIHandler hanlder = NLoginGlobalStatus.activityStartedHandler;
        if (hanlder != null) {
            if (hanlder.getReadyStatus()) {
                NLoginGlobalStatus.activityStartedHandler.run(mContext);
            }
        }

        // initView must follow setContentView because it finds its views in the inflated layout.
        initView();
        initData();

    }

    /**
     * onLoginEventDefaultHandlerForSignInActivity Longin 성공 이벤트를 관리함
     */
    @Override
    protected void onLoginEventDefaultHandlerForSignInActivity(boolean sharedLogin, LoginType loginType,
                                                               String mFirstLoginIdForTwoFactor, LoginResult loginResult) {
        super.onLoginEventDefaultHandlerForSignInActivity(sharedLogin, loginType, mFirstLoginIdForTwoFactor, loginResult);
        // 로그인 성공시 콜백 처리 부분
        if (loginResult.isLoginSuccess()) {
            // RESULT_OK is set before either branch, so the caller receives it even when the
            // success handler takes over and this method does not finish the activity.
            setResult(RESULT_OK);

            NLoginGlobalUIHandler hanlder = NLoginGlobalStatus.loginSuccessHandler;
            if (hanlder != null) {
                if (hanlder.getReadyStatus()) {
                    NLoginGlobalStatus.loginSuccessHandler.run(mContext);
                    // Returning here skips finish(), so the activity stays open for the success
                    // handler to deal with.
                    return;
                }
            }
            finish();


        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            loginActivityStarted = savedInstanceState.getBoolean("IsLoginActivityStarted");
        }
    }

    @Override
    protected void onResume() {
        // The views are rebuilt on every resume, including a return from the normal sign-in
        // screen, and this happens before super.onResume.
        refreshSimpleIdViews();
        super.onResume();
        if (!loginActivityStarted) {
            loginActivityStarted = true;
            // This runs only on the first resume of the instance and only when the caller asked
            // for it through the extra.
            if (checkUserStatus) checkExistLoginCookieOnActivityStarted((Activity) mContext);

        }

    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("IsLoginActivityStarted", loginActivityStarted);
    }

}
