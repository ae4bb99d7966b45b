package com.naver.login.idp;

import com.facebook.CallbackManager;

/**
 * Use to manage idp 
 */
public class FacebookIdpManager {
    private String name = "";

	// 콜백 매니저
	private CallbackManager callbackManager = null;

	private FacebookIdpManager() {
		// Each instance creates its own CallbackManager; name stays empty.
		callbackManager = CallbackManager.Factory.create();
	}

}
