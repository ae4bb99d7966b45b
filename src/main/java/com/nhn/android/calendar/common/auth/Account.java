package com.nhn.android.calendar.common.auth;

import android.app.Activity;
import android.content.Context;

/**
 * 계정 정보와 관련한 정보를 설정 및 사용
 *
 */
public interface Account {

    /**
     * States of a login or logout request, each paired with a ready, starting and finished step.
     */
    public enum AccountState {

        /** 로그인이 가능한 상태 */
        ACCOUNT_LOGIN_READY,

        /** 로그인을 시작한 상태 */
        ACCOUNT_LOGIN_STARTING,

        /** 로그인이 완료된 상태 */
        ACCOUNT_LOGIN_FINISHED,

        /** 로그아웃이 가능한 상태 */
        ACCOUNT_LOGOUT_READY,

        /** 로그아웃을 시작한 상태 */
        ACCOUNT_LOGOUT_STARTING,

        /** 로그아웃이 완료된 상태 */
        ACCOUNT_LOGOUT_FINISHED,

    }

    /** 계정 로그인/로그아웃 이벤트에 대한 콜백 */
    public interface AccountAuthCallback {
        
        /** 로그인 성공 */
        public void onLoginSucceeded();
        
        /** 로그인 실패 */
        public void onLoginFailed();
        
        /** 로그아웃 종료 */
        public void onLogoutFinished();
        
    }

    /**
     * 계정 상태의 변경을 받기 위한 콜백을 추가한다.
     *
     * @param callback {@link AccountAuthCallback}을 구현한 클래스
     */
    void addCallback(AccountAuthCallback callback);

    /**
     * 계정 상태의 변경을 받기 위한 콜백을 삭제한다.
     *
     * @param callback {@link AccountAuthCallback}을 구현한 클래스
     */
    void removeCallback(AccountAuthCallback callback);

    /**
     * 현재 진행중인 계정 로그인/로그아웃 요청을 취소한다.
     */
    void cancelRequest();

    /**
     * 현재 계정의 상태를 얻는다.
     * {@link AccountState}에서 정의한 상수 중 하나
     *
     * @return 계정의 상태
     */
    AccountState getAccountState();

    /**
     * 계정의 credential 정보를 제공한다.
     * @return credential 정보
     */
    String getCredential();

    /**
     * 현재 계정의 메일 주소를 제공한다.
     * 로그인 상태가 아니라면 <code>null</code>을 리턴한다.
     *
     * @return 계정 이메일 주소
     */
    String getEmail();

    /**
     * 현재 계정을 유일하게 식별하는 식별자를 얻는다.
     * 로그인 상태가 아니라면 <code>null</code>을 리턴한다.
     *
     * @return 계정 식별자
     */
    String getLoginId();

    /**
     * 현재 계정의 이름을 반환한다.
     *
     * @return 현재 계정을 사용하는 실제 사용자 이름
     */
    String getName();

    /**
     * The account that a wrapping account delegates to. BaseAccount returns itself.
     */
    Account getRawAccount();

    /**
     * 사용자의 UUID 정보를 제공한다.
     *
     * @return UUID
     */
    String getUuid();

    /**
     * 계정 Manager를 초기화한다.
     */
    void init(Context context);

    /**
     * 백그라운드에서 자동 로그인 설정여부를 반환한다.
     *
     * @return 자동로그인 사용시 <code>true</code>
     */
    boolean isAutoLogin();

    /**
     * 이전 로그인(ID 기준) 사용자와 현재 사용자가 다른 경우 <code>true</code>
     *
     * @return 이전 사용자와 새로 등록된 사용자가 다를 때 <code>true</code>
     */
    boolean isDifferentUser();

    /**
     * 로그인 상태를 반환한다.
     *
     * @return 로그인한 상태면 <code>true</code>
     */
    boolean isLoggedIn();

    /**
     * AuthHelper reads true as "this account is a wrapper". AccountWrapper always returns true,
     * and BaseAccount returns false.
     */
    boolean isOffline();

    /**
     * 사용자 계정 변경 감지
     *
     * @return 사용자가 변경되었을 때 <code>true</code>
     */
    public boolean isUserChanged();

    /**
     * 로그아웃 한다.
     */
    void logout();

    /**
     * BaseAccount returns false.
     */
    boolean onActivated(Activity activity);

    /**
     * 자동 로그인을 요청한다.
     */
    public void requestAutoLogin(Context context, Runnable progressCancelListener);

    /**
     * 로그인 activity 를 시작한다.
     *
     * @param activity   처리 완료 후 결과를 받을 activity.
     * @param requestCode 반환될 requestCode
     */
    void startLoginActivityForResult(final Activity activity, final int requestCode);

    /**
     * 계정 로그인 결과에 따라 activity 표시
     */
    void startLoginInfoActivity(Activity activity, int requestCode);

    /**
     * 로그인을 시도한다.
     */
    void tryLogin(Activity activity);

    /**
     * 사용자 계정 변경 상태 설정
     */
    public void setUserChanged(boolean changed);
}
