package com.navercorp.nid.login.data.remote.dto;

/**
 * Body of the login server's answer to deleting a simple-login token.
 */
public class DeleteToken {
    public LoginResult.LoginInfo loginInfo;
    public LoginResult.UserInfo userInfo;
}
